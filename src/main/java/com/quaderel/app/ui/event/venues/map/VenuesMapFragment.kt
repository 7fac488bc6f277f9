/*
 * Shows an event component's venues both as map markers and as a horizontal card list, and keeps
 * the two in step with the selected venue, the filters and an incoming venue link. Control starts
 * in onCreateView, which asks for the map asynchronously. onMapReady then configures the map, asks
 * for location and requests the venues, and each list the venues view model posts comes back
 * through onVenuesUpdate, which redraws every marker and refits the camera. The toolbar filter
 * button asks the view model for filters; its popup event navigates to the filters screen, and the
 * filters chosen there return through the activity-scoped FilterViewModel to the venues view
 * model. The map, adapter and event colors are late-initialised fields shared by these callbacks,
 * so onViewCreated and onMapReady must run before any venues are drawn.
 */
package com.quaderel.app.ui.event.venues.map

import dagger.android.support.AndroidSupportInjection
import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.quaderel.app.common.filter.FilterViewModel
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.event.venues.VenuesMapViewModel
import app.menu.DestinationChangedListener
import app.navigation.venues.FiltersStateUpdate
import app.navigation.venues.ShowFilterPopup
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import app.ui.util3.EdgeSpacingDecoration
import ui.viewmodel.factory.AlertDialogClickListener
import app.analytics.events.AnalyticsEventLogger
import loading.FragmentDialogClickListener
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.fragment_venues_map.*
import livedata.observeChanges
import app.menu.MenuIcons
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import routes.ComponentRouteFactory
import app.analytics2.ScreenOnTimeRecorder
import units.px
import app.venues.HighlightedVenueItem
import app.venues.PlainVenueItem
import app.venues.VenueListAdapter
import app.venues.VenuesMapFragmentArgs
import app.venues.VenuesMapSelectionListener
import app.venues.VenuesMapToVenueDetailsAction
import app.injection2.ViewModelFactory

