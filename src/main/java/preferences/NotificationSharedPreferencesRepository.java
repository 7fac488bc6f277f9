package preferences;

/** The part of the app's preferences (app.storage.AppPreferences) that the notifications storage uses. */
public interface NotificationSharedPreferencesRepository {
}
