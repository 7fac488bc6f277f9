/*
 * Shows a paged list of attendees for either an event or a single session, chosen from the
 * navigation arguments, and lets the user refresh the list, filter it and open a profile. The
 * fragment-scoped AttendeesViewModel does the loading. Its live data pushes list pages into the
 * adapter through submitAttendees and paging states through applyFilterState, which records
 * whether every item is loaded and the last attendee id to pass on the next load. Paginate calls
 * onLoadMore when scrolling nears the end, and isLoadRequested stops onLoadMore from sending a
 * second request while one is pending. Two activity-scoped view models are touched in
 * onViewCreated so their observers start: one forwards filter choices into the list view model,
 * the other toggles the offline banner.
 */
package com.quaderel.app.ui.event.attendees

import dagger.android.support.AndroidSupportInjection
import app.analytics.events.AnalyticsEventLogger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.attendees2.AttendeesAdapter
import app.attendees2.AttendeesFragmentArgs
import app.attendees2.FilterDismissed
import app.attendees2.FiltersCleared
import app.attendees2.MoreAttendeesLoaded
import app.attendees2.RefreshSuccess
import app.attendees2.ShowFilterPopup
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.common.filter.FilterViewModel
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.common.IPerson
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import app.injection2.ViewModelFactory
import app.navigation.actions.ActionGlobalFilterDialogFragment
import app.navigation.actions.ActionGlobalUserProfileFragment
import com.paginate.Paginate
import com.paginate.recycler.LoadingListItemCreator
import kotlinx.android.synthetic.main.fragment_attendees.*
import livedata.observeWith as observeWithErrorHandling
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.ui.loading.ProgressBarController
import app.ui.loading.ShimmerVisibility
import people.PersonListItem
import app.analytics2.ScreenOnTimeRecorder
import com.quaderel.app.extension.gone
import com.quaderel.app.extension.visible

/**
 * Serves as its own Paginate callbacks, with isLoading and hasLoadedAllItems backed by the two
 * flags below.
 */
class AttendeesFragment : Fragment(R.layout.fragment_attendees), Paginate.Callbacks {

    /**
     * Rebuilt in every onViewCreated after the previous one is unbound, and told to stop loading
     * when FiltersCleared or FilterDismissed arrives.
     */
    private var paginator: Paginate? = null

    /**
     * Created once and kept when the view is recreated, so a new view reattaches the same adapter
     * and its items.
     */
    private var attendeesAdapter: AttendeesAdapter? = null

    /**
     * Set by AndroidSupportInjection in onAttach; reading any view model lazy before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Holds a MoreAttendeesLoaded that arrived while the adapter was empty and no id was stored;
     * submitAttendees applies it after the next list is submitted.
     */
    private var pendingUpdate: MoreAttendeesLoaded? = null

    /**
     * True from the moment a load or refresh is sent until applyFilterState, FiltersCleared or
     * FilterDismissed clears it; Paginate reads it through isLoading.
     */
    var isLoadRequested: Boolean = false

    /**
     * Works as "all items loaded": it is copied from hasLoadedAllItems of the last applied state.
     * It starts true, so Paginate asks for nothing until the first state arrives; the first load
     * is sent directly from onViewCreated.
     */
    var isEmptyResult: Boolean = true

    override fun isLoading(): Boolean = isLoadRequested

    override fun hasLoadedAllItems(): Boolean = isEmptyResult

    /**
     * Kept as a field so that onPause removes the same instance that onResume added.
     */
    private val destinationChangedListener = NavController.OnDestinationChangedListener { _, _, _ ->
        updateToolbarState()
    }

    /**
     * Despite its name, this holds lastAttendeeId from the last applied state and is passed as the
     * third argument of every load; it is null until a state with a non-null id is applied.
     */
    private var searchQuery: String? = null

    private val navArgs by navArgs<AttendeesFragmentArgs>()

    /**
     * Decided once from the navigation arguments, where -1 marks an absent id. For example,
     * sessionId 12 gives Session(eventId, 12), while sessionId -1 with initialFilterId -1 gives
     * Event(eventId, null).
     */
    private val source by lazy {
        val screenSource = if (navArgs.sessionId != -1) {
            AttendeesSource.Session(navArgs.eventId, navArgs.sessionId)
        } else {
            val initialFilterId =
                if (navArgs.initialFilterId != (-1)) navArgs.initialFilterId else null
            AttendeesSource.Event(navArgs.eventId, initialFilterId)
        }
        return@lazy screenSource
    }

