/*
 * Drives a screen for starting an inbox thread. It loads the user's friends page by page,
 * refreshes the first page, and checks whether a thread with the chosen recipients already exists.
 * Each request builds a Single from a use case and subscribes an observer that is also a
 * disposable. Every observer goes into one CompositeDisposable, which onCleared disposes. The
 * public on…Success methods turn results into events on stateLiveData or refreshStateLiveData,
 * while errors and progress go to the NetworkErrorLiveData fields.
 */
package com.quaderel.app.ui.global.inbox.add_thread

import inbox.add.thread.AddInboxThreadClosed
import inbox.add.thread.AddInboxThreadFriendsCallback
import inbox.add.thread.AddInboxThreadRefreshing
import inbox.add.thread.MoreFriendsLoaded
import inbox.add.thread.RefreshSuccess
import inbox.add.thread.ThreadAlreadyExists
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.data.storage.friends.FriendsStorage
import io.reactivex.disposables.CompositeDisposable
import domain.friends.FriendsRequest
import app.domain.inbox.GetInboxThreadsByRecipientsUseCase
import app.domain.inbox.InboxThreadDomainModel
import io.reactivex.internal.observers.ConsumerSingleObserver
import people.PersonListItem
import com.quaderel.domain.user.UserDomainModel
import inbox.add.thread.AddInboxThreadEvent
import app.networkstate.NetworkErrorLiveData
import observer.ViewModelRequestObserver
import optional.BannerOptional
import app.model.paged.PagedUsersDomainModel
import com.quaderel.domain.repository.FriendsMapper as FriendsLiveDataProvider
import state.StateLiveData

class AddInboxThreadViewModel(
    private val _getMyFriendsUseCase: FriendsRequest,
    private val _getInboxThreadIfExistsUseCase: GetInboxThreadsByRecipientsUseCase,
    friendsLiveDataProvider: FriendsLiveDataProvider
) : ViewModel() {

    /**
     * Holds every subscription made by this view model, so none outlives it once onCleared runs.
     */
    private val _compositeDisposable = CompositeDisposable()

    val stateLiveData: StateLiveData<AddInboxThreadEvent> = StateLiveData()

    val refreshStateLiveData: StateLiveData<AddInboxThreadEvent> = StateLiveData()

    val networkLiveData: NetworkErrorLiveData = NetworkErrorLiveData()

    val loadingScreenLiveData: NetworkErrorLiveData = NetworkErrorLiveData()

    val paginationIndicatorLiveData: NetworkErrorLiveData = NetworkErrorLiveData()

    /**
     * The provider must be a FriendsStorage, or construction fails with a ClassCastException; the
     * paged list is read straight from that storage.
     */
    val myFriendsLiveData: LiveData<PagedList<PersonListItem>> =
        (friendsLiveDataProvider as FriendsStorage).myFriendsPaged as LiveData<PagedList<PersonListItem>>

    /**
     * The observer receives this view model plus the network and loading-screen LiveData, and
     * reports in ALL mode.
     */
    fun checkIfThreadExists(usersIds: List<String>) {
        val single = _getInboxThreadIfExistsUseCase.findByRecipients(usersIds)
        val observer = ViewModelRequestObserver(
            this,
            networkLiveData,
            loadingScreenLiveData,
            NetworkObserverMode.ALL,
            17
        )
        single.subscribe(observer)
        _compositeDisposable.add(observer)
    }

    /**
     * A null nextQueuePage means the first page; searchMode is passed through unchanged to the
     * callback.
     */
    fun loadFriends(nextQueuePage: String?, searchMode: Boolean = false) {
        val single = _getMyFriendsUseCase.toSingle(
            (_getMyFriendsUseCase.friendsRepository as FriendsStorage)
                .getMyFriends(FRIENDS_PAGE_SIZE, nextQueuePage)
        )
        // The first page reports through the loading screen, later pages through the pagination indicator
        val observer: AddInboxThreadFriendsCallback
        if (nextQueuePage == null) {
            observer = AddInboxThreadFriendsCallback(
                searchMode,
                this,
                networkLiveData,
                loadingScreenLiveData,
                NetworkObserverMode.WITHOUT_OFFLINE,
                0
            )
            single.subscribe(observer)
        } else {
            observer = AddInboxThreadFriendsCallback(
                searchMode,
                this,
                networkLiveData,
                paginationIndicatorLiveData,
                NetworkObserverMode.WITHOUT_OFFLINE,
                1
            )
            single.subscribe(observer)
        }
        // Added after subscribing in either branch, so both first-page and next-page requests are
        // disposed on clear.
        _compositeDisposable.add(observer)
    }

    /**
     * The flag is true when no more items remain, and the id is null for an empty page. For
     * example, hasMoreItems = false with users [u1] posts (true, u1.id).
     */
    fun onLoadFriendsPageSuccess(page: PagedUsersDomainModel) {
        stateLiveData.postValue(
            MoreFriendsLoaded(
                !page.hasMoreItems,
                (page.users.firstOrNull() as UserDomainModel?)?.id
            )
        )
    }

    /*
     * Refresh
     */

    fun refreshFriends() {
        // Refresh always asks for the first page (null key) and reports only through
        // refreshStateLiveData, not through the loading or pagination indicators.
        val single = _getMyFriendsUseCase.toSingle(
            (_getMyFriendsUseCase.friendsRepository as FriendsStorage)
                .getMyFriends(FRIENDS_PAGE_SIZE, null)
        )
        val observer = ConsumerSingleObserver<PagedUsersDomainModel>(
            { onRefreshFriendsSuccess(it) },
            {
                // The refreshing event is posted before the error is dispatched. Refresh errors
                // use ALL mode, unlike the WITHOUT_OFFLINE mode in loadFriends.
                refreshStateLiveData.postValue(AddInboxThreadRefreshing.INSTANCE)
                networkLiveData.dispatchError(it, NetworkObserverMode.ALL)
            }
        )
        single.subscribe(observer)
        _compositeDisposable.add(observer)
    }

    /**
     * Builds the same MoreFriendsLoaded as onLoadFriendsPageSuccess, wrapped in RefreshSuccess so
     * it arrives on the refresh LiveData.
     */
    fun onRefreshFriendsSuccess(page: PagedUsersDomainModel) {
        refreshStateLiveData.postValue(
            RefreshSuccess(
                MoreFriendsLoaded(
                    !page.hasMoreItems,
                    (page.users.firstOrNull() as UserDomainModel?)?.id
                )
            )
        )
    }

    /*
     * Check thread exists
     */

    fun onCheckIfThreadExistsSuccess(banner: BannerOptional<*>) {
        (banner.value as InboxThreadDomainModel?)
            ?.let {
                // An empty optional falls through to AddInboxThreadClosed; a present thread posts
                // ThreadAlreadyExists carrying it.
                stateLiveData.postValue(ThreadAlreadyExists(it))
            }
            ?: stateLiveData.postValue(AddInboxThreadClosed.INSTANCE)
    }

    /*
     * ViewModel
     */

    public override fun onCleared() {
        // Disposing here cancels any request still in flight, so none of them can post events
        // after the view model is cleared.
        _compositeDisposable.dispose()

        super.onCleared()
    }

    private companion object {

        /**
         * Used for first-page, next-page and refresh requests alike.
         */
        private const val FRIENDS_PAGE_SIZE = 40

    }

}
