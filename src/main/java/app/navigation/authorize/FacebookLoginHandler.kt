/*
 * Receives the Facebook login result and passes its access token string to the authorization view
 * model of the fragment it was built with. Cancel and error do nothing.
 */
package app.navigation.authorize

import androidx.fragment.app.Fragment
import com.quaderel.app.ui.global.authorize.login.LoginFragment
import com.quaderel.app.ui.global.authorize.register.RegisterFragment
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

class FacebookLoginHandler(
  private val fragment: Fragment,
  private val variant: Int
) : FacebookCallback<LoginResult> {
  override fun onSuccess(facebookSignInResult: LoginResult) {
    val accessToken = facebookSignInResult.accessToken.token
    // Variant 0 casts the fragment to LoginFragment and any other value casts it to
    // RegisterFragment. A variant that does not match the fragment's real class throws
    // ClassCastException.
    when (variant) {
      0 -> (fragment as LoginFragment).authorizationViewModel.loginWithFacebook(accessToken)
      else -> (fragment as RegisterFragment).authorizationViewModel.loginWithFacebook(accessToken)
    }
  }

  override fun onCancel() = Unit

  override fun onError(error: FacebookException) = Unit
}
