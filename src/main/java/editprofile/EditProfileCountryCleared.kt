package editprofile

import app.editprofile.EditProfileState

/** The country field was emptied. */
object EditProfileCountryCleared : EditProfileState()
