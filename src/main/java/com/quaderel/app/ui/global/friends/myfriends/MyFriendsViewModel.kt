/*
 * Exposes a paged list of the user's friends read from storage, and loads or refreshes friend
 * pages through the request and update use cases, reporting results through LiveData. loadFriends
 * subscribes a FriendsPageCallback that receives this view model. onFriendsPageLoaded and
 * refreshFriends turn a loaded page into a MoreFriendsLoaded state. Every subscription goes into
 * one CompositeDisposable, which is disposed in onCleared.
 */
package com.quaderel.app.ui.global.friends.myfriends

import com.quaderel.domain.repository.FriendsMapper as FriendsLiveDataProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import app.state.friends.FriendsListState
import app.state.friends.FriendsPageCallback
import app.state.friends.MoreFriendsLoaded
import app.state.friends.RefreshLoading
import app.state.friends.RefreshSuccess
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.data.storage.friends.FriendsStorage
import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase
import domain.friends.FriendsRequest
import io.reactivex.disposables.CompositeDisposable
import app.model.paged.PagedUsersDomainModel
import people.PersonListItem
import com.quaderel.domain.user.UserDomainModel
import app.networkstate.NetworkErrorLiveData

/**
 * Both the provider and the request's repository are cast to FriendsStorage, so any other
 * implementation throws ClassCastException.
 */
class MyFriendsViewModel(
    private val _getMyFriendsUseCase: FriendsRequest,
    private val _updateMyFriendsUseCase: UpdateMyFriendsUseCase,
    friendsLiveDataProvider: FriendsLiveDataProvider
) : ViewModel() {

    /**
     * Collects the subscriptions from loadFriends and refreshFriends so that onCleared disposes
     * them in one call.
     */
    private val _compositeDisposable = CompositeDisposable()
    val stateLiveData = MutableLiveData<FriendsListState>()
    val refreshStateLiveData = MutableLiveData<FriendsListState>()
    /**
     * Read once, at construction, from storage, so the UI observes stored data rather than each
     * network result.
     */
    val myFriendsLiveData: LiveData<PagedList<PersonListItem>> =
        (friendsLiveDataProvider as FriendsStorage).getMyFriendsPaged() as LiveData<PagedList<PersonListItem>>

    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()
    val paginationIndicatorLiveData = NetworkErrorLiveData()

    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * A null boundaryId requests the first page; otherwise it is passed to getMyFriends as the
     * boundary for the next LOAD_PAGE_SIZE items.
     */
    fun loadFriends(boundaryId: String?) {
        val single = _getMyFriendsUseCase
            .toSingle((_getMyFriendsUseCase.friendsRepository as FriendsStorage).getMyFriends(
                LOAD_PAGE_SIZE, boundaryId)
            )
        // The last argument selects the callback variant: 0 for the first page, 1 for further pages
        val observer = if (boundaryId == null) {
            // The first page reports progress to the full-screen loader and handles every network
            // mode.
            FriendsPageCallback(
                this@MyFriendsViewModel,
                networkLiveData,
                loadingScreenLiveData,
                NetworkObserverMode.ALL,
                0
            )
        } else {
            // Later pages report to the pagination indicator and use WITHOUT_OFFLINE mode.
            FriendsPageCallback(
                this@MyFriendsViewModel,
                networkLiveData,
                paginationIndicatorLiveData,
                NetworkObserverMode.WITHOUT_OFFLINE,
                1
            )
        }
        single.subscribe(observer)
        // The observer is added to the composite so that an unfinished request is disposed when
        // the view model is cleared.
        _compositeDisposable.add(observer)
    }

    /**
     * The first argument is the negation of hasMoreItems; for example, hasMoreItems true gives
     * false. The second is the first user's id, or null when users is empty.
     */
    fun onFriendsPageLoaded(page: PagedUsersDomainModel) {
        stateLiveData.postValue(
            MoreFriendsLoaded(
                !page.hasMoreItems,
                (page.users.firstOrNull() as UserDomainModel?)?.id
            )
        )
    }

    /**
     * Refresh results are posted to refreshStateLiveData, separate from stateLiveData, which
     * paging uses.
     */
    fun refreshFriends() {
        _compositeDisposable.add(
            _updateMyFriendsUseCase.execute()
                .subscribe(
                    { result ->
                        val it = result as PagedUsersDomainModel
                        val state = MoreFriendsLoaded(
                            !it.hasMoreItems,
                            (it.users.firstOrNull() as UserDomainModel?)?.id
                        )
                        refreshStateLiveData.postValue(
                            RefreshSuccess(state)
                        )
                    },
                    {
                        // On failure, RefreshLoading is posted before the error is dispatched with
                        // mode ALL.
                        refreshStateLiveData.postValue(RefreshLoading.INSTANCE)
                        networkLiveData.dispatchError(it as Throwable, NetworkObserverMode.ALL)
                    }
                )
        )
    }

    companion object {
        private const val LOAD_PAGE_SIZE = 40
    }
}
