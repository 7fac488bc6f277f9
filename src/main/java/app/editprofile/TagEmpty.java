/*
 * Stateless edit-profile state for an empty tag entry, kept as one shared instance.
 */
package app.editprofile;

public final class TagEmpty extends EditProfileState {
    public static final TagEmpty instance = new TagEmpty();
}
