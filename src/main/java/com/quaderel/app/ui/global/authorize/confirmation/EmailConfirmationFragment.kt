/*
 * Shows the address from the navigation arguments and wires three buttons to one click listener
 * type, told apart by an index. The view model is created lazily, so its observers are attached
 * the first time onViewCreated touches it. A successful resend shows a green snackbar, a network
 * failure is shown as a fragment error, and the loading overlay follows the view model's loading
 * state.
 */
package com.quaderel.app.ui.global.authorize.confirmation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.emailconfirmation.EmailConfirmationClickListener
import app.emailconfirmation.EmailConfirmationFragmentArgs
import app.injection2.ViewModelFactory
import app.ui.loading.ProgressBarController
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.viamedica.R
import dagger.android.support.AndroidSupportInjection
import livedata.observeWith
import javax.inject.Inject

/** Asks a new user to confirm their e-mail: send the message again, finish, or go back to login. */
class EmailConfirmationFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read lazily from the navigation arguments; onViewCreated takes the email from them.
     */
    val args by navArgs<EmailConfirmationFragmentArgs>()

    /**
     * Built on first access, and subscribed to the resend and error streams at that moment;
     * observing with the fragment as owner ties those subscriptions to its lifecycle.
     */
    val viewModel: EmailConfirmationViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(EmailConfirmationViewModel::class.java).apply {
            emailResendLiveData.observeWith(this@EmailConfirmationFragment) {
                showSnackbarFromFragment(getString(R.string.email_confirmation_sent), R.color.snackbar_green_background_color)
            }
            networkLiveData.observeWith(this@EmailConfirmationFragment) { showFragmentError(it) }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before anything can ask
        // for the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_email_confirmation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoadingScreenObserver(this, ProgressBarController(this), viewModel.loadingScreenLiveData)
        view.findViewById<TextView>(R.id.email_confirmation_email_text_view).text = args.email
        view.findViewById<View>(R.id.email_confirmation_done_button).setOnClickListener(EmailConfirmationClickListener(this, 0))
        view.findViewById<View>(R.id.email_confirmation_resend_button).setOnClickListener(EmailConfirmationClickListener(this, 1))
        view.findViewById<View>(R.id.email_confirmation_login_button).setOnClickListener(EmailConfirmationClickListener(this, 2))
    }
}
