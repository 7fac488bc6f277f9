package preferences;

/** The part of the app's preferences (app.storage.AppPreferences) that the Booking screens and reminders use. */
public interface BookingSharedPreferencesRepository {
}
