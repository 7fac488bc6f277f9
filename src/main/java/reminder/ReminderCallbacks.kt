package reminder

/** A screen that sets reminders for agenda sessions through the reminder popup. */
interface ReminderCallbacks
