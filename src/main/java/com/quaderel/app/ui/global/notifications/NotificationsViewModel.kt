/*
 * Backs a notifications screen by building a paged notification list from a data source factory,
 * starting network work through use cases and reporting outcomes through LiveData that the UI
 * observes. Page loads and refreshes post navigation actions into stateLiveData, and failures go
 * to networkLiveData. All four methods that subscribe add their Rx subscription to one
 * CompositeDisposable, which onCleared disposes. Filtering replaces pagedNotificationsLiveData
 * with a new paged list over a filtered source, so observers must read that property again after
 * filterNotifications. The filter options are built once at construction from the NotificationType
 * values.
 */
package com.quaderel.app.ui.global.notifications

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.networkstate.LiveDataSingleObserver as NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.domain.notifications.NotificationDomainModel
import com.quaderel.domain.notifications.NotificationType
import com.quaderel.viamedica.R
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import state.StateLiveData
import app.networkstate.NetworkErrorLiveData
import app.notifications.navigation.ClearFilters
import app.notifications.navigation.FiltersApplied
import app.notifications.navigation.LoadMoreNotifications
import app.notifications.navigation.MoreNotificationsLoaded
import app.notifications.navigation.NotificationAction
import app.notifications.navigation.ShowFilterPopup
import notificationusecases.DeleteNotificationUseCase
import notificationusecases.GetNotificationsParams
import app.domain.inbox.GetNotificationsUseCase
import notificationusecases.NotificationsPage
import notificationusecases.UpdateNotificationsIsReadStatusUseCase
import notificationusecases.UpdateNotificationsUseCase
import com.quaderel.domain.repository.NotificationsFunction as NotificationLiveDataProvider

