package preferences;

/** The part of the app's preferences (app.storage.AppPreferences) that the Token screens and use cases use. */
public interface TokenSharedPreferencesRepository {
}
