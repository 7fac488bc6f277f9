/*
 * Drives a login screen that signs users in by email and password, by a magic link sent by email,
 * or through Facebook or LinkedIn when social login is configured. LoginViewModel validates the
 * two text fields and reports ValidationAction values. The fragment answers those by setting field
 * errors and enabling the login button. AuthorizationViewModel performs the actual sign-in and
 * reports AuthorizationUIModel states, which finish the activity or navigate to the GDPR or
 * email-confirmation screens. The first login attempt only starts validation. The login request
 * itself is sent later, when the validation result arrives or on a later tap.
 */
package com.quaderel.app.ui.global.authorize.login

import dagger.android.support.AndroidSupportInjection
import app.analytics.events.AnalyticsEventLogger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.authorize.AuthorizationUIModel
import com.quaderel.app.ui.global.authorize.AuthorizationViewModel
import authorization.state.Completed
import authorization.state.EmailNotConfirmed
import authorization.state.GdprNotAccepted
import authorization.state.Loading
import com.quaderel.viamedica.R
import app.navigation.actions.AppConfig
import app.injection2.ViewModelFactory
import kotlinx.android.synthetic.main.fragment_login.*
import livedata.observeWith as bindToLifecycle
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.ui.loading.ProgressBarController
import clickable.ClickableSubstring
import app.analytics2.ScreenOnTimeRecorder
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.app.ui.global.authorize.LinkedInActivity
import com.quaderel.app.util.SpanUtils
import app.navigation.authorize.ActionLoginFragmentToEmailConfirmationFragment
import app.navigation.authorize.ActionLoginFragmentToForgotPasswordFragment
import app.navigation.authorize.ActionLoginFragmentToGdprFragment
import app.navigation.authorize.ActionLoginFragmentToRegisterFragment
import app.navigation.authorize.LoginFragmentArgs
import app.navigation.authorize.NoOpActionFive as ValidCredentials
import app.navigation.authorize.NoOpActionFour as ValidPassword
import app.navigation.authorize.NoOpActionOne as InvalidEmail
import app.navigation.authorize.NoOpActionSix as InvalidCredentials
import app.navigation.authorize.NoOpActionThree as ValidEmail
import app.navigation.authorize.NoOpActionTwo as InvalidPassword
import app.view.events.TextViewAfterTextChangeEvent
import io.reactivex.Observable
import navigation.ValidationAction
import v0.g_2
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Buttons, the IME action and the external social sign-in flows all lead into one of the two view
 * models. Every result comes back through LiveData observers that are registered inside the lazy
 * view-model properties.
 */
class LoginFragment : Fragment() {