class NotificationsViewModel(
    context: Context,
    private val _getNotificationsUseCase: GetNotificationsUseCase,
    private val _updateNotificationsUseCase: UpdateNotificationsUseCase,
    private val _deleteNotificationUseCase: DeleteNotificationUseCase,
    private val _updateNotificationsIsReadStatusUseCase: UpdateNotificationsIsReadStatusUseCase,
    private val _notificationLiveDataProvider: NotificationLiveDataProvider
) : ViewModel() {

    /**
     * Disposing this in onCleared stops pending use-case callbacks from posting to LiveData after
     * the view model is cleared.
     */
    private val _compositeDisposable = CompositeDisposable()
    val stateLiveData = StateLiveData<NotificationAction>()
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()

    /**
     * Declared var because filterNotifications assigns a new LiveData here, and an observer still
     * attached to the previous instance keeps getting the previous list.
     */
    var pagedNotificationsLiveData: LiveData<PagedList<NotificationDomainModel>>

    val filterLiveData = MutableLiveData<ShowFilterPopup>()
    val filtersStateLiveData = MutableLiveData<FiltersApplied>()
    /**
     * Built once in init and never reassigned; it is ordered by id, which is each type's value,
     * not by enum declaration order.
     */
    private val _notificationFilterList: List<FilterItem>
    /**
     * Holds the whole list last passed to filterNotifications, unchecked items included, and stays
     * empty until the first call.
     */
    private var _selectedFilters: List<FilterItem> = listOf()

    init {
        // With placeholders off, the paged list only holds items already loaded, 40 per page.
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(40)
            .build()
        // The mapping to NotificationDomainModel runs on each item as its page is loaded.
        val dataSourceFactory =
            _notificationLiveDataProvider.provideNotificationsList().map { it.toDomainModel() }
        pagedNotificationsLiveData = LivePagedListBuilder(dataSourceFactory, pagedListConfig).build()

        // Colour resources are read through getString, which yields their string form (e.g. "#ffxxxxxx")
        _notificationFilterList = NotificationType
            .values()
            .filterNot { it == NotificationType.INBOX || it == NotificationType.UNKNOWN }
            .map {
                // Every type that passes the filterNot needs its own branch here, because any
                // other type reaches the else branch and throws while the view model is being
                // constructed.
                when (it) {
                    NotificationType.USER -> FilterItem(
                        it.value,
                        context.resources.getString(R.string.notification_type_user),
                        context.resources.getString(R.color.notification_user_filter_color)
                    )
                    NotificationType.EXHIBITOR_UPDATE -> FilterItem(
                        it.value,
                        context.resources.getString(R.string.notification_type_exhibitor_update),
                        context.resources.getString(R.color.notification_exhibitor_update_filter_color)
                    )
                    NotificationType.BOOKING -> FilterItem(
                        it.value,
                        context.resources.getString(R.string.notification_type_booking),
                        context.resources.getString(R.color.notification_booking_filter_color)
                    )
                    NotificationType.BUSINESS_MATCHING -> FilterItem(
                        it.value,
                        context.resources.getString(R.string.notification_type_business_matching),
                        context.resources.getString(R.color.notification_business_matching_filter_color)
                    )
                    NotificationType.EVENT -> FilterItem(
                        it.value,
                        context.resources.getString(R.string.notification_type_event),
                        context.resources.getString(R.color.notification_event_filter_color)
                    )
                    NotificationType.FEED_WALL -> FilterItem(
                        it.value,
                        context.resources.getString(R.string.notification_type_feed_wall),
                        context.resources.getString(R.color.notification_feed_wall_filter_color)
                    )
                    NotificationType.FRIENDS -> FilterItem(
                        it.value,
                        context.resources.getString(R.string.notification_type_friends),
                        context.resources.getString(R.color.notification_friends_filter_color)
                    )
                    else -> throw IllegalStateException("Illegal notification type for filters")
                }
            }
            .sortedBy { it.id }
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    /**
     * A null timestamp requests the first page, and a non-null one continues from that timestamp.
     * Both paths post MoreNotificationsLoaded with the first item's createdAtTimestamp and whether
     * more remain. For example, items with timestamps 900 and 850 and hasLoadedAllItems false post
     * (900, true), while an empty page posts a null id.
     */
    fun loadNotificationPage(lastNotificationTimestamp: Long?) {
        val observable = _getNotificationsUseCase(
            GetNotificationsParams(
                timestamp = lastNotificationTimestamp
            )
        )
        // Only the first page gets the five-second timeout and drives loadingScreenLiveData, while
        // later pages wait without a limit and send errors straight to networkLiveData.
        val observer = if (lastNotificationTimestamp == null) {
            // First page: gives up after five seconds and reports through the network observer
            observable
                .timeout(5, TimeUnit.SECONDS)
                .subscribeWith(object : NetworkObserver<NotificationsPage>(
                    networkLiveData,
                    loadingScreenLiveData,
                    NetworkObserverMode.WITHOUT_OFFLINE
                ) {
                    override fun handleResult(page: NotificationsPage) {
                        val hasMore = !page.hasLoadedAllItems
                        // Takes the first item rather than the last, so the posted id is the
                        // timestamp at the head of the page.
                        val id = page.items.firstOrNull()?.createdAtTimestamp
                        stateLiveData.postValue(MoreNotificationsLoaded(id, hasMore))
                    }
                })
        } else {
            observable
                .subscribe(
                    {
                        val hasMore = !it.hasLoadedAllItems
                        val id = it.items.firstOrNull()?.createdAtTimestamp
                        stateLiveData.postValue(MoreNotificationsLoaded(id, hasMore))
                    },
                    {
                        networkLiveData.dispatchError(it, NetworkObserverMode.WITHOUT_OFFLINE)
                    }
                )
        }
        // Both branches return a Disposable, so either subscription is tracked for disposal.
        _compositeDisposable.add(observer)
    }

    /**
     * On success it posts LoadMoreNotifications so the screen requests pages again. On failure it
     * posts ClearFilters first and then dispatches the error.
     */
    fun refreshNotifications() {
        val observer = _updateNotificationsUseCase()
            .subscribe(
                { stateLiveData.postValue(LoadMoreNotifications.INSTANCE) },
                {
                    stateLiveData.postValue(ClearFilters.INSTANCE)
                    networkLiveData.dispatchError(it, NetworkObserverMode.WITHOUT_OFFLINE)
                }
            )
        _compositeDisposable.add(observer)
    }

    /**
     * The success result is ignored, and errors go through handleThrowable, which takes no
     * NetworkObserverMode, unlike the other calls.
     */
    fun deleteNotification(notificationId: Int) {
        val unit = _deleteNotificationUseCase(notificationId)
            .subscribe(
                { Unit },
                { networkLiveData.handleThrowable(it) }
            )
        _compositeDisposable.add(unit)
    }

    /**
     * Nothing is posted on success, so only a failure reaches the UI.
     */
    fun updateNotificationsIsReadStatus() {
        val observer = _updateNotificationsIsReadStatusUseCase()
            .subscribe(
                { Unit },
                { networkLiveData.dispatchError(it, NetworkObserverMode.WITHOUT_OFFLINE) }
            )
        _compositeDisposable.add(observer)
    }

    /**
     * Posts the full list built in init rather than _selectedFilters.
     */
    fun getFilters() {
        filterLiveData.postValue(ShowFilterPopup(_notificationFilterList))
    }

    fun updateFilterIndicator() {
        filtersStateLiveData.postValue(FiltersApplied(areFiltersApplied()))
    }

    /**
     * Returns false before filterNotifications has run, and otherwise returns true only when at
     * least one stored item is checked.
     */
    private fun areFiltersApplied(): Boolean {
        if (_selectedFilters.isEmpty()) {
            return false
        }
        return _selectedFilters.any { it.isChecked }
    }

    /**
     * Only checked items are kept, and their ids are lowercased with the default locale before
     * they reach the provider. For example, USER checked and EVENT unchecked yield ["user"].
     */
    fun filterNotifications(filters: List<FilterItem>) {
        val selectedFiltersValue = filters
            .filter { it.isChecked }
            .map { it.id.lowercase(Locale.getDefault()) }

        // Same page size and placeholder setting as in init, with the prefetch distance set
        // explicitly to 40.
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPrefetchDistance(40)
            .setPageSize(40)
            .build()
        val sourceFactory =
            _notificationLiveDataProvider
                .provideFilteredNotificationsList(selectedFiltersValue)
                .map { it.toDomainModel() }
        // Observers of the old LiveData are not moved onto this new one.
        pagedNotificationsLiveData = LivePagedListBuilder(sourceFactory, pagedListConfig).build()
        // Stored after the new list is built, so the FiltersApplied posted next reflects these
        // filters.
        _selectedFilters = filters
        filtersStateLiveData.postValue(FiltersApplied(areFiltersApplied()))
    }
}
