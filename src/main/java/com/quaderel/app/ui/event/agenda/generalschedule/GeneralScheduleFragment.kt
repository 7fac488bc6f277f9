/*
 * Shows an event's agenda either as a vertical session list or as a paged grid of place columns
 * beside hour indicators, switching between them by the view model's view type. The
 * fragment-scoped view model is created lazily and, on that first access, registers observers
 * whose function objects route each LiveData stream back into this fragment's update methods.
 * Activity-scoped view models supply the event colors and timezone, the filter categories and the
 * pusher updates. onViewCreated builds every adapter before the view model is touched, then either
 * calls setup once or replays the values already held. Initial scroll targets are applied once
 * through atomic flags, and the grid position is saved in onPause and restored through the grid
 * adapter's pendingScroll.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import dagger.android.support.AndroidSupportInjection
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import appbar.ElevationOffsetListener
import agenda.grid.AgendaGridAdapter
import agenda.grid.AgendaHeaderAdapter
import agenda.grid.IndicatorAdapter
import app.fragment.VisibilityAwareFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.quaderel.app.common.filter.MultipleFilterViewModel
import com.quaderel.app.extension.authorizeIgnoringResult
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.pusher.PusherViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.dayslayout.scroller.DaysScrollerLayout
import com.quaderel.app.ui.widget.hourspicker.HoursPickerLayout
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.session.SessionsRecyclerAdapter
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import app.navigation.actions.AppConfig
import ui.viewmodel.factory.AlertDialogClickListener
import app.injection2.ViewModelFactory
import app.agenda2.AgendaListItem
import app.ui.dayitems.DayItem
import agenda.grid2.AgendaGridIndicatorUIModel
import agenda.grid2.AgendaGridColumnUIModel
import urlutil.e_2
import livedata.observe
import app.analytics.events.AnalyticsEventLogger
import agenda2.ActionAgendaFragmentToSessionFragment
import agenda2.AgendaFragmentArgs
import agenda2.SpinnerAdapter
import app.schedule.ui.DateSortStrategy
import app.schedule.ui.FilterPopupDismissed
import app.schedule.ui.FiltersDismissed
import app.schedule.ui.GeneralScheduleRef
import app.schedule.ui.GeneralScheduleUIModel
import app.schedule.ui.LoadingUpdate
import app.schedule.ui.NoneSortStrategy
import app.schedule.ui.PageSelectedCallback
import app.schedule.ui.ScheduleClickListener
import app.schedule.ui.ScheduleScrollListener
import app.schedule.ui.SortStrategy
import app.schedule.ui.SpinnerSetupRunnable
import app.schedule.ui.ViewTypeUpdate
import app.analytics2.ScreenOnTimeRecorder
import app.agenda2.AgendaSessionDomainModel
import app.touch.TouchBlocker
import transformer.AgendaPageTransformer
import com.quaderel.app.extension.hide as beGone
import com.quaderel.app.extension.show as beVisible
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * LifecycleObserver lets the fragment receive process-wide ON_START events, and
 * VisibilityAwareFragment supplies the onFragmentShown and onFragmentHidden callbacks used for
 * analytics and toolbar wiring.
 */
class GeneralScheduleFragment : VisibilityAwareFragment(), LifecycleObserver {

    /**
     * Injected in onAttach before super.onAttach. Every lazy view model below reads it, so none of
     * them may be touched before attachment.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in onViewCreated from the activity's MainViewModel; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _eventColors: EventColorsDomainModel

    /**
     * Supplies eventId, componentId and the optional deepLink used for setup and for navigation to
     * a session.
     */
    val args: AgendaFragmentArgs by navArgs()
    /**
     * Created in onAttach, started in onFragmentShown and flushed in onFragmentHidden.
     */
    private lateinit var _screenOnTimeTimer: ScreenOnTimeRecorder
    /**
     * Built in onActivityCreated from the activity's main toolbar, added to this view's app bar in
     * onResume and removed in onPause, so it is attached only while the fragment is resumed.
     */
    private lateinit var _appBarElevationOffsetListener: ElevationOffsetListener

