/*
 * Shows a gamification screen for one event component: two buttons tinted with the event's colors,
 * an info popup opened from the toolbar, and an onboarding popup that opens automatically once per
 * component. Dagger injection in onAttach supplies the factory that the lazily built
 * GamificationViewModel and the activity-scoped MainViewModel both need. onCreate passes the
 * navigation arguments to the view model before onViewCreated asks it about onboarding. The view
 * model's network LiveData drives both the loading indicator and the error display. Results
 * arriving in onActivityResult with RESULT_OK either show a success snackbar or open the timer
 * screen with a fixed user.
 */
package com.quaderel.app.ui.event.gamification

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.viamedica.R
import app.injection2.ViewModelFactory
import app.navigation.gamification.ActionGamificationFragmentToGamificationInfoPopup
import app.navigation.gamification.ActionGamificationFragmentToGamificationTimerFragment
import app.navigation.gamification.GamificationClickListener
import app.navigation.gamification.GamificationFragmentArgs
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import livedata.observe
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.networkstate.NetworkUIModel
import app.ui.loading.ProgressBarController
import app.analytics2.ScreenOnTimeRecorder
import app.analytics.events.AnalyticsEventLogger

class GamificationFragment : Fragment() {

    companion object {
        /**
         * Public index given to the scanner button's GamificationClickListener; the my-QR button
         * passes 1 instead.
         */
        const val DEFAULT_INDEX = 0
        /**
         * Request codes matched in onActivityResult, each selecting one follow-up action, so they
         * must stay distinct.
         */
        private const val GAMIFICATION_QR_SCANNER_REQUEST_CODE = 24419
        private const val GAMIFICATION_MY_QR_REQUEST_CODE = 24420
    }

    /**
     * Set by AndroidSupportInjection in onAttach; reading either view model before that throws,
     * because both lazy blocks use it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val _loadingScreen by lazy { ProgressBarController(this) }

    lateinit var _eventColors: EventColorsDomainModel

    /**
     * Created on first access, which happens in onCreate, and both observers are registered with
     * this fragment as lifecycle owner at that moment, so they attach once per fragment instance
     * rather than once per view.
     */
    private val _gamificationViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(GamificationViewModel::class.java).also {
            it.stateLiveData.observe(this, ::updateFragmentState)
            it.networkLiveData.observe(this, ::updateNetworkState)
        }
    }

    /**
     * Scoped to the hosting activity, so other fragments of that activity get the same instance;
     * activity!! throws if this is read while the fragment is detached.
     */
    private val _mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    private val args: GamificationFragmentArgs by navArgs()

    // Fixed user handed to the timer screen
    private val user = UserDomainModel(
        id = "0",
        lastName = "Testowy",
        firstName = "Kalisz",
        email = "",
        position = "Android Developer",
        company = "Example Company",
        phoneNumber = null,
        qrCode = "",
        vip = false,
        avatarAttachment = null,
        externalUuid = null,
        pelraVanFilterTags = null
    )

    /**
     * Injection runs before super.onAttach. Screen-time recording and the display-screen analytics
     * event are both keyed by the component id from the navigation arguments.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        ScreenOnTimeRecorder(ViewTag.GamificationViewTag, args.component.id, null).start(this)

        AnalyticsEventLogger.logDisplayScreen(ViewTag.GamificationViewTag, args.component.id)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any onboarding query, because the view model's arguments are lateinit
        // and reading them earlier throws; this call also triggers creation of the lazy view model
        // and its observers.
        _gamificationViewModel.setGamificationParameters(args)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gamification, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(args.component.label)

        // Ties the progress bar to the same network LiveData that updateNetworkState observes.
        LoadingScreenObserver(this, _loadingScreen, _gamificationViewModel.networkLiveData)

        // Throws if the activity has no event colors loaded, and Color.parseColor throws
        // IllegalArgumentException for a color string it cannot parse.
        _eventColors = _mainViewModel.eventColors!!
        val primaryColor = Color.parseColor(_eventColors.primaryColor)
        val secondaryColor = Color.parseColor(_eventColors.secondaryColor)

        // Both buttons get the same scheme: the primary color as background, the secondary color
        // for text and icon.
        requireView().findViewById<MaterialButton>(R.id.gamification_scanner_button).apply {
            backgroundTintList = ColorStateList.valueOf(primaryColor)
            setTextColor(secondaryColor)
            iconTint = ColorStateList.valueOf(secondaryColor)
        }

        requireView().findViewById<MaterialButton>(R.id.gamification_my_qr_button).apply {
            backgroundTintList = ColorStateList.valueOf(primaryColor)
            setTextColor(secondaryColor)
            iconTint = ColorStateList.valueOf(secondaryColor)
        }

        // The toolbar belongs to the activity, so the safe calls skip this step if it is absent;
        // its info action opens the same popup used for onboarding.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)
            ?.setOnInfoClickListener {
                navigateSafelyFromFragment(
                    ActionGamificationFragmentToGamificationInfoPopup(_eventColors)
                )
            }

        // The indices differ: DEFAULT_INDEX (0) for the scanner button and 1 for the my-QR button.
        requireView().findViewById<MaterialButton>(R.id.gamification_scanner_button)
            .setOnClickListener(GamificationClickListener(this, DEFAULT_INDEX))

        requireView().findViewById<MaterialButton>(R.id.gamification_my_qr_button)
            .setOnClickListener(GamificationClickListener(this, 1))

        // The flag is stored per component id before navigating, so the popup opens automatically
        // only the first time for each component.
        if (_gamificationViewModel.shouldShowOnBoarding()) {
            _gamificationViewModel.setOnBoardingShown()
            navigateSafelyFromFragment(ActionGamificationFragmentToGamificationInfoPopup(_eventColors))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are ignored, and so are unknown request codes.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                GAMIFICATION_QR_SCANNER_REQUEST_CODE -> {
                    showSnackbarFromFragment("Yay! Success", colorResId = R.color.snackbar_green_background_color)
                }

                GAMIFICATION_MY_QR_REQUEST_CODE -> {
                    // Passes the current component and the fixed user to the timer screen.
                    navigateSafelyFromFragment(
                        ActionGamificationFragmentToGamificationTimerFragment(
                            component = args.component,
                            user = user
                        )
                    )
                }
            }
        }
    }

    private fun updateFragmentState(state: GamificationUIModel) {
        // This screen does not render state updates
    }

    /**
     * Every network state emitted by the view model is passed to showFragmentError.
     */
    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        showFragmentError(networkUIModel)
    }
}
