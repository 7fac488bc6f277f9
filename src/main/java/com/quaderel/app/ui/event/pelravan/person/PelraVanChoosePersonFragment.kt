/*
 * Shows a paginated, filterable list of event attendees for the user to pick a person from.
 * Picking a row, or a search result that arrives in onActivityResult, opens the meeting screen in
 * create mode, and the info action opens that person's profile. Each view model is created lazily
 * and registers its LiveData observers on first access, which is why onViewCreated touches all
 * three. Paging state lives in loadRequested, hasMore, filterText and pendingState. ensureLoaded
 * requests a page, applyUiModel records the result, and the Paginator reads isLoading and
 * hasNextPage to decide when to call loadNextPage.
 */
package com.quaderel.app.ui.event.pelravan.person

import dagger.android.support.AndroidSupportInjection
import androidx.navigation.NavController
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.networkstate.NetworkUIModel
import com.quaderel.app.common.filter.MultipleFilterViewModel
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentType
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingNavigationOrigin
import app.pelravan.person.FiltersCleared
import app.pelravan.person.FiltersReset
import app.pelravan.person.FiltersStateUpdate
import app.pelravan.person.MorePersonsLoaded
import app.pelravan.person.PelraVanChoosePersonFragmentArgs
import app.pelravan.person.PelraVanChoosePersonUIModel
import app.pelravan.person.RefreshSuccess
import app.pelravan.person.ShowFilterPopup
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.pelravan.model.PelraVanPersonSourceDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.viamedica.R
import pageloading.Paginated
import pagination.Paginator
import androidx.core.content.ContextCompat as ContextColorCompat
import java.util.concurrent.atomic.AtomicBoolean
import livedata.observeWith
import app.attendees2.AttendeesAdapter
import app.navigation.actions.ActionGlobalFilterGroupsDialogFragment
import app.navigation.actions.ActionGlobalPelraVanMeetingFragment
import app.navigation.actions.ActionGlobalUserProfileFragment
import app.injection2.ViewModelFactory
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import app.analytics2.ScreenOnTimeRecorder
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.ui.loading.ShimmerVisibility
import app.ui.loading.ProgressBarController
import pagination.PaginatorDefaults
import spanlookup.LoadingItemSpanLookup
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbarFromFragment
import app.analytics.events.AnalyticsEventLogger
import com.quaderel.app.extension.gone
import com.quaderel.app.extension.visible
import people.PersonListItem
import androidx.recyclerview.widget.DividerItemDecoration
import kotlinx.android.synthetic.main.fragment_business_matching_choose_person.*

class PelraVanChoosePersonFragment : Fragment(), Paginated {

    // Set from the applied page's lastPersonId in applyUiModel and passed back to loadAttendees on
    // the next request. While it is null and no request is outstanding, refreshData does a fresh
    // load instead of refreshAttendees.
    private var filterText: String? = null

    // Keeps the filter dialog from being opened twice
    private val filterPopupShown = AtomicBoolean(false)

    private val navArgs: PelraVanChoosePersonFragmentArgs by navArgs()
    private var adapter: AttendeesAdapter? = null

    private var paginator: Paginator? = null
    // True from ensureLoaded until applyUiModel, FiltersReset or FiltersCleared. It blocks
    // duplicate requests and is reported to the paginator as isLoading.
    private var loadRequested = false
    // Starts true, so the first submitPersons call whose size matches the adapter's does not
    // trigger an extra load.
    private var hasMore = true
    // A first page that applyUiModel held back because the adapter was still empty. It is retried
    // after every submitPersons call.
    private var pendingState: MorePersonsLoaded? = null

    // Filled by AndroidSupportInjection in onAttach, and it must be set before any of the lazy
    // view models below is first read.
    lateinit var viewModelFactory: ViewModelFactory

    // Any destination change, including a return from the filter dialog, clears the flag so that a
    // later ShowFilterPopup can open the dialog again.
    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { _, _, _ ->
            filterPopupShown.set(false)
        }

    // Starts meeting creation with the tapped person, the same navigation that onActivityResult
    // uses for a search result.
    private val onPersonClickListener = { person: IPerson ->
        navigateSafelyFromFragment(
            ActionGlobalPelraVanMeetingFragment(
                navArgs.component,
                person,
                PelraVanMeetingFragmentType.Create,
                PelraVanMeetingNavigationOrigin.PelraVanChoosePerson
            )
        )
    }

