package app.editprofile2;

/** The edit-profile screen's states of this package, under the profile flow's common state base. */
public abstract class EditProfileState extends app.editprofile.EditProfileState {
}
