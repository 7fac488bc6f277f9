package profile;

/**
 * Callbacks for another user's profile: message them, add them to friends.
 */
public interface UserProfileListener extends PersonProfileListener {
    void onSendMessageClick();

    void onAddToFriendsClick();
}
