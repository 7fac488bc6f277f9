/*
 * Shows one event's details (title, date, description, address, logo, banner, map and social
 * links) and lets the user join it, reacting to whatever the join flow reports. onCreate injects
 * dependencies, records analytics, sets the layout, optionally sets up shared-element transitions,
 * fills the views and requests the map. Join progress flows through joinEventViewModel, whose lazy
 * initializer subscribes to three LiveData streams. From those streams the activity opens the
 * access-code popup, the whitelist or consents dialogs or the authorize screen, or finishes after
 * setting a flag on MainActivity's companion. authorizeRequested is shared state: it is set when
 * authorization starts and is passed to every later joinEvent call that reads it.
 */
package com.quaderel.app.ui.global.joinevent

import dagger.android.AndroidInjection
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionSet
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.navArgs
import com.borjabravo.readmoretextview.ReadMoreTextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import app.analytics.events.AnalyticsEventLogger
import app.analytics2.ScreenOnTimeRecorder
import app.networkstate.ErrorMessage
import app.networkstate.LoadingFinished
import app.networkstate.LoadingStarted
import app.networkstate.NetworkUIModel
import app.networkstate.NoInternet
import app.networkstate.NotAuthenticated
import app.networkstate.NotAuthorized
import app.networkstate.ServerUnavailable
import app.networkstate.SystemConsents
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.extension.showSnackbarSimple
import app.menu.ImageLoadTask
import com.quaderel.app.ui.banner.BannerInsetsListener
import eventinfo.EventLinkClickListener
import eventinfo.EventTextClickListener
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.global.consents.UserConsentsDialogFragment
import com.quaderel.app.ui.global.joinevent.access.AccessCodeListener
import com.quaderel.app.ui.global.joinevent.access.AccessCodePopup
import com.quaderel.app.ui.global.joinevent.whitelist.WhitelistDialog
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.transition.AlphaTransition
import app.ui.layout.LayoutReadyListener
import app.venues.ClickListener
import com.quaderel.data.rest.model.consent.ConsentsType
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import ui.viewmodel.factory.AlertDialogClickListener
import app.injection2.ViewModelFactory
import com.quaderel.viamedica.R
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import java.util.Locale
import javax.inject.Inject
import joinevent.AccessCodeRequired
import joinevent.DefaultState
import joinevent.EmptyState
import joinevent.ErrorState
import joinevent.JoinEventActivityArgs
import joinevent.JoinEventBackClickListener
import joinevent.JoinEventDialogClickListener
import joinevent.JoinEventDismissListener
import joinevent.JoinEventTransitionListener
import joinevent.LoadingState
import joinevent.ShowWhiteListDialog

