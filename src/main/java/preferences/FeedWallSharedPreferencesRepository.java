package preferences;

/** The part of the app's preferences (app.storage.AppPreferences) that the feed wall storage uses. */
public interface FeedWallSharedPreferencesRepository {
}
