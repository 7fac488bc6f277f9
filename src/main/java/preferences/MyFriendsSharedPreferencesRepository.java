package preferences;

/** The part of the app's preferences (app.storage.AppPreferences) that the MyFriends use cases use. */
public interface MyFriendsSharedPreferencesRepository {

    Long getMyFriendsLastUpdateTimestamp();

    boolean saveMyFriendsLastUpdateTimestamp(long timestamp);
}
