/*
 * Dataless state; EditProfileObserver kind 0 posts this INSTANCE after a Boolean result.
 */
package app.editprofile2;

public final class UpdateSuccess extends EditProfileState {

    public static final UpdateSuccess INSTANCE = new UpdateSuccess();
}
