/*
 * Builds the dashboard screen: a row of the signed-in user's events, a row of events near the
 * device, and server-supplied event lists, or a create-account view for guests, plus handling of a
 * link passed as a navigation argument. The three view models are created lazily, and creating
 * each one registers its LiveData observers, so the first access wires the LiveData to the
 * handlers below. A link either selects an event to prepare, forwards to the notifications, inbox
 * or friends screen, or is dropped; if no link chose a target, the fragment asks MainViewModel to
 * join the current event. Status from MainViewModel marks an event as pending and calls
 * setupEvents, which fills the rows at most once per load, guarded by isEventPending and
 * isLoadingEvents. An event emitted by DashboardViewModel reaches MainActivity only while this
 * fragment's back-stack entry is still the dashboard entry.
 */
package com.quaderel.app.ui.global.dashboard

import dagger.android.support.AndroidSupportInjection
import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.navArgs
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.networkstate.NetworkUIModel
import livedata.observe
import app.injection2.ViewModelFactory
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.navigateSafelyFromFragment
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import routes.parseEventId
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbarFromFragment
import app.analytics.events.AnalyticsEventLogger
import app.analytics2.ScreenOnTimeRecorder
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.authorize.AuthorizationUIModel
import com.quaderel.app.ui.global.authorize.AuthorizationViewModel
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsConfig
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainActivity
import app.dispatch.MainUIModel
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.global.dashboard.DashboardUIModel.*
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.app.ui.widget.ColoredShadowButton
import com.quaderel.app.ui.widget.CreateAccountLayout
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.SearchBarLayout
import com.quaderel.app.ui.widget.eventlist.EventHorizontalListLayout
import com.quaderel.app.ui.widget.eventlist.callback.HorizontalEventListCallback
import app.eventlist.EventList
import app.navigation.dashboard.DashboardFragmentArgs
import app.navigation.dashboard.DashboardFragmentDirections
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import app.ui.loading.ShimmerVisibility
import clickable.ClickableSubstring
import com.quaderel.app.util.SpanUtils
import com.quaderel.app.util.url.getQueryParameters
import com.quaderel.app.util.url.getUriPath
import com.quaderel.app.util.url.isBlankPath
import com.quaderel.app.util.url.isValidUrl
import com.quaderel.domain.event.model.EventDomainModel
import app.event.domain.EventWithComponentsDomainModel
import com.quaderel.viamedica.R
import javax.inject.Inject
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class DashboardFragment : Fragment(), HorizontalEventListCallback {

    /**
     * Filled by AndroidSupportInjection.inject in onAttach, which must run before the first access
     * of any of the lazy view models below.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Navigation arguments; only deepLink is read, once, in onCreate.
     */
    private val args by navArgs<DashboardFragmentArgs>()

    /**
     * Working copy of the link argument. It is set to null once the link has been used, so that a
     * later event update opens the event without a route.
     */
    private var deepLink: String? = null

    /**
     * setupEvents does nothing until this is true. It is set when a link selects an event or when
     * MainViewModel emits a prepare or join status.
     */
    private var isEventPending = false
    /**
     * Keeps setupEvents from starting a second load. It is reset by a LoadingEvents state, and in
     * onViewCreated when no link chose a target.
     */
    private var isLoadingEvents = false

    // Keeps the GPS prompt from being shown more than once.
    private var isGpsPromptShown = false

    /**
     * The first access, which is in onViewCreated through loadingScreenLiveData, registers every
     * handler below and starts observeMyEvents. Because the block runs once per fragment instance,
     * the handlers are not registered twice.
     */
    private val dashboardViewModel: DashboardViewModel by lazy {
        val viewModel = ViewModelProviders.of(this, viewModelFactory).get(DashboardViewModel::class.java)

        observe(viewModel.userAuthorizationLiveData, ::onAuthorizationStatusChanged)
        observe(viewModel.statusLiveData, ::onFragmentStatusChanged)
        // Five LiveData share one handler, and onFragmentStatusChanged tells them apart by the
        // DashboardUIModel subtype.
        observe(viewModel.joinEventLiveData, ::onFragmentStatusChanged)
        observe(viewModel.myEventsLiveData, ::onFragmentStatusChanged)
        observe(viewModel.eventsNearYouLiveData, ::onFragmentStatusChanged)
        observe(viewModel.remoteEventsLiveData, ::onFragmentStatusChanged)
        observe(viewModel.onboardingLiveData, ::onFragmentStatusChanged)
        observe(viewModel.eventLiveData, ::onEventUpdate)
        observe(viewModel.networkLiveData, ::updateNetworkState)
        observe(viewModel.connectionLiveData, ::onConnectionStatusChange)

        viewModel.observeMyEvents()

        viewModel
    }

    /**
     * Scoped to the activity, so it is the same instance that other activity-scoped callers with
     * this factory get. activity!! requires that the first access happens while the fragment is
     * attached.
     */
    private val mainViewModel: MainViewModel by lazy {
        val viewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
        observe(viewModel.prepareEventLiveData, ::onMainActivityStatusChanged)
        observe(viewModel.joinCurrentEventLiveData, ::onMainActivityStatusChanged)
        viewModel
    }

    /**
     * This is accessed only in the magic-link branch of onViewCreated, so the expired-link dialog
     * is observed only when a link carries magic_link.
     */
    private val authorizationViewModel: AuthorizationViewModel by lazy {
        val viewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(AuthorizationViewModel::class.java)

        observe(viewModel.stateLiveData, ::updateAuthorizationState)

        viewModel
    }

    /**
     * Injection runs before super.onAttach, so the fields are set before any lifecycle work. Each
     * attach starts a new screen-time recorder and logs one display-screen event.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        ScreenOnTimeRecorder(ViewTag.DashboardViewTag, null, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.DashboardViewTag)
        super.onAttach(context)
    }

    // This dashboard's back-stack entry: a new graph (a link's) replaces it before the fragment goes.
    private var ownEntry: NavBackStackEntry? = null

    /**
     * getBackStackEntry throws when the destination is not on the back stack. runCatching turns
     * that, and a missing nav controller, into null.
     */
    private fun dashboardEntry() = runCatching { findNavController().getBackStackEntry(R.id.dashboardFragment) }.getOrNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deepLink = args.deepLink
        // Captured once at creation. onEventUpdate later compares the current entry to it by
        // identity.
        ownEntry = dashboardEntry()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dashboard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ties the shimmer list's visibility to loadingScreenLiveData. This is also the first
        // access of dashboardViewModel, so its observers are registered here.
        requireView()
            .findViewById<ShimmerRecyclerView>(R.id.dashboard_shimmer_recycler_view)
            .apply {
                LoadingScreenObserver(
                    this@DashboardFragment,
                    ShimmerVisibility(this),
                    dashboardViewModel.loadingScreenLiveData
                )
            }

        requireView().findViewById<EventHorizontalListLayout>(R.id.dashboard_my_events_layout)
            .setHorizontalEventListCallback(this)

        // A listener that returns the insets untouched runs in place of the view's own inset
        // handling, so this layout applies no insets itself.
        requireView().findViewById<CreateAccountLayout>(R.id.dashboard_create_account_layout)
            .setOnApplyWindowInsetsListener { _, insets -> insets }

        // Becomes true when the link leads to an event or to another screen. While it stays false,
        // the end of this method falls back to joining the current event.
        var shouldComeFromMagicLinkOrDeeplink = false

        // A null link or one that fails isValidUrl skips all of the link handling below.
        deepLink
            ?.takeIf { it.isValidUrl() }
            ?.let { parsedDeepLink ->
                if (parsedDeepLink.contains('?') && parsedDeepLink.contains("access_code")) {
                    // When the link carries an access code, its first segment is the event id.
                    parseEventId(parsedDeepLink.getUriPath())?.let { eventId ->
                        parsedDeepLink.getQueryParameters()["access_code"]?.let { accessCode ->
                            mainViewModel.setAccessCode(eventId, accessCode)
                        }
                    }
                }

                // The magic_link query value is handed to the login flow. An expired link is then
                // reported through updateAuthorizationState.
                if (parsedDeepLink.contains("?") && parsedDeepLink.contains("magic_link")) {
                    parsedDeepLink.getQueryParameters()["magic_link"]?.let { magicLink ->
                        authorizationViewModel.loginWithMagicLink(magicLink)
                    }
                }

                // Non-blank paths are read as event paths. The else branch handles paths that
                // isBlankPath accepts, split on '/' and chosen by their first part.
                parsedDeepLink.getUriPath().let { path ->
                    if (!path.isBlankPath()) {
                        // A non-blank path starts with the event id ("<eventId>/component/...").
                        parseEventId(path)!!
                            .also {
                                shouldComeFromMagicLinkOrDeeplink = true
                                isEventPending = true
                                // Runs at once, but it only loads when the remote container has no
                                // height yet and no load is running.
                                setupEvents()
                                // Event-scoped subscriptions are cleared before preparing the new
                                // event, so nothing from a previous event keeps emitting into this
                                // one: once the dashboard resumes, after the foreground refresh that
                                // a link bringing the app back starts.
                                viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
                                    // Registered on the view lifecycle and removed at its first
                                    // ON_RESUME, so the event is cleared and prepared exactly once
                                    // per link.
                                    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                                        if (event != Lifecycle.Event.ON_RESUME) return
                                        owner.lifecycle.removeObserver(this)
                                        mainViewModel.clearEventScopedCompositeDisposable()
                                        mainViewModel.prepareEvent(it)
                                    }
                                })
                            }
                    } else {
                        // For "inbox/thread/7" the first part is "inbox".
                        val uriParts = path.split("/")
                        val eventPart = if(uriParts.isNotEmpty()) uriParts[0] else null

                        when (eventPart) {
                            "user" ->
                                mainViewModel.getCurrentEvent()?.also {
                                    shouldComeFromMagicLinkOrDeeplink = true
                                    isEventPending = true
                                    setupEvents()
                                    mainViewModel.clearEventScopedCompositeDisposable()
                                    mainViewModel.prepareEvent(it)
                                } ?: showSnackbarFromFragment(
                                    getString(R.string.lead_scan_user_not_in_event_error),
                                    R.color.snackbar_red_background_color
                                )

                            // Links outside any event open their screen with the link as its
                            // argument ("notifications/<id>", "inbox/thread/<id>", "friends/...").
                            "notifications", "inbox", "friends" -> {
                                // Cleared so that onEventUpdate never routes a later event with
                                // this link.
                                deepLink = null
                                shouldComeFromMagicLinkOrDeeplink = true
                                val actionId = when (eventPart) {
                                    "inbox" -> R.id.action_global_inboxFragment
                                    "friends" -> R.id.action_global_friendsFragment
                                    else -> R.id.action_global_notificationsFragment
                                }
                                // Posted to the view's queue, so navigation happens after
                                // onViewCreated returns. The isAdded check drops it if the
                                // fragment has been removed by then. The whole path is passed as
                                // "deep_link".
                                view.post {
                                    if (isAdded) findNavController().navigate(actionId, bundleOf("deep_link" to path))
                                }
                            }

                            else -> deepLink = null
                        }
                    }
                }
            }

        // Neither an event nor another screen was chosen by the link.
        if (!shouldComeFromMagicLinkOrDeeplink) {
            isLoadingEvents = false
            mainViewModel.joinCurrentEventIfExists()
        }
    }

    /**
     * Clears the light-status-bar flag that setupUnauthorizedUser adds, so the next screen does
     * not inherit it.
     */
    override fun onPause() {
        requireActivity().window.decorView.apply {
            systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * No direct call to this method exists here. It runs through EasyPermissions once the location
     * request is granted, which the annotation ties to RC_LOCATION_PERMISSION.
     */
    @SuppressLint("MissingPermission")
    @AfterPermissionGranted(RC_LOCATION_PERMISSION)
    private fun loadEventsNearYou() {
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // The flag is set even when GPS is already on, so the dialog can appear at most once
            // per fragment instance.
            if (!isGpsPromptShown) {
                val lm = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    AlertDialog.Builder(context)
                        .setMessage(getString(R.string.venues_turn_on_gps_rationale))
                        .setCancelable(false)
                        .setPositiveButton(R.string.yes) { dialog, _ ->
                            val locationSettingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            startActivity(locationSettingsIntent)
                            dialog.dismiss()
                        }
                        .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                        .create()
                        .show()
                }
                isGpsPromptShown = true
            }

            // Location is observed whether or not GPS was turned on.
            dashboardViewModel.observeLocation(requireActivity())
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.dashboard_events_near_you_permission_rationale),
                RC_LOCATION_PERMISSION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    /**
     * Loads all three rows only when an event is pending, the remote container is still empty
     * (height 0 before rows are added or laid out), and no load is running. For example, when the
     * connection returns after the rows are shown, the height is positive and nothing reloads.
     */
    private fun setupEvents() {
        if (isEventPending) {
            if (requireView().findViewById<LinearLayout>(R.id.dashboard_remote_events_container_layout).height <= 0 && !isLoadingEvents) {
                isLoadingEvents = true

                (activity as MainActivity).hideBottomNavigation()

                // Replays the cached values first, so the rows show at once. A null value falls
                // through to the empty else branch.
                onFragmentStatusChanged(dashboardViewModel.myEventsLiveData.value)
                dashboardViewModel.loadMyEvents()

                setupEventsNearYouPlaceholder()
                onFragmentStatusChanged(dashboardViewModel.eventsNearYouLiveData.value)

                // The remote lists are fetched only when nothing is cached. Otherwise they are
                // rebuilt from the cached value.
                if (dashboardViewModel.remoteEventsLiveData.value == null) {
                    dashboardViewModel.getEvents()
                } else {
                    onFragmentStatusChanged(dashboardViewModel.remoteEventsLiveData.value)
                }
            }
        }
    }

    /**
     * Shows the near-you row with its title and a placeholder that asks for location, and hides
     * the see-all link and the shimmer until results arrive.
     */
    private fun setupEventsNearYouPlaceholder() {
        requireView().findViewById<EventHorizontalListLayout>(R.id.dashboard_events_near_you_layout)
            .apply {
                visibility = View.VISIBLE
                setHorizontalEventListCallback(this@DashboardFragment)

                val onPlaceholderClick = ::onEventsNearYouClick
                findViewById<TextView>(R.id.horizontal_event_list_type_text_view).text =
                    getString(R.string.dashboard_events_near_you_text)
                findViewById<TextView>(R.id.horizontal_event_list_type_text_view).visibility = View.VISIBLE
                findViewById<EmptyStatePlaceholder>(R.id.horizontal_events_near_you_placeholder).visibility = View.VISIBLE
                findViewById<TextView>(R.id.horizontal_event_list_see_all_text_view).visibility = View.GONE
                findViewById<ShimmerRecyclerView>(R.id.horizontal_event_list_shimmer).visibility = View.GONE
                findViewById<EmptyStatePlaceholder>(R.id.horizontal_events_near_you_placeholder)
                    .setOnClickListener { onPlaceholderClick() }
            }
    }

    /**
     * If the permissions are already granted, EasyPermissions runs the annotated loadEventsNearYou
     * directly instead of asking.
     */
    private fun onEventsNearYouClick() {
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.dashboard_events_near_you_permission_rationale),
            RC_LOCATION_PERMISSION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so returning from AuthorizeActivity switches between the
        // guest view and the signed-in view.
        onAuthorizationStatusChanged(dashboardViewModel.isAuthorized())
        // Set here, not as the view is created: the first dashboard's view is created while
        // activity_main is still inflating, before the app bar can be found.
        setSearchListener()
    }

    /**
     * Any prepare or join status marks an event as pending. On Android 13 and later, notification
     * permission is requested each time a status arrives while it is not yet granted.
     */
    private fun onMainActivityStatusChanged(status: MainUIModel?) {
        isEventPending = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !EasyPermissions.hasPermissions(requireContext(),Manifest.permission.POST_NOTIFICATIONS)) {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.dashboard_notification_permission_rationale),
                RC_NOTIFICATION_PERMISSION,
                Manifest.permission.POST_NOTIFICATIONS
            )
        }
        // The event is observed by id, and the result arrives in onEventUpdate. ShowDashboard
        // instead tries to fill the rows.
        if (status is MainUIModel.ObserveEvent) {
            dashboardViewModel.observeEvent(status.eventId)
        } else if (status is MainUIModel.ShowDashboard) {
            setupEvents()
        }
    }

    private fun onFragmentStatusChanged(state: DashboardUIModel?) {
        when (state) {
            is LoadingEvents -> isLoadingEvents = false
            is MyEventsLoaded -> {
                // An empty list hides the row rather than showing an empty one.
                if (state.myEvents.isNotEmpty()) {
                    requireView().findViewById<EventHorizontalListLayout>(R.id.dashboard_my_events_layout)
                        .visibility = View.VISIBLE

                    requireView().findViewById<EventHorizontalListLayout>(R.id.dashboard_my_events_layout)
                        .setupMyEvents(
                            EventList(
                                resources.getString(R.string.dashboard_my_events),
                                0,
                                state.myEvents
                            )
                        )
                } else {
                    requireView().findViewById<EventHorizontalListLayout>(R.id.dashboard_my_events_layout)
                        .visibility = View.GONE
                }
            }
            is EventsNearYouLoaded -> requireView()
                .findViewById<EventHorizontalListLayout>(R.id.dashboard_events_near_you_layout)
                .setupEventsNearYou(state.eventsNearYou, this)
            is PaginatedEventListLoaded -> {
                // Rows are rebuilt from scratch on every emission, so repeated emissions do not
                // stack duplicate rows.
                requireView().findViewById<LinearLayout>(R.id.dashboard_remote_events_container_layout).removeAllViews()

                for (paginatedEventList in state.paginatedEventLists) {
                    // A list whose id is 0 is shown without a header. Every other list, including
                    // one with a null id, gets a header.
                    if (paginatedEventList.eventListId != null && paginatedEventList.eventListId == 0) {
                        requireView()
                            .findViewById<LinearLayout>(R.id.dashboard_remote_events_container_layout)
                            .addView(
                                EventHorizontalListLayout(requireContext())
                                    .apply {
                                        setHorizontalEventListCallback(this@DashboardFragment)
                                        setupRemoteEventListWithoutHeader(
                                            paginatedEventList,
                                            this@DashboardFragment
                                        )
                                    }
                            )
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.dashboard_remote_events_container_layout)
                            .addView(
                                EventHorizontalListLayout(requireContext())
                                    .apply {
                                        setHorizontalEventListCallback(this@DashboardFragment)
                                        setupRemoteEventList(
                                            paginatedEventList,
                                            this@DashboardFragment
                                        )
                                    }
                            )
                    }
                }
            }
            is StartJoinEvent -> {
                // The chosen event is passed to MainViewModel to be prepared.
                mainViewModel.prepareEvent(state.event)
            }
            else -> {}
        }
    }

    private fun onEventUpdate(event: EventWithComponentsDomainModel?) {
        // A dashboard whose entry a new graph (a link's) has replaced leaves the events to the new one.
        if (event != null && dashboardEntry() === ownEntry) {
            // A local copy lets the null check smart-cast.
            val link = deepLink
            if (link != null) {
                (activity as MainActivity).updateEventInfo(event, link.getUriPath())
                deepLink = null
            } else {
                deepLink = null
                // MainActivity's observer of this value opens the event (updateEventInfo with no
                // route).
                mainViewModel.eventWithComponentsLiveData.postValue(event)
            }
        }
    }

    private fun updateNetworkState(state: NetworkUIModel?) {
        showFragmentError(state)
    }

    private fun updateAuthorizationState(state: AuthorizationUIModel?) {
        // Only MagicLinkExpired shows a dialog. All other states are ignored.
        if (state is AuthorizationUIModel.MagicLinkExpired) {
            AppCompatAlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.magic_link_expired_error))
                .setNeutralButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(getString(R.string.email_confirmation_resend_button)) { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable(false)
                .create()
                .show()
        }
    }

    private fun setSearchListener() {
        // Null-safe, so a missing toolbar leaves search unset.
        activity?.findViewById<MeetingAppBar?>(R.id.main_toolbar)
            ?.setOnSearchClickListener {
                openSearch(null, SearchConfig.DashboardSearchConfig)
            }
    }

    /**
     * The card is always a shared element. The item logo and the featured banner are added when
     * the item view has them, named from transitionName: for "t" they are "t_logo" and "t_banner".
     */
    override fun onClickEvent(event: EventDomainModel, view: View, transitionName: String) {
        var sharedElements = arrayOf(
            androidx.core.util.Pair<View, String>(
                view.findViewById<CardView>(R.id.event_view_holder_container),
                transitionName
            )
        )
        if (view.findViewById<ImageView>(R.id.event_item_logo_image_view) != null) {
            sharedElements += androidx.core.util.Pair<View, String>(
                view.findViewById<ImageView>(R.id.event_item_logo_image_view),
                transitionName + "_logo"
            )
        }
        if (view.findViewById<ImageView>(R.id.featured_event_item_logo_image_view) != null) {
            sharedElements += androidx.core.util.Pair<View, String>(
                view.findViewById<ImageView>(R.id.featured_event_item_logo_image_view),
                transitionName + "_banner"
            )
        }

        // The scene-transition extras and the transition name travel with the event into
        // prepareEvent.
        mainViewModel.prepareEvent(
            event,
            ActivityNavigatorExtras(
                ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), *sharedElements)
            ),
            transitionName
        )
    }

    override fun onClickAllEvents(config: SeeAllEventsConfig) {
        openSeeAll(config)
    }

    private fun onAuthorizationStatusChanged(isAuthorized: Boolean?) {
        // The value comes both from LiveData and from isAuthorized() in onResume.
        if (isAuthorized!!) {
            setupAuthorizedUser()
        } else {
            setupUnauthorizedUser()
        }
    }

    private fun setupAuthorizedUser() {
        requireView().findViewById<CreateAccountLayout>(R.id.dashboard_create_account_layout)
            .visibility = View.GONE

        // Makes the status bar transparent and lets the toolbar size to its content for signed-in
        // users.
        requireActivity().window.statusBarColor = Color.TRANSPARENT
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.apply {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar)
            .setOnQrClickListener {
                openQrReader()
            }
        requireView().findViewById<FrameLayout>(R.id.dashboard_my_events_container)
            .visibility = View.VISIBLE
        // The row's events are loaded for the signed-in user, also right after a login from here.
        dashboardViewModel.loadMyEvents()
    }

    private fun setupUnauthorizedUser() {
        // The guest view collapses the toolbar and shows the create-account layout instead of the
        // my-events row.
        activity?.findViewById<MeetingAppBar?>(R.id.main_toolbar)?.collapse()

        requireView().findViewById<FrameLayout>(R.id.dashboard_my_events_container)
            .visibility = View.GONE

        requireActivity().window.decorView.apply {
            // Sets the light-status-bar flag, which onPause removes again.
            systemUiVisibility =
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        requireView().findViewById<CreateAccountLayout>(R.id.dashboard_create_account_layout)
            .apply {
                visibility = View.VISIBLE

                // Both actions open AuthorizeActivity and differ only in authorization_mode. They
                // are started from the activity, so the result goes to the activity, not to this
                // fragment.
                val onRegisterClick: () -> Unit = {
                    activity?.let {
                        val intent = Intent(it, AuthorizeActivity::class.java)
                        intent.putExtra("authorization_mode", "authorization_mode_register")
                        intent.putExtra("source_view_tag", ViewTag.DashboardViewTag)
                        it.startActivityForResult(intent, RC_AUTHORIZE)
                    }
                }
                findViewById<ColoredShadowButton>(R.id.create_account_button)
                    .setOnClickListener { onRegisterClick() }

                val onLoginClick: () -> Unit = {
                    activity?.let {
                        val intent = Intent(it, AuthorizeActivity::class.java)
                        intent.putExtra("authorization_mode", "authorization_mode_login")
                        intent.putExtra("source_view_tag", ViewTag.DashboardViewTag)
                        it.startActivityForResult(intent, RC_AUTHORIZE)
                    }
                }
                // Only the substring part of the text is clickable and opens the login screen
                SpanUtils.setTextWithColoredAndClickableParts(
                    findViewById<TextView>(R.id.create_account_already_text_view),
                    context.getString(R.string.already_have_an_account),
                    ContextCompat.getColor(context, R.color.APP_MAIN_COLOR),
                    ClickableSubstring(
                        context.getString(R.string.already_have_an_account_substring),
                        onLoginClick
                    )
                )
            }

        // Opens search only on ACTION_UP but consumes every touch. performClick keeps click
        // handling, such as accessibility, working.
        requireView().findViewById<SearchBarLayout>(R.id.create_account_search_bar_layout)
            .setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    openSearch(null, SearchConfig.DashboardSearchConfig)
                }

                view.performClick()

                true
            }

        // The icon and the text next to it both open the QR reader.
        requireView()
            .findViewById<ImageView>(R.id.qr_code_unauthorized_button)
            .setOnClickListener {
                openQrReader()
            }

        requireView()
            .findViewById<TextView>(R.id.qr_code_text_view)
            .setOnClickListener {
                openQrReader()
            }
    }

    /**
     * searchedView is the touch position that createSearchIntent opens the search screen from.
     * The result is delivered to the activity under config.typeId.
     */
    fun openSearch(searchedView: Pair<Int, Int>?, config: SearchConfig.DashboardSearchConfig) {
        // Inside apply, startActivityForResult and overridePendingTransition belong to the
        // activity, so the result is delivered there.
        activity?.apply {
            val intent = findViewById<MeetingAppBar>(R.id.main_toolbar)
                .createSearchIntent(
                    requireContext(),
                    searchedView,
                    config
                )
            startActivityForResult(intent, config.entryPointType)

            // Zero animations make the search screen appear without a transition.
            overridePendingTransition(0, 0)
        }
    }

    private fun openSeeAll(config: SeeAllEventsConfig) {
        DashboardFragmentDirections.actionDashboardFragmentToSeeAllEventsFragment(config).also {
            // Navigates with the see-all config as the argument.
            navigateSafelyFromFragment(it)
        }
    }

    fun openQrReader() {
        // The request code is sent both as an extra and as the request code, and the activity
        // receives the result.
        activity?.let {
            val intent = Intent(it, QrReaderActivity::class.java)
            intent.putExtra("extra_qr_request_code", RC_QR_READER)
            it.startActivityForResult(intent, RC_QR_READER)
        }
    }

    private fun onConnectionStatusChange(isConnected: Boolean?) {
        // A null state is ignored. A restored connection retries setupEvents, which loads only if
        // an event is pending, and hides the offline banner.
        if (isConnected != null) {
            if (isConnected) {
                setupEvents()
                hideOfflineBanner()
            } else {
                showPermanentOfflineSnackbar()
            }
        }
    }

    /**
     * Request codes that tell apart the permission results and the activity results started from
     * here.
     */
    companion object {
        const val DEFAULT_VALUE = 0
        private const val RC_NOTIFICATION_PERMISSION = 568
        private const val RC_LOCATION_PERMISSION = 567
        private const val RC_AUTHORIZE = 99
        private const val RC_QR_READER = 24423
    }

}