    /**
     * The first access creates the view model scoped to this fragment and registers all of its
     * observers with the fragment as lifecycle owner. In onViewCreated that first access is the
     * null check on the agenda components, so the observers exist before setup is called.
     */
    val viewModel: GeneralScheduleViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(GeneralScheduleViewModel::class.java).apply {
            observe(getStateLiveData(), this@GeneralScheduleFragment, ViewModelUpdateFragmentStateFunction(this@GeneralScheduleFragment))
            observe(getNetworkLiveData(), this@GeneralScheduleFragment, ViewModelHandleNetworkStateFunction(this@GeneralScheduleFragment))
            observe(getAgendaComponentsLiveData(), this@GeneralScheduleFragment, ViewModelOnAgendaComponentsUpdateFunction(this@GeneralScheduleFragment))
            observe(getCurrentlySelectedComponentLiveData(), this@GeneralScheduleFragment, ViewModelOnSelectedComponentUpdateFunction(this@GeneralScheduleFragment))
            observe(getDaysLiveData(), this@GeneralScheduleFragment, ViewModelOnDaysUpdateFunction(this@GeneralScheduleFragment))
            // The empty observer keeps this stream active without acting on its values.
            observe(getDaysWithSessionsLiveData(), this@GeneralScheduleFragment) { }
            observe(getSessionsLiveData(), this@GeneralScheduleFragment, ViewModelOnSessionsUpdateFunction(this@GeneralScheduleFragment))
            observe(getGridSessionsLiveData(), this@GeneralScheduleFragment, ViewModelOnGridSessionsUpdateFunction(this@GeneralScheduleFragment))
            observe(getGridSessionsShowColumnLiveData(), this@GeneralScheduleFragment, ShowGridColumnFunction(this@GeneralScheduleFragment))
            observe(getHoursLiveData(), this@GeneralScheduleFragment, ViewModelOnHoursUpdateFunction(this@GeneralScheduleFragment))
            observe(getIndicatorsLiveData(), this@GeneralScheduleFragment, ViewModelOnGridIndicatorsUpdateFunction(this@GeneralScheduleFragment))
            // The view type is applied only when both the emitted model and its viewType are
            // non-null.
            observe(getViewTypeLiveData(), this@GeneralScheduleFragment) { it?.viewType?.let { viewType -> updateViewType(viewType) } }
            observe(getFiltersLiveData(), this@GeneralScheduleFragment, ViewModelShowFilterPopupFunction(this@GeneralScheduleFragment))
            observe(getFiltersStateLiveData(), this@GeneralScheduleFragment, ViewModelOnFiltersIndicatorStateUpdateFunction(this@GeneralScheduleFragment))
            observe(getBottomBannerLiveData(), this@GeneralScheduleFragment, ViewModelOnBottomBannerUpdateFunction(this@GeneralScheduleFragment))
            observe(getTopBannerLiveData(), this@GeneralScheduleFragment, ViewModelOnTopBannerUpdateFunction(this@GeneralScheduleFragment))
        }
    }

    /**
     * Scoped to the activity, so filter categories are shared with other fragments of the same
     * activity; activity!! throws if the fragment is detached.
     */
    val multipleFilterViewModel: MultipleFilterViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MultipleFilterViewModel::class.java)
    }

    val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Creating this view model also registers the pusher observer. onViewCreated references it
     * only to force that creation.
     */
    val pusherViewModel: PusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(PusherViewModel::class.java).apply {
            observe(pusherLiveData, this@GeneralScheduleFragment, PusherUpdateComponentFunction(this@GeneralScheduleFragment))
        }
    }

    /**
     * Makes the deep-link navigation in updateSpinner happen at most once per fragment instance.
     * It is set only when the deep-linked component has an agenda position.
     */
    private var isInitialPositionApplied = false
    @JvmField
    val initialSessionScrollPending: AtomicBoolean = AtomicBoolean(true)
    /**
     * Grid counterpart of initialSessionScrollPending, cleared by setGridSessions on the first
     * non-empty column list.
     */
    private val initialGridScrollPending: AtomicBoolean = AtomicBoolean(true)

    /**
     * Set to true each time navigateToAgendaPosition is called.
     */
    private val scrollRequested = AtomicBoolean(false)
    /**
     * Set to true when a FiltersDismissed event arrives in handleEvent.
     */
    private val refreshRequested = AtomicBoolean(false)
    /**
     * Ensures the display-screen analytics event is logged only on the first onFragmentShown of
     * this instance.
     */
    private val hasTrackedView = AtomicBoolean(false)

    /**
     * List adapter created in onViewCreated. It shares its click and selection callbacks with the
     * grid columns adapter.
     */
    lateinit var _sessionsAdapter: SessionsRecyclerAdapter

    /**
     * Holds component labels; it is filled in updateSpinner and looked up by label in
     * selectComponent.
     */
    lateinit var _spinnerAdapter: SpinnerAdapter

    lateinit var _agendaGridHeadersViewPagerAdapter: AgendaHeaderAdapter

    lateinit var _agendaGridIndicatorsAdapter: IndicatorAdapter

    lateinit var _agendaGridColumnsAdapter: AgendaGridAdapter

    /**
     * Runs after onViewCreated and before onResume, so the elevation listener exists by the time
     * onResume adds it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val appBar = requireActivity().findViewById<AppBarLayout>(R.id.main_toolbar)
        _appBarElevationOffsetListener = ElevationOffsetListener(appBar)
    }

    /**
     * Only request code 427 with RESULT_OK is handled. The ids default to 0 when the extras are
     * absent, and data!! throws if the result carried no intent. fromFilter is false, so no deep
     * link is forwarded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 427 && resultCode == Activity.RESULT_OK) {
            navigateToAgendaPosition(
                componentId = data!!.getIntExtra("SEARCH_RESULT_COMPONENT", 0),
                sessionId = data.getIntExtra("SEARCH_RESULT_SESSION", 0),
                fromFilter = false
            )
        }
    }

    /**
     * Injection precedes super.onAttach so the factory is ready before any later lifecycle step
     * can touch a view model.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        _screenOnTimeTimer = ScreenOnTimeRecorder(ViewTag.AgendaViewTag, null, null)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_general_schedule, container, false)

    /**
     * The suppression covers the literal page limits and the integer arguments passed to listeners
     * below.
     */
    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity's MainViewModel must already hold eventColors; the !! throws otherwise.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        _eventColors = mainViewModel.eventColors!!
        val primaryColor = Color.parseColor(_eventColors.primaryColor)
        val accentColor = Color.parseColor(_eventColors.secondaryColor)

        view.findViewById<CollapsingToolbarLayout>(R.id.general_schedule_collapsing_toolbar_layout)
            .setContentScrimColor(primaryColor)
        view.findViewById<ImageView>(R.id.general_schedule_top_banner_image_view)
            .setBackgroundColor(primaryColor)
        view.findViewById<ConstraintLayout>(R.id.general_schedule_spinner_container)
            .setBackgroundColor(primaryColor)
        view.findViewById<ImageView>(R.id.general_schedule_dropdown_arrow).setColorFilter(accentColor)
        view.findViewById<TextView>(R.id.general_schedule_choose_agenda_text_view).setTextColor(accentColor)

        // The day scroller and hours picker are themed with the event colors and get click
        // callbacks bound to this fragment.
        view.findViewById<DaysScrollerLayout>(R.id.general_schedule_days_scroller_layout)
            .setup(_eventColors, OnDayClickFunction(this))

        view.findViewById<HoursPickerLayout>(R.id.general_schedule_hours_picker_layout)
            .setup(_eventColors, OnIndicatorClickFunction(this))

        // Shared by the list adapter and the grid columns adapter
        val onSessionClickListener: (AgendaSessionDomainModel) -> Unit = OnSessionClickLambda(this)
        // The selection listener is declared near the end of the class, but property initializers
        // run at construction, so it is already non-null here.
        _sessionsAdapter = SessionsRecyclerAdapter(
            _eventColors,
            mainViewModel.eventTimezone!!,
            onSessionClickListener,
            true,
            OnSpeakerClickFunction(this),
            _onSessionSelectionChangeListener
        )
        // The drawable lookup uses !!, so a missing resource throws here.
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(
                ContextColorCompat.getDrawable(
                    requireContext(),
                    R.drawable.item_space_divider_1dp
                )!!
            )
        }
        // The decoration is added once per created view, because each view recreation builds a new
        // RecyclerView.
        view.findViewById<RecyclerView>(R.id.general_schedule_sessions_recycler_view).apply {
            addItemDecoration(divider)
            adapter = _sessionsAdapter
        }

        // The adapter starts empty; updateSpinner fills it with component labels.
        _spinnerAdapter = SpinnerAdapter(requireContext(), _eventColors, 0)
        view.findViewById<Spinner>(R.id.general_schedule_spinner).adapter = _spinnerAdapter
        // The list placeholder passes 0 and the grid placeholder passes 1 to the same listener
        // type.
        view.findViewById<EmptyStatePlaceholder>(R.id.general_schedule_empty_placeholder)
            .setOnClickListener(ScheduleClickListener(this, 0))
        view.findViewById<EmptyStatePlaceholder>(R.id.general_schedule_grid_empty_placeholder)
            .setOnClickListener(ScheduleClickListener(this, 1))

        // The header pager shows each grid column's place, submitted alongside the columns in
        // setGridSessions.
        _agendaGridHeadersViewPagerAdapter = AgendaHeaderAdapter(
            _eventColors,
            GeneralScheduleRef(this)
        )
        view.findViewById<ViewPager2>(R.id.general_schedule_grid_column_headers_view_pager)
            .apply {
                adapter = _agendaGridHeadersViewPagerAdapter
                // Keeps up to 30 pages on each side of the current one attached.
                offscreenPageLimit = 30
                setPageTransformer(
                    AgendaPageTransformer(
                        resources.getDimensionPixelOffset(R.dimen.agenda_grid_headers_page_margin),
                        resources.getDimensionPixelOffset(R.dimen.agenda_grid_headers_page_offset)
                    )
                )
                // The header pager registers with 0 and the columns pager with 1, so one callback
                // type serves both pagers.
                registerOnPageChangeCallback(PageSelectedCallback(this@GeneralScheduleFragment, 0))
            }

        _agendaGridIndicatorsAdapter = IndicatorAdapter(_eventColors)
        // Touches on the indicators list go to TouchBlocker, and its scroll events go to
        // ScheduleScrollListener together with this fragment.
        view.findViewById<RecyclerView>(R.id.general_schedule_grid_indicators_recycler_view).apply {
            adapter = _agendaGridIndicatorsAdapter
            setOnTouchListener(TouchBlocker(2))
            addOnScrollListener(ScheduleScrollListener(this, this@GeneralScheduleFragment))
        }

        // The grid adapter receives both the columns pager and the indicators list. It also reuses
        // the list's click and selection callbacks.
        _agendaGridColumnsAdapter = AgendaGridAdapter(
            _eventColors,
            view.findViewById(R.id.general_schedule_grid_columns_view_pager),
            view.findViewById(R.id.general_schedule_grid_indicators_recycler_view),
            onSessionClickListener,
            _onSessionSelectionChangeListener
        )
        view.findViewById<ViewPager2>(R.id.general_schedule_grid_columns_view_pager).apply {
            adapter = _agendaGridColumnsAdapter
            offscreenPageLimit = 30
            setPageTransformer(
                AgendaPageTransformer(
                    resources.getDimensionPixelOffset(R.dimen.agenda_grid_columns_page_margin),
                    resources.getDimensionPixelOffset(R.dimen.agenda_grid_columns_page_offset)
                )
            )
            registerOnPageChangeCallback(PageSelectedCallback(this@GeneralScheduleFragment, 1))
        }

        // A null components value means the view model has not been set up yet. Otherwise the view
        // was recreated over a retained view model, and the current values are replayed. A deep
        // link that passes the component-link check and yields an int overrides args.componentId.
        if (viewModel.getAgendaComponentsLiveData().value == null) {
            val deepLinkComponentId = args.deepLink?.takeIf { e_2.isComponentLink(it) }?.let { e_2.deepLinkEntry2AsInt(it) }?.toInt()
            if (deepLinkComponentId != null) {
                viewModel.setup(args.eventId, deepLinkComponentId)
            } else {
                viewModel.setup(args.eventId, args.componentId)
            }
        } else {
            // The spinner is filled before selectComponent because the selection looks up
            // positions by label in the spinner adapter.
            updateSpinner(viewModel.getAgendaComponentsLiveData().value)
            selectComponent(viewModel.getCurrentlySelectedComponentLiveData().value)
            updateDaysScroller(viewModel.getDaysLiveData().value)
            updateSessions(viewModel.getSessionsLiveData().value)
            viewModel.getViewTypeLiveData().value?.viewType?.let { updateViewType(it) }
            setGridSessions(viewModel.getGridSessionsLiveData().value)
            updateIndicators(viewModel.getIndicatorsLiveData().value)
            // Hours have no fragment method, so their update function object is invoked directly
            // with the current value.
            ViewModelOnHoursUpdateFunction(this).invoke(viewModel.getHoursLiveData().value)
        }
        // Bare reference to force the lazy pusher view model, and with it the pusher observer.
        pusherViewModel
        // The matching removal happens in onDestroyView, so each created view adds exactly one
        // observer.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Refreshes the selected agenda component when the process comes to the foreground.
     * LifecycleRegistry brings a newly added observer up to the current state, so this also runs
     * right after addObserver in onViewCreated if the app is already started.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        viewModel.refreshCurrentAgendaComponent()
    }

    override fun onDestroyView() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroyView()
    }

    /**
     * Saves the grid position as a pair of the current column page and the indicator list's
     * vertical offset in pixels, for example page 3 and 480px as 3 to 480. setGridSessions later
     * hands this pair to the grid adapter as pendingScroll.
     */
    override fun onPause() {
        val layout = requireView().findViewById<AppBarLayout>(R.id.general_schedule_app_bar_layout)
        layout.removeOnOffsetChangedListener(_appBarElevationOffsetListener)

        viewModel.getSavedGridSessionsScrollPosition().value =
            requireView().findViewById<ViewPager2>(R.id.general_schedule_grid_columns_view_pager).currentItem to
                requireView().findViewById<RecyclerView>(R.id.general_schedule_grid_indicators_recycler_view)
                    .computeVerticalScrollOffset()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val layout = requireView().findViewById<AppBarLayout>(R.id.general_schedule_app_bar_layout)
        layout.addOnOffsetChangedListener(_appBarElevationOffsetListener)
    }

    /**
     * Removing the filter observers added in onFragmentShown stops filter changes from applying
     * while hidden and keeps repeated shows from stacking observers.
     */
    override fun onFragmentHidden() {
        _screenOnTimeTimer.sendScreenOnTime()
        multipleFilterViewModel.filterCategoriesLiveData.removeObservers(this)
    }

    /**
     * Each show restarts screen-time timing, rebinds the toolbar's filter and view-type buttons,
     * and re-reads the filter indicator state before observing filter categories again.
     */
    override fun onFragmentShown() {
        _screenOnTimeTimer.start(null)
        if (!hasTrackedView.getAndSet(true)) {
            AnalyticsEventLogger.logDisplayScreen(ViewTag.AgendaViewTag)
        }
        setupSearchListener(SearchConfig.GeneralScheduleSearchConfig, false)
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.run {
            setOnFilterClickListener(OnVisibleFiltersLambda(this@GeneralScheduleFragment))
            setOnViewTypeClickListener(OnVisibleSwapViewTypeLambda(this@GeneralScheduleFragment))
        }

        viewModel.updateFiltersIndicatorState()
        observe(multipleFilterViewModel.filterCategoriesLiveData, this, OnApplyFiltersFunction(this))
    }

    /**
     * Returns without change for a null list or a missing spinner. The container is hidden when
     * the agenda spinner is disabled or only one component exists, and three components would
     * instead show three labels. The setup runnable is posted to run after the current work on the
     * spinner's queue. A deep-linked session is navigated to only if its component has an agenda
     * position, and the once-only flag is set even when no session id is present.
     */
    fun updateSpinner(items: List<ComponentDomainModel>?) {
        if (items != null && view?.findViewById<Spinner>(R.id.general_schedule_spinner) != null) {
            if (!AppConfig.isAgendaSpinnerEnabled) {
                requireView().findViewById<ConstraintLayout>(R.id.general_schedule_spinner_container).beGone()
            } else {
                if (items.size == 1) {
                    requireView().findViewById<ConstraintLayout>(R.id.general_schedule_spinner_container).beGone()
                } else {
                    _spinnerAdapter.clear()
                    _spinnerAdapter.addAll(items.map { it.label })
                    requireView().findViewById<Spinner>(R.id.general_schedule_spinner)
                        .post(SpinnerSetupRunnable(this))
                    requireView().findViewById<ConstraintLayout>(R.id.general_schedule_spinner_container).beVisible()
                }
            }
            if (!isInitialPositionApplied) {
                val deepLinkComponentId = args.deepLink?.takeIf { e_2.isComponentLink(it) }?.let { e_2.deepLinkEntry2AsInt(it) }?.toInt()
                if (deepLinkComponentId != null && viewModel.getAgendaPosition(deepLinkComponentId) != null) {
                    isInitialPositionApplied = true
                    val deepLinkSessionId = args.deepLink?.takeIf { e_2.isComponentLinkWithItemId(it) }
                        ?.let { e_2.deepLinkEntry4AsInt(it) }?.toInt()
                    if (deepLinkSessionId != null) {
                        navigateToAgendaPosition(deepLinkComponentId, deepLinkSessionId, true)
                    }
                }
            }
        }
    }

    /**
     * A null or empty list hides the scroller. Otherwise the list is cast unchecked to DayItem
     * elements.
     */
    fun updateDaysScroller(items: List<Any>?) {
        if (items.isNullOrEmpty()) {
            requireView().findViewById<DaysScrollerLayout>(R.id.general_schedule_days_scroller_layout).beGone()
        } else {
            requireView().findViewById<DaysScrollerLayout>(R.id.general_schedule_days_scroller_layout).beVisible()
            requireView().findViewById<DaysScrollerLayout>(R.id.general_schedule_days_scroller_layout).daysList = items as List<DayItem>
        }
    }

    /**
     * A null list becomes empty, and the rest is cast unchecked to indicator models.
     */
    fun updateIndicators(items: List<Any>?) {
        _agendaGridIndicatorsAdapter.indicators = (items ?: emptyList()) as List<AgendaGridIndicatorUIModel>
    }

    /**
     * For a null or empty list, the placeholder text depends on whether filters are applied. The
     * saved position fills pendingScroll only when the adapter has none. On the first non-empty
     * list the closest position overrides it unless it is (0, 0.0): with index 2, percentage 0.5
     * and a 200px hour section, the pager jumps to page 2 and pendingScroll becomes 2 to 100.
     */
    fun setGridSessions(gridSessions: List<AgendaGridColumnUIModel>?) {
        if (gridSessions.isNullOrEmpty()) {
            requireView().findViewById<EmptyStatePlaceholder>(R.id.general_schedule_grid_empty_placeholder).apply {
                if (viewModel.getFiltersStateLiveData().value?.areFiltersApplied == true) {
                    setFilterStyle()
                    text = getString(R.string.filter_placeholder_text)
                } else {
                    setDefaultStyle()
                    text = getString(R.string.common_placeholder_text)
                }
            }
            requireView().findViewById<NestedScrollView>(R.id.general_schedule_grid_empty_placeholder_container).beVisible()
        } else {
            requireView().findViewById<NestedScrollView>(R.id.general_schedule_grid_empty_placeholder_container).beGone()
        }

        if (_agendaGridColumnsAdapter.pendingScroll == null) {
            _agendaGridColumnsAdapter.pendingScroll = viewModel.getSavedGridSessionsScrollPosition().value
        }

        if (!gridSessions.isNullOrEmpty() && initialGridScrollPending.getAndSet(false)) {
            val (index, percentage) = viewModel.findClosestTableSessionPosition(gridSessions)
            if (index != 0 || percentage != 0.0) {
                requireView().findViewById<ViewPager2>(R.id.general_schedule_grid_columns_view_pager).setCurrentItem(index, false)
                _agendaGridColumnsAdapter.pendingScroll = index to (percentage * resources.getDimensionPixelOffset(R.dimen.agenda_grid_hour_section_height)).toInt()
            }
        }

        // Columns and headers receive parallel lists, with one place per column, and a null input
        // is submitted as null to both.
        _agendaGridColumnsAdapter.submitList(gridSessions)
        _agendaGridHeadersViewPagerAdapter.submitList(gridSessions?.map { it.place })
    }

    /**
     * A null item changes nothing. Otherwise the title and the spinner selection follow the
     * component label, set without animation.
     */
    fun selectComponent(item: ComponentDomainModel?) {
        item?.let {
            setToolbarTitle(it.label)
            requireView().findViewById<Spinner>(R.id.general_schedule_spinner)
                .setSelection(
                    _spinnerAdapter.getPosition(it.label),
                    false
                )
        }
    }

    /**
     * A null list is ignored and the adapter keeps its old items. An empty list swaps the list for
     * the placeholder, whose text depends on applied filters. On the first non-empty list the view
     * scrolls to the closest session unless its index is 0. It first starts a non-touch nested
     * scroll when none is active so the nested-scrolling parent takes part, then expands the app
     * bar and scrolls.
     */
    fun updateSessions(sessionItems: List<AgendaListItem>?) {
        if (sessionItems != null) {
            _sessionsAdapter.itemList = sessionItems
            if (sessionItems.isEmpty()) {
                requireView().findViewById<EmptyStatePlaceholder>(R.id.general_schedule_empty_placeholder).apply {
                    if (viewModel.getFiltersStateLiveData().value?.areFiltersApplied == true) {
                        setFilterStyle()
                        text = getString(R.string.filter_placeholder_text)
                    } else {
                        setDefaultStyle()
                        text = getString(R.string.common_placeholder_text)
                    }
                }
                requireView().findViewById<NestedScrollView>(R.id.general_schedule_empty_placeholder_container).beVisible()
                requireView().findViewById<RecyclerView>(R.id.general_schedule_sessions_recycler_view).beGone()
            } else {
                requireView().findViewById<NestedScrollView>(R.id.general_schedule_empty_placeholder_container).beGone()
                requireView().findViewById<RecyclerView>(R.id.general_schedule_sessions_recycler_view).beVisible()
                if (initialSessionScrollPending.getAndSet(false)) {
                    val index = viewModel.findClosestSessionPosition(sessionItems)
                    if (index != 0) {
                        if (!requireView().findViewById<RecyclerView>(R.id.general_schedule_sessions_recycler_view).hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
                            requireView().findViewById<RecyclerView>(R.id.general_schedule_sessions_recycler_view).startNestedScroll(
                                ViewCompat.SCROLL_AXIS_VERTICAL,
                                ViewCompat.TYPE_NON_TOUCH
                            )
                        }
                        requireView().findViewById<AppBarLayout>(R.id.general_schedule_app_bar_layout).setExpanded(true)
                        requireView().findViewById<RecyclerView>(R.id.general_schedule_sessions_recycler_view).scrollToPosition(index)
                    }
                }
            }
        }
    }

    /**
     * DateSortStrategy shows the grid with the hours picker, and NoneSortStrategy shows the list
     * without it. Any other strategy updates only the toolbar button.
     */
    private fun updateViewType(viewType: SortStrategy) {
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.setViewTypeButton(viewType)
        when (viewType) {
            is DateSortStrategy -> {
                requireView().findViewById<HoursPickerLayout>(R.id.general_schedule_hours_picker_layout).beVisible()
                requireView().findViewById<FrameLayout>(R.id.general_schedule_content_container).beGone()
                requireView().findViewById<ConstraintLayout>(R.id.general_schedule_content_container_grid).beVisible()
            }
            is NoneSortStrategy -> {
                requireView().findViewById<HoursPickerLayout>(R.id.general_schedule_hours_picker_layout).beGone()
                requireView().findViewById<ConstraintLayout>(R.id.general_schedule_content_container_grid).beGone()
                requireView().findViewById<FrameLayout>(R.id.general_schedule_content_container).beVisible()
            }
        }
    }

    /**
     * LoadingUpdate shows a non-cancelable ticket-limit dialog. FilterPopupDismissed casts the
     * activity to MainActivity, which throws if it is another type or null. A null event matches
     * no branch.
     */
    fun handleEvent(event: GeneralScheduleUIModel?) {
        when (event) {
            is LoadingUpdate -> {
                AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.session_ticket_limit_exceeded_error))
                    .setPositiveButton(R.string.ok, AlertDialogClickListener(1))
                    .setCancelable(false)
                    .create()
                    .show()
            }
            is FilterPopupDismissed -> {
                (activity as MainActivity).authorizeIgnoringResult(ViewTag.AgendaViewTag)
            }
            is FiltersDismissed -> {
                refreshRequested.set(true)
            }
            is ViewTypeUpdate -> updateViewType(event.viewType)
        }
    }

    /**
     * Marks a scroll as requested and opens the session screen. The fragment's deep link is passed
     * on only when fromFilter is true, as from updateSpinner.
     */
    fun navigateToAgendaPosition(componentId: Int, sessionId: Int, fromFilter: Boolean) {
        scrollRequested.set(true)
        navigateSafelyFromFragment(
            directions = ActionAgendaFragmentToSessionFragment(
                args.eventId,
                componentId,
                sessionId,
                if (fromFilter) args.deepLink else null
            )
        )
    }

    /**
     * Calling viewModel inside the lambda creates the lazy view model on first use if nothing else
     * has yet.
     */
    private val _onSessionSelectionChangeListener: (AgendaSessionDomainModel, Boolean) -> Unit = { session, selected ->
        viewModel.handleSessionSelection(session, selected)
    }

    /**
     * Returns null when the fragment has no view.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        // @JvmField exposes the value as a static field to Java callers.
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
