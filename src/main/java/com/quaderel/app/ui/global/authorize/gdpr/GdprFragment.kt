/*
 * Shows a GDPR consent form built from field models that GdprViewModel supplies, and once that
 * view model reports the form valid, finishes the authorization flow that led here. Both view
 * models are created lazily and register their LiveData observers on first access, which happens
 * in onViewCreated. Consent models become checkbox or information views, and their text-change
 * streams go back to the view model, which answers with errors keyed by field id and with a
 * ConsentFormValid state. That state calls register or a login chosen by the navigation argument's
 * source type, and the authorization result either closes the activity or opens email
 * confirmation.
 */
package com.quaderel.app.ui.global.authorize.gdpr

import dagger.android.support.AndroidSupportInjection
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.networkstate.NetworkUIModel
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.forms.inputs.CustomFormCheckboxInput
import com.quaderel.app.ui.event.forms.inputs.CustomFormInformationInput
import com.quaderel.app.ui.global.authorize.AuthorizationUIModel
import com.quaderel.app.ui.global.authorize.AuthorizationViewModel
import authorization.state.Completed
import authorization.state.EmailNotConfirmed
import authorization.state.GdprNotAccepted
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import app.analytics.events.AnalyticsEventLogger.Companion.logDisplayScreen
import formfields.CustomFormFieldView
import gdpr.ActionGdprFragmentToEmailConfirmationFragment
import gdpr.ConsentFormValid
import gdpr.GdprClickListener
import gdpr.GdprFragmentArgs
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_gdpr.*
import livedata.observe
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.ui.loading.ProgressBarController
import app.analytics2.ScreenOnTimeRecorder
import app.injection2.ViewModelFactory
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.hide

class GdprFragment : Fragment() {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Set by AndroidSupportInjection in onAttach, and both lazy view-model delegates read it, so
     * neither view model may be touched before onAttach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Replaced on every consents update. onFormErrorsUpdate searches this list by field id, so
     * errors that arrive before the fields are built match nothing.
     */
    private var formFieldViews: List<CustomFormFieldView> = emptyList()

    private val navArgs by navArgs<GdprFragmentArgs>()

    /**
     * The event's main color hex is parsed with Color.parseColor, falling back to the app color
     * resource when the event colors or their mainColor entry are null. It is evaluated once, when
     * onViewCreated tints the register button, and a malformed hex makes parseColor throw.
     */
    private val mainColor: Int by lazy {
        val colors = viewModel.getEventColors()

        colors?.mainColor?.let { fontColorHex ->
            Color.parseColor(fontColorHex)
        } ?: ContextColorCompat.getColor(requireContext(), R.color.APP_MAIN_COLOR)
    }

    /**
     * Resolved the same way as mainColor, using mainTextColor and its own fallback resource, and
     * applied once to the register button text.
     */
    private val mainTextColor: Int by lazy {
        val colors = viewModel.getEventColors()

        colors?.mainTextColor?.let { fontColorHex ->
            Color.parseColor(fontColorHex)
        } ?: ContextColorCompat.getColor(requireContext(), R.color.APP_MAIN_TEXT_COLOR)
    }

