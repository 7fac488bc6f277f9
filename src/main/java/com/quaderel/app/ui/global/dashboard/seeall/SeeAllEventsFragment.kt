/*
 * Shows a full-screen list of events in one of the modes given by the navigation arguments: events
 * near a set of coordinates, a paginated list for a type id, or the user's own events split into
 * ongoing, upcoming and past sections. For the near-you and paginated modes, a connection status
 * from SeeAllEventsViewModel starts the load, and the resulting paged list is bound to a
 * SeeAllEventsAdapter. For the user's own events, DashboardViewModel's result is flattened into
 * section headers and items for a MultiTypeAdapter. Event clicks go to MainViewModel.prepareEvent,
 * and an ObserveEvent status from MainViewModel makes SeeAllEventsViewModel observe that event.
 * Event updates are then posted back to MainViewModel.
 */
package com.quaderel.app.ui.global.dashboard.seeall

import dagger.android.support.AndroidSupportInjection
import app.diff.MultiTypeAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.dashboard.DashboardViewModel
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.eventlist.EventListType
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.viamedica.R
import com.quaderel.app.ui.global.dashboard.DashboardUIModel
import com.quaderel.app.ui.global.dashboard.DashboardUIModel.MyEventsLoaded
import app.ui.eventlist.EventItem
import app.ui.eventlist.SectionItem
import app.ui.eventlist.SeeAllEventsAdapter
import app.event.domain.EventWithComponentsDomainModel
import livedata.observe
import app.ui.loading.ShimmerVisibility
import app.dispatch.MainUIModel
import app.eventlist.PaginatedEventList
import app.analytics2.ScreenOnTimeRecorder
import app.eventlist.state.EventsNearYouLoaded
import app.eventlist.state.PaginatedEventListLoaded
import seeallevents.SeeAllEventsFragmentArgs
import app.eventlist.state.EventListState
import app.analytics.events.AnalyticsEventLogger.Companion.logDisplayScreen
import app.injection2.ViewModelFactory
import com.quaderel.app.extension.hide

class SeeAllEventsFragment : Fragment() {

    companion object {
        internal const val NO_FLAGS = 0
    }

