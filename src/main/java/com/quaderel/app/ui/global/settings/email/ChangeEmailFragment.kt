/*
 * Lets the user change their account email by entering a new address and their password, then
 * reports the outcome. The first submit, from the button or the keyboard's Done action on the
 * email field, hands debounced text streams of both fields to `ChangeEmailViewModel`. Later
 * submits send the change request. The view model's LiveData streams drive the field errors, the
 * success state, the network errors and the loading screen. Button and field colors come from the
 * activity-scoped `MainViewModel` when it has event colors.
 */
package com.quaderel.app.ui.global.settings.email

import dagger.android.support.AndroidSupportInjection
import app.analytics.events.AnalyticsEventLogger
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.networkstate.NetworkUIModel
import app.networkstate.NotAuthenticated
import com.quaderel.app.extension.applyInsetsListener
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import kotlinx.android.synthetic.main.fragment_change_email.*
import livedata.observe
import app.ui.loading.ProgressBarController
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.analytics2.ScreenOnTimeRecorder
import support.textChanges as afterTextChangeEvents
import app.injection2.ViewModelFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ChangeEmailFragment : Fragment() {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    /**
     * Stays false until the first `attemptEmailChange`, and picks which branch that method takes;
     * it is never reset to false.
     */
    private var emailFlowStarted = false
    private val loadingScreen by lazy { ProgressBarController(this) }

    /**
     * True until the first non-null result arrives on `credentialsValidationLiveData`. It lets
     * only that first result send the request automatically.
     */
    private var awaitingFieldsValidation = true

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Observers are added the first time this is read, which is in `onViewCreated`. They are tied
     * to the fragment's lifecycle, not the view's.
     */
    private val changeEmailViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(ChangeEmailViewModel::class.java)
            .apply {
                observe(changeEmailLiveData, this@ChangeEmailFragment, this@ChangeEmailFragment::updateChangeEmailFragmentState)
                observe(networkLiveData, this@ChangeEmailFragment, this@ChangeEmailFragment::updateNetworkState)
                observe(emailValidationLiveData, this@ChangeEmailFragment, this@ChangeEmailFragment::onEmailValidationUpdate)
                observe(passwordValidationLiveData, this@ChangeEmailFragment, this@ChangeEmailFragment::onPasswordValidationUpdate)
                observe(credentialsValidationLiveData, this@ChangeEmailFragment, this@ChangeEmailFragment::onFieldsValidatedUpdate)
            }
    }

    private val mainViewModel: MainViewModel by lazy {
        // Scoped to the host activity, so it shares state with other screens. The `!!` throws if
        // this is read while the fragment is detached.
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection must run before either lazy view model is read, because both need
        // `viewModelFactory`.
        AndroidSupportInjection.inject(this)
        ScreenOnTimeRecorder(ViewTag.ChangeEmailViewTag, null, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.ChangeEmailViewTag)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_email, container, false)
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyInsetsListener(change_email_root_coordinator_layout)

        LoadingScreenObserver(this, loadingScreen, changeEmailViewModel.loadingScreenLiveData)
        // With no event colors, the button and fields keep the colors set in the layout.
        mainViewModel.eventColors?.let { eventColorsModel ->
            val primaryColor = Color.parseColor(eventColorsModel.primaryColor)
            val buttonTextColor = Color.parseColor(eventColorsModel.buttonTextColor)
            change_email_password_edit_text.primaryColor = primaryColor
            change_email_email_edit_text.primaryColor = primaryColor
            change_email_button.backgroundTintList = ColorStateList.valueOf(primaryColor)
            change_email_button.setTextColor(buttonTextColor)
        }

        change_email_button.setOnClickListener { attemptEmailChange() }
        // Only the email field listens for Done. Returning true consumes that action, and any
        // other action is passed on.
        change_email_email_edit_text.setOnEditorActionListener { _, actionId, _ ->
            var consumed = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                attemptEmailChange()
                consumed = true
            }

            consumed
        }
    }

    // The first call only starts observing the text fields; the request is sent once they validate.
    fun attemptEmailChange() {
        // From the second call on, the request uses whatever the two fields hold at that moment.
        if (emailFlowStarted) {
            hideKeyboard()
            changeEmailViewModel.changeEmail(
                email = change_email_email_edit_text.text.toString(),
                password = change_email_password_edit_text.text.toString()
            )
        } else {
            emailFlowStarted = true
            // Each stream emits a field's text only after 500 ms with no further edits, so a burst
            // of typing gives one value.
            val passwordVerifier = change_email_password_edit_text.afterTextChangeEvents()
                .debounce(500, TimeUnit.MILLISECONDS)
                .map { it.view.text.toString() }
            val emailVerifier = change_email_email_edit_text.afterTextChangeEvents()
                .debounce(500, TimeUnit.MILLISECONDS)
                .map { it.view.text.toString() }

            changeEmailViewModel.observeCredentials(passwordVerifier, emailVerifier)
        }
    }

    /**
     * Only `EmailChanged` is handled; other models are ignored.
     */
    private fun updateChangeEmailFragmentState(uiModel: ChangeEmailUIModel) {
        when (uiModel) {
            is EmailChanged -> {
                showSnackbarFromFragment(
                    resources.getString(R.string.change_email_success_message),
                    R.color.snackbar_green_background_color
                )
                // Disabling the button and greying it stops another request from being sent after
                // a success.
                change_email_button.apply {
                    isEnabled = false
                    backgroundTintList =
                        ColorStateList.valueOf(ContextColorCompat.getColor(requireContext(), R.color.disabled_button_color))
                }
            }
        }
    }

    private fun updateNetworkState(uiModel: NetworkUIModel) {
        when (uiModel) {
            is NotAuthenticated -> {
                // The view model is told the credentials failed, and the password field is
                // flagged, since the request was rejected as not authenticated.
                changeEmailViewModel.setCredentialsInvalid()
                change_email_password_edit_text.error = getString(R.string.error_password)
                showSnackbarFromFragment(resources.getString(R.string.error_not_authenticated), R.color.snackbar_red_background_color)
            }
            else -> showFragmentError(uiModel)
        }
    }

    /**
     * A null value leaves the current error on the email field as it is.
     */
    private fun onEmailValidationUpdate(validEmail: Boolean?) {
        when (validEmail) {
            true -> change_email_email_edit_text.error = null
            false -> change_email_email_edit_text.error = getString(R.string.error_email)
            else -> {
            }
        }
    }

    /**
     * A null value leaves the current error on the password field as it is.
     */
    private fun onPasswordValidationUpdate(validPassword: Boolean?) {
        when (validPassword) {
            true -> change_email_password_edit_text.error = null
            false -> change_email_password_edit_text.error = getString(R.string.invalid_password)
            else -> {
            }
        }
    }

    /**
     * Example: the user taps submit and the first validation result is true, so the request is
     * sent once and the flag drops to false. Later true results, for instance after more edits, do
     * not resend; the user must tap again. If the first result is false, a later true also does
     * not send.
     */
    private fun onFieldsValidatedUpdate(fieldsValidated: Boolean?) {
        when (fieldsValidated) {
            true -> {
                if (awaitingFieldsValidation) {
                    attemptEmailChange()
                }
                awaitingFieldsValidation = false
            }
            false -> awaitingFieldsValidation = false
            null -> {
            }
        }
    }
}
