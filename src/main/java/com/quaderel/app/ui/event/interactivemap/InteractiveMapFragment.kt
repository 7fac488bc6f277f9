/*
 * Shows an event's interactive maps. The view model is created lazily on first access, which also
 * registers its LiveData observers once; these update the empty placeholder, the names spinner, a
 * map view built in code, and a bottom sheet listing a location's bravano entries. onViewCreated
 * styles the views with the event colors from MainViewModel, installs the spinner and recycler
 * adapters, then calls setup and loadInteractiveMaps, whose results arrive through those
 * observers. User input comes back through small listener classes that hold the fragment and
 * forward to the view model or to hideBottomSheet. isBottomSheetShown records whether the sheet
 * has been filled since it was last hidden.
 */
package com.quaderel.app.ui.event.interactivemap

import dagger.android.support.AndroidSupportInjection
import app.analytics.events.AnalyticsEventLogger.Companion._firebaseAnalytics
import app.analytics.events.AnalyticsEventLogger.Companion.logDisplayScreen
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.resetToolbarElevation
import com.quaderel.app.extension.setToolbarElevated
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.interactivemap.InteractiveMapView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.interactivemaps.model.ShortLocationDomainModel
import com.quaderel.viamedica.R
import livedata.observe
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.ui.loading.ProgressBarController
import agenda2.SpinnerAdapter
import app.analytics2.ScreenOnTimeRecorder
import app.injection2.ViewModelFactory
import app.navigation.map.ActionInteractiveMapToExhibitorDetails
import app.schedule.ui.InteractiveMapLayoutListener

/**
 * Screen for one event's interactive maps. Map views, a names spinner and an bravano bottom
 * sheet are driven by LiveData from InteractiveMapViewModel.
 */
class InteractiveMapFragment : Fragment() {

    /**
     * Navigation arguments: eventHasMainId supplies the id used for analytics, search and setup,
     * and its label becomes the toolbar title.
     */
    private val navArgs by navArgs<InteractiveMapFragmentArgs>()