    // Opens the profile by person id only.
    private val onInfoClickListener = { person: IPerson ->
        navigateSafelyFromFragment(ActionGlobalUserProfileFragment(person.id, null, false))
    }

    // Scoped to this fragment, so it keeps its list across view recreation. Its five observers use
    // the fragment as lifecycle owner, and the first access both creates the model and subscribes
    // them.
    private val choosePersonViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(
            PelraVanChoosePersonViewModel::class.java
        ).apply {
            pagedPersonsLiveData.observeWith(this@PelraVanChoosePersonFragment, ::submitPersons)
            stateLiveData.observeWith(this@PelraVanChoosePersonFragment, ::updateFragmentState)
            networkLiveData.observeWith(this@PelraVanChoosePersonFragment, ::updateNetworkState)
            filterLiveData.observeWith(this@PelraVanChoosePersonFragment, ::showFilterPopup)
            filtersStateLiveData.observeWith(this@PelraVanChoosePersonFragment, ::onFiltersIndicatorStateUpdate)
        }
    }
    // Activity-scoped, so it is shared with the activity's other fragments, and activity!!
    // requires the fragment to be attached. showFilterPopup also reads eventColors from it.
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java).apply {
            connectionLiveData.observeWith(this@PelraVanChoosePersonFragment, ::onConnectionStatusChange)
        }
    }

    // Activity-scoped as well, and every non-null category list posted to it is forwarded to
    // filterAttendees through onApplyFilters.
    private val multipleFilterViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MultipleFilterViewModel::class.java).apply {
                filterCategoriesLiveData.observeWith(
                    this@PelraVanChoosePersonFragment,
                    ::onApplyFilters
                )
            }
    }

    override fun onAttach(context: Context) {
        // Injection runs first because the lazy view models need viewModelFactory. The screen
        // timer and display log are keyed by the component id from the navigation arguments.
        AndroidSupportInjection.inject(this)
        val viewTag = ViewTag.PelraVanChoosePersonViewTag
        ScreenOnTimeRecorder(viewTag, navArgs.component.id, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(viewTag, navArgs.component.id)
        super.onAttach(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result with this request code and RESULT_OK is handled. The chosen person is read
        // from the serialized extra and goes through the same meeting-creation navigation as a row
        // tap.
        if (requestCode == 443 && resultCode == Activity.RESULT_OK) {
            val person = data!!.getSerializableExtra("SEARCH_RESULT_FRIEND") as IPerson
            navigateSafelyFromFragment(
                ActionGlobalPelraVanMeetingFragment(
                    navArgs.component,
                    person,
                    PelraVanMeetingFragmentType.Create,
                    PelraVanMeetingNavigationOrigin.PelraVanChoosePerson
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_business_matching_choose_person, container, false)

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so that each view lifetime adds the
        // listener once and removes it once.
        findNavController().removeOnDestinationChangedListener(destinationChangedListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Re-queries the filter state on every resume so that the toolbar indicator matches the
        // filters currently applied.
        choosePersonViewModel.updateFilterIndicatorState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drives the progress bar from the view model's loadingScreenLiveData for as long as this
        // fragment's lifecycle lasts.
        LoadingScreenObserver(
            this,
            ProgressBarController(this),
            choosePersonViewModel.loadingScreenLiveData
        )
        setupSearchListener(
            SearchConfig.ComponentAttendeesSearchConfig(
                navArgs.component.eventId,
                navArgs.component.id
            ),
            false
        )
        bm_attendees_swipe_container.setOnRefreshListener {
            refreshData()
        }
        // The filter button lives in the activity's toolbar. What getFilters produces arrives
        // through filterLiveData and is handled by showFilterPopup.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.setOnFilterClickListener {
            choosePersonViewModel.getFilters()
        }
        // Tapping the placeholder retries the load, and the tap is ignored while a request is
        // still outstanding.
        bm_attendees_empty_placeholder.setOnClickListener { ensureLoaded() }
        findNavController().addOnDestinationChangedListener(destinationChangedListener)
        adapter = AttendeesAdapter(
            onPersonClickListener,
            true,
            onInfoClickListener
        )
        // After the view is recreated, the view model still holds the last list, so it is shown at
        // once instead of waiting for a new emission.
        choosePersonViewModel.pagedPersonsLiveData.value?.let {
            adapter?.submitList(it)
        }
        bm_attendees_recycler_view.apply {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(
                        ContextColorCompat.getDrawable(requireContext(), R.drawable.item_space_divider_1dp)!!
                    )
                }
            )
            adapter = this@PelraVanChoosePersonFragment.adapter
        }
        // Only a view model that has no list yet is set up and given an initial load, so a
        // recreated view reuses the data it already has.
        if (choosePersonViewModel.pagedPersonsLiveData.value == null) {
            choosePersonViewModel.setup(navArgs.source as PelraVanPersonSourceDomainModel.Attendees)
            ensureLoaded()
        }
        // Detaches the paging helper of an earlier view before a new one is bound to the new
        // RecyclerView.
        paginator?.paginate?.unbind()
        val recyclerView = bm_attendees_recycler_view
        val loadingItemCreator = PaginatorDefaults.DEFAULT_LOADING_ITEM_CREATOR
        // The paginator works only on a fully set up list
        if (recyclerView.adapter == null) {
            throw IllegalStateException("Adapter needs to be set!")
        }
        if (recyclerView.layoutManager == null) {
            throw IllegalStateException("LayoutManager needs to be set on the RecyclerView")
        }
        // This fragment is passed as the Paginated callback, so the paginator reads isLoading and
        // hasNextPage and calls loadNextPage when scrolling needs more items.
        val newPaginator = Paginator(
            recyclerView,
            this,
            5,
            true,
            loadingItemCreator,
            LoadingItemSpanLookup(recyclerView.layoutManager)
        )
        paginator = newPaginator
        // Shows or hides the shimmer loading item on the new paginate object, following
        // paginationIndicatorLiveData.
        LoadingScreenObserver(
            this,
            ShimmerVisibility(newPaginator.paginate),
            choosePersonViewModel.paginationIndicatorLiveData
        )
        // Touch the lazy view models so that their observers get registered
        multipleFilterViewModel
        mainViewModel
        // Each new view starts with the filter dialog allowed to open.
        filterPopupShown.set(false)
    }

    // A swipe runs a fresh load (last argument true) only when no page cursor exists and no
    // request is outstanding; otherwise it calls refreshAttendees. For example, once a page with a
    // non-null lastPersonId has been applied, a swipe refreshes instead of reloading. The spinner
    // is stopped by FiltersCleared or RefreshSuccess.
    private fun refreshData() {
        if (filterText == null && !loadRequested) {
            if (navArgs.source is PelraVanPersonSourceDomainModel.Attendees) {
                choosePersonViewModel.loadAttendees(
                    navArgs.component.eventId,
                    navArgs.component.id,
                    filterText,
                    true
                )
            }
        } else if (navArgs.source is PelraVanPersonSourceDomainModel.Attendees) {
            choosePersonViewModel.refreshAttendees(
                navArgs.component.eventId,
                navArgs.component.id
            )
        }
    }

    fun ensureLoaded() {
        // The flag is set before the request, so calls from the paginator, the placeholder or
        // submitPersons in the meantime do not start a second load.
        if (!loadRequested) {
            loadRequested = true
            if (navArgs.source is PelraVanPersonSourceDomainModel.Attendees) {
                choosePersonViewModel.loadAttendees(
                    navArgs.component.eventId,
                    navArgs.component.id,
                    filterText,
                    false
                )
            }
        }
    }

    // The paginator waits while a request is outstanding.
    override val isLoading get() = loadRequested
    // hasMore holds the page's hasLoadedAllItems
    override val hasNextPage get() = !hasMore
    override fun loadNextPage() = ensureLoaded()

    private fun submitPersons(persons: List<PersonListItem>?) {
        // If the new list is as long as the adapter's current list and not all items are loaded,
        // the next page is requested. For example, with 20 items shown, another 20-item list and
        // hasLoadedAllItems false, ensureLoaded runs.
        val currentListSize = persons?.size
        val oldSize = adapter?.itemCount
        if (currentListSize == oldSize && !hasMore) {
            ensureLoaded()
        }
        adapter?.submitList(persons)

        // Show the placeholder instead of the list while there are no persons
        if (persons.isNullOrEmpty()) {
            bm_attendees_empty_placeholder.visible()
            bm_attendees_recycler_view.gone()
        } else {
            bm_attendees_empty_placeholder.gone()
            bm_attendees_recycler_view.visible()
        }

        // Because pendingState is now non-null, applyUiModel applies the page this time even if
        // the adapter is still empty.
        pendingState?.let { applyUiModel(it) }
    }

    private fun updateFragmentState(state: PelraVanChoosePersonUIModel) {
        // FiltersReset and FiltersCleared clear the request flag so that the next ensureLoaded
        // call can fire again, and FiltersCleared also stops the swipe spinner.
        when (state) {
            is MorePersonsLoaded -> applyUiModel(state)
            is FiltersReset -> {
                loadRequested = false
                hasMore = false
                paginator?.paginate?.setHasMoreDataToLoad(false)
            }
            is FiltersCleared -> {
                bm_attendees_swipe_container.isRefreshing = false
                loadRequested = false
                hasMore = false
                paginator?.paginate?.setHasMoreDataToLoad(false)
            }
            is RefreshSuccess -> {
                // A successful refresh stops the spinner, applies the refreshed page in the same
                // way as a normal page, then shows a green confirmation snackbar.
                bm_attendees_swipe_container.isRefreshing = false
                applyUiModel(state.uiModel)
                showSnackbarFromFragment(
                    getString(R.string.connection_refreshed_successfully),
                    R.color.snackbar_green_background_color
                )
            }
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        showFragmentError(networkUIModel)
    }

    private fun onConnectionStatusChange(isConnected: Boolean?) {
        // A null status is ignored. Going offline shows a permanent snackbar, and reconnecting
        // hides the offline banner.
        isConnected?.let {
            if (isConnected) {
                hideOfflineBanner()
            } else {
                showPermanentOfflineSnackbar()
            }
        }
    }

    private fun onApplyFilters(categories: List<FilterCategory>?) {
        // A null category list is ignored, and any non-null list, even an empty one, is passed to
        // the view model.
        categories?.let {
            choosePersonViewModel.filterAttendees(it)
        }
    }

    private fun onFiltersIndicatorStateUpdate(state: FiltersStateUpdate?) {
        // A null state or a null flag hides the whole filter container. True shows the filter
        // button with its indicator, and false shows the button without it.
        when (state?.areFiltersApplied) {
            true -> requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar).showFilterAndIndicator()
            false -> requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar).showFilterHideIndicator()
            else -> requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar).findViewById<FrameLayout>(
                R.id.appbar_filter_container
            ).gone()
        }
    }

    private fun showFilterPopup(state: ShowFilterPopup?) {
        // getAndSet checks and marks the flag in one step, so repeated emissions open at most one
        // dialog until the flag is reset.
        if (!filterPopupShown.getAndSet(true) && state != null) {
            // The dialog receives the categories as an array, the event colors from the
            // activity-scoped MainViewModel, and the component id.
            val filterGroupsDialogFragment = ActionGlobalFilterGroupsDialogFragment(
                (state.filters as List<FilterCategory>).toTypedArray(),
                mainViewModel.eventColors!!,
                navArgs.component.id
            )
            navigateSafelyFromFragment(filterGroupsDialogFragment)
        }
    }

    // A first page (lastPersonId null) that arrives while the adapter is empty and nothing is
    // pending is parked and applied from submitPersons. Otherwise the request flag is cleared,
    // hasMore takes hasLoadedAllItems and filterText takes lastPersonId.
    private fun applyUiModel(state: MorePersonsLoaded) {
        // Wait for the list before applying the first page to an empty adapter
        if (state.lastPersonId == null && adapter?.itemCount == 0 && pendingState == null) {
            pendingState = state
            return
        }

        pendingState = null

        loadRequested = false
        hasMore = state.hasLoadedAllItems
        filterText = state.lastPersonId

        if (filterText != null) {
            // While a filter is active, the placeholder says that nothing was found
            bm_attendees_empty_placeholder.text = ""
            bm_attendees_empty_placeholder.setText(getString(R.string.filter_placeholder_text))
        }

        // Show or hide placeholder if neccessary
        if (hasMore && adapter?.itemCount == 0) {
            bm_attendees_empty_placeholder.visible()
        } else {
            bm_attendees_empty_placeholder.gone()
        }
    }

    companion object
}