    // view model

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The observers are attached only on the first read of this property, so any code that needs
     * validation or magic-link updates must touch it first. In onViewCreated that first read
     * happens through mainColor.
     */
    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProviders
            .of(this, viewModelFactory)
            .get(LoginViewModel::class.java)
            .apply {
                validationLiveData.bindToLifecycle(this@LoginFragment) {
                    updateFragmentState(it)
                }

                emailValidationLiveData.bindToLifecycle(this@LoginFragment) {
                    updateFragmentState(it)
                }

                passwordValidationLiveData.bindToLifecycle(this@LoginFragment) {
                    updateFragmentState(it)
                }

                // Switches the whole form between the magic-link layout and the password layout. A
                // null value is handled the same as false, so the password layout is shown.
                magicLinkEnabledLiveData.bindToLifecycle(this@LoginFragment) { active ->
                    if (active == true) {
                        // In magic-link mode the password field and its visibility toggle are
                        // hidden. The login and mode buttons are relabelled, and the email field
                        // gets a spam-folder hint.
                        login_email_edit_text.setHelperText(getString(R.string.magic_link_spambox))
                        login_show_password_button.hide()
                        login_login_button.setText(getString(R.string.magic_link_send_button))
                        login_password_edit_text.hide()
                        login_magic_link_button.setText(getString(R.string.login_with_password_button))
                        login_magic_link_button.setIconResource(R.drawable.icon_password)
                        login_description_text_view.setText(getString(R.string.magic_link_description))
                    } else {
                        login_password_edit_text.show()
                        login_show_password_button.show()
                        login_login_button.setText(getString(R.string.log_in))
                        login_email_edit_text.setHelperText(null)
                        login_magic_link_button.setText(getString(R.string.magic_link_button))
                        login_magic_link_button.setIconResource(R.drawable.icon_magic_stars)
                        login_description_text_view.setText(getString(R.string.login_subtitle))
                    }
                }
            }
    }

    /**
     * Its observers attach on the first read. In onViewCreated that read is the
     * LoadingScreenObserver construction, so sign-in states are observed from then on.
     */
    val authorizationViewModel: AuthorizationViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(AuthorizationViewModel::class.java)
            .apply {
                // Both the regular sign-in state and the magic-link state feed the same handler,
                // so either one can finish the activity or navigate away.
                stateLiveData.bindToLifecycle(this@LoginFragment) {
                    onAuthorizationStateUpdate(it)
                }

                magicLinkStateLiveData.bindToLifecycle(this@LoginFragment) {
                    onAuthorizationStateUpdate(it)
                }

                networkLiveData.bindToLifecycle(this@LoginFragment) {
                    showFragmentError(it)
                }
            }
    }

    // properties

    private val navArgs: LoginFragmentArgs by navArgs()

    /**
     * Created lazily and registered in onCreate. Every onActivityResult call is forwarded to it so
     * the Facebook SDK can finish its login flow.
     */
    private val facebookCallbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    /**
     * Set by the first attemptLogin call and consumed by the next ValidCredentials result. This is
     * what turns a single tap into an automatic login once validation passes. InvalidCredentials
     * clears it.
     */
    private val loginPending = AtomicBoolean(false)

    /**
     * Once true it stays true for the life of the fragment instance. Later attemptLogin calls
     * therefore never rebuild the validation streams and only send a login if the button is
     * enabled.
     */
    private val loginSubmitted = AtomicBoolean(false)

    /**
     * getAndSet guarantees the magic-link mode from the navigation arguments is applied at most
     * once per fragment instance, even if onViewCreated runs again.
     */
    private val magicLinkModeApplied = AtomicBoolean(false)

    /**
     * Prefers the event's own main colour string from the view model and falls back to the app
     * resource colour when there is no event colour. The value is computed once and kept for the
     * fragment's life.
     */
    private val mainColor: Int by lazy {
        loginViewModel.eventColors?.mainColor?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(requireContext(), R.color.APP_MAIN_COLOR)
    }

    /**
     * Same fallback rule as mainColor, applied to the event's text colour.
     */
    private val mainTextColor: Int by lazy {
        loginViewModel.eventColors?.textColor?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(requireContext(), R.color.APP_MAIN_TEXT_COLOR)
    }

    //region View
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes the status bar transparent for this screen. The activity window is changed, not
        // only this fragment.
        activity?.window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.transparent)

        // Connects the authorization view model's loading flag to a progress bar tied to this
        // fragment.
        LoadingScreenObserver(
            this,
            ProgressBarController(this),
            authorizationViewModel.loadingScreenLiveData
        )

        // The primary button uses the event colour as its background and the text colour for its
        // label. The magic-link button below uses the inverse pairing.
        login_login_button.apply {
            backgroundTintList = ColorStateList.valueOf(mainColor)
            setTextColor(mainTextColor)
        }

        login_magic_link_button.apply {
            backgroundTintList = ColorStateList.valueOf(mainTextColor)
            setTextColor(mainColor)
            iconTint = ColorStateList.valueOf(mainColor)
        }

        login_forgot_password_button.setTextColor(mainColor)
        login_password_edit_text.setPrimaryColor(mainColor)
        login_email_edit_text.setPrimaryColor(mainColor)

        // icons are inset by 14px and tinted with the event's main color
        val emailIcon = InsetDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.icon_envelope),
            14
        )
        // SRC_IN replaces the icon's own colours with mainColor while keeping its shape.
        emailIcon.setColorFilter(mainColor, PorterDuff.Mode.SRC_IN)
        login_email_edit_text.setIconLeft(emailIcon)

        val passwordIcon = InsetDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.icon_password),
            14
        )
        passwordIcon.setColorFilter(mainColor, PorterDuff.Mode.SRC_IN)
        login_password_edit_text.setIconLeft(passwordIcon)

        // Only the substring from dont_have_an_account_substring is coloured and clickable.
        // Tapping it opens registration with the same event id and source tag this screen
        // received. Any existing registerFragment entry is popped inclusively first, so going back
        // and forth does not stack duplicate register screens.
        SpanUtils.setTextWithColoredAndClickableParts(
            login_create_account_text_view,
            requireContext().getString(R.string.dont_have_an_account),
            mainColor,
            ClickableSubstring(
                text = requireContext().getString(R.string.dont_have_an_account_substring),
                onClickAction = {
                    val sourceViewTag = navArgs.sourceViewTag
                    val eventId = navArgs.eventId

                    findNavController().navigate(
                        ActionLoginFragmentToRegisterFragment(
                            eventId,
                            sourceViewTag
                        ),
                        NavOptions.Builder()
                            .setPopUpTo(R.id.registerFragment, true)
                            .build()
                    )
                }
            )
        )

        // The button and the keyboard action share attemptLogin. The first call starts validation;
        // later calls submit.
        login_login_button.setOnClickListener { attemptLogin() }

        // The result arrives through onActivityResult, then facebookCallbackManager, then the
        // callback registered in onCreate.
        login_login_with_facebook_image_view.setOnClickListener {
            LoginManager.getInstance().logInWithReadPermissions(
                this,
                listOf("public_profile", "email")
            )
        }

        // The same request code is checked in onActivityResult to pick out the LinkedIn result.
        login_login_with_linkedin_image_view.setOnClickListener {
            startActivityForResult(
                Intent(requireContext(), LinkedInActivity::class.java),
                6742
            )
        }

        // Only asks the view model to toggle. The layout changes happen in the
        // magicLinkEnabledLiveData observer.
        login_magic_link_button.setOnClickListener { loginViewModel.swapMagicLinkMode() }

        login_exit_button.setOnClickListener { activity?.finish() }

        login_forgot_password_button.setOnClickListener {
            findNavController()
                .navigate(
                    ActionLoginFragmentToForgotPasswordFragment(navArgs.sourceViewTag)
                )
        }

        // Returning true marks the editor action as consumed.
        login_password_edit_text.setOnEditorActionListener { _, _, _ ->
            attemptLogin()
            true
        }

        // A null transformation method shows the password as plain text. The icon tint follows the
        // state: mainColor while visible and mainTextColor while masked.
        login_show_password_button.setOnClickListener {
            if (login_password_edit_text.transformationMethod is PasswordTransformationMethod) {
                login_password_edit_text.transformationMethod = null
                login_show_password_button.imageTintList = ColorStateList.valueOf(mainColor)
            } else {
                login_password_edit_text.transformationMethod = PasswordTransformationMethod()
                login_show_password_button.imageTintList = ColorStateList.valueOf(mainTextColor)
            }
        }

        // All five social-login views are shown or hidden together, so the separators and the "or"
        // label never appear without the buttons.
        if (AppConfig.SOCIAL_LOGIN) {
            login_login_with_facebook_image_view.show()
            login_login_with_linkedin_image_view.show()
            login_right_separator_line.show()
            login_left_separator_line.show()
            login_or_text_view.show()
        } else {
            login_login_with_facebook_image_view.hide()
            login_login_with_linkedin_image_view.hide()
            login_right_separator_line.hide()
            login_left_separator_line.hide()
            login_or_text_view.hide()
        }

        // Passed on so the authorization view model has the screen's source tag before any sign-in
        // starts.
        authorizationViewModel.sourceViewTag = navArgs.sourceViewTag

        // Applies magic-link mode only on a fresh start. After recreation savedInstanceState is
        // non-null and the view model already holds the mode, so swapping again would flip it
        // back.
        if (navArgs.authorizationMode == "authorization_mode_magic_link"
            && savedInstanceState == null
            && !magicLinkModeApplied.getAndSet(true)
        ) {
            loginViewModel.swapMagicLinkMode()
        }
    }
    //endregion

    //region Overrides
    override fun onAttach(context: Context) {
        // Injection runs before anything else because the lazy view models read viewModelFactory,
        // which is lateinit.
        AndroidSupportInjection.inject(this)
        ScreenOnTimeRecorder(ViewTag.LoginViewTag, null, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.LoginViewTag)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any login button can be tapped. Cancellation and errors
        // from Facebook are ignored without notice to the user.
        LoginManager.getInstance().registerCallback(
            facebookCallbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // Only the token string is passed on. The second argument is null here.
                    authorizationViewModel.loginWithFacebook(result.accessToken.token, null)
                }

                override fun onCancel() = Unit

                override fun onError(error: FacebookException) = Unit
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_login, container, false)

    /**
     * Both LinkedIn and Facebook return through this method, and every result goes on to the
     * Facebook manager afterwards, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == 6742
            && resultCode == Activity.RESULT_OK
        ) {

            // The sign-in is attempted only when the LinkedIn activity put a linked_in_result
            // string extra. A missing extra does nothing.
            data!!.getStringExtra("linked_in_result")?.let {
                authorizationViewModel.loginWithLinkedIn(it)
            }
        }

        facebookCallbackManager.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }
    //endregion

    private fun onAuthorizationStateUpdate(state: AuthorizationUIModel) {
        // Completed ends the whole activity with RESULT_OK. GdprNotAccepted and EmailNotConfirmed
        // navigate on with the source tag and the state's own data. Loading shows the
        // magic-link-sent dialog. Any other state is ignored.
        when (state) {
            is Completed -> {
                hideKeyboard()
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
            is GdprNotAccepted -> {
                val action =
                    ActionLoginFragmentToGdprFragment(
                        navArgs.sourceViewTag,
                        state.gdprSourceType
                    )
                findNavController().navigate(action)
            }
            is EmailNotConfirmed -> {
                val action =
                    ActionLoginFragmentToEmailConfirmationFragment(
                        navArgs.sourceViewTag,
                        state.email
                    )
                findNavController().navigate(action)
            }
            is Loading -> {
                hideKeyboard()
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(getString(R.string.magic_link_sent_title))
                    .setPositiveButton(R.string.ok) { _, _ -> }
                    .show()
            }
            else -> Unit
        }
    }

    /**
     * Field errors are set and cleared one field at a time. The credential results control the
     * login button and the pending-login handshake.
     */
    private fun updateFragmentState(result: ValidationAction) {
        when (result) {
            is InvalidEmail -> login_email_edit_text.error = getString(R.string.error_email)
            is InvalidPassword -> login_password_edit_text.error = getString(R.string.error_password)
            is ValidEmail -> login_email_edit_text.error = null
            is ValidPassword -> login_password_edit_text.error = null
            is ValidCredentials -> {
                login_login_button.isEnabled = true

                // getAndSet(false) makes only the first ValidCredentials after a tap trigger a
                // login. Because loginSubmitted is already true and the button was just enabled,
                // attemptLogin goes straight to submitting.
                if (loginPending.getAndSet(false)) {
                    attemptLogin()
                }
            }
            is InvalidCredentials -> {
                loginPending.set(false)
                login_login_button.isEnabled = false
            }
            else -> Unit
        }
    }

    /**
     * Works in two phases. The first call builds the debounced email and password streams and
     * hands them to LoginViewModel. Every later call submits the current field values, but only
     * while the button is enabled.
     */
    fun attemptLogin() {
        if (!loginSubmitted.get()) {
            loginPending.set(true)
            loginSubmitted.set(true)

            val emailObservable =
                (g_2.afterTextChangeEvents(login_email_edit_text).debounce(500, TimeUnit.MILLISECONDS) as Observable<TextViewAfterTextChangeEvent>)
                    .map { event -> event.view.text.toString().filterNot { it.isWhitespace() } }

            // The password is passed unchanged, spaces included.
            val passwordObservable =
                (g_2.afterTextChangeEvents(login_password_edit_text).debounce(500, TimeUnit.MILLISECONDS) as Observable<TextViewAfterTextChangeEvent>)
                    .map { it.view.text.toString() }

            loginViewModel.observeLoginCredentials(
                emailVerifier = emailObservable,
                passwordVerifier = passwordObservable
            )
        } else if (login_login_button.isEnabled) {
            hideKeyboard()

            // The email gets the same whitespace stripping used for validation, so the address
            // sent matches the one that was checked.
            val email = login_email_edit_text.text.toString().filterNot { it.isWhitespace() }
            val password = login_password_edit_text.text.toString()

            // A null LiveData value is treated as password mode.
            if (loginViewModel.magicLinkEnabledLiveData.value == true) {
                // An eventId equal to emptyArgId is sent as null. For example -1 becomes null,
                // while 42 is sent as 42.
                authorizationViewModel.sendMagicLink(email, navArgs.eventId.takeUnless {
                    it == emptyArgId
                })
            } else {
                authorizationViewModel.loginWithEmail(email, password)
            }
        }
    }

    private companion object {
        /**
         * Marks the eventId navigation argument as having no event. It is checked only before
         * sending a magic link.
         */
        const val emptyArgId = -1
    }
}
