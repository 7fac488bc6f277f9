/*
 * Hosts the app's main navigation graph and ties together the main and pusher view models, the
 * side and bottom navigation, the toolbar and in-app updates. Injection runs first in onCreate.
 * The first use of mainViewModel then registers its LiveData observers, and those observers turn
 * state into calls back on this activity: updateMainActivityState, handleNetworkUIModel,
 * updateEventInfo and the badge and popup helpers. Results of started activities (authorization,
 * event entry, QR scans, search, onboarding) arrive in onActivityResult and are passed on to the
 * view model. Incoming intents rebuild the graph from the dashboard and route deep links and push
 * notifications. Event-scoped state (menu, colors, pusher subscriptions) is set in
 * applyEventColors and updateEventInfo, and is removed together in leaveCurrentEvent.
 */
package com.quaderel.app.ui.main

import dagger.android.AndroidInjection
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.quaderel.app.ui.global.joinevent.access.AccessCodeListener

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions

import photoviewer.FragmentBackCallback

import com.quaderel.app.base.loadingscreen.LoadingScreenObserver

import com.quaderel.app.extension.findMainNavController
import com.quaderel.app.extension.showLoginScreen
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.PushNotificationUIModel
import com.quaderel.app.menu.SideNavigationManager
import com.quaderel.app.ui.global.consents.UserConsentsDialogFragment
import com.quaderel.app.ui.global.joinevent.access.AccessCodePopup
import com.quaderel.app.ui.global.joinevent.JoinEventActivity
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.global.onboarding.OnboardingActivity
import com.quaderel.app.ui.pusher.PusherViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.notifications.NotificationSubtype
import com.quaderel.viamedica.R

import deeplink.getSavedConfigForDestination
import deeplink.isFriendInvitationUrl
import deeplink.parseDeepLinkFromRawUrl
import deeplink.parseQueryParameters

import injection.ActivityInjector

import app.navigation.actions.ActionGlobalJoinEventActivity


import app.event.domain.EventWithComponentsDomainModel

import extensions.observeNonNull

import injection.HasFragmentInjector

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_main.*

import app.ui.loading.ProgressBarController

import logging.Logger

import mainui.InAppUpdateListener
import mainui.MainExitSharedElementCallback
import app.networkstate.ServerUnavailable
import app.dispatch.MainActivityInsetsListener
import app.dispatch.MainUIModel
import mainstate.EventContext

import app.networkstate.SystemConsents
import app.networkstate.DeleteEvent
import app.networkstate.AccessCodeInvalid
import app.networkstate.LogOut
import app.networkstate.NetworkUIModel
import app.networkstate.RefreshComponents
import app.networkstate.NotAuthenticated
import app.networkstate.RefreshTokenInvalid
import app.networkstate.ErrorMessage


import okhttp3.HttpUrl

import receiver.MainBroadcastReceiver

import routes.getFriendInvitationToken
import routes.hasFriendInvitationToken
import routes.parseEventId

import com.quaderel.domain.storage.StorageRepository

import routes.ComponentRouteFactory.baseUrlBuilder

import app.injection2.ViewModelFactory
import app.menu.BottomNavigationController

/**
 * Implements AccessCodeListener so the access code popup submits through submitAccessCode. It is
 * registered as an observer of the whole process lifecycle, not its own, so that
 * onMoveToForeground fires when the app returns to the foreground.
 */
class MainActivity : AppCompatActivity(), AccessCodeListener, HasFragmentInjector, LifecycleObserver {

    /**
     * Filled by AndroidInjection.inject at the top of onCreate; every lateinit injected field here
     * is unset before that call.
     */
    @Inject
    lateinit var dispatchingInjector: ActivityInjector

    @Inject
    lateinit var navigationManager: SideNavigationManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Returned by getFragmentInjector, so fragments of this activity are injected through this
     * instance.
     */
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: ActivityInjector

    @Inject
    lateinit var storageRepository: StorageRepository

    /**
     * Lazy because the nav host fragment exists only after setContentView; its first use is
     * navigationManager.setup in onCreate.
     */
    private val _navController: NavController by lazy {
        findNavController(R.id.main_nav_host_fragment)
    }

