package editprofile

import app.editprofile.EditProfileState

/** A new avatar is being uploaded. */
object EditProfileUploadingAvatar : EditProfileState()
