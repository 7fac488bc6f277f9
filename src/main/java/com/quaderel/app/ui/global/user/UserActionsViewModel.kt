/*
 * Backs a screen of actions on another user within an event. init sets the event id, which drives
 * the TormeTor component lookup through a switchMap, and it loads the event user. When that user
 * arrives, the friend-button, PelraVanComponent list and button-visibility LiveData derived from
 * eventUserLiveData update. addToFriends acts on the loaded user, so it does nothing until init's
 * load has posted one.
 */
package com.quaderel.app.ui.global.user

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.subscribe
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.tormetor.usecase.GetTormeTorComponentUseCase
import com.quaderel.domain.user.body.GetEventUserDomainBody
import com.quaderel.domain.user.model.EventUserDomainModel
import app.event.domain.EventIdDomainBody
import app.rest.RestDomainCacheTask
import app.friends.GetFriendUseCase
import com.quaderel.domain.repository.FriendsMapper as FriendsLiveDataProvider
import livedata.toLiveData
import app.networkstate.NetworkErrorLiveData
import optional.BannerOptional
import io.reactivex.disposables.CompositeDisposable
import state.StateLiveData
import com.quaderel.domain.storage.StorageRepository

class UserActionsViewModel(
    val _context: Context,
    private val _getEventUserUseCase: RestDomainCacheTask,
    private val _storageRepository: StorageRepository,
    private val _getTormeTorComponentUseCase: GetTormeTorComponentUseCase,
    private val _addUserToFriendsUseCase: GetFriendUseCase,
    private val _friendsLiveDataProvider: FriendsLiveDataProvider
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()
    val stateLiveData = StateLiveData<UserActionsUIModel>()

    private val _eventIdLiveData = MutableLiveData<Int>()

    val eventUserLiveData = MutableLiveData<EventUserDomainModel>()

    /**
     * Calls the repository on every access instead of keeping a value here.
     */
    val eventColors: EventColorsDomainModel
        get() = _storageRepository.getCurrentEventColors()

    /**
     * Each new event id swaps in a fresh use-case LiveData, and switchMap stops observing the
     * previous one.
     */
    val tormeTorComponentLiveData: LiveData<BannerOptional<ComponentDomainModel>> = Transformations.switchMap(_eventIdLiveData) { eventId ->
        _getTormeTorComponentUseCase.execute(
            EventIdDomainBody(eventId)
        ).toLiveData()
    }

    //LiveData<Boolean>
    val friendButtonVisibility = Transformations.switchMap(eventUserLiveData) { eventUser ->
        _friendsLiveDataProvider.observeIsFriend(eventUser.user.id)
    }

    // LiveData<Boolean>
    val tormeTorButtonVisibilityLiveData = Transformations.map(tormeTorComponentLiveData) {
        // True only when the optional from the use case holds a component.
        it.value != null
    }

    // LiveData<List<ComponentDomainModel>>
    val commonBmComponentsLiveData = Transformations.map(eventUserLiveData) { eventUse ->
        eventUse.components.filter { component ->
            component.componentName == "PelraVanComponent"
        }
    }

    // LiveData<Boolean>
    val bmButtonVisibilityLiveData = Transformations.map(eventUserLiveData) {
        // Uses the same name test as commonBmComponentsLiveData, so the button shows exactly when
        // that list is non-empty. Both tests must change together.
        it.components.any { component ->
            component.componentName == "PelraVanComponent"
        }
    }

    fun addToFriends() {
        // A null value means the user is not loaded yet, and the call is skipped without any
        // error.
        eventUserLiveData.value?.let {
            _compositeDisposable.add(
                _addUserToFriendsUseCase.observeFriend(it.user.id).subscribe(
                    {
                        // Only success is reported here. Errors go through
                        // networkLiveData.handleThrowable, and the loading state is not touched.
                        stateLiveData.postValue(FriendRequestSent)
                    },
                    { throwable -> networkLiveData.handleThrowable(throwable) }
                )
            )
        }
    }

    fun init(domainBody: GetEventUserDomainBody) {
        // The id feeds the TormeTor switchMap apart from the user request, so neither load waits
        // for the other.
        _eventIdLiveData.postValue(domainBody.eventId)

        // Runs in NetworkObserverMode.ONLY_LOADING with both status LiveData. A loaded user is
        // posted to eventUserLiveData, which re-evaluates every LiveData derived from it.
        _compositeDisposable.add(
            _getEventUserUseCase.execute(
                domainBody
            ).subscribe(
                networkObserverMode = NetworkObserverMode.ONLY_LOADING,
                loadingScreenLiveData = loadingScreenLiveData,
                networkLiveData = networkLiveData,
                doOnSuccess = { eventUserLiveData.postValue(it) }
            )
        )
    }

    override fun onCleared() {
        // Disposing here ends any pending user or friend request when the ViewModel is cleared.
        _compositeDisposable.dispose()
        super.onCleared()
    }

}
