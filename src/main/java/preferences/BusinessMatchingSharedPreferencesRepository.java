package preferences;

/** The part of the app's preferences (app.storage.AppPreferences) that the business-matching reminders use. */
public interface BusinessMatchingSharedPreferencesRepository {
}
