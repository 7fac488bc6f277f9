package schedule

/** The screen hosting the my-schedule list, which its rows' click listeners call back. */
interface HostCallbacks
