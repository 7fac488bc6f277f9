/*
 * Runs a full-screen camera QR scanner whose behaviour and result depend on a request code passed
 * in the launching intent. onCreate injects dependencies, applies the scan layout and asks for
 * permissions. Once permissions are granted, onPermissionsGranted builds the QREader and wires up
 * the branch for that request code. View-model LiveData then drives the screen: loading states
 * pause or resume the camera, scan results show an error overlay or finish with a result, and
 * check-in or coupon states slide frames in and out with ConstraintSet transitions. The scanner
 * only restarts when cameraReady is set, the reader exists, no error overlay is up and no
 * treasure-hunt request is pending.
 */
package com.quaderel.app.ui.qrreader

import dagger.android.AndroidInjection
import app.analytics.events.AnalyticsEventLogger
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.view.WindowInsets
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProviders
import androidx.transition.TransitionManager
import androidx.transition.AutoTransition
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.viamedica.R
import livedata.observe
import github.nisrulz.qreader.QREader
import app.ui.insets.InsetsListener
import kotlinx.android.synthetic.main.activity_qr.*
import kotlinx.coroutines.internal.l_2
import app.ui.loading.ProgressBarController
import app.networkstate.DataNotFound
import app.networkstate.ErrorMessage
import app.networkstate.LoadingStarted
import app.networkstate.NetworkUIModel
import app.networkstate.NoInternet
import app.networkstate.NotAuthenticated
import app.networkstate.NotAuthorized
import app.networkstate.ServerUnavailable
import app.networkstate.SystemConsents
import pub.devrel.easypermissions.EasyPermissions
import app.venues.ClickListener
import app.treasurehunt.nav.SortTypeSwitchFunction
import checkin.QrReaderUIModel
import app.event.state.BelraRixAlreadyUsed
import app.event.state.BelraRixConfirmed
import app.event.state.BelraRixNotFound
import app.event.state.HideCheckInUserFrame
import app.event.state.HideEventCouponFrame
import app.event.state.InvalidBelraRixQrCode
import app.event.state.QrCodeInvalid
import app.event.state.QrCodeValid
import app.event.state.QrReaderClickListener
import app.event.state.ResetScanFrame
import app.event.state.ShowBelraRix
import app.event.state.TreasureHuntQrCodeError
import app.event.state.TreasureHuntQrCodeNotFound
import app.rx.view.ButtonClickObservable
import app.view.events.ViewObservable
import app.analytics2.ScreenOnTimeRecorder
import app.ui.util3.SnackbarContentView
import com.quaderel.app.util.SpanUtils
import ui.viewmodel.factory.AlertDialogClickListener
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.injection2.ViewModelFactory
import app.ui.util.CommonUtils.dpToPx
import com.quaderel.app.extension.visible
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements EasyPermissions callbacks, so the camera setup in onPermissionsGranted and the early
 * exit in onPermissionsDenied follow the outcome of getPermissions.
 */
class QrReaderActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Must be injected before either lazy view model is first read, because both build their
     * providers from this factory.
     */
    @Inject
    lateinit var viewModelFactory : ViewModelFactory
    /**
     * Created only in onPermissionsGranted, so any code that can run earlier checks isInitialized
     * before touching it.
     */
    private lateinit var _qrReader: QREader
    /**
     * The preview surface is rebuilt on each permission grant and placed as the only child of the
     * scanner container.
     */
    private lateinit var _surfaceView: SurfaceView
    /**
     * Set only in onPermissionsGranted. Until then startScanner and stopScanner do nothing, even
     * when onResume or a loading state calls them.
     */
    private var cameraReady: Boolean = false
    /**
     * Set to true while the scan error overlay is up and back to false in resetScanFrame.
     * startScanner refuses to start the camera while it is true.
     */
    private var errorShown = false
    private var pendingTask: SnackbarContentView? = null

    /**
     * Read by showCheckInUserFrame and onBackPressed to offset frames below the status bar, so it
     * must be assigned before either of them runs.
     */
    lateinit var _insets: WindowInsets
    /**
     * Starts at -1 and is replaced in onCreate. Bundle.getInt returns 0 for a missing key, and 0
     * matches no branch of the when in onPermissionsGranted.
     */
    internal var requestCode: Int = -1

    private val loadingScreen by lazy {
        ProgressBarController(this)
    }

    /**
     * Throws if the intent has no extras. It is null when the extra is missing or has another
     * type, and then the check-in branch skips all printer setup.
     */
    internal val checkInSource by lazy {
        intent!!.extras!!.getSerializable("extra_check_in_source") as? CheckInUserSourceDomainModel
    }

    /**
     * The first read registers four observers in one step, and lazy guarantees that happens only
     * once. onCreate forces that first read when it builds the LoadingScreenObserver.
     */
    val qrReaderViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(QrReaderViewModel::class.java).apply {
            observe(getNetworkLiveData(), this@QrReaderActivity, QrReaderNetworkStatusFunction1(this@QrReaderActivity))
            // LoadingStarted pauses the camera. Any other loading value tries to restart it,
            // subject to the guards in startScanner.
            observe(getLoadingScreenLiveData(), this@QrReaderActivity) { isLoading -> if (isLoading is LoadingStarted) stopScanner() else startScanner() }
            observe(getTreasureHuntQrCodeValidationLiveData(), this@QrReaderActivity, QrReaderActivityStatusFunction1(this@QrReaderActivity))
            observe(getStateLiveData(), this@QrReaderActivity, QrReaderActivityStatusFunction2(this@QrReaderActivity))
        }
    }

    internal val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Order matters here. Injection comes before super.onCreate, and setContentView comes before
     * any synthetic view access or the lazy view model that touches views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        ScreenOnTimeRecorder(ViewTag.QrCodeScannerViewTag, null, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.QrCodeScannerViewTag)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr)

        // Replaces the default of -1. A missing extra gives 0, and a missing extras bundle throws.
        requestCode = intent!!.extras!!.getInt("extra_qr_request_code")

        // Lets the layout draw behind the status bar. This is why frames are offset by the system
        // window top inset.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        qr_activity_root_view.setOnApplyWindowInsetsListener(InsetsListener(this, 1))

        // Starts the screen in scan mode, with the error overlay views hidden and the scanner,
        // title and footer visible.
        TransitionManager.beginDelayedTransition(qr_activity_container_constraint_layout)
        getScanConstraints().applyTo(qr_activity_container_constraint_layout)

        LoadingScreenObserver(this, loadingScreen, qrReaderViewModel.getLoadingScreenLiveData())

        getPermissions()
    }

    /**
     * Requests camera and both Bluetooth permissions together, using the camera rationale string.
     * The result arrives through onRequestPermissionsResult and then one of the
     * PermissionCallbacks.
     */
    private fun getPermissions() {

        val rationale = getString(R.string.camera_rationale)
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
        val request = c5.a_2(this, *permissions)
        request.c = rationale
        l_2.m(request.b())

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        l_2.i(requestCode, permissions, grantResults, this)
    }

    /**
     * Sets cameraReady first so that later startScanner calls can run. Event colours are optional:
     * when getEventColors returns null, the tinting block is skipped.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        cameraReady = true
        mainViewModel.getEventColors()?.apply {

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as an empty one, which would abort the rest of the setup.
            val primaryColor = Color.parseColor(this.primaryColor)
            val textColor = Color.parseColor(this.textColor)

            qr_activity_gamification_error_try_again_button.apply {
                backgroundTintList = ColorStateList.valueOf(primaryColor)
                setTextColor(textColor)
            }

            printer_settings_qr_code_size.setPrimaryColor(primaryColor)
            printer_settings_user_company_font.setPrimaryColor(primaryColor)
            printer_settings_user_position_font.setPrimaryColor(primaryColor)
            printer_settings_user_name_font.setPrimaryColor(primaryColor)
            printer_settings_bluetooth_channel.setPrimaryColor(primaryColor)
        }
        // Clears the container first so that a repeated grant replaces the old surface instead of
        // stacking a second preview.
        qr_activity_scanner_container_frame_layout.removeAllViews()
        _surfaceView = SurfaceView(this)
        qr_activity_scanner_container_frame_layout.addView(_surfaceView)
        _qrReader = QREader.Builder(this, _surfaceView, SortTypeSwitchFunction(this, 6))
                .facing(QREader.BACK_CAM)
                .enableAutofocus(true)
                .height(_surfaceView.height)
                .width(_surfaceView.width)
                .build()
        // Starts the camera right away, without the guards in startScanner. Later pauses and
        // resumes go through those guards.
        _qrReader.initAndStart(_surfaceView)

        // Request codes set by the screen that opened the scanner (the field, not the permission request's code)
        when (this.requestCode) {

            24420 -> {

                qr_activity_footer_text_view.text = getString(R.string.qr_code_description_gamification_scan)

            }

            24419 -> {

                qr_activity_footer_text_view.text = getString(R.string.qr_code_description_gamification_rescan)
                qr_activity_title_text_view.text = getString(R.string.success_exclamation)

            }

            24423 -> {

                qr_activity_footer_text_view.text = getString(R.string.qr_code_description_event)


            }

            24421 -> {

                qr_activity_footer_text_view.text = getString(R.string.qr_code_description_treasure_hunt)

            }

            24422 -> {

                qr_activity_footer_text_view.text = getString(R.string.qr_code_description_friend_invitation)

            }

            24424 -> {

                qr_activity_footer_text_view.text = getString(R.string.admin_check_in_scanner_description)

                qr_check_in_user_frame.visible()
                qr_printer_settings_frame.visible()

                // Dismisses the check-in user frame through the shared listener. The number picks
                // the action inside QrReaderClickListener.
                check_in_user_dismiss_button.setOnClickListener(QrReaderClickListener(this, 4))

                observe(qrReaderViewModel.getCheckInUserLiveData(), this, QrReaderCheckInResultFunction(this))
                // A false connection value shows the offline dialog through the same path as
                // network errors. A true value is ignored.
                observe(qrReaderViewModel.connectionLiveData, this) { connected -> if (!connected) handleErrorState(this, NoInternet.INSTANCE) }

                // Inside apply, this is the check-in source, so eventId and the third
                // ClickListener argument below come from the Event source and not from the
                // activity.
                checkInSource.apply {
                    if (this is CheckInUserSourceDomainModel.Event) {

                        qr_printer_settings_button.apply {
                            visible()
                            setOnClickListener(QrReaderClickListener(this@QrReaderActivity, 5))
                        }

                        printer_settings_save_button.setOnClickListener(QrReaderClickListener(this@QrReaderActivity, 0))

                        printer_settings_test_print_button.setOnClickListener(ClickListener(9, this@QrReaderActivity, this))

                        // Emits the switch state as a Boolean stream, which observePrinterSettings
                        // takes together with the text streams.
                        @Suppress("UNCHECKED_CAST")
                        val printAutomatically = ViewObservable(printer_settings_print_automatically_switch ?: throw NullPointerException("view == null"), 2) as Observable<Boolean>


                        // Each text field is debounced and turned into a string. The font and QR
                        // size fields then drop text that does not parse as an Int before calling
                        // toInt, so a cleared field sends nothing instead of throwing. Text that is
                        // not a number, or is too large, is dropped the same way.
                        val bluetoothChannel = (ButtonClickObservable(SpanUtils.textChanges(printer_settings_bluetooth_channel)) as Observable<*>).debounce(500, TimeUnit.MILLISECONDS)
                                .map { text -> text.toString() }

                        // Example: typing 1 and then 2 within 500 ms emits only "12", which parses
                        // to 12. Clearing the field emits "", which the filter drops.
                        val userName = (ButtonClickObservable(SpanUtils.textChanges(printer_settings_user_name_font)) as Observable<*>).debounce(500, TimeUnit.MILLISECONDS)
                                .map { text -> text.toString() }
                                .filter { text: String -> text.toIntOrNull() != null }
                                .map { text: String -> text.toInt() }

                        val userPosition = (ButtonClickObservable(SpanUtils.textChanges(printer_settings_user_position_font)) as Observable<*>).debounce(500, TimeUnit.MILLISECONDS)
                                .map { text -> text.toString() }
                                .filter { text: String -> text.toIntOrNull() != null }
                                .map { text: String -> text.toInt() }

                        val userCompany = (ButtonClickObservable(SpanUtils.textChanges(printer_settings_user_company_font)) as Observable<*>).debounce(500, TimeUnit.MILLISECONDS)
                                .map { text -> text.toString() }
                                .filter { text: String -> text.toIntOrNull() != null }
                                .map { text: String -> text.toInt() }

                        val qrCode = (ButtonClickObservable(SpanUtils.textChanges(printer_settings_qr_code_size)) as Observable<*>).debounce(500, TimeUnit.MILLISECONDS)
                                .map { text -> text.toString() }
                                .filter { text: String -> text.toIntOrNull() != null }
                                .map { text: String -> text.toInt() }

                        // The IP address is forwarded as raw text, empty included, without any
                        // format check.
                        val ipAddress = (ButtonClickObservable(SpanUtils.textChanges(printer_settings_ip_address)) as Observable<*>).debounce(500, TimeUnit.MILLISECONDS)
                                .map { text -> text.toString() }

                        val printerReset = ButtonClickObservable(printer_settings_reset_button ?: throw NullPointerException("view == null"))

                        // Fills every printer field from the loaded badge config. Numeric values
                        // are shown as their decimal text.
                        observe(qrReaderViewModel.getEventBadgeConfigLiveData(), this@QrReaderActivity) { badgeConfig ->
                            printer_settings_print_automatically_switch.isChecked = badgeConfig.automaticPrinting
                            printer_settings_bluetooth_channel.setText(badgeConfig.printerBluetoothChannel)
                            printer_settings_user_name_font.setText(badgeConfig.userNameFontSize.toString())
                            printer_settings_user_position_font.setText(badgeConfig.userPositionFontSize.toString())
                            printer_settings_user_company_font.setText(badgeConfig.userCompanyFontSize.toString())
                            printer_settings_qr_code_size.setText(badgeConfig.qrCodeSize.toString())
                            printer_settings_ip_address.setText(badgeConfig.ipAddress)
                        }

                        // Eventid comes from the smart-cast Event source. The reset button stream
                        // is handed over before the config load starts.
                        qrReaderViewModel.observeEventBadgeConfig(eventId, printerReset)
                        qrReaderViewModel.loadEventBadgeConfig(eventId)
                        // All seven printer setting streams go to the view model in one call, in
                        // the order switch, channel, three font sizes, QR size, IP address.
                        qrReaderViewModel.observePrinterSettings(printAutomatically, bluetoothChannel, userName, userPosition, userCompany, qrCode, ipAddress)

                    }
                }

            }

            24426 -> {

                qr_activity_footer_text_view.text = getString(R.string.moderator_coupon_scan_title)

                qr_event_coupon_frame.visible()

                // Dismiss and cancel use different listener actions on the same coupon frame.
                event_coupon_frame_dismiss_button.setOnClickListener(QrReaderClickListener(this, 2))
                event_coupon_frame_cancel_button.setOnClickListener(QrReaderClickListener(this,3))

                // Each coupon state pauses the camera before the frame is shown, so no new code is
                // read while the result is on screen.
                observe(qrReaderViewModel.getBelraRixLiveData(), this) { state -> stopScanner(); showBelraRixState(state) }
                observe(qrReaderViewModel.connectionLiveData, this) { connected -> if (!connected) handleErrorState(this, NoInternet.INSTANCE) }

            }

            24427 -> {

                qr_activity_footer_text_view.text = getString(R.string.lead_scan_qr_scanner_user_description)
                // Any lead emission, whatever its value, ends the screen with an empty result.
                observe(qrReaderViewModel.getLeadLiveData(), this@QrReaderActivity) { finishWithResult("") }

            }

        }

        // Set for every request code, including ones that match no branch.
        qr_activity_exit_button.setOnClickListener(QrReaderClickListener(this, 1))

    }

    /**
     * Closes the scanner without setting a result.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        this.finish()
    }

    /**
     * All guards must pass before the camera starts: permissions granted, reader built, camera not
     * already running, no error overlay and no treasure-hunt validation in flight.
     */
    private fun startScanner() {
        if (cameraReady) {
            if (::_qrReader.isInitialized) {
                if (!_qrReader.isCameraRunning && !errorShown && !qrReaderViewModel.isTreasureHuntQrScanRequestPending()) {
                    _qrReader.start()
                }
            }
        }
    }

    /**
     * Only needs the camera to be running. Unlike startScanner, it ignores errorShown and pending
     * requests.
     */
    fun stopScanner() {
        if (cameraReady) {
            if (::_qrReader.isInitialized) {
                if (_qrReader.isCameraRunning) {
                    _qrReader.stop()
                }
            }
        }
    }

    /**
     * Moves the printer settings frame and not the check-in frame: its top constraint is cleared
     * and its bottom is pinned 8 dp below the parent's top edge, which places it above the visible
     * area. The scanner then restarts.
     */
    fun hideCheckInFrame() {

        TransitionManager.beginDelayedTransition(qr_activity_container_constraint_layout)

        val constraints = ConstraintSet()
        constraints.clone(qr_activity_container_constraint_layout)
        constraints.clear(qr_printer_settings_frame.id, ConstraintSet.TOP)
        constraints.connect(qr_printer_settings_frame.id, ConstraintSet.BOTTOM, qr_activity_container_constraint_layout.id, ConstraintSet.TOP, dpToPx(8))
        constraints.applyTo(qr_activity_container_constraint_layout)

        startScanner()

    }

    /**
     * Slides a frame down so its top sits 16 dp below the status bar. For example, if dpToPx(16)
     * is 32 and the inset top is 48, the top margin becomes 80. Clearing the bottom constraint
     * undoes the off-screen placement set by the hide paths.
     */
    fun showCheckInUserFrame(frame: View = qr_check_in_user_frame) {

        TransitionManager.beginDelayedTransition(qr_activity_container_constraint_layout)

        val constraints = ConstraintSet()
        constraints.clone(qr_activity_container_constraint_layout)
        constraints.clear(frame.id, ConstraintSet.BOTTOM)
        constraints.connect(frame.id, ConstraintSet.TOP, qr_activity_container_constraint_layout.id, ConstraintSet.TOP, dpToPx(16) + _insets.systemWindowInsetTop)
        constraints.applyTo(qr_activity_container_constraint_layout)

    }

    /**
     * The coupon frame shows the scanned coupon with its redeem button, then what the redeem
     * answered; it is brought back into view as the check-in frame is.
     */
    private fun showBelraRixState(state: QrReaderUIModel) {
        // The redeem button shows only for a freshly scanned coupon. Every other state hides it,
        // so a result cannot be redeemed twice from this frame.
        event_coupon_frame_redeem_button.visibility = if (state is ShowBelraRix) View.VISIBLE else View.GONE
        when (state) {
            is ShowBelraRix -> {
                event_coupon_frame_title_text_view.text = state.belraRix.name
                event_coupon_frame_description_text_view.text = state.belraRix.description
                // Clears any message left from a previous coupon.
                event_coupon_frame_message_text_view.text = ""
                // The listener carries this coupon, so the redeem always targets the coupon being
                // shown.
                event_coupon_frame_redeem_button.setOnClickListener(ClickListener(11, this, state.belraRix))
            }
            is BelraRixConfirmed -> event_coupon_frame_message_text_view.text = getString(R.string.event_coupon_redeemed)
            is BelraRixAlreadyUsed -> event_coupon_frame_message_text_view.text = getString(R.string.event_coupon_already_used)
            is BelraRixNotFound -> {
                event_coupon_frame_title_text_view.text = ""
                event_coupon_frame_description_text_view.text = ""
                event_coupon_frame_message_text_view.text = getString(R.string.event_coupon_not_found)
            }
            is InvalidBelraRixQrCode -> {
                event_coupon_frame_title_text_view.text = ""
                event_coupon_frame_description_text_view.text = ""
                event_coupon_frame_message_text_view.text = getString(R.string.qr_code_invalid)
            }
        }
        // Runs for every state, including ones no branch handles. Those keep the previous texts
        // but still hide the redeem button.
        showCheckInUserFrame(qr_event_coupon_frame)
    }

    fun showErrorDialog(message: String) {
        // Not cancelable, so back or an outside tap cannot dismiss the dialog. Only the OK button
        // closes it.
        val alert = AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.ok, AlertDialogClickListener(5)).setCancelable(false).create()
        alert.show()
    }

    /**
     * Undoes showGamificationError. It cancels the view model's pending overlay hide and removes
     * the try-again listener so a second tap does nothing.
     */
    fun resetScanFrame() {

        qrReaderViewModel.stopScanFrameHiding()

        qr_activity_gamification_error_try_again_button.setOnClickListener(null)

        val transition = AutoTransition()
        transition.interpolator = LinearInterpolator()
        // 500 ms with linear timing, the same as the transition that shows the error overlay.
        transition.duration = 500
        TransitionManager.beginDelayedTransition(qr_activity_container_constraint_layout, transition)

        getScanConstraints().applyTo(qr_activity_container_constraint_layout)
        // Must be cleared before startScanner, which refuses to run while the overlay flag is set.
        errorShown = false
        startScanner()

    }

    /**
     * Raises the error overlay and sets errorShown, which blocks camera restarts until
     * resetScanFrame. It does not stop a camera that is already running.
     */
    fun showGamificationError(message: String) {

        qr_activity_gamification_error_try_again_button.setOnClickListener(QrReaderClickListener(this, 6))

        // For this request code the message becomes the title and the description is emptied.
        // Every other code keeps the layout's title and puts the message in the description.
        if (requestCode == 24421) {

            qr_activity_gamification_title_text_view.text = message
            qr_activity_gamification_description_text_view.text = ""

        } else {

            qr_activity_gamification_description_text_view.text = message

        }

        val transition = AutoTransition()
        transition.interpolator = LinearInterpolator()
        transition.duration = 500
        TransitionManager.beginDelayedTransition(qr_activity_container_constraint_layout, transition)

        // Visibility here is the exact inverse of getScanConstraints over the same eight views.
        val constraints = ConstraintSet()
        constraints.clone(qr_activity_container_constraint_layout)
        constraints.setVisibility(qr_activity_semi_transparent_view.id, View.VISIBLE)
        constraints.setVisibility(qr_activity_gamification_image_view.id, View.VISIBLE)
        constraints.setVisibility(qr_activity_gamification_title_text_view.id, View.VISIBLE)
        constraints.setVisibility(qr_activity_gamification_description_text_view.id, View.VISIBLE)
        constraints.setVisibility(qr_activity_gamification_error_try_again_button.id, View.VISIBLE)
        constraints.setVisibility(qr_activity_qr_scanner_frame_layout.id, View.GONE)
        constraints.setVisibility(qr_activity_title_text_view.id, View.GONE)
        constraints.setVisibility(qr_activity_footer_text_view.id, View.GONE)

        constraints.applyTo(qr_activity_container_constraint_layout)

        errorShown = true
    }

    /**
     * Clones the current constraints so frame positions set elsewhere stay in place. Only the
     * visibility of the overlay and scan views changes.
     */
    private fun getScanConstraints(): ConstraintSet {
        val constraints = ConstraintSet()
        constraints.clone(qr_activity_container_constraint_layout)
        constraints.setVisibility(qr_activity_semi_transparent_view.id, View.GONE)
        constraints.setVisibility(qr_activity_gamification_image_view.id, View.GONE)
        constraints.setVisibility(qr_activity_gamification_title_text_view.id, View.GONE)
        constraints.setVisibility(qr_activity_gamification_description_text_view.id, View.GONE)
        constraints.setVisibility(qr_activity_gamification_error_try_again_button.id, View.GONE)
        constraints.setVisibility(qr_activity_qr_scanner_frame_layout.id, View.VISIBLE)
        constraints.setVisibility(qr_activity_title_text_view.id, View.VISIBLE)
        constraints.setVisibility(qr_activity_footer_text_view.id, View.VISIBLE)
        return constraints
    }

    override fun onResume() {
        super.onResume()
        // Safe to call before permissions are granted, because the guards in startScanner make it
        // a no-op until then.
        startScanner()
    }

    override fun onPause() {
        super.onPause()
        stopScanner()
    }

    /**
     * The reader exists only if permissions were granted, so the release is guarded.
     */
    override fun onDestroy() {
        if (::_qrReader.isInitialized) {
            _qrReader.releaseAndCleanup()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {

        // The printer settings frame is open while it sits right below the status bar
        if ((qr_printer_settings_frame.layoutParams as ConstraintLayout.LayoutParams).topMargin == dpToPx(16) + _insets.systemWindowInsetTop) {

            hideCheckInFrame()

        } else {

            this@QrReaderActivity.finish()

        }

    }


    /**
     * Releases the reader without an isInitialized check, so it must only be called after
     * onPermissionsGranted. The result goes back as RESULT_OK under the key "RQ_result".
     */
    fun finishWithResult(result: String?) {
        _qrReader.releaseAndCleanup()
        val returnIntent = Intent()
        returnIntent.putExtra("RQ_result", result)
        this.setResult(Activity.RESULT_OK, returnIntent)
        this@QrReaderActivity.finish()
    }

    companion object {

        /**
         * Offline and server-unavailable states use this screen's own strings, while the other
         * error states show the message they carry. Network states not listed here, such as
         * LoadingStarted, show nothing.
         */
        internal fun handleErrorState(activity: QrReaderActivity, state: NetworkUIModel) {
            when (state) {
                is ErrorMessage -> activity.showErrorDialog(state.message)
                is NoInternet -> {
                    val message = activity.getString(R.string.connection_offline_text)
                    activity.showErrorDialog(message)
                }
                is ServerUnavailable -> {
                    val message = activity.getString(R.string.error_server_unavailable)
                    activity.showErrorDialog(message)
                }
                is DataNotFound -> activity.showErrorDialog(state.message)
                is NotAuthorized -> activity.showErrorDialog(state.message)
                is SystemConsents -> activity.showErrorDialog(state.message)
                is NotAuthenticated -> activity.showErrorDialog(state.message)
            }
        }

        /**
         * A valid code ends the screen. Invalid or missing codes schedule the overlay hide in the
         * view model and then show the error. The hide states move a frame off-screen and restart
         * the scanner.
         */
        internal fun handleScanResult(activity: QrReaderActivity, state: QrReaderUIModel) {
            when (state) {
                is QrCodeValid -> activity.finishWithResult("")
                is QrCodeInvalid, is TreasureHuntQrCodeNotFound -> {
                    activity.qrReaderViewModel.hideScanErrorFrameWithDelay()
                    val errorMessage = activity.getString(R.string.qr_code_invalid)
                    activity.showGamificationError(errorMessage)
                }
                is TreasureHuntQrCodeError -> {
                    activity.qrReaderViewModel.hideScanErrorFrameWithDelay()
                    // A null message still raises the overlay, just with empty text.
                    activity.showGamificationError(state.message ?: "")
                }
                is ResetScanFrame -> activity.resetScanFrame()
                is HideCheckInUserFrame -> {
                    TransitionManager.beginDelayedTransition(activity.qr_activity_container_constraint_layout)
                    val constraints = ConstraintSet()
                    constraints.clone(activity.qr_activity_container_constraint_layout)
                    // Same move as hideCheckInFrame, but applied to the check-in user frame: its
                    // bottom is pinned 8 dp below the parent's top edge.
                    constraints.clear(activity.qr_check_in_user_frame.id, ConstraintSet.TOP)
                    constraints.connect(activity.qr_check_in_user_frame.id, ConstraintSet.BOTTOM, activity.qr_activity_container_constraint_layout.id, ConstraintSet.TOP, dpToPx(8))
                    constraints.applyTo(activity.qr_activity_container_constraint_layout)
                    activity.startScanner()
                }
                is HideEventCouponFrame -> {
                    TransitionManager.beginDelayedTransition(activity.qr_activity_container_constraint_layout)
                    val constraints = ConstraintSet()
                    constraints.clone(activity.qr_activity_container_constraint_layout)
                    // Same off-screen move for the coupon frame. The scanner restarts afterwards
                    // because each coupon state paused it.
                    constraints.clear(activity.qr_event_coupon_frame.id, ConstraintSet.TOP)
                    constraints.connect(activity.qr_event_coupon_frame.id, ConstraintSet.BOTTOM, activity.qr_activity_container_constraint_layout.id, ConstraintSet.TOP, dpToPx(8))
                    constraints.applyTo(activity.qr_activity_container_constraint_layout)
                    activity.startScanner()
                }
            }
        }

        const val DEFAULT_VALUE = 0
    }

}
