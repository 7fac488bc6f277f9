/*
 * Drives the registration form: the first tap on the next button starts validating the name, email
 * and password fields, and the view model sends back one result per field plus a whole-form
 * verdict. These results set field errors, turn the next button on or off and, through
 * submitPending, finish a pending submit automatically. A valid form leads to the GDPR screen
 * carrying the entered data. Facebook and LinkedIn results come back through onActivityResult and
 * AuthorizationViewModel, whose state either closes the activity with RESULT_OK or opens the GDPR
 * screen. viewCache holds views only for the current view hierarchy and is cleared when that
 * hierarchy is destroyed.
 */
package com.quaderel.app.ui.global.authorize.register

import dagger.android.support.AndroidSupportInjection
import com.facebook.CallbackManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.quaderel.app.extension.gone
import com.quaderel.app.extension.visible
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.authorize.AuthorizationViewModel
import com.quaderel.app.ui.global.authorize.gdpr.GdprSourceType
import com.quaderel.app.ui.widget.edittext.EditTextOnBackEvent
import com.quaderel.app.ui.widget.edittext.MaterialEmailEditText
import com.quaderel.viamedica.R
import com.rengwuxian.materialedittext.MaterialEditText
import androidx.core.content.ContextCompat as ContextColorCompat
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import com.facebook.login.LoginManager as SocialLoginManager
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import com.facebook.CallbackManager as FacebookCallbackManager
import clickable.ClickableSubstring
import app.analytics2.ScreenOnTimeRecorder
import app.injection2.ViewModelFactory
import com.quaderel.app.ui.global.authorize.AuthorizationUIModel
import authorization.state.Completed
import authorization.state.GdprNotAccepted
import app.authorize.listeners.AuthEditorActionListener
import util.InjectorRegistry
import app.navigation.authorize.FacebookLoginHandler
import app.ui.loading.ProgressBarController
import com.quaderel.app.util.SpanUtils
import app.view.events.TextViewAfterTextChangeEvent
import v0.g_2
import io.reactivex.Observable
import app.register.nav.ActionRegisterFragmentToGdprFragment
import app.register.nav.ActionRegisterFragmentToLoginFragment
import app.register.nav.EmailInvalid
import app.register.nav.EmailValid
import app.register.nav.FirstNameInvalid
import app.register.nav.FirstNameValid
import app.register.nav.FormInvalid
import app.register.nav.FormValid
import app.register.nav.LastNameInvalid
import app.register.nav.LastNameValid
import app.register.nav.PasswordInvalid
import app.register.nav.PasswordValid
import app.register.nav.RegisterFragmentArgs
import app.register.nav.RegisterFragmentClickListener
import app.register.nav.RegisterUIModel
import app.register.nav.RepeatPasswordInvalid
import app.register.nav.RepeatPasswordValid
import app.analytics.events.AnalyticsEventLogger
import app.navigation.actions.AppConfig
import app.networkstate.NetworkUIModel

class RegisterFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Maps view ids to views found in the current layout; it is filled by findViewCached and
     * emptied in onDestroyView, so entries never outlive their hierarchy.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Becomes true on the first tap of next, which starts validation. Any invalid field result
     * sets it back to false, so the next tap goes through the start branch of goToNextStep again.
     * It is a plain field, so it keeps its value when the view is recreated.
     */
    private var firstStepDone = false
    private val navArgs: RegisterFragmentArgs by navArgs()

    /**
     * The observers are attached once per fragment instance, on the first read of this lazy
     * property. The form, the per-field and the network LiveData are each handed to
     * InjectorRegistry.observe with this fragment and a handler.
     */
    private val registerViewModel: RegisterViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[RegisterViewModel::class.java].apply {
            InjectorRegistry.observe(registerLiveData, this@RegisterFragment, this@RegisterFragment::updateFragmentState)
            InjectorRegistry.observe(validationLiveData, this@RegisterFragment, this@RegisterFragment::updateFragmentState)
            InjectorRegistry.observe(firstNameValidationLiveData, this@RegisterFragment, this@RegisterFragment::updateFragmentState)
            InjectorRegistry.observe(lastNameValidationLiveData, this@RegisterFragment, this@RegisterFragment::updateFragmentState)
            InjectorRegistry.observe(emailValidationLiveData, this@RegisterFragment, this@RegisterFragment::updateFragmentState)
            InjectorRegistry.observe(passwordValidationLiveData, this@RegisterFragment, this@RegisterFragment::updateFragmentState)
            InjectorRegistry.observe(repeatPasswordValidationLiveData, this@RegisterFragment, this@RegisterFragment::updateFragmentState)
            InjectorRegistry.observe(networkLiveData, this@RegisterFragment, this@RegisterFragment::updateNetworkState)
        }
    }

    /**
     * Prefers the event's own color string, parsed by Color.parseColor (for example "#1E88E5"). If
     * eventColors or its mainColor is null, the app resource color is used instead.
     */
    private val mainColor by lazy {
        registerViewModel.eventColors?.mainColor?.let { Color.parseColor(it) }
            ?: ContextColorCompat.getColor(requireContext(), R.color.APP_MAIN_COLOR)
    }

    /**
     * Uses the same fallback rule as mainColor, applied to the button text color.
     */
    private val mainTextColor by lazy {
        registerViewModel.eventColors?.mainTextColor?.let { Color.parseColor(it) }
            ?: ContextColorCompat.getColor(requireContext(), R.color.APP_MAIN_TEXT_COLOR)
    }

    /**
     * Also lazy; its first read happens in onViewCreated, when sourceViewTag is set, so the state
     * and network observers are attached there.
     */
    val authorizationViewModel: AuthorizationViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[AuthorizationViewModel::class.java].apply {
            InjectorRegistry.observe(stateLiveData, this@RegisterFragment, this@RegisterFragment::onAuthorizationStateUpdate)
            InjectorRegistry.observe(networkLiveData, this@RegisterFragment, this@RegisterFragment::updateNetworkState)
        }
    }

    /**
     * This manager is registered with the Facebook login callback in onCreate and receives every
     * activity result in onActivityResult.
     */
    private val facebookCallbackManager: FacebookCallbackManager by lazy { CallbackManager.Factory.create() }
    /**
     * Marks a submit that is waiting for validation to finish. goToNextStep sets it, and
     * updateFragmentState either consumes it on FormValid or drops it on FormInvalid.
     */
    private val submitPending = AtomicBoolean(false)

    /**
     * When there is no view, or the id is not found, the lambda returns null from the whole
     * function, so getOrPut stores nothing and a miss is looked up again on the next call.
     */
    fun findViewCached(id: Int): View? {
        return viewCache.getOrPut(id) { view?.findViewById(id) ?: return null }
    }

    override fun onAttach(context: Context) {
        // Injection comes before anything else, so viewModelFactory is set before either lazy view
        // model can be read.
        AndroidSupportInjection.inject(this)
        val viewTag = ViewTag.RegistrationViewTag
        ScreenOnTimeRecorder(viewTag, null, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(viewTag)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback only fires once facebookCallbackManager receives the activity result
        // forwarded at the end of onActivityResult.
        SocialLoginManager.getInstance().registerCallback(facebookCallbackManager, FacebookLoginHandler(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_register, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.statusBarColor = ContextColorCompat.getColor(requireContext(), R.color.background)

        // Reading registerViewModel here is the first access of that property, which attaches all
        // its LiveData observers before the views are set up.
        LoadingScreenObserver(this, ProgressBarController(this), registerViewModel.loadingScreenLiveData)

        (findViewCached(R.id.register_next_button) as MaterialButton).apply {
            // These and the next calls read mainColor and mainTextColor, which need
            // registerViewModel and a context, so they can only run once the fragment is attached.
            backgroundTintList = ColorStateList.valueOf(mainColor)
            setTextColor(mainTextColor)
        }

        (findViewCached(R.id.register_first_name_edit_text) as EditTextOnBackEvent).setPrimaryColor(mainColor)
        (findViewCached(R.id.register_last_name_edit_text) as MaterialEditText).setPrimaryColor(mainColor)
        (findViewCached(R.id.register_email_edit_text) as MaterialEmailEditText).setPrimaryColor(mainColor)
        (findViewCached(R.id.register_password_edit_text) as MaterialEditText).setPrimaryColor(mainColor)

        setLeftIcon(findViewCached(R.id.register_first_name_edit_text) as EditTextOnBackEvent, R.drawable.icon_profile, mainColor)
        setLeftIcon(
            findViewCached(R.id.register_last_name_edit_text) as MaterialEditText,
            R.drawable.icon_profile,
            mainColor
        )
        setLeftIcon(findViewCached(R.id.register_email_edit_text) as MaterialEmailEditText, R.drawable.icon_envelope, mainColor)
        setLeftIcon(findViewCached(R.id.register_password_edit_text) as MaterialEditText, R.drawable.icon_password, mainColor)
        setLeftIcon(
            findViewCached(R.id.register_repeat_password_edit_text) as MaterialEditText,
            R.drawable.icon_password,
            mainColor
        )

        (findViewCached(R.id.register_exit_button) as ImageView).setOnClickListener(RegisterFragmentClickListener(this, 0))

        (findViewCached(R.id.register_next_button) as MaterialButton).setOnClickListener(RegisterFragmentClickListener(this, 1))

        // Only the given substring of the sentence is colored and clickable. Tapping it hides the
        // keyboard and opens login with popUpTo loginFragment inclusive, which removes any earlier
        // login entry from the back stack first.
        SpanUtils.setTextWithColoredAndClickableParts(
            findViewCached(R.id.register_login_description_text_view) as TextView,
            getString(R.string.already_have_an_account),
            mainColor,
            ClickableSubstring(getString(R.string.already_have_an_account_substring)) {
                hideKeyboard()
                val loginOptions = NavOptions.Builder().setPopUpTo(R.id.loginFragment, true).build()
                findNavController().navigate(
                    ActionRegisterFragmentToLoginFragment(navArgs.sourceViewTag, -1, null),
                    loginOptions
                )
            }
        )

        (findViewCached(R.id.register_with_facebook_image_view) as ImageView).setOnClickListener(RegisterFragmentClickListener(this, 2))

        (findViewCached(R.id.register_with_linkedin_image_view) as ImageView).setOnClickListener(RegisterFragmentClickListener(this, 3))

        (findViewCached(R.id.register_password_edit_text) as MaterialEditText).setOnEditorActionListener(
            AuthEditorActionListener(this, 2)
        )

        (findViewCached(R.id.register_show_password_button) as ImageView).setOnClickListener(RegisterFragmentClickListener(this, 4))

        // The three social login views share one build flag: they are all shown or all removed
        // from layout.
        if (AppConfig.SOCIAL_LOGIN) {
            (findViewCached(R.id.register_with_facebook_image_view) as ImageView).visible()
            (findViewCached(R.id.register_with_linkedin_image_view) as ImageView).visible()
            (findViewCached(R.id.register_with_text_view) as TextView).visible()
        } else {
            (findViewCached(R.id.register_with_facebook_image_view) as ImageView).gone()
            (findViewCached(R.id.register_with_linkedin_image_view) as ImageView).gone()
            (findViewCached(R.id.register_with_text_view) as TextView).gone()
        }

        // The login and GDPR navigations pass navArgs.sourceViewTag along, and this line hands the
        // same tag to the authorization view model.
        authorizationViewModel.sourceViewTag = navArgs.sourceViewTag

        // When the view is recreated after validation has started, for example after returning
        // from the GDPR screen, the text watchers are attached again to the new views.
        if (firstStepDone) observeTextFieldsAndCheckboxes()
    }

    /**
     * On the first call this only starts validation and marks a submit as pending; the actual
     * navigation happens on a later call, either from the next button or from FormValid. If the
     * button is disabled at that point, the call does nothing.
     */
    fun goToNextStep() {
        if (firstStepDone) {
            if ((findViewCached(R.id.register_next_button) as MaterialButton).isEnabled) {
                val name = (findViewCached(R.id.register_first_name_edit_text) as EditTextOnBackEvent).text.toString()
                val lastName = (findViewCached(R.id.register_last_name_edit_text) as MaterialEditText).text.toString()
                val email = (findViewCached(R.id.register_email_edit_text) as MaterialEmailEditText).text.toString()
                    .filterNot { it.isWhitespace() }
                val password = (findViewCached(R.id.register_password_edit_text) as MaterialEditText).text.toString()
                // -1 stands for a missing event id
                val eventId = if (navArgs.eventId == -1) null else navArgs.eventId

                hideKeyboard()
                findNavController().navigate(
                    ActionRegisterFragmentToGdprFragment(
                        navArgs.sourceViewTag,
                        GdprSourceType.Registration(
                            name,
                            lastName,
                            email,
                            password,
                            eventId
                        )
                    )
                )
            }
        } else {
            // The button stays disabled until FormValid arrives. Since submitPending is true, that
            // FormValid calls this method again, and this time the branch above navigates.
            firstStepDone = true
            submitPending.set(true)
            (findViewCached(R.id.register_next_button) as MaterialButton).isEnabled = false
            observeTextFieldsAndCheckboxes()
        }
    }

    /**
     * InsetDrawable pads the icon by 14 pixels on every side, and SRC_IN tints each opaque pixel
     * with the given color.
     */
    private fun setLeftIcon(editText: MaterialEditText, drawableRes: Int, color: Int) {
        val drawable = ContextColorCompat.getDrawable(requireContext(), drawableRes)
        val insetDrawable = InsetDrawable(drawable, 14)
        insetDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        editText.setIconLeft(insetDrawable)
    }

    /**
     * Each field's text-change stream waits until typing pauses for 500 ms before emitting the
     * current text. All five streams go to observeFirstStepRegistration, whose results come back
     * through the LiveData observed in registerViewModel.
     */
    private fun observeTextFieldsAndCheckboxes() {
        val firstNameVerifier = (g_2.afterTextChangeEvents(findViewCached(R.id.register_first_name_edit_text) as EditTextOnBackEvent).debounce(500, TimeUnit.MILLISECONDS) as Observable<TextViewAfterTextChangeEvent>)
            .map { it.view.text.toString() }

        val lastNameVerifier = (g_2.afterTextChangeEvents(findViewCached(R.id.register_last_name_edit_text) as MaterialEditText).debounce(500, TimeUnit.MILLISECONDS) as Observable<TextViewAfterTextChangeEvent>)
            .map { it.view.text.toString() }

        val emailVerifier = (g_2.afterTextChangeEvents(findViewCached(R.id.register_email_edit_text) as MaterialEmailEditText).debounce(500, TimeUnit.MILLISECONDS) as Observable<TextViewAfterTextChangeEvent>)
            .map {
                it.view.text.toString().filterNot { char -> char.isWhitespace() }
            }

        val passwordVerifier = (g_2.afterTextChangeEvents(findViewCached(R.id.register_password_edit_text) as MaterialEditText).debounce(500, TimeUnit.MILLISECONDS) as Observable<TextViewAfterTextChangeEvent>)
            .map { it.view.text.toString() }

        val repeatPasswordVerifier = (g_2.afterTextChangeEvents(findViewCached(R.id.register_repeat_password_edit_text) as MaterialEditText).debounce(500, TimeUnit.MILLISECONDS) as Observable<TextViewAfterTextChangeEvent>)
            .map { it.view.text.toString() }

        registerViewModel.observeFirstStepRegistration(
            firstNameVerifier,
            lastNameVerifier,
            emailVerifier,
            passwordVerifier,
            repeatPasswordVerifier
        )
    }

    /**
     * The cached views belong to the hierarchy being destroyed, so they are dropped here; the next
     * layout fills the cache again from scratch.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the LinkedIn sign-in screen
        if (requestCode == 6742 && resultCode == Activity.RESULT_OK) {
            // Only an OK result with this request code reaches the view model. A missing
            // "linked_in_result" extra is ignored.
            data!!.getStringExtra("linked_in_result")?.let { authorizationViewModel.loginWithLinkedIn(it) }
        }
        // Every result, including the LinkedIn one, is also passed to the Facebook callback
        // manager.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Any state other than Completed or GdprNotAccepted is ignored.
     */
    private fun onAuthorizationStateUpdate(state: AuthorizationUIModel) {
        when (state) {
            is Completed -> {
                hideKeyboard()
                // Finishing with RESULT_OK ends the whole activity, not only this fragment.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
            is GdprNotAccepted -> {
                val gdprSourceType = state.gdprSourceType
                hideKeyboard()
                findNavController().navigate(
                    ActionRegisterFragmentToGdprFragment(
                        navArgs.sourceViewTag,
                        gdprSourceType
                    )
                )
            }
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        showFragmentError(this@RegisterFragment, networkUIModel)
    }

    /**
     * Takes Any because form, per-field and network-independent models all arrive here; a model
     * that matches no branch leaves the screen unchanged. A valid result only clears that field's
     * error.
     */
    private fun updateFragmentState(uiModel: Any) {
        when (uiModel) {
            is FirstNameValid -> {
                (findViewCached(R.id.register_first_name_edit_text) as EditTextOnBackEvent).error = null
            }
            is FirstNameInvalid -> {
                // Each invalid branch follows the same pattern: it clears firstStepDone, disables
                // next and shows that field's error text.
                firstStepDone = false
                (findViewCached(R.id.register_next_button) as MaterialButton).isEnabled = false
                (findViewCached(R.id.register_first_name_edit_text) as EditTextOnBackEvent).error =
                    getString(R.string.error_first_name)
            }
            is LastNameValid -> {
                (findViewCached(R.id.register_last_name_edit_text) as MaterialEditText).error = null
            }
            is LastNameInvalid -> {
                firstStepDone = false
                (findViewCached(R.id.register_next_button) as MaterialButton).isEnabled = false
                (findViewCached(R.id.register_last_name_edit_text) as MaterialEditText).error =
                    getString(R.string.error_last_name)
            }
            is EmailInvalid -> {
                firstStepDone = false
                (findViewCached(R.id.register_next_button) as MaterialButton).isEnabled = false
                (findViewCached(R.id.register_email_edit_text) as MaterialEmailEditText).error =
                    getString(R.string.error_email)
            }
            is PasswordInvalid -> {
                firstStepDone = false
                (findViewCached(R.id.register_next_button) as MaterialButton).isEnabled = false
                (findViewCached(R.id.register_password_edit_text) as MaterialEditText).error =
                    getString(R.string.invalid_password)
            }
            is EmailValid -> {
                (findViewCached(R.id.register_email_edit_text) as MaterialEmailEditText).error = null
            }
            is PasswordValid -> {
                (findViewCached(R.id.register_password_edit_text) as MaterialEditText).error = null
            }
            is RepeatPasswordValid -> {
                (findViewCached(R.id.register_repeat_password_edit_text) as MaterialEditText).error = null
            }
            is RepeatPasswordInvalid -> {
                firstStepDone = false
                (findViewCached(R.id.register_next_button) as MaterialButton).isEnabled = false
                (findViewCached(R.id.register_repeat_password_edit_text) as MaterialEditText).error =
                    getString(R.string.error_repeat_password)
            }
            is FormValid -> {
                (findViewCached(R.id.register_next_button) as MaterialButton).isEnabled = true
                // getAndSet consumes the pending flag atomically, so a single tap leads to at most
                // one automatic goToNextStep, even if FormValid arrives again.
                if (submitPending.getAndSet(false)) goToNextStep()
            }
            is FormInvalid -> {
                (findViewCached(R.id.register_next_button) as MaterialButton).isEnabled = false
                // An invalid form cancels the pending submit. After that the user has to tap next
                // again, once the form is valid, to move on.
                submitPending.set(false)
            }
        }
    }
}