    @get:JvmName("getInteractiveMapViewModel")
    val _interactiveMapViewModel: InteractiveMapViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(InteractiveMapViewModel::class.java)
            .apply {
                // Routes each UI state: a location fills the bottom sheet, an exhibitor choice is
                // logged and then navigated to, and a hide state collapses the sheet.
                observe(stateLiveData, this@InteractiveMapFragment) { state ->
                    when (state) {
                        is InteractiveMapUIModel.ShowBottomSheet -> {
                            showBravanoBottomSheet(state.location)
                        }
                        is InteractiveMapUIModel.NavigateToExhibitor -> {
                            logNavigationToExhibitor(state.exhibitorId, state.component.id)
                            navigateSafelyFromFragment(
                                ActionInteractiveMapToExhibitorDetails(
                                    state.exhibitorId,
                                    state.component
                                )
                            )
                        }
                        is InteractiveMapUIModel.HideBottomSheet -> {
                            hideBottomSheet()
                        }
                    }
                }
                // Network failures go to the shared fragment error display.
                observe(networkLiveData, this@InteractiveMapFragment) { showFragmentError(it) }
                // The number of map names picks the layout. None shows the empty placeholder.
                // Exactly one hides the spinner and its label, since there is nothing to choose.
                // Two or more fill the spinner and show it. The toolbar stays elevated except when
                // the spinner is visible, the same rule onResume applies.
                observe(interactiveMapNamesLiveData, this@InteractiveMapFragment) {
                    if (it != null) {
                        if (it.isEmpty()) {
                            requireView().findViewById<EmptyStatePlaceholder>(R.id.interactive_map_empty_placeholder).visibility =
                                View.VISIBLE
                            setToolbarElevated()
                        } else if (it.size == 1) {
                            requireView().findViewById<EmptyStatePlaceholder>(R.id.interactive_map_empty_placeholder).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.interactive_map_choose_names_text_view).visibility =
                                View.GONE
                            requireView().findViewById<Spinner>(R.id.interactive_map_names_spinner).visibility =
                                View.GONE
                            setToolbarElevated()
                        } else {
                            requireView().findViewById<EmptyStatePlaceholder>(R.id.interactive_map_empty_placeholder).visibility =
                                View.GONE

                            // Cleared first so a repeated emission replaces the entries instead of
                            // appending to them.
                            _namesSpinnerAdapter.clear()
                            _namesSpinnerAdapter.addAll(it)

                            requireView().findViewById<TextView>(R.id.interactive_map_choose_names_text_view).visibility =
                                View.VISIBLE
                            requireView().findViewById<Spinner>(R.id.interactive_map_names_spinner).visibility =
                                View.VISIBLE

                            resetToolbarElevation()
                        }
                    }
                }
                // For each map-with-locations emission, the spinner is first moved to the stored
                // position. Then either a map view is built, on the first emission or after
                // onResume dropped one, or the existing view gets its shapes recomputed.
                observe(interactiveMapWithLocationsLiveData, this@InteractiveMapFragment) {
                    if (it != null) {
                        // Keeps the spinner on the position the view model remembers, if it has
                        // one.
                        _interactiveMapViewModel.currentlySelectedMapPosition?.let {
                            requireView().findViewById<Spinner>(R.id.interactive_map_names_spinner)
                                .setSelection(it)
                        }

                        if (interactiveMapView == null) {
                            val verifiedInteractiveMapWithLocations = it
                            interactiveMapView = InteractiveMapView(
                                requireContext(),
                                zoomListener = zoomListener,
                                figureClickListener = figureClickListener
                            ).apply {
                                // Registered before the view is added to the layout, so the
                                // listener is in place for the view's first layout pass, when its
                                // width and height become known.
                                viewTreeObserver.addOnGlobalLayoutListener(
                                    InteractiveMapLayoutListener(
                                        this,
                                        this@InteractiveMapFragment,
                                        verifiedInteractiveMapWithLocations,
                                        verifiedInteractiveMapWithLocations,
                                        1
                                    )
                                )
                                // A generated id is needed because ConstraintSet connects views by
                                // id.
                                id = View.generateViewId()
                                // Zero width and height mean match-constraint, so the four
                                // connections below decide the view's size.
                                layoutParams = ConstraintLayout.LayoutParams(0, 0)
                            }

                            val constraintLayout =
                                requireView().findViewById<ConstraintLayout>(R.id.interactive_map_container_constraint_layout)

                            val namesSpinner =
                                requireView().findViewById<Spinner>(R.id.interactive_map_names_spinner)

                            constraintLayout.addView(interactiveMapView)

                            // clone copies the container's current constraints, so applyTo keeps
                            // them and only adds the connections set here.
                            ConstraintSet().apply {
                                clone(constraintLayout)
                                // The map fills the area from the spinner's bottom down to the
                                // container's bottom, edge to edge horizontally.
                                connect(
                                    interactiveMapView!!.id,
                                    ConstraintSet.TOP,
                                    namesSpinner.id,
                                    ConstraintSet.BOTTOM,
                                    0
                                )
                                connect(
                                    interactiveMapView!!.id,
                                    ConstraintSet.START,
                                    constraintLayout.id,
                                    ConstraintSet.START,
                                    0
                                )
                                connect(
                                    interactiveMapView!!.id,
                                    ConstraintSet.END,
                                    constraintLayout.id,
                                    ConstraintSet.END,
                                    0
                                )
                                connect(
                                    interactiveMapView!!.id,
                                    ConstraintSet.BOTTOM,
                                    constraintLayout.id,
                                    ConstraintSet.BOTTOM,
                                    0
                                )

                                // The spinner's bottom is also tied to the map's top, linking the
                                // two views vertically from both sides.
                                connect(
                                    namesSpinner.id,
                                    ConstraintSet.BOTTOM,
                                    interactiveMapView!!.id,
                                    ConstraintSet.TOP,
                                    0
                                )
                                applyTo(constraintLayout)
                            }
                        } else {
                            // An existing view has already been measured, so shapes are built
                            // right away from its pixel size and the display metrics.
                            _interactiveMapViewModel.initializeShapeUIModels(
                                it,
                                interactiveMapView!!.width,
                                interactiveMapView!!.height,
                                requireContext().resources.displayMetrics
                            )
                        }
                    }
                }
                // Figures are pushed into the map view's subject. This does nothing while no map
                // view exists, and a null value fails at the !! assertion.
                observe(figuresLiveData, this@InteractiveMapFragment) {
                    interactiveMapView?.figuresBehaviourSubject?.onNext(it!!)
                }
            }
    }

    /**
     * Activity-scoped, so it is the same MainViewModel instance the host activity holds. Here it
     * is read only for the event colors.
     */
    private val _mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java)
    }

    @JvmField
    var interactiveMapView: InteractiveMapView? = null
    /**
     * Set by AndroidSupportInjection in onAttach. It must be set before either lazy view model is
     * first read.
     */
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var _namesSpinnerAdapter: SpinnerAdapter
    private lateinit var _bravanoRecyclerAdapter: BravanoAdapter
    private lateinit var _eventColors: EventColorsDomainModel
    /**
     * Lives as long as the fragment instance, not the view, so the notification id reaches setup
     * only on the first onViewCreated.
     */
    private var isSetupDone = false
    /**
     * Guards hideBottomSheet so the collapse transition runs only after showBravanoBottomSheet has
     * run since the last hide.
     */
    private var isBottomSheetShown = false
    /**
     * Listener objects hold the fragment rather than being lambdas. Both are passed to every
     * InteractiveMapView this fragment builds.
     */
    private val figureClickListener = FigureClickListener(this)
    private val zoomListener = ZoomListener(this)

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach and before anything reads viewModelFactory.
        AndroidSupportInjection.inject(this)

        val screenTag = ViewTag.InteractiveMapViewTag
        // Starts the on-screen timer for this screen tag and event id, bound to this fragment, and
        // logs the screen display with the same values.
        ScreenOnTimeRecorder(
            screenTag,
            navArgs.eventHasMainId.id,
            null
        ).start(this)
        logDisplayScreen(screenTag, navArgs.eventHasMainId.id)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_interactive_map, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Location picked in the search screen
        if (requestCode == 439 && resultCode == Activity.RESULT_OK) {
            // -1 is the default for a missing extra, so it is filtered out. A valid id first
            // collapses any open sheet and is then handed to the view model.
            data?.getIntExtra("SEARCH_RESULT_INTERACTIVE_MAP", -1)
                ?.takeIf { it != -1 }
                ?.let { id ->
                    hideBottomSheet()
                    _interactiveMapViewModel.handleSearchResult(id)
                }
        }
    }

    override fun onPause() {
        // Other screens get the elevated toolbar back when this one pauses.
        setToolbarElevated()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Elevation is removed only when the spinner can be visible. Names that are not loaded yet
        // count as 2, so the flat toolbar is the default. Example: 3 names gives 3 > 1, so
        // elevation is reset; 1 name keeps the elevation set in onPause.
        if ((_interactiveMapViewModel.interactiveMapNamesLiveData.value?.size ?: 2) > 1) {
            resetToolbarElevation()
        }
        interactiveMapView?.let {
            // A map view whose figures subscription is disposed is removed and nulled, so the next
            // map emission builds and wires a fresh one.
            if (it.disposableFiguresObserver?.isDisposed == true) {
                val constraintLayout =
                    requireView().findViewById<ConstraintLayout>(R.id.interactive_map_container_constraint_layout)
                constraintLayout.removeView(it)
                interactiveMapView = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(navArgs.eventHasMainId.label)

        // Search is opened with this event's id through InteractiveMapSearchConfig.
        setupSearchListener(SearchConfig.InteractiveMapSearchConfig(navArgs.eventHasMainId.id), false)

        // Ties the progress bar to the view model's loading state.
        LoadingScreenObserver(
            this,
            ProgressBarController(this),
            _interactiveMapViewModel.loadingScreenLiveData
        )

        // The !! assertion and parseColor throw if MainViewModel has no colors yet or a value is
        // not in a format Color.parseColor accepts.
        _eventColors = _mainViewModel.eventColors!!
        val primaryColor = Color.parseColor(_eventColors.primaryColor)
        val textColor = Color.parseColor(_eventColors.textColor)

        requireView().findViewById<TextView>(R.id.interactive_map_choose_names_text_view).apply {
            setTextColor(textColor)
            setBackgroundColor(primaryColor)
        }

        requireView().findViewById<View>(R.id.interactive_map_spinner_background_view)
            .backgroundTintList = ColorStateList.valueOf(primaryColor)

        // A new adapter is created for each view, so the name-list observer and onResume always
        // work with the current view's adapter.
        _namesSpinnerAdapter = SpinnerAdapter(requireContext(), _eventColors, 1)
        requireView().findViewById<Spinner>(R.id.interactive_map_names_spinner).apply {
            // The listener is cleared here and set again only after the adapter, any cached names
            // and the stored position have been applied.
            onItemSelectedListener = null
            adapter = _namesSpinnerAdapter
            // Names cached in the view model from an earlier view are refilled at once. Otherwise
            // the spinner stays empty until interactiveMapNamesLiveData emits.
            _interactiveMapViewModel.interactiveMapNamesLiveData.value?.let {
                _namesSpinnerAdapter.addAll(it)

                _interactiveMapViewModel.currentlySelectedMapPosition?.let {
                    setSelection(it)
                }
            }
            onItemSelectedListener = SpinnerItemSelectedListener(
                this@InteractiveMapFragment
            )
        }

        // Item taps pass the tapped item and the location id stored by showBravanoBottomSheet to
        // the view model.
        _bravanoRecyclerAdapter = BravanoAdapter {
            _interactiveMapViewModel.getExhibitorDataAndNavigate(it, _bravanoRecyclerAdapter.locationId)
        }

        requireView().findViewById<RecyclerView>(R.id.im_bottom_sheet_recycler_view).apply {
            adapter = _bravanoRecyclerAdapter
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                DividerItemDecoration(
                    context, DividerItemDecoration.VERTICAL
                ).apply {
                    // getDrawable is asserted non-null, so the divider resource must exist.
                    setDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.item_space_divider_1dp
                        )!!
                    )
                }
            )
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.background))
        }


        // Tapping the empty state retries the load.
        requireView().findViewById<EmptyStatePlaceholder>(R.id.interactive_map_empty_placeholder)
            .setOnClickListener(
                EmptyPlaceholderClickListener(this)
            )

        // Recreated views call setup without the notification id, so that id is passed only once
        // per fragment instance.
        if (isSetupDone) {
            _interactiveMapViewModel.setup(navArgs.eventHasMainId, false)
        } else {
            isSetupDone = true
            _interactiveMapViewModel.setup(navArgs.eventHasMainId, false, navArgs.startedFromNotificationId)
        }

        // Runs on every view creation, after setup.
        _interactiveMapViewModel.loadInteractiveMaps()
    }

    class FigureClickListener(
        private val fragment: InteractiveMapFragment
    ) : (Int) -> Unit {
        /**
         * Figure taps on the map view reach the view model as figure ids.
         */
        override fun invoke(figureId: Int) {
            fragment._interactiveMapViewModel.onFigureClicked(figureId)
        }
    }

    class ZoomListener(
        private val fragment: InteractiveMapFragment
    ) : () -> Unit {
        /**
         * Any zoom on the map view collapses the bottom sheet.
         */
        override fun invoke() {
            fragment.hideBottomSheet()
        }
    }

    class EmptyPlaceholderClickListener(
        private val fragment: InteractiveMapFragment
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            fragment._interactiveMapViewModel.loadInteractiveMaps()
        }
    }

    class SpinnerItemSelectedListener(
        private val fragment: InteractiveMapFragment
    ) : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Each selection stores the new position in the view model. That position is read back
            // when a map arrives and when the view is recreated.
            fragment._interactiveMapViewModel.changeSelectedMapPosition(
                position
            )
        }
    }

    private fun showBravanoBottomSheet(location: ShortLocationDomainModel) {
        // Marks the sheet as shown, fills its title and list for the location, and leaves sizing
        // to a layout listener on the list.
        isBottomSheetShown = true

        val locationNameTextView = requireView().findViewById<TextView>(R.id.im_bottom_sheet_title)
        locationNameTextView.text = location.name
        locationNameTextView.setTextColor(Color.WHITE)
        // The title background is tinted with the location's own hex color, and its text is set to
        // white.
        locationNameTextView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(location.color.hex))

        // Stored on the adapter for item taps and for logNavigationToExhibitor.
        _bravanoRecyclerAdapter.locationId = location.id

        _bravanoRecyclerAdapter.items = UIMapper.toExhibitorListItems(requireContext(), location.bravano, false)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.im_bottom_sheet_recycler_view)
        // A new listener is added on every show. It runs after the recycler has laid out the new
        // items, when their size is known.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            BottomSheetSizeLayoutListener(
                recyclerView,
                this@InteractiveMapFragment
            )
        )
    }

    /**
     * Returns null when the fragment currently has no view.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    private fun hideBottomSheet() {
        // Collapses the sheet by clearing its bottom constraint and pinning its top to the
        // container's bottom, which places it just below the visible area. TransitionManager
        // animates the change.
        if (isBottomSheetShown) {
            isBottomSheetShown = false

            val constraintSet = ConstraintSet()
            val constraintLayout =
                requireView().findViewById<ConstraintLayout>(R.id.interactive_map_container_constraint_layout)
            val bottomSheet =
                requireView().findViewById<ConstraintLayout>(R.id.interactive_map_bottom_sheet_dialog)
            constraintSet.clone(constraintLayout)
            constraintSet.clear(bottomSheet.id, ConstraintSet.BOTTOM)
            constraintSet.connect(
                bottomSheet.id,
                ConstraintSet.TOP,
                constraintLayout.id,
                ConstraintSet.BOTTOM,
                0
            )

            TransitionManager.beginDelayedTransition(constraintLayout)
            constraintSet.applyTo(constraintLayout)
        }
    }

    private fun logNavigationToExhibitor(
        exhibitorId: Int,
        bravanoComponentId: Int
    ) {
        // component_id is the event id from the arguments, and interactive_map_location_id is the
        // location last shown in the sheet. The bravano component and exhibitor ids are added as
        // well.
        val componentId = navArgs.eventHasMainId.id
        val interactiveMapId = _bravanoRecyclerAdapter.locationId

        val params = Bundle()
        params.putInt("component_id", componentId)
        params.putInt("interactive_map_location_id", interactiveMapId)
        params.putInt("bravano_component_id", bravanoComponentId)
        params.putInt("exhibitor_id", exhibitorId)
        _firebaseAnalytics.logEvent("navigate_from_stand_to_exhibitor", params)
    }

    companion object {
        const val DEFAULT_ARG = 0
    }

}
