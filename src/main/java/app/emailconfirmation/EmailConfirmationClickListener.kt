/*
 * Handles clicks on the email confirmation screen, with the action code fixed at construction
 * choosing the outcome: 1 resends the email, 0 closes the hosting activity with a success result,
 * and any other code goes to login.
 */
package app.emailconfirmation

import android.app.Activity
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.quaderel.app.ui.global.authorize.confirmation.EmailConfirmationFragment
import com.quaderel.viamedica.R

class EmailConfirmationClickListener(
    val fragment: EmailConfirmationFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            1 -> with(fragment) {
                viewModel.resendEmail(args.email)
                return
            }
            0 -> with(fragment) {
                // With no attached activity, the safe calls skip both steps and the click does
                // nothing.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
                return
            }
            else -> with(fragment) {
                // Popping up to and including the login destination keeps a second login screen
                // off the back stack.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(
                        R.id.loginFragment,
                        true
                    )
                    .build()
                findNavController().navigate(
                    ActionEmailConfirmationFragmentToLoginFragment(args.sourceViewTag, -1, null),
                    navOptions
                )
                return
            }
        }
    }
}
