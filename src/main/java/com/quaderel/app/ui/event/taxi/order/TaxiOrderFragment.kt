/*
 * Runs a two-step taxi order screen on a Google map: the rider first sets a pickup point under a
 * fixed map cursor, then picks an end destination from a spinner or from taxi pins.
 * TaxiOrderViewModel holds all state, and its LiveData observers push the view state, start point,
 * end point and destination list into the render methods here. These observers are wired once,
 * when the lazy view model is first read. onViewStateUpdate switches between the pickup layout
 * (loading state) and the destination layout, rebuilding pins and moving the camera on each
 * switch. Map work needs _googleMap, so onMapReady either replays cached LiveData values or asks
 * the view model to load destinations.
 */
package com.quaderel.app.ui.event.taxi.order

import app.bralavo.state.FormSpinnerAdapter
import app.analytics.events.AnalyticsEventLogger
import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import photoviewer.FragmentBackCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.component.info.ComponentInfoModelMapper
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.taxi.model.TaxiDestinationDomainModel
import com.quaderel.viamedica.R
import ui.viewmodel.factory.AlertDialogClickListener
import app.injection2.ViewModelFactory
import app.menu.MenuIcons
import loading.FragmentDialogClickListener
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.ui.loading.ProgressBarController
import app.analytics2.ScreenOnTimeRecorder
import app.navigation.agenda.SpinnerItemSelectedListener
import app.taxi.TaxiOrderDefaultState
import app.taxi.TaxiOrderErrorState
import app.taxi.TaxiOrderFragmentArgs
import app.taxi.TaxiOrderLoadingState
import app.taxi.TaxiOrderMarkerListener
import app.ui.util.CommonUtils.dpToPx
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import app.taxi.TaxiOrderViewState
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

/**
 * Implements OnMapReadyCallback so that getMapAsync in onViewCreated hands the map back to
 * onMapReady.
 */
