package app.navigation.authorize

import androidx.fragment.app.Fragment
import com.quaderel.app.ui.global.authorize.AuthorizationViewModel
import com.quaderel.app.ui.global.authorize.login.LoginFragment
import com.quaderel.app.ui.global.authorize.register.RegisterFragment
import facebook.FacebookLoginResult
import login.FacebookResultListener

/**
 * Routes a Facebook sign-in result to the view model of the fragment that started it.
 */
class FacebookLoginHandler(
  private val fragment: Fragment,
  private val variant: Int
) : FacebookResultListener {
  override fun handleFacebookResult(facebookSignInResult: FacebookLoginResult) {
    val accessToken = facebookSignInResult.accessToken.r
    // Only 0 means the login screen. Any other value is cast to RegisterFragment and throws
    // ClassCastException if the fragment is something else.
    when (variant) {
      0 -> (fragment as LoginFragment).authorizationViewModel.loginWithFacebook(accessToken)
      else -> ((fragment as RegisterFragment).authorizationViewModelLazy.value as AuthorizationViewModel)
        .loginWithFacebook(accessToken)
    }
  }
}
