package editprofile

import app.editprofile.EditProfileState

/**
 * The edit-profile screen's state once a profile update has been stored.
 */
object EditProfileStateIdle : EditProfileState()