class VenuesMapFragment : Fragment(), OnMapReadyCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The three observers are attached inside the lazy initialiser, so they are registered on the
     * first read of this property, which happens either in onViewCreated or once the map is ready.
     */
    private val venuesMapViewModel: VenuesMapViewModel by lazy {
        return@lazy ViewModelProviders.of(this, viewModelFactory).get(VenuesMapViewModel::class.java).apply {
            venuesLiveData.observeChanges(this@VenuesMapFragment, this@VenuesMapFragment::onVenuesUpdate)
            filtersLiveData.observeChanges(this@VenuesMapFragment, this@VenuesMapFragment::showFilterPopup)
            filtersStateLiveData.observeChanges(this@VenuesMapFragment, this@VenuesMapFragment::onFiltersIndicatorStateUpdate)
        }
    }

    /**
     * Scoped to the activity, so it is the same instance that other fragments of that activity
     * get; onViewCreated reads its event colors.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Also scoped to the activity, which lets the filters screen and this fragment share
     * filterLiveData; the first read of this property registers onApplyFilters.
     */
    private val filterViewModel: FilterViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(FilterViewModel::class.java).apply {
            filterLiveData.observeChanges(this@VenuesMapFragment, this@VenuesMapFragment::onApplyFilters)
        }
    }

    lateinit var _googleMap: GoogleMap
    /**
     * Set on the first venues update, so a deep link moves the camera only once and not on every
     * later reload or filter.
     */
    private var hasHandledDeepLink = false
    /**
     * Keeps the GPS prompt from being offered again when this method runs again in the same
     * fragment instance.
     */
    private var gpsDialogShown = false
    val navArgs by navArgs<VenuesMapFragmentArgs>()
    private val destinationListener = DestinationChangedListener(this, 4)

    lateinit var _venuesAdapter: VenueListAdapter
    /**
     * Its tag holds the venue id. onVenuesUpdate uses that tag to highlight the matching card and
     * to reselect the marker after the map is cleared.
     */
    var selectedMarker: Marker? = null
    lateinit var _eventColors: EventColorsDomainModel

    /**
     * EasyPermissions calls this again after the user grants every permission requested with code
     * 567. That only works because onRequestPermissionsResult forwards the result.
     */
    @Suppress("unused")
    @AfterPermissionGranted(567)
    @SuppressLint("MissingPermission")
    private fun showMyLocation() {
        // Only coarse access is checked here, while the request below asks for coarse and fine
        // access together.
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // The GPS provider check runs once per fragment instance. The flag is set whether or
            // not the dialog appeared, so a later call goes straight to enabling the location
            // layer.
            if (!gpsDialogShown) {
                if (!(activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(
                        LocationManager.GPS_PROVIDER)) {
                    AlertDialog.Builder(activity).setMessage(getString(R.string.venues_turn_on_gps_rationale)).setCancelable(false)
                        .setPositiveButton(R.string.yes, FragmentDialogClickListener(this, 3))
                        .setNegativeButton(R.string.no, AlertDialogClickListener(19)).create().show()
                }
                gpsDialogShown = true
            }

            _googleMap.isMyLocationEnabled = true
            venuesMapViewModel.observeLocation(requireActivity())

        } else {
            EasyPermissions
                .requestPermissions(this, getString(R.string.venues_location_permission_rationale),
                    567, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Called once the map requested by getMapAsync in onCreateView is ready. Venues are requested
     * only after _googleMap is assigned, because onVenuesUpdate draws on it.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        _googleMap = googleMap
        googleMap.apply {
            // Map padding shifts the camera center, bounds fitting and map controls, so none of
            // them sit under the top area.
            setPadding(0, 108.px, 0, 0)
            setMapStyle(MapStyleOptions(getString(R.string.json_map_style)))
            with(uiSettings) {
                isRotateGesturesEnabled = false
                isTiltGesturesEnabled = false
                isCompassEnabled = false
            }
            setOnMapClickListener(VenuesMapSelectionListener(this@VenuesMapFragment))
            setOnMarkerClickListener(VenuesMapSelectionListener(this@VenuesMapFragment))
        }
        showMyLocation()
        venuesMapViewModel.getVenuesFromComponent(navArgs.component.id, navArgs.venuesCategoryId)
    }

    /**
     * Rebuilds the cards and markers from scratch for each list; a null list leaves both as they
     * were.
     */
    private fun onVenuesUpdate(venuesList: List<VenueDomainModel>?) {
        venuesList?.let {
            _venuesAdapter.items = venuesList.map {
                // With no selected marker the tag is null, so no card is highlighted.
                if (it.venueId == selectedMarker?.tag as Int?) {
                    HighlightedVenueItem(it)
                } else {
                    PlainVenueItem(it)
                }
            }
            // Clearing removes every old marker, so selectedMarker points at a removed marker
            // until it is reselected by tag below.
            _googleMap.clear()
            val builder = LatLngBounds.Builder()
            val markers = venuesList.map {
                val coordinates = LatLng(it.latitude, it.longitude)
                builder.include(coordinates)

                val options = MarkerOptions().apply {
                    position(coordinates)
                    title(it.name)
                }
                // The marker icon is a tinted pin, its tinted background and the tinted category icon
                val context = requireContext()
                val size = 40.px
                val pin = ContextColorCompat.getDrawable(context, R.drawable.ic_pin)!!
                pin.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.parseColor(it.pinHex), BlendModeCompat.SRC_ATOP))
                val pinBackground = ContextColorCompat.getDrawable(context, R.drawable.ic_pin_background)!!
                pinBackground.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.parseColor(it.iconBackgroundHex), BlendModeCompat.SRC_ATOP))
                val categoryIcon = ContextColorCompat.getDrawable(context,
                    MenuIcons.categoryDrawableMap[it.icon.uuid] ?: R.drawable.icon_office)!!
                categoryIcon.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.parseColor(it.iconHex), BlendModeCompat.SRC_ATOP))
                options.icon(MenuIcons.createMarkerBitmap(pin, pinBackground, categoryIcon, size))

                // addMarker's result is nullable here, so the list can hold nulls, which the finds
                // below step over.
                return@map _googleMap.addMarker(options)?.apply { tag = it.venueId }
            }
            // The selection moves to the redrawn marker of the same venue, or is dropped with it.
            selectedMarker = markers.find { it != null && it.tag == selectedMarker?.tag }?.apply { showInfoWindow() }
            // An empty list leaves the camera where it was; it must not reach the bounds branch,
            // because building bounds with no points throws. A single venue gets a fixed zoom of
            // 13 around it instead of a bounds fit.
            if (venuesList.size == 1) {
                val venue = venuesList.last()
                val coordinates = LatLng(venue.latitude, venue.longitude)
                _googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinates, 13f))
            } else if (venuesList.size > 1) {
                // The edge margin is a fifth of the screen width; for example, a screen 1080
                // pixels wide gives 216 pixels.
                val margin = (resources.displayMetrics.widthPixels * 0.2).roundToInt()
                _googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), margin))
            }
            // Any venue id other than -1 opens that venue's info window and scrolls the card list
            // to its position.
            if (navArgs.venueId != -1) {
                markers.find { it?.tag == navArgs.venueId }?.showInfoWindow()
                venues_map_recycler_view.scrollToPosition(_venuesAdapter.findPositionOfVenue(navArgs.venueId))
            }
            // Runs after the camera fitting above, so the zoom onto the linked venue replaces the
            // fitted view.
            if (!hasHandledDeepLink) {
                hasHandledDeepLink = true
                // A venue deep link carries "venues" as its sixth path segment and the venue id as the seventh
                navArgs.deepLink?.takeIf {
                    // For example, a link whose slash-split pieces at indexes 5 and 6 are "venues"
                    // and "42" passes and gives deepLinkId 42; a non-numeric piece at index 6
                    // fails the check and nothing moves.
                    urlutil.e_2.isVenueComponentLink(it) && it.split("/").getOrNull(5) == "venues" &&
                        (it.split("/").getOrNull(6))?.toIntOrNull() != null
                }?.let {
                    val deepLinkId = it.split("/").getOrNull(6)?.toIntOrNull()
                    // If the linked venue is not in the current list, the camera stays on the
                    // fitted view and no info window opens. Because the flag is already set, the
                    // link is not tried again on a later update.
                    venuesList.find { venue -> venue.venueId == deepLinkId }?.let { venue ->
                        val coordinates = LatLng(venue.latitude, venue.longitude)
                        _googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinates, 13f))
                    }
                    markers.find { marker -> marker?.tag == deepLinkId }?.showInfoWindow()
                }
            }
        }
    }

    /**
     * Null means no popup is pending. Otherwise this navigates to the filters screen with the
     * offered filters, the event colors and this component id.
     */
    private fun showFilterPopup(popup: ShowFilterPopup?) {
        if (popup != null) {
            this.navigateSafelyFromFragment(ComponentRouteFactory.filtersAction(
                popup.filters.toTypedArray(), _eventColors, navArgs.component.id))
        }
    }

    /**
     * A null update is treated like no filters applied, so the indicator is hidden.
     */
    private fun onFiltersIndicatorStateUpdate(update: FiltersStateUpdate?) {
        if (update != null && update.areFiltersApplied) {
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.showFilterAndIndicator()
        } else {
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.showFilterHideIndicator()
        }
    }

    /**
     * Filters chosen on the filters screen arrive through the shared FilterViewModel and are
     * passed to the venues view model.
     */
    private fun onApplyFilters(filters: List<FilterItem>?) {
        filters?.let { venuesMapViewModel.filterVenues(it) }
    }

    /**
     * Returns null when no view exists, that is, before onCreateView or after the view is
     * destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun openVenueDetails(venueDomainModel: VenueDomainModel) {
        this.navigateSafelyFromFragment(VenuesMapToVenueDetailsAction(navArgs.component.id, venueDomainModel, _eventColors))
    }

    /**
     * Injection comes before super.onAttach and before any view model is built, since the lazy
     * view models need viewModelFactory. Screen-time recording and the display event both use the
     * component id and the category id as text.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        ViewTag.VenueMapViewTag.apply {
            ScreenOnTimeRecorder(this, navArgs.component.id, navArgs.venuesCategoryId.toString()).start(this@VenuesMapFragment)
            AnalyticsEventLogger.logDisplayScreen(this, navArgs.component.id, navArgs.venuesCategoryId.toString())
        }
        super.onAttach(context)
    }

    /**
     * The map is a child fragment inside this layout; getMapAsync later calls onMapReady on this
     * fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_venues_map, container, false).apply {
            (childFragmentManager.findFragmentById(R.id.venues_map_fragment) as SupportMapFragment).getMapAsync(this@VenuesMapFragment)
        }

    /**
     * The listener is removed on pause and added back on resume, so it is registered once at a
     * time and only while this screen is resumed.
     */
    override fun onPause() {
        findNavController().removeOnDestinationChangedListener(destinationListener)
        super.onPause()
    }

    /**
     * Forwarding the result to EasyPermissions is what triggers the annotated showMyLocation after
     * a grant.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        findNavController().addOnDestinationChangedListener(destinationListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(navArgs.component.label)

        // The event colors must already be in MainViewModel. The adapter, the filters navigation
        // and the details navigation all share them.
        _eventColors = mainViewModel.eventColors!!
        // Tapping a card opens that venue's details.
        _venuesAdapter = VenueListAdapter(_eventColors) {
            openVenueDetails(it)
        }
        venues_map_recycler_view.apply {
            adapter = _venuesAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(EdgeSpacingDecoration(8.px, 0.px, 16.px))
        }
        // Creating the filter view model starts observing the applied filters
        filterViewModel
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.setOnFilterClickListener {
            venuesMapViewModel.getVenuesFilters()
        }
        // When navigating up is enabled, only the toolbar's exit icon is reset. Otherwise
        // categories are loaded for this component, which also creates the venues view model and
        // its observers.
        if (navArgs.navigateUpEnabled) {
            requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar).resetExitIcon()
        } else {
            venuesMapViewModel.loadVenuesCategories(navArgs.component.id)
        }
    }
}
