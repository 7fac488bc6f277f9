/*
 * Shows a paged, filterable list of notifications, sourced from a screen-scoped view model, and
 * reacts to filters chosen in a shared filter view model and to push events from a shared pusher
 * view model. Each view model registers its observers the first time its lazy property is read, so
 * the order of first access matters. Paged lists arrive in submitNotifications, which switches
 * between list and placeholder, resolves a pending deep link once and scrolls to the top. Endless
 * scrolling goes through the Paginated members: loadNextPage guards against overlapping requests,
 * and MoreNotificationsLoaded updates the paging flags.
 */
package com.quaderel.app.ui.global.notifications

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.networkstate.NetworkUIModel
import com.quaderel.app.common.filter.FilterViewModel
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.model.filter.FilterItem
import app.notifications.navigation.ClearFilters
import app.notifications.navigation.FiltersApplied
import app.notifications.navigation.LoadMoreNotifications
import app.notifications.navigation.MoreNotificationsLoaded
import app.notifications.navigation.ShowFilterPopup
import app.notifications.navigation.NotificationAction as NotificationsUIModel
import app.notifications.navigation.NotificationDetailsAction
import app.notifications.navigation.NotificationsFragmentArgs
import com.quaderel.app.ui.main.MainViewModel
import app.pusher.event.PusherEvent
import app.pusher.event.SessionsReset
import com.quaderel.app.ui.pusher.PusherViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.notifications.NotificationDomainModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import app.analytics.events.AnalyticsEventLogger
import app.navigation.actions.ActionGlobalFilterDialogFragment
import kotlinx.android.synthetic.main.fragment_notifications.*
import livedata.observeChanges
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.notification2.NotificationViewHolder
import app.notification2.NotificationsAdapter
import org.joda.time.DateTime
import pageloading.Paginated
import pagination.Paginator
import pagination.PaginatorDefaults
import app.ui.loading.FragmentProgressBar
import app.analytics2.ScreenOnTimeRecorder
import spanlookup.LoadingItemSpanLookup
import app.injection2.ViewModelFactory
import com.quaderel.app.extension.gone
import com.quaderel.app.extension.show
import app.ui.util3.SwipeToDeleteCallback
import javax.inject.Inject

class NotificationsFragment : Fragment(), Paginated {

    /**
     * Captured once when the fragment is constructed and handed to the adapter, so every row is
     * compared against the same instant for the fragment's whole life.
     */
    private val createdAtMillis = DateTime().millis

    /**
     * Filled from the navigation arguments in onCreate and cleared after the first successful
     * deep-link navigation, so a later list submission cannot navigate a second time.
     */
    private var deepLinkPath: String? = null