class TaxiOrderFragment :
    Fragment(),
    OnMapReadyCallback {

    /**
     * Set by the injection call in onAttach, and it must be set before either lazy view model is
     * first read.
     */
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Filled in onViewCreated from MainViewModel, and its strings go through Color.parseColor,
     * which throws IllegalArgumentException on an unparseable color.
     */
    private lateinit var _eventColors: EventColorsDomainModel

    /**
     * Stays null until the first non-empty destination list arrives; until then
     * onEndDestinationSelected skips the spinner selection.
     */
    private var destinationAdapter: FormSpinnerAdapter? = null
    /**
     * Set in onMapReady; every method here that adds pins or moves the camera reads it, so they
     * may only run after the map is ready.
     */
    lateinit var _googleMap: GoogleMap
    /**
     * Holds one entry per destination, tagged with the destination id. It is null before the first
     * build and after onDestroyView, and the loading branch sets it to an empty list. Entries are
     * nullable because addMarker's result is nullable.
     */
    private var markers: List<Marker?>? = null
    /**
     * Public and a JvmField, so other classes can read it directly; this file only clears it, on
     * the switch to the destination layout.
     */
    @JvmField
    val pendingCameraMove = AtomicBoolean(false)
    /**
     * Maps a view id to its looked-up view; onDestroyView clears it so a recreated view never gets
     * views from the old hierarchy.
     */
    private val viewCache = mutableMapOf<Int, View>()

    val navArgs: TaxiOrderFragmentArgs by navArgs()

    /**
     * Mapped once from the navigation argument, and supplies the area center used as the camera
     * fallback for the pickup step.
     */
    val _componentInfo: ComponentInfoDomainModel.Taxi by lazy {
        ComponentInfoModelMapper.getTaxiComponentInfo(navArgs.component)
    }

    /**
     * Scoped to the activity, so it shares event colors with the rest of the app; activity!!
     * requires the fragment to be attached.
     */
    private val _mainViewModel: MainViewModel by lazy {
        val factory = viewModelFactory
        ViewModelProviders.of(activity!!, factory)[MainViewModel::class.java]
    }
    /**
     * Scoped to this fragment, and the lazy block runs once per fragment instance, so observers
     * are registered only once. They are bound to the fragment's own lifecycle, not
     * viewLifecycleOwner.
     */
    private val _taxiOrderViewModel: TaxiOrderViewModel by lazy {
        val factory = viewModelFactory
        val vm = ViewModelProviders.of(this, factory)[TaxiOrderViewModel::class.java]

        vm.stateLiveData.observe(this) { state ->
            if (state is TaxiOrderErrorState) {
                showSnackbarFromFragment(
                    getString(R.string.taxi_alert_address_too_far),
                    R.color.snackbar_red_background_color
                )
            }
        }
        vm.networkLiveData.observe(this) { networkState -> showFragmentError(networkState) }
        vm.taxiDestinationsLiveData.observe(this) { destinations -> onNewTaxiDestinations(destinations) }
        vm.startPointLiveData.observe(this) { point -> onStartPointSelected(point) }
        vm.endPointLiveData.observe(this) { destination -> onEndDestinationSelected(destination) }

        // Observer-driven updates use onViewStateUpdate's default animate = true, so a state
        // change moves the camera.
        vm.viewLiveData.observe(this) { state ->
            onViewStateUpdate(state)
        }
        vm
    }
    /**
     * Public accessor over the lazy instance; whichever access comes first triggers the observer
     * registration.
     */
    val viewModel: TaxiOrderViewModel get() = _taxiOrderViewModel

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Makes the deep link apply at most once per fragment instance, even when pins are rebuilt
     * later.
     */
    private var isRouteParsed = false
    /**
     * Limits the GPS-off dialog to one attempt per fragment instance.
     */
    private var gpsPromptShown = false

    /**
     * The injection runs before super.onAttach and before anything reads viewModelFactory. The
     * screen-time recorder and the display-screen event are started on every attach, keyed by the
     * component id from navArgs.
     */
    override fun onAttach(context: Context) {
        v0.g_2.inject(this)
        val screenOnTimeRecorder = ScreenOnTimeRecorder(
            ViewTag.TaxiViewTag,
            navArgs.component.id,
            null
        )
        screenOnTimeRecorder.start(this)
        AnalyticsEventLogger.logDisplayScreen(
            ViewTag.TaxiViewTag,
            navArgs.component.id
        )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_taxi_order, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
        markers = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the first read of _taxiOrderViewModel, so all LiveData observers get registered
        // here, before the map exists.
        LoadingScreenObserver(this, ProgressBarController(this), _taxiOrderViewModel.loadingScreenLiveData)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // The !! throws a NullPointerException if MainViewModel has no event colors yet;
        // onNewTaxiDestinations relies on the same value.
        _eventColors = _mainViewModel.eventColors!!
        val bgColor = Color.parseColor(_eventColors.primaryColor)
        val fontColor = Color.parseColor(_eventColors.textOnPrimaryColor)

        findViewCached<MaterialButton>(R.id.taxi_order_bottom_button).apply {
            backgroundTintList = ColorStateList.valueOf(Color.parseColor(_eventColors.primaryColor))
            setTextColor(fontColor)
        }
        findViewCached<TextView>(R.id.taxi_start_point_value).setTextColor(fontColor)
        findViewCached<TextView>(R.id.taxi_start_point_label).setTextColor(fontColor)
        findViewCached<TextView>(R.id.taxi_end_destination_label).setTextColor(fontColor)
        findViewCached<ConstraintLayout>(R.id.taxi_destinations_container).setBackgroundColor(
            bgColor
        )

        findViewCached<MaterialButton>(R.id.taxi_order_bottom_button)
            .setOnClickListener(androidx.navigation.TaxiOrderButtonClickListener(this, 28))

        (childFragmentManager.findFragmentById(R.id.taxi_map_fragment) as SupportMapFragment)
            .getMapAsync(this)

        // The system back press is tied to the view lifecycle, so the callback is removed with the
        // view; the toolbar exit button calls handleBackPress directly.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            FragmentBackCallback(this, 2)
        )

        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)
            ?.setOnExitClickListener { handleBackPress() }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this._googleMap = googleMap
        // Insets the map's top edge by dpToPx(52) + dpToPx(4) pixels; GoogleMap shifts its
        // controls and camera center to the unpadded area.
        googleMap.setPadding(0, dpToPx(52) + dpToPx(4), 0, 0)
        // A GoogleMap call without arguments whose result the screen does not use.
        googleMap.uiSettings
        googleMap.setOnMarkerClickListener(TaxiOrderMarkerListener(this))
        googleMap.setOnMapClickListener(TaxiOrderMarkerListener(this))
        showMyLocation()

        // When destinations are already loaded, such as after the view is recreated, the cached
        // values are replayed instead of reloading. The view state is replayed without camera
        // motion, and the start and end points are replayed with animation.
        if (_taxiOrderViewModel.taxiDestinationsLiveData.value != null) {
            _taxiOrderViewModel.viewLiveData.value?.let { onViewStateUpdate(it, false) }
            _taxiOrderViewModel.startPointLiveData.value?.let { onStartPointSelected(it, true) }
            _taxiOrderViewModel.endPointLiveData.value?.let { onEndDestinationSelected(it, true) }
        } else {
            // On first load, destinations arrive later through taxiDestinationsLiveData, whose
            // observer calls onNewTaxiDestinations.
            _taxiOrderViewModel.loadTaxiDestinations(navArgs.component)
        }

        // The camera-move-started listener is registered only after the initial replay and camera
        // moves above.
        _googleMap.setOnCameraMoveStartedListener(TaxiOrderMarkerListener(this))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        kotlinx.coroutines.internal.l_2.i(requestCode, permissions, grantResults, this)
    }

    /**
     * Ignores null or empty lists, and otherwise rebuilds the spinner adapter and listener on
     * every call. Pins are drawn from the LiveData's current value, not from the parameter.
     */
    private fun onNewTaxiDestinations(destinations: List<TaxiDestinationDomainModel>?) {
        if (!destinations.isNullOrEmpty()) {
            destinationAdapter =
                FormSpinnerAdapter(requireContext(), destinations, _mainViewModel.eventColors!!, 3)

            findViewCached<Spinner>(R.id.taxi_end_destination_spinner).adapter = destinationAdapter
            findViewCached<Spinner>(R.id.taxi_end_destination_spinner)
                .onItemSelectedListener = SpinnerItemSelectedListener(this, 5)

            // Pins are built only in the default state, and only when markers is null or empty,
            // which stops repeat calls from stacking duplicate pins. The loading branch empties
            // the list, so the next destination-layout switch rebuilds them.
            if (_taxiOrderViewModel.viewLiveData.value == TaxiOrderDefaultState.INSTANCE && markers.isNullOrEmpty()) {
                _taxiOrderViewModel.taxiDestinationsLiveData.value?.toMutableList()?.let { destinationList ->
                    markers = destinationList.map { destination ->
                        val coordinate = LatLng(destination.lat, destination.lon)
                        val bitmap = MenuIcons.createPinMarker(
                            requireContext(),
                            R.drawable.icon_taxi,
                            Color.parseColor(_eventColors.primaryColor),
                            Color.parseColor(_eventColors.textOnPrimaryColor)
                        )
                        val options = MarkerOptions().apply {
                            position(coordinate)
                            title(destination.name)
                            icon(bitmap)
                        }
                        // The tag stores the destination id, which onEndDestinationSelected
                        // compares against to find the pin.
                        _googleMap.addMarker(options)?.apply { tag = destination.id }
                    }
                }
                var isDeeplinkHandled = false

                // The deep link is read by "/" segments. For "/a/b/c/destinations/7", split gives
                // ["", "a", "b", "c", "destinations", "7"], so index 4 is "destinations" and index
                // 5 yields 7. A non-numeric or missing id passes null to onMarkerSelection.
                val deeplinkOldFormat =
                    navArgs.deepLink?.takeIf { !isRouteParsed && it.split("/").getOrNull(4).equals("destinations") }
                // This is set even when no deep link matched, so the link is considered only on
                // the first pin build.
                isRouteParsed = true
                deeplinkOldFormat?.let { validDeeplink ->
                    _taxiOrderViewModel.onMarkerSelection(validDeeplink.split("/").getOrNull(5)?.toIntOrNull())
                    isDeeplinkHandled = true
                }
                // The camera is fitted to all pins only when the deep link did not already select
                // a destination.
                if (!isDeeplinkHandled) {
                    zoomToDestinations()
                }
            }
        }
    }

    /**
     * animate defaults to false, and only the replay in onMapReady passes true. A null point
     * resets the label, the button text and the cursor label.
     */
    private fun onStartPointSelected(pointData: TaxiOrderUIModel.TaxiOrderStartPoint?, animate: Boolean = false) {
        if (pointData != null) {
            findViewCached<TextView>(R.id.taxi_start_point_value).text = pointData.address
            findViewCached<TextView>(R.id.taxi_map_cursor_label).apply {
                text = pointData.address
                show()
            }
            findViewCached<MaterialButton>(R.id.taxi_order_bottom_button).setText(R.string.taxi_confirm_pickup_button)
            if (animate) _googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(pointData.lat, pointData.lon), 16F))
        } else {
            findViewCached<TextView>(R.id.taxi_start_point_value).text =
                getString(R.string.taxi_no_place_selected)
            findViewCached<MaterialButton>(R.id.taxi_order_bottom_button).setText(R.string.taxi_choose_pickup_title)
            findViewCached<TextView>(R.id.taxi_map_cursor_label).apply {
                hide()
                text = ""
            }
        }
    }

    /**
     * animate defaults to true for observer updates; the destination-layout switch passes false
     * because zoomToDestinations moves the camera right after.
     */
    private fun onEndDestinationSelected(destination: TaxiDestinationDomainModel?, animate: Boolean = true) {
        if (destination != null) {
            findViewCached<MaterialButton>(R.id.taxi_order_bottom_button).setText(R.string.taxi_confirm_destination_button)
        } else {
            findViewCached<MaterialButton>(R.id.taxi_order_bottom_button).setText(R.string.taxi_choose_destination_button)
        }
        destinationAdapter?.let { adapter ->
            findViewCached<Spinner>(R.id.taxi_end_destination_spinner)
                .setSelection(adapter.getPosition(destination))
        }

        // Looks up the pin whose tag equals the destination id; when one is found, its info window
        // opens and the camera jumps to zoom 16 without animation.
        val markerLocation = markers?.firstOrNull { marker -> (marker?.tag as Int?) == destination?.id }
        if (markerLocation != null) {
            markerLocation.showInfoWindow()
            if (animate) {
                _googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(markerLocation.position, 16F))
            }
        } else {
            // With no matching pin, every marker's info window is hidden.
            markers?.forEach { marker -> marker?.hideInfoWindow() }
        }
    }

    /**
     * With permission granted, this enables the my-location layer and may ask once to turn GPS on.
     * Without permission, it hands a rationale and both location permissions to the l_2 helper.
     */
    @at.a_2(567)
    @SuppressLint("MissingPermission")
    private fun showMyLocation() {
        if (hasLocationPermission()) {
            if (!gpsPromptShown &&
                !(activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                    .isProviderEnabled(LocationManager.GPS_PROVIDER)
            ) {
                AlertDialog.Builder(activity)
                    .setMessage(getString(R.string.venues_turn_on_gps_rationale))
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes, FragmentDialogClickListener(this, 2))
                    .setNegativeButton(R.string.no, AlertDialogClickListener(18))
                    .create()
                    .show()
            }
            // Set whether or not the dialog was shown, so later calls never prompt, even if GPS
            // was off and the dialog was declined.
            gpsPromptShown = true
            _googleMap.isMyLocationEnabled = true
        } else {
            kotlinx.coroutines.internal.l_2.l(
                this,
                getString(R.string.venues_location_permission_rationale),
                567,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    /**
     * The loading state is the pickup step: it shows the start group and map cursor, hides the
     * destination group and removes every pin. Any other state is the destination step.
     */
    private fun onViewStateUpdate(viewState: TaxiOrderViewState, animate: Boolean = true) {
        if (viewState == TaxiOrderLoadingState.INSTANCE) {
            findViewCached<Group>(R.id.taxi_start_point_group).show()
            findViewCached<Group>(R.id.taxi_end_destination_group).hide()
            findViewCached<MaterialButton>(R.id.taxi_order_bottom_button).setText(R.string.taxi_choose_pickup_button)
            findViewCached<View>(R.id.taxi_map_cursor).show()

            // Each pin is removed from the map before the list is emptied, so a later rebuild does
            // not leave orphans.
            markers?.forEach { marker -> marker?.remove() }
            markers = emptyList()

            (_taxiOrderViewModel.taxiDestinationsLiveData.value)?.let { onNewTaxiDestinations(it) }
            // The cursor label is shown only when a start point exists; onStartPointSelected fills
            // its text.
            if (_taxiOrderViewModel.startPointLiveData.value != null) {
                findViewCached<TextView>(R.id.taxi_map_cursor_label).show()
            }
            // The camera goes to the stored start point if there is one. Otherwise it goes to the
            // area center when coarse location is denied, and to the last known location when
            // granted. A null location falls back to the area center. The Elvis branch runs only
            // when the start point is null, because the let block returns Unit.
            if (animate) {
                _taxiOrderViewModel.startPointLiveData.value?.let { startPoint ->
                    _googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(LatLng(startPoint.lat, startPoint.lon), 16F)
                    )
                } ?: if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    val position = LatLng(_componentInfo.areaCenterLat, _componentInfo.areaCenterLon)
                    // The camera update is built from the area center at zoom 16.
                    _googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 16F))
                } else {
                    // The listener runs on the main thread, so the map calls inside it are
                    // allowed; a successful result can still carry a null location when no fix is
                    // cached.
                    fusedLocationClient.lastLocation.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { location: Location? ->
                        if (location != null) {
                            _googleMap.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(location.latitude, location.longitude),
                                    16F
                                )
                            )
                        } else {
                            _googleMap.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(_componentInfo.areaCenterLat, _componentInfo.areaCenterLon),
                                    16F
                                )
                            )
                        }
                    }
                }
            }
        } else {
            findViewCached<Group>(R.id.taxi_start_point_group).hide()
            findViewCached<Group>(R.id.taxi_end_destination_group).show()
            findViewCached<MaterialButton>(R.id.taxi_order_bottom_button).setText(R.string.taxi_choose_destination_button)
            findViewCached<View>(R.id.taxi_map_cursor).hide()
            findViewCached<TextView>(R.id.taxi_map_cursor_label).hide()
            // Cleared when leaving the pickup step, so no pending camera move carries into the
            // destination step.
            pendingCameraMove.set(false)

            (_taxiOrderViewModel.taxiDestinationsLiveData.value)?.let { onNewTaxiDestinations(it) }
            // Restores the spinner and info window for an existing destination without moving the
            // camera, because zoomToDestinations moves it next.
            _taxiOrderViewModel.endPointLiveData.value?.let { onEndDestinationSelected(it, false) }

            zoomToDestinations()
        }
    }

    /**
     * From the pickup step, back returns to the destination step through the view model; from any
     * other state it leaves the screen.
     */
    fun handleBackPress() {
        if (_taxiOrderViewModel.viewLiveData.value == TaxiOrderLoadingState.INSTANCE) {
            _taxiOrderViewModel.setDestinationView()
        } else {
            findNavController().navigateUp()
        }
    }

    private fun hasLocationPermission() = kotlinx.coroutines.internal.l_2.f(
        requireContext(),
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Works on a copy of the LiveData list. An empty or null list leaves the camera unchanged.
     */
    private fun zoomToDestinations() {
        (_taxiOrderViewModel.taxiDestinationsLiveData.value)?.toMutableList()?.let { list ->
            val boundsBuilder = LatLngBounds.Builder()
                .apply {
                    list.forEach { destination -> include(LatLng(destination.lat, destination.lon)) }
                }

            // A single destination gets a fixed zoom of 13, because bounds around one point have
            // no extent.
            if (list.size == 1) {
                list.first().let {
                    val position = LatLng(it.lat, it.lon)
                    _googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(position, 13F)
                    )
                }
            } else if (list.size > 1) {
                // Padding is 20% of the screen width, rounded; for example, 1080 px gives 216 px
                // on each side. build() is reached only here, with at least two points included.
                val padding = (resources.displayMetrics.widthPixels * 0.2).roundToInt()
                _googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding)
                )
            }
        }
    }

    /**
     * The cast is unchecked. It needs a live view or an earlier cached lookup, and the same id
     * must always be requested with a compatible type.
     */
    private inline fun <reified T : View> findViewCached(@IdRes id: Int): T {
        val cached = viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
        return cached as T
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
