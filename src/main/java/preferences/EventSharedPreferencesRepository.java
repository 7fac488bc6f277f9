package preferences;

/** The part of the app's preferences (app.storage.AppPreferences) that the Event screens and use cases use. */
public interface EventSharedPreferencesRepository {
}
