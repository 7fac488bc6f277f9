/*
 * Callbacks for the user's own profile: editing it and opening a link.
 */
package profile;

public interface MyProfileListener extends PersonProfileListener {
    void onEditProfile();

    void onOpenLink(String str);
}
