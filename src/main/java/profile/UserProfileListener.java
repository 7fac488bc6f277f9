package profile;

/**
 * Callbacks for a user profile with editor and settings entries.
 */
public interface UserProfileListener extends PersonProfileListener {
    void onOpenProfileEditor();

    void onOpenProfileSettings();
}
