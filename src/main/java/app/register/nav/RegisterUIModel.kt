package app.register.nav

/** The register form's field and form validation states, as the register screen shows them. */
sealed class RegisterUIModel : NavigationAction()

object FirstNameValid : RegisterUIModel()
object FirstNameInvalid : RegisterUIModel()
object LastNameValid : RegisterUIModel()
object LastNameInvalid : RegisterUIModel()
object EmailValid : RegisterUIModel()
object EmailInvalid : RegisterUIModel()
object PasswordValid : RegisterUIModel()
object PasswordInvalid : RegisterUIModel()
object RepeatPasswordValid : RegisterUIModel()
object RepeatPasswordInvalid : RegisterUIModel()
object FormValid : RegisterUIModel()
object FormInvalid : RegisterUIModel()
