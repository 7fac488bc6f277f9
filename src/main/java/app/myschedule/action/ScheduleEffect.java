package app.myschedule.action;

/**
 * A one-off event the my schedule view model hands to its fragment: show or dismiss the filters,
 * open a chat, reschedule a meeting or start a video call.
 */
public abstract class ScheduleEffect {
}