class JoinEventActivity :
    AppCompatActivity(),
    OnMapReadyCallback,
    AccessCodeListener,
    HasSupportFragmentInjector {

    companion object {
        /**
         * Request code for the AuthorizeActivity launch; onActivityResult only handles results
         * carrying this code.
         */
        private const val AUTHORIZE_REQUEST_CODE = 99
        /**
         * Extra keys read by AuthorizeActivity: the screen tag of the caller and the id of the
         * event being joined.
         */
        private const val EXTRA_SOURCE_VIEW_TAG = "source_view_tag"
        private const val EXTRA_EVENT_ID = "event_id"
    }

    /**
     * Used for both view models; it is only usable after AndroidInjection.inject in onCreate, so
     * neither lazy view model may be touched before that.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Returned from supportFragmentInjector so that fragments hosted here, such as the dialogs,
     * can be injected through Dagger.
     */
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Becomes true once an ErrorState has sent the user to authorize and is never reset here. It
     * is passed to the joinEvent calls made from the consents callback and from onActivityResult.
     */
    private var authorizeRequested = false
    /**
     * Plain public field (no getter) read only in setupViews; when true on the non-transition
     * path, the banner layout listener is not attached.
     */
    @JvmField
    var attachmentSkipped = false
    /**
     * Holds the one access-code popup, so a repeated AccessCodeRequired state reuses it instead of
     * stacking a second popup.
     */
    @JvmField
    var accessCodePopup: AccessCodePopup? = null

    /**
     * Arguments parsed from the launching intent; event, transitionKey and mainActivityCallbacks
     * drive the whole screen.
     */
    val navArgs by navArgs<JoinEventActivityArgs>()

    /**
     * Built by the same factory on first access.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[MainViewModel::class.java]
    }

    /**
     * The observers are attached inside the lazy initializer, so they exist only after this
     * property is first read. Later reads return the same instance and add no second set of
     * observers. Observing with the activity as owner stops delivery when it is destroyed.
     */
    val joinEventViewModel: JoinEventViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[JoinEventViewModel::class.java].apply {
            joinEventLiveData.observe(this@JoinEventActivity) { state ->
                when (state) {
                    is LoadingState -> {
                        (navArgs.mainActivityCallbacks as MainActivity.Callbacks).run {
                            // A LoadingState means the join can go ahead on the main screen. This
                            // sets a static flag on MainActivity's companion before closing this
                            // screen with its return transition.
                            MainActivity.shouldJoinCurrentEvent = true
                        }

                        supportFinishAfterTransition()
                    }
                    is ErrorState -> {
                        // Set before launching so that the result handler and the consents
                        // callback pass true to joinEvent.
                        authorizeRequested = true

                        val intent = Intent(this@JoinEventActivity, AuthorizeActivity::class.java)
                            .apply {
                                putExtra(EXTRA_SOURCE_VIEW_TAG, ViewTag.JoinEventViewTag)
                                putExtra(EXTRA_EVENT_ID, navArgs.event.id)
                            }

                        // The outcome comes back in onActivityResult under AUTHORIZE_REQUEST_CODE.
                        startActivityForResult(intent, AUTHORIZE_REQUEST_CODE)
                    }
                    is AccessCodeRequired -> {
                        val error = state.withErrorMessage
                        // First delivery creates and shows the popup. Later deliveries only add
                        // the error message when withErrorMessage is true, so a wrong code updates
                        // the open popup instead of opening another.
                        if (accessCodePopup == null) {
                            // Inflated with a null parent because the popup supplies its own
                            // window rather than attaching to a view in this layout.
                            val popupView = layoutInflater.inflate(R.layout.popup_access_code, null)

                            accessCodePopup = AccessCodePopup.create(
                                this@JoinEventActivity,
                                this@JoinEventActivity,
                                navArgs.event.id,
                                popupView
                            ).apply {
                                isTouchable = true
                                // A ColorDrawable with no color set is fully transparent, so only
                                // the inflated popup layout is visible.
                                setBackgroundDrawable(ColorDrawable())
                                if (error) {
                                    showErrorMessage()
                                }
                                // Centred over the root coordinator layout with zero x and y
                                // offsets.
                                showAtLocation(
                                    findViewById<CoordinatorLayout>(R.id.join_event_root_coordinator_layout),
                                    Gravity.CENTER,
                                    0,
                                    0,
                                )
                                setOnDismissListener(JoinEventDismissListener(this@JoinEventActivity))
                            }
                        } else if (error) {
                            accessCodePopup?.showErrorMessage()
                        }
                    }
                    is DefaultState -> {
                        // DefaultState closes any open access-code popup, then joins with
                        // authorization flag false and no consents.
                        accessCodePopup?.dismiss()
                        joinEventViewModel.joinEvent(navArgs.event, false, emptyList())
                    }
                    is ShowWhiteListDialog -> {
                        // On success the callback shows a green snackbar; the dialog is shown
                        // under a fixed tag.
                        WhitelistDialog(navArgs.event.id) {
                            val snackText = getString(R.string.white_list_send_request_success)
                            showSnackbarSimple(
                                snackText,
                                R.color.snackbar_green_background_color
                            )
                        }.show(supportFragmentManager, "white_list_dialog_fragment")
                    }
                    is EmptyState -> {
                        // The tag lookup prevents a second consents dialog when EmptyState is
                        // delivered again, for example to a fresh observer after recreation.
                        if (supportFragmentManager.findFragmentByTag("user_consents_dialog_fragment") == null) {
                            // Consents chosen in the dialog are forwarded to joinEvent together
                            // with the current authorizeRequested value.
                            UserConsentsDialogFragment(
                                ConsentsType.EventUserConsents(
                                    navArgs.event.id
                                )
                            ) { consents ->
                                joinEventViewModel.joinEvent(
                                    navArgs.event,
                                    authorizeRequested,
                                    consents
                                )
                            }.show(supportFragmentManager, "user_consents_dialog_fragment")
                        }
                    }
                }
            }
            // Network and loading-screen states share the same handler, so either stream can
            // toggle the progress bar or raise an error dialog.
            networkLiveData.observe(this@JoinEventActivity) { state ->
                handleNetworkUIModel(state)
            }
            loadingScreenLiveData.observe(this@JoinEventActivity) { state ->
                handleNetworkUIModel(state)
            }
        }
    }

    /**
     * Called once the map fragment's map is ready. It applies the style from a JSON string
     * resource, adds a default marker at the event's coordinates and jumps the camera there at
     * zoom 12 without animation.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        val latLng = LatLng(navArgs.event.latitude, navArgs.event.longitude)
        val style = MapStyleOptions(getString(R.string.json_map_style))
        googleMap.setMapStyle(style)
        googleMap.addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.defaultMarker())
        )
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f))
    }

    /**
     * Called by the popup with the entered code. Nothing is returned here, so any outcome must
     * reach the UI through the observed LiveData.
     */
    override fun submitAccessCode(eventId: Int, accessCode: String) {
        joinEventViewModel.validateAccessCode(eventId, accessCode)
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
        return fragmentDispatchingAndroidInjector
    }

    /**
     * Drops FLAG_FULLSCREEN from the window before the return transition runs.
     */
    override fun finishAfterTransition() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.finishAfterTransition()
    }

    /**
     * Maps every network state to UI: loading toggles the progress bar and join button, the error
     * kinds show a blocking dialog, and SystemConsents leaves the screen.
     */
    private fun handleNetworkUIModel(state: NetworkUIModel) {
        when (state) {
            is LoadingFinished -> showReadyState()
            is LoadingStarted -> {
                // Loading shows the spinner and empties and disables the join button so it cannot
                // be tapped twice. onBackPressed also uses this spinner's visibility to decide
                // whether to ask before leaving.
                findViewById<ProgressBar>(R.id.join_event_progress_bar).visibility = View.VISIBLE
                findViewById<MaterialButton>(R.id.join_event_join_button).run {
                    text = ""
                    isEnabled = false
                }
            }
            is ErrorMessage -> showErrorDialog(state.message)
            is NoInternet -> showErrorDialog(getString(R.string.connection_offline_text))
            is ServerUnavailable -> showErrorDialog(getString(R.string.error_server_unavailable))
            is NotAuthorized -> showErrorDialog(state.message)
            is NotAuthenticated -> showErrorDialog(state.message)
            is SystemConsents -> {
                (navArgs.mainActivityCallbacks as MainActivity.Callbacks).run {
                    // Sets a static MainActivity flag, then closes this screen so the main screen
                    // can handle consents.
                    MainActivity.shouldShowUserConsents = true
                }

                supportFinishAfterTransition()
            }
        }
    }

    /**
     * Reverses the loading state: hides the spinner and restores the button's label and enabled
     * state.
     */
    private fun showReadyState() {
        findViewById<ProgressBar>(R.id.join_event_progress_bar).visibility = View.GONE
        findViewById<MaterialButton>(R.id.join_event_join_button).run {
            text = getString(R.string.dashboard_join_event)
            isEnabled = true
        }
    }

    /**
     * Handles only the authorization request; results from other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            AUTHORIZE_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // After successful authorization the join is retried, passing the
                        // authorizeRequested flag that the ErrorState branch set.
                        joinEventViewModel.joinEvent(navArgs.event, authorizeRequested, emptyList())
                    }
                    Activity.RESULT_CANCELED -> {
                        // On cancel the join is retried only when the event's access mode is
                        // exactly "open"; for any other mode nothing happens and the screen stays
                        // open.
                        if (navArgs.event.accessModeType == "open") {
                            joinEventViewModel.joinEvent(navArgs.event, authorizeRequested, emptyList())
                        }
                    }
                    else -> { }
                }
            }
        }
    }

    /**
     * While the spinner is visible, back asks for confirmation, with the positive and negative
     * buttons handled by the two listeners. Otherwise the screen closes with its transition.
     */
    override fun onBackPressed() {
        val progress = findViewById<ProgressBar>(R.id.join_event_progress_bar)
        if (progress.visibility == View.VISIBLE) {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.do_you_want_to_stop_downloading_event_details))
                .setPositiveButton(R.string.yes, JoinEventDialogClickListener(this, 0))
                .setNegativeButton(R.string.no, AlertDialogClickListener(26))
                .create()
                .show()
        } else {
            // The base implementation still ends in finishAfterTransition, so the override above
            // still clears the fullscreen flag.
            super.supportFinishAfterTransition()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate so that injected fields are set before anything
        // can use them.
        AndroidInjection.inject(this)

        // Screen time and the display event are both tagged with the event id as a string.
        ScreenOnTimeRecorder(
            ViewTag.JoinEventViewTag,
            null,
            navArgs.event.id.toString()
        ).start(this)

        AnalyticsEventLogger.logDisplayScreen(
            viewTag = ViewTag.JoinEventViewTag,
            itemId = navArgs.event.id.toString()
        )

        super.onCreate(savedInstanceState)

        // Portrait is forced on every API level except 26, where the requested orientation is left
        // unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_join_event)

        // Lays content out behind the status bar; the coordinator's insets listener then handles
        // the system insets.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        findViewById<CoordinatorLayout>(R.id.join_event_root_coordinator_layout)
            .setOnApplyWindowInsetsListener(BannerInsetsListener(3))

        // Only a launch with a transition key uses shared elements. The enter transition is
        // postponed so it does not start before the shared views are named and ready.
        if (navArgs.transitionKey != null) {
            postponeEnterTransition()

            // Names derive from the key: for key "event7" they are "event7", "event7_banner" and
            // "event7_logo", and they must match the names used on the launching screen.
            navArgs.transitionKey?.let { transitionKey ->
                ViewCompat.setTransitionName(
                    findViewById(R.id.join_event_nested_scroll_view),
                    transitionKey
                )
                ViewCompat.setTransitionName(
                    findViewById(R.id.event_info_header_image_view),
                    "${transitionKey}_banner"
                )
                ViewCompat.setTransitionName(
                    findViewById(R.id.event_info_logo_image_view),
                    "${transitionKey}_logo"
                )
            }

            // Enter transition over 250 ms: a linear fade from 0 to 1 for everything except the
            // three shared views, plus ChangeBounds with a decelerate curve that reports to
            // JoinEventTransitionListener.
            val enterTransitionSet = TransitionSet().apply {
                val header = AlphaTransition(0f, 1f, LinearInterpolator()).apply {
                    duration = 250L
                    excludeTarget(findViewById<NestedScrollView>(R.id.join_event_nested_scroll_view), true)
                    excludeTarget(findViewById<ImageView>(R.id.event_info_header_image_view), true)
                    excludeTarget(findViewById<ImageView>(R.id.event_info_logo_image_view), true)
                }
                addTransition(header)

                val changeBoundsTransition = ChangeBounds().apply {
                    duration = 250L
                    interpolator = DecelerateInterpolator(2f)
                    addListener(JoinEventTransitionListener(this@JoinEventActivity))
                }
                addTransition(changeBoundsTransition)
            }

            window.sharedElementEnterTransition = enterTransitionSet

            // Return transition over 500 ms: the shared views change bounds with a decelerate
            // curve while the rest fades from 1 to 0.
            val exitTransitionSet = TransitionSet().apply {
                val changeBoundsTransition = ChangeBounds().apply {
                    duration = 500L
                    interpolator = DecelerateInterpolator(2f)
                }
                addTransition(changeBoundsTransition)

                val footer = AlphaTransition(1f, 0f, DecelerateInterpolator(2f)).apply {
                    duration = 500L
                    excludeTarget(findViewById<NestedScrollView>(R.id.join_event_nested_scroll_view), true)
                    excludeTarget(findViewById<ImageView>(R.id.event_info_logo_image_view), true)
                    excludeTarget(findViewById<ImageView>(R.id.event_info_header_image_view), true)
                }
                addTransition(footer)
            }

            window.sharedElementReturnTransition = exitTransitionSet

            setupViews(navArgs.event)
        } else {
            setupViews(navArgs.event)
        }

        // The cast throws if the layout has no SupportMapFragment under this id; getMapAsync later
        // calls back onMapReady.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.event_info_map_fragment) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    private fun setupViews(eventModel: EventDomainModel) {
        // Clips the scroll view and logo to their outlines, so content follows their background
        // shapes.
        findViewById<NestedScrollView>(R.id.join_event_nested_scroll_view).setClipToOutline(true)
        findViewById<ImageView>(R.id.event_info_logo_image_view).setClipToOutline(true)

        findViewById<TextView>(R.id.event_info_title_text_view).text = eventModel.title
        findViewById<TextView>(R.id.event_info_date_text_view).text = eventModel.formattedDate
        findViewById<ReadMoreTextView>(R.id.event_info_description_read_more_view).text = eventModel.description
        findViewById<TextView>(
            R.id.event_info_location_text_view
        ).text = eventModel.placeAddress.uppercase(Locale.getDefault())

        val logo: AttachmentDomainModel? = eventModel.logoAttachment
        val logoUrl: String? = logo?.url

        val logoImageView = findViewById<ImageView>(R.id.event_info_logo_image_view)

        // A null or empty logo URL leaves the view as laid out. The OFFLINE policy makes Picasso
        // serve the logo from its caches only, showing the placeholder until then.
        if (!logoUrl.isNullOrEmpty()) {
            Picasso
                .get()
                .load(logoUrl)
                .run {
                    placeholder(R.drawable.placeholder_photo_triangles)
                    networkPolicy(NetworkPolicy.OFFLINE)
                    into(logoImageView, ImageLoadTask(6, logoImageView, logoUrl))
                }
        }

        // With a transition key the event model is handed to a layout listener on the header
        // image. Without one, only a non-null banner attachment gets a listener, and only if
        // attachmentSkipped is false.
        if (navArgs.transitionKey != null) {
            val imageView = findViewById<ImageView>(R.id.event_info_header_image_view)
            val vto = imageView.viewTreeObserver
            vto.addOnGlobalLayoutListener(
                LayoutReadyListener(
                    imageView,
                    this,
                    eventModel,
                    15
                )
            )
        } else {
            navArgs.event.bannerAttachment?.let { attachment ->
                if (!attachmentSkipped) {
                    val imageView = findViewById<ImageView>(R.id.event_info_header_image_view)
                    val vto = imageView.viewTreeObserver
                    vto.addOnGlobalLayoutListener(
                        LayoutReadyListener(
                            imageView,
                            attachment,
                            this,
                            16
                        )
                    )
                }
            }
        }

        // Each social button is hidden when its link is null or empty; otherwise it is shown and
        // given a click listener carrying the event.
        eventModel.facebookProfile.let { link ->
            val button = findViewById<ImageView>(R.id.event_info_social_facebook_image_button)
            if (link.isNullOrEmpty()) {
                button.visibility = View.GONE
            } else {
                button.visibility = View.VISIBLE
                button.setOnClickListener(EventLinkClickListener(eventModel, button, 5))
            }
        }

        eventModel.twitterProfile.let { link ->
            val button = findViewById<ImageView>(R.id.event_info_social_twitter_image_button)
            if (link.isNullOrEmpty()) {
                button.visibility = View.GONE
            } else {
                button.visibility = View.VISIBLE
                button.setOnClickListener(EventLinkClickListener(eventModel, button, 6))
            }
        }

        eventModel.linkedInProfile.let { link ->
            val button = findViewById<ImageView>(R.id.event_info_social_linkedin_image_button)
            if (link.isNullOrEmpty()) {
                button.visibility = View.GONE
            } else {
                button.visibility = View.VISIBLE
                button.setOnClickListener(EventLinkClickListener(eventModel, button, 7))
            }
        }

        eventModel.instagramProfile.let { link ->
            val button = findViewById<ImageView>(R.id.event_info_social_instagram_image_button)
            if (link.isNullOrEmpty()) {
                button.visibility = View.GONE
            } else {
                button.visibility = View.VISIBLE
                button.setOnClickListener(EventLinkClickListener(eventModel, button, 8))
            }
        }

        eventModel.youtubeProfile.let { link ->
            val button = findViewById<ImageView>(R.id.event_info_social_youtube_image_button)
            if (link.isNullOrEmpty()) {
                button.visibility = View.GONE
            } else {
                button.visibility = View.VISIBLE
                button.setOnClickListener(EventLinkClickListener(eventModel, button, 9))
            }
        }

        // The website button follows the same show-or-hide rule but uses the text click listener.
        eventModel.websiteUrl.let { link ->
            val button = findViewById<TextView>(R.id.event_info_www_button)
            if (link.isNullOrEmpty()) {
                button.visibility = View.GONE
            } else {
                button.visibility = View.VISIBLE
                button.setOnClickListener(EventTextClickListener(eventModel, button))
            }
        }

        // The join and return buttons are wired after all content is filled in.
        findViewById<MaterialButton>(R.id.join_event_join_button).setOnClickListener(
            ClickListener(3, this, eventModel)
        )

        findViewById<MaterialButton>(R.id.join_event_return_button).setOnClickListener(
            JoinEventBackClickListener(this)
        )
    }

    /**
     * Non-cancelable, so the only way to dismiss the dialog is its OK button.
     */
    private fun showErrorDialog(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.ok, AlertDialogClickListener(27))
            .setCancelable(false)
            .create()
            .show()
    }
}