    /**
     * The apply block runs only on first access, so each observer is registered once, with the
     * fragment as lifecycle owner.
     */
    val viewModel: GdprViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(GdprViewModel::class.java).apply {
            observe(stateLiveData, this@GdprFragment, this@GdprFragment::updateFragmentState)
            observe(consentsLiveData, this@GdprFragment, this@GdprFragment::onFormFieldsUpdate)
            observe(fieldsErrorLiveData, this@GdprFragment, this@GdprFragment::onFormErrorsUpdate)
            observe(networkLiveData, this@GdprFragment, this@GdprFragment::updateNetworkState)
            observe(connectionLiveData, this@GdprFragment, this@GdprFragment::onConnectionStatusChanged)
        }
    }

    /**
     * Comes from the same fragment-scoped provider and factory. Its network state goes to the same
     * handler as the GDPR view model's, so errors from either are shown alike.
     */
    private val authorizationViewModel: AuthorizationViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AuthorizationViewModel::class.java).apply {
            observe(stateLiveData, this@GdprFragment, this@GdprFragment::onAuthorizationStateUpdate)
            observe(networkLiveData, this@GdprFragment, this@GdprFragment::updateNetworkState)
        }
    }

    override fun onAttach(context: Context) {
        // Injection must precede the lazy view models and super.onAttach so that viewModelFactory
        // is set before anything reads it.
        AndroidSupportInjection.inject(this)
        ScreenOnTimeRecorder(ViewTag.TermsGdprViewTag, null, null).start(this)
        logDisplayScreen(ViewTag.TermsGdprViewTag)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gdpr, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each view model gets its own observer and progress controller. This line is the first
        // access to authorizationViewModel, so its observers subscribe here.
        LoadingScreenObserver(this, ProgressBarController(this), authorizationViewModel.loadingScreenLiveData)
        LoadingScreenObserver(this, ProgressBarController(this), viewModel.loadingScreenLiveData)

        val registerButton = gdpr_register_button
        registerButton.backgroundTintList = ColorStateList.valueOf(mainColor)
        registerButton.setTextColor(mainTextColor)

        // the index selects the action: 0 goes back, 1 registers
        gdpr_back_button.setOnClickListener(GdprClickListener(this, 0))
        gdpr_register_button.setOnClickListener(GdprClickListener(this, 1))

        // The source tag is handed over before init, so it is already set when the GDPR view model
        // starts loading consents.
        authorizationViewModel.setSourceViewTag(navArgs.sourceViewTag)
        viewModel.init(this)
    }

    /**
     * Only a non-null ConsentFormValid acts. Registration alone forwards the consent body; the
     * email, Facebook and LinkedIn logins pass true as a final argument, and magic link passes
     * only its token.
     */
    private fun updateFragmentState(state: ConsentFormValid?) {
        if (state is ConsentFormValid) {
            val body = state.domainBody

            when (val args = navArgs.gdprSourceType) {
                is GdprSourceType.Registration -> {
                    authorizationViewModel.register(
                        args.firstName,
                        args.lastName,
                        args.email,
                        args.password,
                        args.eventId,
                        body
                    )
                }
                is GdprSourceType.EmailLogin -> {
                    authorizationViewModel.loginWithEmail(args.email, args.password, true)
                }
                is GdprSourceType.FacebookLogin -> {
                    authorizationViewModel.loginWithFacebook(args.facebookToken, true)
                }
                is GdprSourceType.LinkedInLogin -> {
                    authorizationViewModel.loginWithLinkedIn(args.linkedInToken, true)
                }
                is GdprSourceType.MagicLinkLogin -> {
                    authorizationViewModel.loginWithMagicLink(args.magicLinkToken)
                }
            }
        }
    }

    /**
     * Null and any state other than these three match no branch and are ignored.
     */
    private fun onAuthorizationStateUpdate(state: AuthorizationUIModel?) {
        when (state) {
            is Completed -> {
                // Keyboard is hidden before the activity finishes with RESULT_OK, so the caller
                // sees success.
                hideKeyboard()
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
            is GdprNotAccepted -> {
                // do nothing
            }
            is EmailNotConfirmed -> {
                val sourceViewTag = navArgs.sourceViewTag
                // Popping up to and including registerFragment removes the registration screens
                // from the back stack, so Back from email confirmation does not return to them.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.registerFragment, true)
                    .build()
                findNavController().navigate(
                    ActionGdprFragmentToEmailConfirmationFragment(sourceViewTag, state.email),
                    navOptions
                )
            }
        }
    }

    /**
     * Network state from both view models ends here, so whichever reports last sets the shown
     * error.
     */
    private fun updateNetworkState(uiModel: NetworkUIModel?) {
        showFragmentError(uiModel)
    }

    /**
     * A null status is ignored. On reconnect the form is reloaded through init before the offline
     * banner is hidden.
     */
    private fun onConnectionStatusChanged(isConnected: Boolean?) {
        if (isConnected != null) {
            if (isConnected) {
                viewModel.init(this)
                hideOfflineBanner()
            } else {
                showPermanentOfflineSnackbar()
            }
        }
    }

    /**
     * Each entry goes to the first view whose config fieldId equals its key. For example, {"c1":
     * "Required"} sets that text on the c1 view, keys with no view are skipped, and a null value
     * is assigned as it is.
     */
    private fun onFormErrorsUpdate(errors: Map<String, String?>?) {
        if (errors != null) {
            for (item in errors) {
                val field = formFieldViews.firstOrNull { it.fieldConfig?.fieldId == item.key }
                field?.errorText = item.value
            }
        }
    }

    /**
     * Each update rebuilds the form from scratch. The placeholder is hidden and the container
     * emptied, then each model is mapped to a view. For example, a checkbox, an information item
     * and another type give two views, because other types map to null and are filtered out.
     */
    private fun onFormFieldsUpdate(consents: List<CustomFormFieldDomainModel>?) {
        if (consents == null) return

        val eventColors = viewModel.getEventColors()

        gdpr_empty_placeholder.hide()
        gdpr_inputs_container.removeAllViews()

        val newViews = consents.map { customFormConfig ->
            val view: CustomFormFieldView? = when (customFormConfig) {
                is CustomFormFieldDomainModel.Checkbox -> {
                    CustomFormCheckboxInput(requireContext()).apply {
                        tag = customFormConfig.id
                        setFieldConfig(customFormConfig)
                        this.eventColors = eventColors
                    }
                }
                is CustomFormFieldDomainModel.Information -> {
                    CustomFormInformationInput(requireContext()).apply {
                        tag = customFormConfig.id
                        setFieldConfig(customFormConfig)
                        this.eventColors = eventColors
                    }
                }
                else -> null
            }

            (view as View?)?.let { customFormFieldView ->
                gdpr_inputs_container.addView(customFormFieldView)
                // The cast works only after addView, because the container then supplies
                // LinearLayout params. Margins are 16 dp on the sides, 12 dp on top and none
                // below.
                val params = customFormFieldView.layoutParams as LinearLayout.LayoutParams
                params.setMargins(16.dpToPx(), 12.dpToPx(), 16.dpToPx(), 0)
                customFormFieldView.layoutParams = params
            }
            view
        }.filterNotNull()

        // The new views' change streams go to the view model before the list is swapped, so later
        // error maps are matched against the rebuilt views.
        viewModel.observeFields(newViews.map { it.textChanges })
        formFieldViews = newViews
    }
}
