/*
 * Shows the forgot-password screen: it tints its views with the event colors, validates the typed
 * e-mail and asks the view model to send a password reminder. The first send tap only starts
 * validating debounced text changes and marks a reminder as pending. The first valid result then
 * calls onSendClicked again, which sends the reminder. Validation and request results both go to
 * updateFragmentState, which toggles the send button and error, or on success shows a green
 * snackbar and navigates up.
 */
package com.quaderel.app.ui.global.authorize.forgot

import app.analytics.events.AnalyticsEventLogger
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.authorize.listeners.AuthAction
import app.authorize.listeners.AuthBackAction
import app.authorize.listeners.AuthForgotAction
import app.authorize.listeners.AuthRegisterAction
import app.networkstate.NetworkUIModel
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarOn
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.viamedica.R
import app.injection2.ViewModelFactory
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableMap
import kotlinx.android.synthetic.main.fragment_forgot_password.*
import livedata.observeChanges
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.ui.loading.ProgressBarController
import app.analytics2.ScreenOnTimeRecorder
import app.view.events.TextViewAfterTextChangeEvent
import v0.g_2
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class ForgotPasswordFragment : Fragment() {

    /**
     * Must be assigned before viewModel is first read, or the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Set on the first send tap so observeEmail subscribes only once; later taps send directly.
     */
    private var emailObserved = false
    /**
     * Falls back to the app color resource when no main color is stored; context!! throws if first
     * read while detached, and parseColor throws on an unparseable color string.
     */
    private val mainColor = lazy {
        viewModel.getEventColors()?.mainColor?.asColor ?: ContextCompat.getColor(
            context!!,
            R.color.APP_MAIN_COLOR
        )
    }
    private val mainTextColor = lazy {
        viewModel.getEventColors()?.mainTextColor?.asColor ?: ContextCompat.getColor(
            context!!,
            R.color.APP_MAIN_TEXT_COLOR
        )
    }
    /**
     * True between the first send tap and the first validation result, so that result decides
     * whether the reminder goes out without a second tap.
     */
    private val remindPending = AtomicBoolean(false)

    /**
     * Observers are registered only on first access, which happens in onViewCreated through
     * loadingScreenLiveData; status and validation results share one handler.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ForgotPasswordViewModel::class.java).also {
            it.statusLiveData.observeChanges(this, ::updateFragmentState)
            it.emailValidationLiveData.observeChanges(this, ::updateFragmentState)
            it.networkLiveData.observeChanges(this, ::updateNetworkState)
        }
    }

    override fun onAttach(context: Context) {
        g_2.inject(this)

        ViewTag.ForgotPasswordViewTag.let { viewTag ->
            ScreenOnTimeRecorder(viewTag, null, null).start(this)
            AnalyticsEventLogger.logDisplayScreen(viewTag)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_forgot_password, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LoadingScreenObserver(
            this,
            ProgressBarController(this),
            viewModel.loadingScreenLiveData
        )

        activity?.window?.statusBarColor = mainColor.value
        forgot_password_toolbar.backgroundTintList = ColorStateList.valueOf(mainColor.value)
        forgot_password_toolbar.setTextColor(mainTextColor.value)

        forgot_password_email_edit_text.setPrimaryColor(mainColor.value)

        forgot_password_exit_button.backgroundTintList = ColorStateList.valueOf(mainTextColor.value)

        // Enabled from the start so the first tap can reach onSendClicked before any validation
        // has run.
        forgot_password_send_button.isEnabled = true
        forgot_password_send_button.backgroundTintList = ColorStateList.valueOf(mainColor.value)
        forgot_password_send_button.setTextColor(mainTextColor.value)

        forgot_password_send_button.setOnClickListener { onSendClicked() }
        forgot_password_exit_button.setOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }
        // Any editor action counts as a send tap, and returning true consumes it.
        forgot_password_email_edit_text.setOnEditorActionListener { _, _, _ ->
            onSendClicked()
            true
        }
    }

    private val String.asColor
        get() = Color.parseColor(this)

    private fun updateFragmentState(action: AuthAction) {
        when (action) {
            is AuthRegisterAction -> {
                // The button is re-enabled before the pending replay below, because onSendClicked
                // sends only while the button is enabled.
                forgot_password_email_edit_text.error = null
                with(forgot_password_send_button) {
                    isEnabled = true
                    backgroundTintList = ColorStateList.valueOf(mainColor.value)
                    setTextColor(mainTextColor.value)
                }

                // getAndSet consumes the flag, so only the first valid result after the first tap
                // sends on its own; later valid results just re-enable the button.
                if (remindPending.getAndSet(false)) {
                    onSendClicked()
                }
            }
            is AuthBackAction -> {
                // An invalid first result drops the pending send, so the user must tap again after
                // correcting the address.
                remindPending.set(false)
                forgot_password_email_edit_text.error = getString(R.string.error_email)
                with(forgot_password_send_button) {
                    isEnabled = false
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.disabled_button_color
                        )
                    )
                    setTextColor(ContextCompat.getColor(context, R.color.white_100))
                }
            }
            is AuthForgotAction -> {
                hideKeyboard()
                val snackbarMessage = getString(R.string.password_reminder_success)
                val coordinatorLayout =
                    activity!!.findViewById<CoordinatorLayout>(R.id.authorize_root_coordinator_layout)
                // Shown on the activity's coordinator layout instead of this fragment's view;
                // activity!! throws if the fragment is detached when this arrives.
                showSnackbarOn(
                    coordinatorLayout,
                    snackbarMessage,
                    R.color.snackbar_green_background_color
                )
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        showFragmentError(networkUIModel)
    }

    fun onSendClicked() {
        if (emailObserved) {
            // A disabled button means the last validation found the address invalid, so nothing is
            // sent.
            if (forgot_password_send_button.isEnabled) {
                viewModel.remindPassword(
                    forgot_password_email_edit_text.text.toString().filterNot { it.isWhitespace() })
            }
        } else {
            emailObserved = true
            remindPending.set(true)
            observeEmail()
        }
    }

    // Feeds the debounced text changes of the e-mail field, stripped of filtered characters, to the validation
    private fun observeEmail() {
        // Debounce waits until 500 ms pass without another text change, so validation runs only
        // after typing pauses.
        val textChanges = g_2.afterTextChangeEvents(forgot_password_email_edit_text).debounce(500, TimeUnit.MILLISECONDS)
        val emailVerifier = { event: TextViewAfterTextChangeEvent ->
            event.view.text.toString().filterNot { it.isWhitespace() }
        }
        val emails = ObservableMap(textChanges as Observable<TextViewAfterTextChangeEvent>, emailVerifier)
        viewModel.observeEmail(emails)
    }
}