    /**
     * Shared by the resume-time download check, the intent-time update check, startAppUpdate and
     * the unregister calls.
     */
    val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this@MainActivity) }

    /**
     * A single instance, so the registerListener call in startAppUpdate and the unregisterListener
     * calls in showUpdateCompleteSnackbar and onDestroy refer to the same object.
     */
    private val _inAppUpdateListener: InAppUpdateListener by lazy { InAppUpdateListener(this@MainActivity) }

    /** The screen the app bar was set up for last. */
    private var _barEntry: NavBackStackEntry? = null

    /**
     * onActivityResult calls it with true on RESULT_OK and with false on RESULT_CANCELED, then
     * resets it to a no-op so a later result cannot call it again. Any other result code leaves it
     * set.
     */
    var _onAuthorized: (Boolean) -> Unit = {}
    /**
     * Called only on RESULT_OK for REQUEST_CODE_AUTHORIZATION_FOR_ADMIN; a cancel clears it
     * without calling it.
     */
    var _onAdminAuthorized: () -> Unit = {}

    /**
     * Shown and hidden by the LoadingScreenObserver created in onCreate from
     * mainViewModel.loadingScreenLiveData.
     */
    val loadingScreen: ProgressBarController by lazy { ProgressBarController(this@MainActivity) }

    /** The bottom bar, for screens that mark its tab themselves. */
    val navigationBar: BottomNavigationController
        get() = navigationManager.bottomNavigationManager

    /**
     * The first access is mainViewModel.validateDatabase() in onCreate. That call comes after
     * injection (so viewModelFactory is set) and after setContentView (so the observers can reach
     * the views). The observers below are registered at that moment, once per activity instance.
     */
    val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(
            this@MainActivity,
            viewModelFactory
        )[MainViewModel::class.java].apply {
            mainLiveData.observeNonNull(this@MainActivity, MainActivityMainStateObserver(this@MainActivity))

            onboardingLiveData.observeNonNull(this@MainActivity, MainActivityOnboardingObserver(this@MainActivity))

            // Only a Banner state is shown: it becomes a ShowBanner carrying the same eventId, and
            // any other state is dropped.
            bannerLiveData.observeNonNull(this@MainActivity) { state ->
                if (state is MainUIModel.Banner) MainActivityBannerObserver(this@MainActivity)(MainUIModel.ShowBanner(state.eventId))
            }

            // Each emitted event-with-tags model opens the tag picker over this activity.
            eventTagPickerLiveData.observeNonNull(this@MainActivity) { eventWithTagsDomainModel ->
                showEventTagsPicker(
                    eventWithTagsDomainModel,
                    this@MainActivity
                )
            }

            // Only a CurrentUser state updates the side menu profile; other states are ignored.
            currentUserLiveData.observeNonNull(this@MainActivity) { state ->
                if (state is MainUIModel.CurrentUser) navigationManager.setMyProfile(state.user)
            }

            missingConsentsLiveData.observeNonNull(this@MainActivity, MainActivityMissingConsentsObserver(this@MainActivity))

            accessCodeLiveData.observeNonNull(this@MainActivity, MainActivityAccessCodeObserver(this@MainActivity))

            // A Start context is handled exactly as an OpenEvent passed to
            // updateMainActivityState, carrying the event, its tag and the invitation directions.
            startJoinActivityLiveData.observeNonNull(this@MainActivity) { state ->
                if (state is EventContext.Start) {
                    updateMainActivityState(MainUIModel.OpenEvent(state.event, state.tag, state.eventInvitationNavDirections))
                }
            }

            eventWithComponentsLiveData.observeNonNull(this@MainActivity, MainActivityEventWithComponentsObserver(this@MainActivity))
            // A refreshed event goes through updateEventInfo with no route and isRefresh = true.
            // The user's current screen therefore stays, and the first component is not opened
            // again.
            refreshedEventLiveData.observeNonNull(this@MainActivity) { updateEventInfo(it, null, true) }

            // A scanned person's code opens the user actions dialog; a code naming no user is refused.
            showUserActionsLiveData.observeNonNull(this@MainActivity) { context ->
                when (context) {
                    is EventContext.UserActions -> MainUIModel.ShowUserActions(context.domainBody)
                    is EventContext.NoCurrentEvent -> MainUIModel.TormeTorUserNotInEvent
                    else -> MainUIModel.InvalidQrCode
                }.let(MainActivityUserActionsObserver(this@MainActivity))
            }

            // Network states reach handleNetworkUIModel through this observer, which is where
            // log-outs, error snackbars and access code failures are acted on.
            networkLiveData.observeNonNull(this@MainActivity, MainActivityNetworkObserver(this@MainActivity))

            userAuthorizationLiveData.observeNonNull(this@MainActivity, MainActivityUserAuthorizationObserver(this@MainActivity))

            connectionLiveData.observeNonNull(this@MainActivity, MainActivityConnectionObserver(this@MainActivity))

            pendingFriendInvitationsBadgeLiveData.observeNonNull(this@MainActivity, MainActivityFriendInvitationsBadgeObserver(this@MainActivity))

            unreadInboxThreadsLiveData.observeNonNull(this@MainActivity, MainActivityInboxBadgeObserver(this@MainActivity))

            unreadNotificationsLiveData.observeNonNull(this@MainActivity, MainActivityNotificationsBadgeObserver(this@MainActivity))
        }
    }

    /**
     * Registers its one observer on first access, which is initializePusher() in onCreate, after
     * mainViewModel already exists.
     */
    private val pusherViewModel: PusherViewModel by lazy {
        ViewModelProviders.of(
            this@MainActivity,
            viewModelFactory
        )[PusherViewModel::class.java].apply {
            eventWithComponentsLiveData.observeNonNull(this@MainActivity, MainActivityPusherViewModelObserver1(this@MainActivity))
        }
    }

    /**
     * Each result is routed by request code. For RESULT_OK, the data is read with !!, so an OK
     * result must carry an "RQ_result" string (or "SEARCH_RESULT_EVENT" for search); otherwise it
     * throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the low 16 bits are compared, so a request started from a fragment, which the
        // support library tags in the upper bits, still matches these constants. For example, 99
        // stays 99.
        when ((requestCode and 0xffff)) {

            REQUEST_CODE_AUTHORIZATION -> {
                when (resultCode) {
                    RESULT_OK -> {
                        _onAuthorized(true)
                        _onAuthorized = {}
                        // Only a successful authorization retries the event tag picker, and it
                        // does so after the callback has run.
                        mainViewModel.tryToShowEventTagPicker()
                    }
                    RESULT_CANCELED -> {
                        _onAuthorized(false)
                        _onAuthorized = {}
                    }
                    else -> {
                    }
                }
            }

            REQUEST_CODE_AUTHORIZATION_FOR_ADMIN -> {
                when (resultCode) {
                    RESULT_OK -> {
                        _onAdminAuthorized()
                        _onAdminAuthorized = {}
                    }
                    RESULT_CANCELED -> {
                        _onAdminAuthorized = {}
                    }
                    else -> {
                    }
                }
            }

            REQUEST_CODE_EVENT_ENTRY -> {
                if (resultCode == RESULT_OK) {
                    // The raw scanned or entered text is kept alongside its parsed deep link: the
                    // access code is read from the raw text, and the event id and route from the
                    // parsed link.
                    val result: String = data!!.getStringExtra("RQ_result")!!
                    val deepLink = parseDeepLinkFromRawUrl(result)

                    // Only links with a query that carries an access code store it before joining
                    val accessCodeLink =
                        result.takeIf { it.contains('?') && it.contains("access_code") }

                    // Nothing is stored when either the event id or the access_code query value is
                    // missing; the event is still prepared below if the route parses. The code is
                    // stored before prepareEvent runs.
                    if (accessCodeLink != null) {
                        parseEventId(deepLink)?.let { eventId ->
                            val accessCode = parseQueryParameters(accessCodeLink)["access_code"]
                            if (accessCode != null) {
                                mainViewModel.setAccessCode(eventId, accessCode)
                            }
                        }
                    }

                    // The first "/"-separated segment of the parsed link must be an integer. For
                    // example, "42/agenda" gives route 42 and prepares event 42, while "events/42"
                    // gives null and nothing is prepared.
                    val pathSegments = deepLink.split("/")
                    val route = pathSegments.getOrNull(0)?.toIntOrNull()

                    route?.let {
                        mainViewModel.prepareEvent(it)
                    }
                }
            }

            REQUEST_CODE_ONBOARDING -> {
                // Runs for any result code, so leaving onboarding by back or cancel also marks it
                // completed.
                mainViewModel.setOnboardingCompleted()
            }

            REQUEST_CODE_FRIENDS_INVITATIONS -> {
                if (resultCode == RESULT_OK) {
                    val result = data!!.getStringExtra("RQ_result")!!
                    // The raw result string is passed through unparsed; parsing it into a user is
                    // left to the view model.
                    mainViewModel.showUserActions(result)
                }
            }

            REQUEST_CODE_FRIENDS_INVITATIONS_FROM_QR_CODE -> {
                if (resultCode == RESULT_OK) {
                    val result = data!!.getStringExtra("RQ_result")!!
                    val parsedResultFresh = parseDeepLinkFromRawUrl(result)
                    // Both checks must hold, so the !! on the token below runs only for a link
                    // already known to carry one. Other scans are ignored.
                    if (parsedResultFresh.isFriendInvitationUrl() && hasFriendInvitationToken(parsedResultFresh)) {
                        val invitationToken = getFriendInvitationToken(parsedResultFresh)
                        mainViewModel.addFriendFromQrCode(invitationToken!!)
                    }
                }
            }

            REQUEST_CODE_SEARCH_EVENT -> {
                if (resultCode == RESULT_OK) {
                    val result = data!!.getSerializableExtra("SEARCH_RESULT_EVENT")
                    // The extra must be an EventDomainModel; anything else makes this cast throw a
                    // ClassCastException.
                    mainViewModel.prepareEvent(result as EventDomainModel)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that fragments restored by super find their
        // injected members. The splash screen or theme must also be in place before any view is
        // inflated.
        AndroidInjection.inject(this@MainActivity)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            installSplashScreen()
        } else {
            setTheme(R.style.AppTheme)
        }
        super.onCreate(savedInstanceState)
        // Makes the first onResume of this instance refresh the token and skip the join and
        // consent checks, which wait for a later resume.
        needsTokenRefresh = true
        setContentView(R.layout.activity_main)
        window.decorView.apply {
            // Lets the content draw behind the system bars; the insets listener set on
            // main_root_view below handles the resulting overlap.
            systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        mainViewModel.validateDatabase()
        // The navigation manager is set up with the nav controller and bottom bar before
        // setupNavController attaches listeners to both.
        navigationManager.setup(
            this,
            _navController,
            main_bottom_navigation,
            savedInstanceState
        )
        setupNavController()
        LoadingScreenObserver(
            this,
            loadingScreen,
            mainViewModel.loadingScreenLiveData
        )

        main_root_view.setOnApplyWindowInsetsListener(MainActivityInsetsListener(this))

        setExitSharedElementCallback(MainExitSharedElementCallback(this))
        pusherViewModel.initializePusher()
        // Observes the process rather than this activity, so onMoveToForeground runs once per
        // return of the app to the foreground. onDestroy removes the observer again.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this@MainActivity)
        onBackPressedDispatcher.addCallback(
            this@MainActivity,
            FragmentBackCallback(this, 5)
        )
        // If the view model emits OnboardingStart, updateMainActivityState starts
        // OnboardingActivity for REQUEST_CODE_ONBOARDING.
        mainViewModel.launchOnboarding()
        mainViewModel.subscribeToFirebaseMessaging()
        // On recreation a saved toolbar config is used as is. Without one, the config for the
        // current destination is rebuilt. The navigation state saved by onSaveInstanceState is
        // restored afterwards.
        if (savedInstanceState != null) {
            (savedInstanceState.getSerializable(TOOLBAR_INSTANCE_STATE) as? MeetingAppBarConfig)?.let {
                main_toolbar.setupWithConfig(it)
            } ?: run {
                findMainNavController().currentDestination?.let {
                    val toolbarWithCtaChanges = getSavedConfigForDestination(it)
                    main_toolbar.setupWithConfig(
                        toolbarWithCtaChanges
                    )
                }
            }
            val navigationState = savedInstanceState.getBundle(NAV_INSTANCE_STATE)
            findMainNavController().restoreState(navigationState)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // Triggered by the process-wide ON_START registered in onCreate, not by this activity's
        // own start.
        mainViewModel.onMoveToForeground()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The stored intent is replaced first because handleIncomingIntent reads this.intent, not
        // the argument.
        this@MainActivity.intent = intent
        handleIncomingIntent()
    }

    public override fun onResume() {
        super.onResume()
        // Re-applies the toolbar, side menu and pusher state for the current authorization on
        // every resume, since authorization may have changed while another activity was in front.
        onAuthorizationStatusChanged(mainViewModel.getAuthorizationStatus())
        main_bottom_navigation.refresh()
        if (needsTokenRefresh) {
            mainViewModel.refreshToken()
            needsTokenRefresh = false
        } else {
            // The companion flags are shared by all instances and consumed once: each is cleared
            // before its action runs, so the action happens on a single resume.
            if (shouldJoinCurrentEvent) {
                shouldJoinCurrentEvent = false
                mainViewModel.joinCurrentEventIfExists()
            }
            if (shouldShowUserConsents) {
                shouldShowUserConsents = false
                // The tag lookup keeps a second consent dialog from stacking on one already shown,
                // for example one opened by a SystemConsents network state.
                if (supportFragmentManager.findFragmentByTag("user_consents_dialog_fragment") == null) {
                    UserConsentsDialogFragment()
                        .show(supportFragmentManager, "user_consents_dialog_fragment")
                }
            }
        }
        // Runs on every resume, so a flexible update finished in the background is noticed when
        // the user comes back.
        checkIfAppUpdateIsDownloaded()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        // The toolbar's last config and the nav state are written under the keys that onCreate
        // reads back on recreation.
        outState.putSerializable(
            TOOLBAR_INSTANCE_STATE,
            main_toolbar._lastConfig
        )
        outState.putBundle(NAV_INSTANCE_STATE, findMainNavController().saveState())
        super.onSaveInstanceState(outState)
    }

    public override fun onStart() {
        super.onStart()
        // A new receiver is made on each start and kept in _broadcastReceiver, so onStop
        // unregisters the same one. It listens for the inbox notification action and
        // "firebase_token_refreshed".
        _broadcastReceiver = MainBroadcastReceiver(this@MainActivity, 4)
        val intentFilter = IntentFilter(NotificationSubtype.INBOX.value)
        intentFilter.addAction("firebase_token_refreshed")
        LocalBroadcastManager.getInstance(this).registerReceiver(
            _broadcastReceiver,
            intentFilter
        )
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(_broadcastReceiver)
    }

    override fun onDestroy() {
        // A finished activity no longer refreshes the open event (and stores it again) when the app comes back.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        // Drops the progress listener that startAppUpdate may have registered for a flexible
        // update.
        appUpdateManager.unregisterListener(_inAppUpdateListener)
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation is delegated to the main nav controller and reports whether it moved.
        return _navController.navigateUp()
    }

    /**
     * The status must not be null: the !! turns null into a NullPointerException. When authorized,
     * it loads the side menu user and the inbox, friend-invitation and notification badge sources,
     * checks event consents and subscribes the pusher to user messages. Otherwise it drops the
     * user-scoped pusher subscriptions and switches the toolbar and icons to the logged-out look.
     */
    fun onAuthorizationStatusChanged(isUserAuthorized: Boolean?) {
        if (isUserAuthorized!!) {
            main_toolbar.setAuthorization(true)
            with(mainViewModel) {
                setLoggedInUserInSideMenu()
                setupUnreadInboxThreadsLiveData()
                setupFriendInvitationsLiveData()
                setupUnreadNotificationsLiveData()
                checkUserEventConsents()
            }
            pusherViewModel.subscribePusherToUserMessages()
        } else {
            pusherViewModel.disposeUserScopedSubscriptions()
            main_toolbar.setAuthorization(false)
            navigationManager.setTransparentIconsUi()
        }
    }

    /**
     * Maps each network state to one action. LogOut and RefreshTokenInvalid are handled the same
     * way, by logging the user out.
     */
    fun handleNetworkUIModel(
        menuEvent: NetworkUIModel
    ) {
        when (menuEvent) {
            is LogOut -> {
                mainViewModel.logOutUser()
            }

            is RefreshTokenInvalid -> {
                mainViewModel.logOutUser()
            }

            is DeleteEvent -> {
                mainViewModel.deleteCurrentEvent()
            }

            is RefreshComponents -> {
                // Refreshing components returns the user to the menu screen rather than reloading
                // the current one.
                navigationManager.navigateToMenuScreen()
            }

            is ErrorMessage -> {
                this@MainActivity.showSnackbar(
                    menuEvent.message,
                    R.color.snackbar_red_background_color
                )
            }

            is NotAuthenticated -> {
                // Opens the login screen with no follow-up action.
                showLoginScreen(null)
            }

            is ServerUnavailable -> {
                this@MainActivity.showSnackbar(
                    getString(R.string.error_server_unavailable),
                    R.color.snackbar_red_background_color
                )
            }

            is AccessCodeInvalid -> {
                // The current event is deleted in both branches. Only when an event id is known
                // does the access code popup open, without its appear animation (shouldAppear =
                // false).
                val eventId = menuEvent.eventId
                if (eventId != null) {
                    mainViewModel.deleteCurrentEvent()
                    showAccessCodePopup(
                        eventId,
                        false
                    )

                } else {
                    mainViewModel.deleteCurrentEvent()
                }
            }

            is SystemConsents -> {
                // Same guard as in onResume: the dialog is shown only if none with that tag is
                // already attached.
                if (supportFragmentManager.findFragmentByTag("user_consents_dialog_fragment") == null) {
                    UserConsentsDialogFragment()
                        .show(supportFragmentManager, "user_consents_dialog_fragment")
                }
            }
        }
    }

    /**
     * Removes the nav host's bottom margin so it fills the space the bar leaves, and hides the bar
     * after the new constraints are applied.
     */
    fun hideBottomNavigation() {
        val constraintSet = ConstraintSet()
        // The bar's change is animated by starting a delayed transition before applyTo; reversing
        // that order would make it jump instead of animate. The nav host and its screens are left out: a
        // screen's transition begun on the host meanwhile would take the host's bounds mid-animation as its
        // end and leave the host there, over the bar.
        constraintSet.clone(main_container)
        constraintSet.setMargin(
            R.id.main_nav_host_fragment, ConstraintSet.BOTTOM, 0
        )
        val autoTransition: Transition = AutoTransition()
        autoTransition.apply {
            interpolator = AccelerateInterpolator()
            // Uses the same 200 ms accelerate timing as showBottomNavigation, so hiding and
            // showing the bar look symmetric.
            duration = 200L
            excludeTarget(R.id.main_nav_host_fragment, true)
        }
        TransitionManager.beginDelayedTransition(
            main_container,
            autoTransition
        )
        constraintSet.applyTo(main_container)
        // The manager hides the bar only after the layout change has been started.
        navigationManager.hideBottomNavigation()
    }

    /**
     * Mirror of hideBottomNavigation in reverse order: the bar is shown first, then the host's
     * bottom margin is set to bottom_bar_height so its content ends above the bar.
     */
    fun showBottomNavigation() {
        navigationManager.showBottomNavigation()
        val constraintSet = ConstraintSet()
        constraintSet.clone(main_container)
        constraintSet.setMargin(
            R.id.main_nav_host_fragment,
            ConstraintSet.BOTTOM,
            resources.getDimensionPixelSize(R.dimen.bottom_bar_height)
        )
        val autoTransition: Transition = AutoTransition()
        autoTransition.apply {
            interpolator = AccelerateInterpolator()
            duration = 200L
            excludeTarget(R.id.main_nav_host_fragment, true)
        }
        TransitionManager.beginDelayedTransition(
            main_container,
            autoTransition
        )
        constraintSet.applyTo(main_container)
    }

    /**
     * Called for Dashboard, EventLeft and UserLoggedOut. It closes the side menu, clears and locks
     * the event menu, resets the toolbar to the app's main colors, disposes event-scoped
     * subscriptions in both view models and goes to the dashboard.
     */
    fun leaveCurrentEvent() {
        navigationManager.sideNavigation.hideNavigation(false)
        resetEventMenu()
        main_toolbar.applyColors(
            backgroundColor = ContextCompat.getColor(main_toolbar.context, R.color.APP_MAIN_COLOR),
            foregroundColor = ContextCompat.getColor(main_toolbar.context, R.color.APP_MAIN_TEXT_COLOR),
        )
        mainViewModel.clearEventScopedCompositeDisposable()
        pusherViewModel.disposeEventScopedSubscriptions()
        navigationManager.navigateToDashboard()
    }

    /**
     * Clears the event's components and locks the menu; applyEventColors unlocks it again once an
     * event is set.
     */
    fun resetEventMenu() {
        navigationManager.clearEventComponents()
        navigationManager.setMenuLocked(true)
    }

    /** A refresh of the stored event ([isRefresh]: back to the foreground, event_updated) keeps the user's screen. */
    fun updateEventInfo(eventWithComponents: EventWithComponentsDomainModel, actualRoute: String?, isRefresh: Boolean = false) {
        // The event's menu and colors are applied before subscribing and navigating below.
        applyEventColors(eventWithComponents, actualRoute)
        try {
            // An IllegalStateException from subscribing is only reported, and the event still
            // opens.
            pusherViewModel.subscribePusherToEventMessages(eventWithComponents.event.id)
        } catch (exception: IllegalStateException) {
            Logger.reportError()
        }
        // Three cases: a route opens that component (for example, from a deep link); no route on a
        // first open shows the first component; no route on a refresh leaves the screen unchanged.
        if (actualRoute != null) {
            navigationManager.sideNavigation.openComponentFromDeepLink(actualRoute)
        } else if (!isRefresh) {
            navigationManager.openFirstComponent()
        }
        // Runs after every update, so the tag picker is tried again whenever event data changes.
        mainViewModel.tryToShowEventTagPicker()
    }

    override fun submitAccessCode(eventId: Int, accessCode: String) {
        // Entry point for the access code popup: the code is passed on to the view model with its
        // event id.
        mainViewModel.validateAccessCode(eventId, accessCode)
    }

    /**
     * An instance field set to true in onCreate, so each new activity instance, including one
     * recreated after a configuration change, refreshes the token on its first resume.
     */
    var needsTokenRefresh = false

    /**
     * Also passed as the callbacks object in ActionGlobalJoinEventActivity when an event is
     * opened.
     */
    companion object Callbacks : MainActivityCallbacks {
        /**
         * All request codes fit in 16 bits (the largest, 40204, is below 65536), so the mask in
         * onActivityResult leaves them unchanged. They are all different, so each result maps to
         * exactly one branch.
         */
        const val REQUEST_CODE_AUTHORIZATION_FOR_ADMIN: Int = 189
        const val REQUEST_CODE_AUTHORIZATION: Int = 99
        private const val REQUEST_CODE_FRIENDS_INVITATIONS: Int = 24427
        private const val REQUEST_CODE_FRIENDS_INVITATIONS_FROM_QR_CODE: Int = 24422
        private const val REQUEST_CODE_SEARCH_EVENT: Int = 419
        private const val REQUEST_CODE_ONBOARDING: Int = 40204
        private const val REQUEST_CODE_EVENT_ENTRY: Int = 24423

        private const val NAV_INSTANCE_STATE =
            "nav_state"
        private const val TOOLBAR_INSTANCE_STATE =
            "toolbar_config"

        /**
         * Static flags that outlive any single instance; onResume reads and clears them, but only
         * on a resume that does not refresh the token.
         */
        @JvmField
        var shouldJoinCurrentEvent = false

        @JvmField
        var shouldShowUserConsents = false
    }

    override fun getFragmentInjector(): ActivityInjector =
        fragmentDispatchingAndroidInjector

    lateinit var _broadcastReceiver: MainBroadcastReceiver

    var accessCodePopup: AccessCodePopup? = null

    /**
     * At most one popup exists, held in accessCodePopup. If none is shown, one is inflated,
     * centered on the root view and shown; if one is already shown, only its appear animation is
     * replayed. The eventId is used only when a new popup is created.
     */
    fun showAccessCodePopup(eventId: Int, shouldAppear: Boolean) {
        val popup = accessCodePopup

        if (popup == null) {
            val popupView = layoutInflater.inflate(R.layout.popup_access_code, null)
            this.accessCodePopup = with(
                AccessCodePopup.create(
                    this,
                    this@MainActivity,
                    eventId,
                    popupView
                )
            ) {
                this.isTouchable = true
                // The popup gets a background drawable, as PopupWindow needs one to react to
                // outside touches on some platform versions.
                this.setBackgroundDrawable(ColorDrawable())
                if (shouldAppear) {
                    this.showAccessCodeAppearAnimation()
                }
                this.showAtLocation(
                    main_root_view, Gravity.CENTER, 0, 0
                )
                // Clearing the field on dismiss lets the next call create a fresh popup, including
                // after the dismiss in AccessCodeValid.
                this.setOnDismissListener {
                    this@MainActivity.accessCodePopup = null
                }
                this
            }
        } else {
            if (shouldAppear) {
                popup.showAccessCodeAppearAnimation()
            }
        }
    }

    /**
     * Rebuilds the main graph from the current intent. It keeps a deep link only if it starts with
     * the app's base URL, resets navigation to the dashboard with the intent extras as arguments,
     * then handles friend invitations, pending notifications or the stored event, and finally
     * checks for app updates.
     */
    fun handleIncomingIntent() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph = navHostFragment
            .navController
            .navInflater
            .inflate(R.xml.navigation_main)

        val intent = intent

        // Deep links are taken from the intent data first, then from the "deep_link" extra
        val deepLinkString = intent.dataString?.takeIf {
            // The data string is checked first; if it is missing or does not match the base URL,
            // the "deep_link" extra is tried under the same prefix check. If both fail,
            // deepLinkString stays null.
            it.startsWith(baseUrlBuilder().toString())
        } ?: intent.extras?.getString("deep_link")?.takeIf {
            it.startsWith(baseUrlBuilder().toString())
        }

        // A copy of the extras, so that the link added below becomes a start argument without
        // touching the original bundle.
        val bundle = if (intent.extras != null) {
            Bundle(intent.extras)
        } else {
            Bundle()
        }

        deepLinkString?.let {
            bundle.putString("deep_link", it)

            // Writing the link back into the intent gives handleDeepLink(intent) and later readers
            // a "deep_link" extra, even when the link came from the data URI.
            if (intent != null) {
                if (intent.extras != null) {
                    intent.putExtra(
                        "deep_link", it
                    )
                } else {
                    intent.putExtras(
                        Bundle().apply {
                            putString(
                                "deep_link",
                                deepLinkString
                            )
                        }
                    )
                }
            }
        }

        // The graph is rebuilt with the dashboard as its start and the intent extras as start
        // arguments, which resets the navigation stack and the event menu: an event opens anew from there.
        navGraph.setStartDestination(R.id.dashboardFragment)
        // Clearing the event menu here means that a stored or linked event must be applied again
        // through updateEventInfo before its menu returns.
        resetEventMenu()
        // A link's event replaces the stored one: the refresh of that event the app's start began goes.
        if (deepLinkString != null) mainViewModel.clearEventScopedCompositeDisposable()

        // Setting the graph with the bundle starts the dashboard with the intent extras and the
        // link as its arguments, replacing the previous back stack.
        navController.setGraph(navGraph, bundle)

        // Only friend invitation links are handed to the nav controller's own deep link handling;
        // every other case goes through the branch below.
        if (deepLinkString != null && parseDeepLinkFromRawUrl(deepLinkString).isFriendInvitationUrl()) {
            navController.handleDeepLink(intent)
        } else {
            // A link's own event and screen are opened by the dashboard that setGraph starts with it.
            if (deepLinkString == null) mainViewModel.updateEventInfoIfExists()

            // A "notification" extra is handled even when a non-invitation link was also present;
            // its payload is parsed into a deep link model.
            intent.extras?.let { extras ->
                extras.getString("notification")?.let { message ->
                    val pushDeepLinkModel = bq.a_2.parsePushNotification(
                        message
                    )
                    var deepLink = pushDeepLinkModel.deepLink
                    try {
                        // Unless the push forces a redirect to a non-blank link, the target is
                        // rebuilt as the base URL plus "notifications" and the target id, then
                        // parsed. For example, id 17 gives ".../notifications/17".
                        if (!pushDeepLinkModel.forceRedirect || deepLink.isBlank()) {
                            // targetId is required on this path; a missing id throws a
                            // NullPointerException, which the catch below does not handle.
                            val notificationId = pushDeepLinkModel.targetId!!
                            val builder = baseUrlBuilder()
                            builder.addEncodedPathSegment("notifications")
                            builder.addEncodedPathSegment(notificationId.toString())
                            deepLink = parseDeepLinkFromRawUrl(builder.build().toString())
                        }

                        val pathSegments = deepLink.split("/")
                        // An integer first segment (for example "12/agenda" gives 12) sends an
                        // event deep-link PendingIntent; anything else, such as a link starting
                        // with "notifications", sends the generic one.
                        val route = pathSegments.getOrNull(0)?.toIntOrNull()

                        (if (route == null) {
                            bq.a_2.deepLinkPendingIntent(this, deepLink)
                        } else {
                            bq.a_2.eventDeepLinkPendingIntent(this, deepLink)
                        }).send()
                    } catch (canceled: PendingIntent.CanceledException) {
                    }
                }
            }
        }
        // Runs after every handled intent, including new intents delivered through onNewIntent.
        checkForAppUpdates()
    }

    /**
     * A null event changes nothing. Otherwise it unlocks the menu, loads the event's components
     * with the route, and applies the event colors to the menu and toolbar only if the event
     * defines them.
     */
    fun applyEventColors(eventWithComponents: EventWithComponentsDomainModel?, actualRoute: String?) {
        if (eventWithComponents != null) {
            navigationManager.setMenuLocked(false)
            navigationManager.setEventWithComponents(eventWithComponents, actualRoute)
            eventWithComponents.event.colors?.let { colors ->
                navigationManager.applyEventColors(colors)
                main_toolbar.setEventColors(colors)
            }

            // If refreshAuthorization() returns false, the icons switch to the transparent look,
            // the same one used for a logged-out user.
            if (!mainViewModel.userAuthorizationLiveData.refreshAuthorization()) {
                navigationManager.setTransparentIconsUi()
            }
        }
    }

    private fun setupNavController() {
        // Side-menu selections are handled by the listener built from this activity.
        navigationManager.sideNavigation.navigationListener = MainActivitySetupNavController1(this@MainActivity)
        // Each screen gets the app bar's set-up for its destination (a dialog keeps its screen's); the screen sets its own title,
        // which it keeps when a dialog over it closes (its view is not made again).
        _navController.addOnDestinationChangedListener { controller, destination, _ ->
            if (destination !is FloatingWindow && controller.currentBackStackEntry !== _barEntry) {
                // The entry is compared by identity, so opening another instance of the same
                // destination still resets the bar, while returning to the same entry does not.
                _barEntry = controller.currentBackStackEntry
                main_toolbar.setTitle("")
                main_toolbar.setupWithConfig(getSavedConfigForDestination(destination))
            }
        }
        // The manager's visibility changes are routed to the animated helpers above, so the nav
        // host's margin always follows the bar.
        navigationManager.onBottomNavigationVisibilityChanged = { isVisible: Boolean ->
            if (isVisible) {
                showBottomNavigation()
            } else {
                hideBottomNavigation()
            }
        }
    }

    private fun checkIfAppUpdateIsDownloaded() {
        // Each call queries the update info again; the listener decides whether a finished
        // download needs the restart snackbar.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(MainActivityCheckIfAppUpdateIsDownloadedListener(this@MainActivity))
    }

    private fun checkForAppUpdates() {
        // Runs on each handled intent; the listener decides whether to call startAppUpdate.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(MainActivityCheckForAppUpdatesListener(this@MainActivity))
    }

    /**
     * The snackbar's restart action is handled by its action listener. Progress reports are no
     * longer needed once the download is complete, so the listener is unregistered after the
     * snackbar is shown.
     */
    fun showUpdateCompleteSnackbar() {
        showSnackbar(
            getString(
                R.string.in_app_update_snackbar
            ),
            R.color.snackbar_green_background_color,
            null,
            getString(R.string.in_app_update_snackbar_restart),
            MainActivityPopupSnackbarForCompleteUpdateAction(this@MainActivity)
        )

        appUpdateManager.unregisterListener(_inAppUpdateListener)
    }

    fun startAppUpdate(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        // Flexible updates (type 0) report their download progress to the listener
        if (updateType == 0) {
            // Only flexible updates register the progress listener; other update types start the
            // flow without it.
            appUpdateManager.registerListener(_inAppUpdateListener)
        }
        appUpdateManager.startUpdateFlow(
            appUpdateInfo,
            this@MainActivity,
            AppUpdateOptions.defaultOptions(updateType)
        )
    }

    /**
     * Acts on each MainUIModel state; states not listed in the when, such as banner or user-action
     * models, are ignored here.
     */
    fun updateMainActivityState(
        connectionDomainModel: MainUIModel
    ) {
        when (connectionDomainModel) {
            is MainUIModel.OpenEvent -> {
                // The join-event action carries the event, the companion callbacks and the event's
                // nav route.
                val directions = ActionGlobalJoinEventActivity(
                    connectionDomainModel.event,
                    Callbacks,
                    connectionDomainModel.eventNavRoute
                )

                val extras = connectionDomainModel.extras
                // Extras are passed to navigate only when present. An IllegalArgumentException,
                // for example when the action is not reachable from the current destination, is
                // swallowed and nothing opens.
                try {
                    if (extras != null) {
                        Navigation.findNavController(
                            this@MainActivity,
                            R.id.main_nav_host_fragment
                        )
                            .navigate(
                                directions,
                                extras
                            )
                    } else {
                        Navigation.findNavController(this@MainActivity, R.id.main_nav_host_fragment)
                            .navigate(
                                directions, null as NavOptions?
                            )
                    }
                } catch (exception: IllegalArgumentException) {
                }
            }
            is MainUIModel.Dashboard -> {
                leaveCurrentEvent()
            }
            is MainUIModel.UnseenNumberChanged -> {
                navigationManager.updateUnseenNumber(connectionDomainModel.number)
            }
            is MainUIModel.EventLeft -> {
                leaveCurrentEvent()
            }
            is MainUIModel.UserLoggedOut -> {
                // On logout, all three badges are zeroed after leaving the event, so no counts
                // from the previous user remain.
                leaveCurrentEvent()

                navigationManager.updateInboxBadge(0)
                navigationManager.updateNotificationsBadge(0)
                navigationManager.updateFriendsBadge(0)
            }
            is MainUIModel.ServerUnavailable -> {
                showSnackbar(
                    resources.getString(R.string.error_server_unavailable),
                    R.color.snackbar_red_background_color
                )
            }
            is MainUIModel.FriendAdded -> {
                showSnackbar(
                    getString(R.string.friends_request_sent),
                    R.color.snackbar_green_background_color
                )
            }

            is MainUIModel.AccessCodeValid -> {
                val eventId = connectionDomainModel.eventId

                // Dismissing also clears accessCodePopup through its dismiss listener before the
                // validated event is prepared.
                accessCodePopup?.dismiss()

                mainViewModel.prepareEvent(eventId)
            }

            is MainUIModel.AccessCodeInvalid -> {
                // Plays the appear animation, whether the popup is newly created or already
                // showing.
                showAccessCodePopup(connectionDomainModel.eventId, true)
            }

            is MainUIModel.OnboardingStart -> {
                // The result comes back to onActivityResult as REQUEST_CODE_ONBOARDING, which
                // marks onboarding completed.
                startActivityForResult(
                    Intent(
                        this@MainActivity,
                        OnboardingActivity::class.java
                    ), REQUEST_CODE_ONBOARDING
                )
            }

            is MainUIModel.HandleIntent -> {
                // Lets the view model ask for the current intent to be processed again, with the
                // same graph reset as onNewIntent.
                handleIncomingIntent()
            }
            else -> {
            }
        }
    }

    @Inject
    lateinit var activityNavigator: app.notification.PushNotificationHelper
}