    private val navArgs by navArgs<NotificationsFragmentArgs>()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Reading this property for the first time wires all five observers, bound to the fragment
     * itself; the first read happens in onViewCreated when the loading observer is built.
     */
    private val notificationsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[NotificationsViewModel::class.java].apply {
            stateLiveData.observeChanges(this@NotificationsFragment, ::updateFragmentState)
            networkLiveData.observeChanges(this@NotificationsFragment, ::updateNetworkState)
            filterLiveData.observeChanges(this@NotificationsFragment, ::showFilterPopup)
            filtersStateLiveData.observeChanges(this@NotificationsFragment, ::onFiltersApplied)
            pagedNotificationsLiveData.observeChanges(this@NotificationsFragment, ::submitNotifications)
        }
    }

    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    /**
     * Nothing reads this except initViewModels, which exists only to force creation so the pusher
     * observer is attached.
     */
    private val pusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[PusherViewModel::class.java].apply {
            pusherLiveData.observeChanges(this@NotificationsFragment, ::updateComponent)
        }
    }

    /**
     * Scoped to the activity, so filter choices made in the filter dialog reach this fragment
     * through filterLiveData.
     */
    private val filterViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[FilterViewModel::class.java].apply {
            filterLiveData.observeChanges(this@NotificationsFragment, ::onApplyFilters)
        }
    }

    /**
     * The click callback opens the details screen for the tapped notification.
     */
    private val notificationsAdapter by lazy { NotificationsAdapter(createdAtMillis, mainViewModel.eventColors, ::onNotificationClick) }

    private lateinit var _networkCallUiHandler: LoadingScreenObserver

    //region - pagination
    private var isPageLoading: Boolean = false

    private var hasMorePages: Boolean = true

    /**
     * Starts null and is replaced by the last notification timestamp from each
     * MoreNotificationsLoaded state; the initial request in onViewCreated passes whatever value it
     * holds then.
     */
    private var nextPageKey: Long? = null

    override val hasNextPage: Boolean
        get() = hasMorePages

    override val isLoading: Boolean
        get() = isPageLoading

    override fun loadNextPage() {
        // Prevents a second request while one is in flight; the flag is reset only when a
        // MoreNotificationsLoaded state arrives.
        if (isPageLoading) return
        isPageLoading = true
        notificationsViewModel.loadNotificationPage(nextPageKey)
    }
    //endregion

    private fun submitNotifications(it: PagedList<NotificationDomainModel>?) {
        notificationsAdapter.submitList(it)
        // A null or empty list shows the placeholder and leaves the loading screen observer
        // running.
        if (it.isNullOrEmpty()) {
            notifications_recycler_view.gone()
            notification_placeholder_container.show()
        } else {
            // Stops the loading screen only once real items exist.
            _networkCallUiHandler.stopObserving()
            notifications_recycler_view.show()
            notification_placeholder_container.gone()

            deepLinkPath?.let { link ->
                val parsedPath = link.split("/")
                val navigationId = parsedPath.firstOrNull()
                val linkModuleId = parsedPath.getOrNull(1)?.toIntOrNull()

                if (navigationId == "notifications" && linkModuleId != null) {
                    val deepLinkNotification = it.firstOrNull { notificationDomainModel ->
                        notificationDomainModel.id == linkModuleId
                    }
                    // If the id is not in this list, the link stays pending and is retried on the
                    // next submission.
                    deepLinkNotification?.let { domainModel ->
                        deepLinkPath = null
                        navigateSafelyFromFragment(NotificationDetailsAction(domainModel))
                    }
                }
            }

            // After a pull-to-refresh, the list jumps to the top; otherwise it scrolls up only
            // when the first fully visible row is at index 1, which happens when one item was
            // inserted above a list that was showing its first row.
            if (notifications_swipe_container.isRefreshing) notifications_recycler_view.smoothScrollToPosition(DEFAULT_POSITION)
            else {
                val linearLayoutManager = notifications_recycler_view.layoutManager as LinearLayoutManager
                val firstMatchedPosition = 1
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == firstMatchedPosition)
                    notifications_recycler_view.smoothScrollToPosition(DEFAULT_POSITION)
            }
        }
        // Runs on every submission, including null or empty lists.
        notificationsViewModel.updateNotificationsIsReadStatus()
    }

    private fun initViewModels() {
        pusherViewModel
        filterViewModel
    }

    private fun onFiltersApplied(filtersApplied: FiltersApplied?) {
        // The double-bang throws if a null state is emitted; the indicator reflects whether any
        // filter is active.
        if (filtersApplied!!.withFiltersIndicator) requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar).showFilterAndIndicator()
        else requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar).showFilterHideIndicator()

        // Re-subscribing reattaches the list observer that onApplyFilters removed before
        // filtering.
        notificationsViewModel.pagedNotificationsLiveData.removeObservers(this)
        notificationsViewModel.pagedNotificationsLiveData.observeChanges(this, ::submitNotifications)
    }

    private fun onApplyFilters(filterItems: List<FilterItem>?) {
        if (filterItems != null) {
            // The observer is detached first so lists from before the filter change are not
            // submitted; onFiltersApplied attaches it again.
            notificationsViewModel.pagedNotificationsLiveData.removeObservers(this)
            notificationsViewModel.filterNotifications(filterItems)
        }
    }

    private fun onNotificationClick(domainModel: NotificationDomainModel) {
        navigateSafelyFromFragment(NotificationDetailsAction(domainModel))
    }

    private fun onNotificationItemSwiped(viewHolder: RecyclerView.ViewHolder) {
        // Whatever the holder reports as its position is passed to the view model as the value to
        // delete; a null value skips deletion.
        val notificationId = (viewHolder as NotificationViewHolder).position
        if (notificationId != null) {
            notificationsViewModel.deleteNotification(notificationId)
        }
    }

    private fun updateFragmentState(state: NotificationsUIModel?) {
        when (state) {
            is FiltersApplied -> onFiltersApplied(state)
            is MoreNotificationsLoaded -> {
                isPageLoading = false
                // These two fields feed hasNextPage and loadNextPage for the Paginator.
                hasMorePages = state.hasLoadedAllItems
                nextPageKey = state.lastNotificationTimestamp
            }
            is LoadMoreNotifications -> {
                // Ends the refresh spinner, confirms success in a green snackbar and returns to
                // the top.
                notifications_swipe_container.isRefreshing = false
                val message = resources.getString(R.string.connection_refreshed_successfully)
                showSnackbarFromFragment(message, R.color.snackbar_green_background_color)
                notifications_recycler_view.smoothScrollToPosition(DEFAULT_POSITION)
            }
            is ClearFilters -> {
                notifications_swipe_container.isRefreshing = false
            }
        }
    }

    private fun updateNetworkState(networkState: NetworkUIModel?) {
        showFragmentError(networkState)
    }

    private fun showFilterPopup(state: ShowFilterPopup?) {
        if (state != null) {
            // Entries that are not FilterItem are dropped before the array is built for the dialog
            // arguments.
            navigateSafelyFromFragment(
                ActionGlobalFilterDialogFragment(
                    state.notificationFilters.filterIsInstance<FilterItem>().toTypedArray(),
                    mainViewModel.eventColors,
                    -1,
                    "notifications"
                )
            )
        }
    }

    private fun updateComponent(event: PusherEvent?) {
        when (event) {
            is SessionsReset -> {
                notificationsViewModel.refreshNotifications()
            }
            else -> {}
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is ready before any lazy view
        // model is read.
        AndroidSupportInjection.inject(this)
        ScreenOnTimeRecorder(ViewTag.NotificationsViewTag, null, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.NotificationsViewTag)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so the link survives until the first non-empty list arrives.
        deepLinkPath = navArgs.deepLink
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notifications, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the first read of notificationsViewModel, which attaches its observers.
        _networkCallUiHandler =
            LoadingScreenObserver(this, FragmentProgressBar(this), notificationsViewModel.loadingScreenLiveData)
        notifications_swipe_container.setOnRefreshListener({ notificationsViewModel.refreshNotifications() })
        // A tap on the app bar filter asks the view model for filters; the popup opens when
        // filterLiveData emits.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.setOnFilterClickListener { notificationsViewModel.getFilters() }

        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val dividerDrawable =
            ContextColorCompat.getDrawable(requireContext(), R.drawable.item_space_divider_1dp)!!
        divider.setDrawable(dividerDrawable)

        notifications_recycler_view.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(divider)
            adapter = notificationsAdapter
        }

        // A swipe on a row calls onNotificationItemSwiped with that row's holder.
        val deleteCallback =
            SwipeToDeleteCallback(
                requireContext(),
                ::onNotificationItemSwiped,
                R.drawable.icon_delete,
                R.color.button_text_red,
                R.color.white_100,
            )
        ItemTouchHelper(deleteCallback).attachToRecyclerView(notifications_recycler_view)

        // Endless-scroll paging needs both the adapter and the layout manager in place
        val paginatedRecyclerView = notifications_recycler_view
        if (paginatedRecyclerView.adapter == null) {
            throw IllegalStateException("Adapter needs to be set!")
        }
        if (paginatedRecyclerView.layoutManager == null) {
            throw IllegalStateException("LayoutManager needs to be set on the RecyclerView")
        }
        // Paginator calls hasNextPage, isLoading and loadNextPage on this fragment as the user
        // scrolls.
        Paginator(
            paginatedRecyclerView,
            this,
            5,
            false,
            PaginatorDefaults.DEFAULT_LOADING_ITEM_CREATOR,
            LoadingItemSpanLookup(paginatedRecyclerView.layoutManager)
        )

        // Requests the first page, refreshes the filter indicator, then creates the shared view
        // models so their observers attach last.
        notificationsViewModel.loadNotificationPage(nextPageKey)
        notificationsViewModel.updateFilterIndicator()
        initViewModels()
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
