package reminder;

/** Schedules the app's reminders for use cases; implemented by app.reminders.AgendaSessionReminderRepository. */
public interface GeneralReminderRepository {
}
