package preferences;

/** The part of the app's preferences (app.storage.AppPreferences) that the Auth screens and use cases use. */
public interface AuthSharedPreferencesRepository {
    boolean getIsUserAuthorized();
}
