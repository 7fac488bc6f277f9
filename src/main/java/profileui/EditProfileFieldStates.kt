package profileui

import app.editprofile.EditProfileState

/** The validation state of a name field of the edit-profile form. */
object FieldEmpty : EditProfileState()

object FieldTooShort : EditProfileState()

object FieldInvalidCharacters : EditProfileState()

object FieldValid : EditProfileState()

object FieldIdle : EditProfileState()
