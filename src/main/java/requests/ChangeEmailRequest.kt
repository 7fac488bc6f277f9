package requests

/**
 * The new e-mail address of the logged-in user and the password that confirms the change.
 */
data class ChangeEmailRequest(
    @JvmField val email: String,
    @JvmField val password: String
)