    /**
     * Activity-scoped, so the hosting activity shares it; first access registers the connection
     * observer, tied to this fragment's lifecycle, and null values are ignored.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java).apply {
            connectionLiveData.observeWithErrorHandling(this@AttendeesFragment) {
                it?.let { isConnected ->
                    if (isConnected) hideOfflineBanner() else showPermanentOfflineSnackbar()
                }
            }
        }
    }

    /**
     * Fragment-scoped; first access registers the five observers in this block, and that first
     * access happens at the LoadingScreenObserver call in onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AttendeesViewModel::class.java).apply {
            stateLiveData.observeWithErrorHandling(this@AttendeesFragment) {
                when (it) {
                    is MoreAttendeesLoaded -> {
                        applyFilterState(it)
                    }
                    is FiltersCleared -> {
                        // Marks everything as loaded and stops Paginate, so no more pages are
                        // requested for the cleared result.
                        isEmptyResult = true
                        isLoadRequested = false
                        paginator?.setHasMoreDataToLoad(false)
                    }
                    is RefreshSuccess -> {
                        // Goes through the same deferral as an ordinary page, then stops the swipe
                        // spinner and shows a green confirmation.
                        applyFilterState(it.uiModel)
                        attendees_swipe_container.isRefreshing = false
                        showSnackbarFromFragment(
                            resources.getString(R.string.connection_refreshed_successfully),
                            R.color.snackbar_green_background_color
                        )
                    }
                    is FilterDismissed -> {
                        // Unlike FiltersCleared, this leaves isEmptyResult false, so
                        // submitAttendees can still call onLoadMore when a list arrives with no
                        // new items, even though Paginate is told there is nothing more.
                        attendees_swipe_container.isRefreshing = false
                        isEmptyResult = false
                        isLoadRequested = false
                        paginator?.setHasMoreDataToLoad(false)
                    }
                }
            }

            networkLiveData.observeWithErrorHandling(this@AttendeesFragment) {
                showFragmentError(it)
            }

            pagedAttendeesLiveData.observeWithErrorHandling(this@AttendeesFragment) {
                submitAttendees(it)
            }

            // The item is cast to ShowFilterPopup, and its filters open the filter dialog with the
            // event colours, the component id and, on a session screen only, the session id as a
            // string.
            filterLiveData.observeWithErrorHandling(this@AttendeesFragment) {
                it?.let { item ->
                    navigateSafelyFromFragment(
                        ActionGlobalFilterDialogFragment(
                            ((item as ShowFilterPopup).filters as List<FilterItem>).toTypedArray(),
                            mainViewModel.eventColors,
                            navArgs.componentId,
                            navArgs.sessionId.takeIf { it != -1 }?.toString()
                        )
                    )
                }
            }

            // Filters applied shows the filter button with its indicator; filters not applied
            // shows the button without it; a null state or null value hides the whole filter
            // container.
            filtersStateLiveData.observeWithErrorHandling(this@AttendeesFragment) {
                when (it?.areFiltersApplied) {
                    true -> activity!!.findViewById<MeetingAppBar>(R.id.main_toolbar)
                        .showFilterAndIndicator()
                    false -> activity!!.findViewById<MeetingAppBar>(R.id.main_toolbar)
                        .showFilterHideIndicator()
                    else -> activity!!.findViewById<MeetingAppBar>(R.id.main_toolbar)
                        .findViewById<FrameLayout>(R.id.appbar_filter_container).gone()
                }
            }
        }
    }

    /**
     * Activity-scoped, so filter selections posted to it anywhere in the same activity reach this
     * screen, and each non-null item goes to filterAttendees.
     */
    private val filterViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(FilterViewModel::class.java).apply {
            filterLiveData.observeWithErrorHandling(this@AttendeesFragment) {
                it?.let { item ->
                    viewModel.filterAttendees(item)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before anything reads viewModelFactory. Both
        // calls below pick the same view tag from source, which fragment arguments already support
        // at attach time.
        AndroidSupportInjection.inject(this)
        // Starts screen-time recording for this fragment; the session id is passed as a string
        // only on a session screen, otherwise null.
        ScreenOnTimeRecorder(
            when (source) {
                is AttendeesSource.Event -> ViewTag.EventAttendeesViewTag
                is AttendeesSource.Session -> ViewTag.AgendaSessionAttendeesViewTag
            },
            navArgs.componentId,
            navArgs.sessionId.takeIf { it != -1 }?.toString()
        ).start(this)

        AnalyticsEventLogger.logDisplayScreen(
            when (source) {
                is AttendeesSource.Event -> ViewTag.EventAttendeesViewTag
                is AttendeesSource.Session -> ViewTag.AgendaSessionAttendeesViewTag
            },
            navArgs.componentId,
            navArgs.sessionId.takeIf { it != -1 }?.toString()
        )
        super.onAttach(context)
    }

    override fun onPause() {
        // Pairs with the add in onResume, so the listener is registered at most once and never
        // runs while the fragment is paused.
        findNavController().removeOnDestinationChangedListener(destinationChangedListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Called directly because the listener fires only on later destination changes.
        updateToolbarState()
        findNavController().addOnDestinationChangedListener(destinationChangedListener)
        viewModel.updateFilterIndicatorState()
    }

    /**
     * Resets the exit icon only for a session screen or for an event opened with an initial
     * filter; a plain event list leaves the toolbar as it is.
     */
    private fun updateToolbarState() {
        if (source is AttendeesSource.Session ||
            ((source as? AttendeesSource.Event)?.initialFilterId != null)
        ) {
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.resetExitIcon()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navArgs.toolbarTitle?.let {
            setToolbarTitle(it)
        }

        // This first read of viewModel registers its observers before the adapter exists; LiveData
        // delivers to them only once the fragment is started.
        LoadingScreenObserver(this, ProgressBarController(this), viewModel.loadingScreenLiveData)

        setupSearchListener(SearchConfig.AttendeesSearchConfig(source), false)

        if (attendeesAdapter == null) {
            attendeesAdapter = AttendeesAdapter(onAttendeeClickListener, false, null)
        }

        // Resubmits the list the view model already holds, so a recreated view shows it straight
        // away.
        viewModel.pagedAttendeesLiveData.value?.let {
            submitAttendees(it)
        }

        attendees_recycler_view.apply {
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    RecyclerView.VERTICAL
                ).apply {
                    setDrawable(ContextColorCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!)
                }
            )
            adapter = attendeesAdapter
        }

        attendees_swipe_container.apply {
            setOnRefreshListener {
                reloadAttendees()
            }
        }

        empty_attendees_container.setOnClickListener {
            viewModel.getFilters()
        }

        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.apply {
            setOnFilterClickListener {
                viewModel.getFilters()
            }
        }

        // Unbinds the Paginate left from a previous view before a new one is bound to this
        // recycler view.
        paginator?.unbind()
        // The paginator needs both the adapter and the layout manager in place
        check(attendees_recycler_view.adapter != null) { "Adapter needs to be set!" }
        check(attendees_recycler_view.layoutManager != null) {
            "LayoutManager needs to be set on the RecyclerView"
        }
        // Paginate calls onLoadMore when scrolling comes within five items of the end, but only
        // while isLoading and hasLoadedAllItems both return false; it also adds a loading row at
        // the bottom.
        val newPaginator = Paginate.with(attendees_recycler_view, this)
            .setLoadingTriggerThreshold(5)
            .addLoadingListItem(true)
            .setLoadingListItemCreator(LoadingListItemCreator.DEFAULT)
            .build()
        paginator = newPaginator

        // Feeds paginationIndicatorLiveData to a ShimmerVisibility built on the new paginator.
        LoadingScreenObserver(
            this,
            ShimmerVisibility(newPaginator),
            viewModel.paginationIndicatorLiveData
        )

        // Simplifies to "load unless all items are loaded and an id is stored". A first visit has
        // true and null, so it loads; returning after the last page with an id stored skips the
        // request and keeps the adapter's items.
        if (!isEmptyResult || (isEmptyResult && searchQuery == null)) {
            viewModel.setAttendeesSource(source)
            when (source) {
                is AttendeesSource.Event -> {
                    viewModel.loadAttendeesForEvent(navArgs.eventId, searchQuery, false)
                }
                is AttendeesSource.Session -> {
                    viewModel.loadAttendeesForSession(
                        navArgs.eventId,
                        navArgs.sessionId,
                        searchQuery,
                        false
                    )
                }
            }
        }

        // Create the activity-scoped view models so their observers get registered
        filterViewModel
        mainViewModel
    }

    /**
     * With an id stored or a load pending, this asks for a refresh; otherwise it starts a load
     * whose last argument is true. Either way isLoadRequested is set afterwards, so Paginate holds
     * off until a state comes back.
     */
    private fun reloadAttendees() {
        if (searchQuery != null || isLoadRequested) {
            when (source) {
                is AttendeesSource.Event -> {
                    viewModel.refreshAttendeesForEvent(navArgs.eventId)
                }
                is AttendeesSource.Session -> {
                    viewModel.refreshAttendeesForSession(navArgs.eventId, navArgs.sessionId)
                }
            }
        } else {
            when (source) {
                is AttendeesSource.Event -> {
                    viewModel.loadAttendeesForEvent(navArgs.eventId, searchQuery, true)
                }
                is AttendeesSource.Session -> {
                    viewModel.loadAttendeesForSession(
                        navArgs.eventId,
                        navArgs.sessionId,
                        searchQuery, true
                    )
                }
            }
        }

        isLoadRequested = true
    }

    /**
     * The flag check lets repeated Paginate callbacks and calls from submitAttendees send at most
     * one request until a state clears it; the stored id goes along with the request.
     */
    override fun onLoadMore() {
        if (!isLoadRequested) {
            isLoadRequested = true
            when (source) {
                is AttendeesSource.Event -> {
                    viewModel.loadAttendeesForEvent(navArgs.eventId, searchQuery, false)
                }
                is AttendeesSource.Session -> {
                    viewModel.loadAttendeesForSession(
                        navArgs.eventId,
                        navArgs.sessionId,
                        searchQuery,
                        false
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Attendee picked from the search screen
        if (requestCode == 438 &&
            resultCode == Activity.RESULT_OK
        ) {
            // data!! throws if the result carries no intent, and the extra is cast to IPerson
            // before its id is used for navigation.
            val result = data!!.getSerializableExtra("SEARCH_RESULT_FRIEND") as IPerson
            navigateSafelyFromFragment(ActionGlobalUserProfileFragment(result.id, null, false))
        }
    }

    /**
     * A property rather than a method so it can be handed to the adapter, which calls it with the
     * tapped attendee.
     */
    private val onAttendeeClickListener = { attendee: IPerson ->
        navigateSafelyFromFragment(ActionGlobalUserProfileFragment(attendee.id, null, false))
    }

    /**
     * Called for every list emission and once from onViewCreated. Example: the adapter shows 20
     * items, a list of 20 arrives and isEmptyResult is false, so onLoadMore runs before the list
     * is submitted.
     */
    private fun submitAttendees(list: List<PersonListItem>?) {
        if (list?.size == attendeesAdapter?.itemCount && !isEmptyResult) {
            // No new items arrived while more remain: request the next page
            onLoadMore()
        }

        attendeesAdapter?.submitList(list)
        // A null or empty list shows the empty container in place of the list; a replayed pending
        // state just below may hide it again.
        if (list == null || list.isEmpty()) {
            empty_attendees_container.visible()
            attendees_recycler_view.gone()
        } else {
            empty_attendees_container.gone()
            attendees_recycler_view.visible()
        }

        // Replays a deferred state once a list has been submitted; it is applied even if the
        // adapter is still empty, because pendingUpdate is non-null at that moment.
        pendingUpdate?.let {
            applyFilterState(it)
        }
    }

    private fun applyFilterState(uiModel: MoreAttendeesLoaded) {
        // Only the first state in this situation is deferred. Another state that arrives while one
        // is pending is applied at once and replaces it.
        if (searchQuery == null && attendeesAdapter?.itemCount == 0 && pendingUpdate == null) {
            // Nothing is shown yet; apply this state once the attendees are submitted
            pendingUpdate = uiModel
            return
        }

        pendingUpdate = null

        isEmptyResult = uiModel.hasLoadedAllItems
        // The next load's third argument comes from the state's lastAttendeeId.
        searchQuery = uiModel.lastAttendeeId

        // Clearing the flag here lets Paginate and onLoadMore send the next request.
        isLoadRequested = false

        // Once an id is stored, the empty container shows the filter placeholder text.
        if (searchQuery != null) {
            empty_attendees_container.text = ""
            empty_attendees_container.setText(getString(R.string.filter_placeholder_text))
        }

        // The empty container stays only when everything is loaded, nothing is shown and filters
        // are applied, such as filters that leave no attendees; in every other case it is hidden,
        // overriding what submitAttendees set.
        if (isEmptyResult && attendeesAdapter?.itemCount == 0 &&
            viewModel.filtersStateLiveData.value?.areFiltersApplied == true
        ) {
            empty_attendees_container.visible()
        } else {
            empty_attendees_container.gone()
        }
    }
}