    /**
     * Set by AndroidSupportInjection.inject in onAttach, and it must be set before any of the lazy
     * view models below is first read.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: SeeAllEventsFragmentArgs by navArgs()

    /**
     * The view model is scoped to this fragment. The first read registers all four observers
     * against the fragment's lifecycle, and because lazy runs its block once, they are registered
     * once per fragment instance.
     */
    private val _seeAllEventsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SeeAllEventsViewModel::class.java).apply {
            observe(seeAllEventsLiveData, this@SeeAllEventsFragment, ::onSeeAllEventsFragmentStatusChanged)
            observe(connectionLiveData, this@SeeAllEventsFragment, ::onConnectionStatusChange)
            observe(eventLiveData, this@SeeAllEventsFragment, ::onEventUpdate)
            observe(networkLiveData, this@SeeAllEventsFragment) { showFragmentError(it) }
        }
    }

    /**
     * Only read in the MY_EVENTS branch of onViewCreated, so its observer exists only in that
     * mode.
     */
    private val _dashboardViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(DashboardViewModel::class.java).apply {
            observe(myEventsLiveData, this@SeeAllEventsFragment, ::updateMyEvents)
        }
    }

    /**
     * Scoped to the activity, so its state is shared with the activity's other screens. Both
     * statuses go to one handler, and activity!! throws if this is first read while detached.
     */
    private val _mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java).apply {
            observe(prepareEventLiveData, this@SeeAllEventsFragment, ::onMainActivityStatusChanged)
            observe(joinCurrentEventLiveData, this@SeeAllEventsFragment, ::onMainActivityStatusChanged)
        }
    }

    /**
     * Assigned only in setupEvents, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _paginatedEventList: PaginatedEventList
    /**
     * Assigned in onViewCreated; updateMyEvents and setupEvents both hide it, so they depend on
     * this assignment having happened.
     */
    private lateinit var _loadingIndicator: ShimmerVisibility

    // Set once a list is shown, so a regained connection does not reload it
    private var dataLoaded: Boolean = false

    /**
     * Injection runs first because the lazy view models read viewModelFactory. Screen time and the
     * display log use the list's type id as a string, or null when it has none.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        ScreenOnTimeRecorder(ViewTag.DashboardSeeAllEventsViewTag, null,
            navArgs.eventList.typeId?.toString()).start(this)
        logDisplayScreen(ViewTag.DashboardSeeAllEventsViewTag,
            itemId = navArgs.eventList.typeId?.toString())
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_see_all_events, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; any result arrives through joinCurrentEventLiveData in
        // onMainActivityStatusChanged.
        _mainViewModel.joinCurrentEventIfExists()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Reads both lazy view models only to create them and register their observers before data
        // can arrive.
        _mainViewModel.apply { _seeAllEventsViewModel }
        view.findViewById<RecyclerView>(R.id.see_all_events_recycler_view).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        // Exhaustive over EventListType; the !! calls throw if the arguments lack coordinates or a
        // type id for those modes.
        val searchConfig: SearchConfig = when (navArgs.eventList.listType) {
            EventListType.EVENTS_NEAR_YOU -> SearchConfig.EventsNearYouSearchConfig(navArgs.eventList.coordinates!!)
            EventListType.PAGINATED_EVENTS -> SearchConfig.SeeAllEventsSearchConfig(navArgs.eventList.typeId!!)
            EventListType.FEATURED_EVENTS, EventListType.MY_EVENTS -> SearchConfig.MyEventsSearchConfig
        }
        setupSearchListener(searchConfig, true)

        _loadingIndicator =
            ShimmerVisibility(requireView().findViewById<ShimmerRecyclerView>(R.id.shimmer_recycler_view))
        // Setting dataLoaded here makes onConnectionStatusChange ignore every update in this mode.
        // The observer is registered on first access, before observeMyEvents is called.
        if (navArgs.eventList.listType == EventListType.MY_EVENTS) {
            dataLoaded = true
            _dashboardViewModel.observeMyEvents()
        }
    }

    /**
     * Any other list state is ignored.
     */
    private fun onSeeAllEventsFragmentStatusChanged(data: EventListState) {
        when (data) {
            is PaginatedEventListLoaded -> setupEvents(data.paginatedEventList)
            is EventsNearYouLoaded -> setupEvents(data.eventsNearYou)
            else -> Unit
        }
    }

    /**
     * A null status is ignored, but both true and false start a load while nothing is shown yet.
     * Each such update before the first list arrives sends another request; after setupEvents sets
     * dataLoaded, no more are sent.
     */
    private fun onConnectionStatusChange(connected: Boolean?) {
        if (connected != null && !dataLoaded) {
            when (navArgs.eventList.listType) {
                EventListType.EVENTS_NEAR_YOU -> {
                    _seeAllEventsViewModel.getEventsNearYou(navArgs.eventList.coordinates!!,
                        navArgs.eventList.title)
                }
                EventListType.PAGINATED_EVENTS -> {
                    _seeAllEventsViewModel.getPaginatedEventList(navArgs.eventList.typeId!!,
                        navArgs.eventList.title)
                }
                else -> Unit
            }
        }
    }

    /**
     * A null event is ignored.
     */
    private fun onEventUpdate(event: EventWithComponentsDomainModel?) {
        event ?: return
        // MainActivity's observer of this value opens the event (updateEventInfo with no route).
        _mainViewModel.eventWithComponentsLiveData.postValue(event)
    }

    /**
     * Builds a flat list in which each non-empty group adds a header and then its items, in the
     * order ongoing, upcoming, past. Example: two ongoing, no upcoming and one past event give
     * [ongoing header, event, event, past header, event], five entries. If all groups are empty,
     * no adapter is set and the placeholder is not hidden, but the loading indicator is hidden
     * either way.
     */
    private fun updateMyEvents(data: DashboardUIModel) {
        when (data) {
            is MyEventsLoaded -> {
                val myEvents = data.myEvents

                val events = arrayListOf<Any>()

                val ongoingEvents = _seeAllEventsViewModel.getSortedOngoingEvents(myEvents)
                if (ongoingEvents.isNotEmpty()) {
                    events.add(SectionItem(resources.getString(R.string.dashboard_ongoing_events)))
                    events.addAll(ongoingEvents.map { EventItem(it) })
                }

                val upcomingEvents = _seeAllEventsViewModel.getSortedUpcomingEvents(myEvents)
                if (upcomingEvents.isNotEmpty()) {
                    events.add(SectionItem(resources.getString(R.string.dashboard_upcoming_events)))
                    events.addAll(upcomingEvents.map { EventItem(it) })
                }

                val pastEvents = _seeAllEventsViewModel.getSortedPastEvents(myEvents)
                if (pastEvents.isNotEmpty()) {
                    events.add(SectionItem(resources.getString(R.string.dashboard_past_events)))
                    events.addAll(pastEvents.map { EventItem(it) })
                }

                setToolbarTitle(navArgs.eventList.title)

                if (events.isNotEmpty()) {
                    setupMyEventsLayout(events)
                }

                _loadingIndicator.hide()
            }
            else -> Unit
        }
    }

    /**
     * Every My Events update creates a new adapter and replaces the previous one.
     */
    private fun setupMyEventsLayout(events: ArrayList<Any>) {
        val emptyStatePlaceholder =
            requireView().findViewById<EmptyStatePlaceholder>(R.id.see_all_events_empty_container)
        emptyStatePlaceholder.hide()

        val adapter = MultiTypeAdapter(events, ::onEventClick)

        requireView().findViewById<RecyclerView>(R.id.see_all_events_recycler_view).adapter =
            adapter
    }

    /**
     * Only ObserveEvent is acted on; other statuses are ignored.
     */
    private fun onMainActivityStatusChanged(data: MainUIModel) {
        when (data) {
            is MainUIModel.ObserveEvent -> _seeAllEventsViewModel.observeEvent(data.eventId)
            else -> Unit
        }
    }

    /**
     * Builds a scene transition from the clicked view so the next screen can animate the shared
     * element; activity!! requires the fragment to be attached.
     */
    private fun onEventClick(event: EventDomainModel, sharedView: View, transitionName: String) {
        _mainViewModel.prepareEvent(event,
            ActivityNavigatorExtras(
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, sharedView, transitionName)),
            transitionName)
    }

    /**
     * Marks the screen as loaded so later connection changes do not reload it. Then it sets a
     * fresh adapter and feeds it every PagedList emitted by the list, observed for the fragment's
     * lifecycle.
     */
    private fun setupEvents(eventList: PaginatedEventList) {
        dataLoaded = true
        _loadingIndicator.hide()

        _paginatedEventList = eventList
        setToolbarTitle(eventList.title)

        val emptyStatePlaceholder =
            requireView().findViewById<EmptyStatePlaceholder>(R.id.see_all_events_empty_container)
        emptyStatePlaceholder.hide()

        val adapter = SeeAllEventsAdapter(::onEventClick)

        requireView().findViewById<RecyclerView>(R.id.see_all_events_recycler_view).adapter =
            adapter
        // The adapter takes PagedList<Any>; because of type erasure, the cast is not checked at
        // runtime.
        @Suppress("UNCHECKED_CAST")
        (_paginatedEventList.livePagedLists as LiveData<PagedList<Any>>).observe(this, Observer { adapter.submitList(it) })
    }
}
