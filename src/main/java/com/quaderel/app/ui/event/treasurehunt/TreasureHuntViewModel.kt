/*
 * Drives the treasure-hunt screen for one event component: it loads the user's own treasures and
 * the component's leaderboard over RxJava Singles and keeps an onboarding flag per component in
 * shared preferences. setTreasureHuntParameters must run first, because every other method reads
 * the lateinit _args. loadMyPoints stores the result in myTreasures and then posts a success state
 * on stateLiveData, while its errors go to networkLiveData. loadLeaderBoard hands its result to a
 * ViewModelCallback, and a matching ComponentUpdated push event runs it again with toRefresh
 * false. Every subscription is added to one CompositeDisposable, which onCleared disposes.
 */
package com.quaderel.app.ui.event.treasurehunt

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel
import app.network2.ConnectivityLiveData
import io.reactivex.internal.observers.ConsumerSingleObserver
import app.networkstate.NetworkErrorLiveData
import app.navigation.booking.ViewModelCallback
import app.storage.AppPreferences
import app.pusher.event.ComponentUpdated
import app.pusher.event.PusherEvent
import io.reactivex.disposables.CompositeDisposable
import preferences.TreasureHuntSharedPreferencesRepository
import app.leaderboard.LeaderboardRequestBody
import state.StateLiveData
import com.quaderel.domain.storage.StorageRepository
import app.treasurehunt.nav.TreasureHuntArgs
import app.treasurehunt.state.TreasureHuntStateSuccess
import app.treasurehunt.state.TreasureHuntUIModel
import treasurehunt.GetMyTreasureHuntTreasuresUseCase
import treasurehunt.GetTreasureHuntLeaderBoardUseCase

class TreasureHuntViewModel(
    context: Context,
    @JvmField val _storageRepository: StorageRepository,
    private val _treasureHuntSharedPreferencesRepository: TreasureHuntSharedPreferencesRepository,
    private val _getMyTreasureHuntTreasuresUseCase: GetMyTreasureHuntTreasuresUseCase,
    private val _getTreasureHuntLeaderBoardUseCase: GetTreasureHuntLeaderBoardUseCase
) : ViewModel() {

    /**
     * Reading this before setTreasureHuntParameters throws UninitializedPropertyAccessException.
     */
    private lateinit var _args: TreasureHuntArgs

    private val _compositeDisposable = CompositeDisposable()
    val stateLiveData = StateLiveData<TreasureHuntUIModel>()
    val refreshLiveData = StateLiveData<TreasureHuntUIModel>()
    val currentUserResultLiveData = MutableLiveData<TreasureHuntLeaderBoardEntryDomainModel>()
    val leaderBoardLiveData =
        MutableLiveData<List<TreasureHuntLeaderBoardEntryDomainModel>>()
    val connectionLiveData = ConnectivityLiveData(context)
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()

    /**
     * Stays null until loadMyPoints succeeds, and it is assigned before the success state is
     * posted so observers of stateLiveData can read it.
     */
    var myTreasures: List<TreasureHuntTreasureDomainModel>? = null

    fun setTreasureHuntParameters(args: TreasureHuntArgs) {
        _args = args
    }

    /**
     * Only a ComponentUpdated event for this screen's component id reloads the leaderboard, and
     * any other event type falls through the when and is ignored.
     */
    fun handlePusherUpdate(pusherEvent: PusherEvent) {
        when (pusherEvent) {
            is ComponentUpdated -> {
                if (pusherEvent.componentId == _args.component.id) {
                    loadLeaderBoard(false)
                }
            }
        }
    }

    // The onboarding flag is kept per component id.
    fun shouldShowOnBoarding(): Boolean {
        val componentId = _args.component.id
        // A missing key reads as false, so this returns true until setOnBoardingShown stores true;
        // for component id 7 the key is "_treasure_hunt_onboarding_key_7".
        return !(_treasureHuntSharedPreferencesRepository as AppPreferences)
            .preferences
            .getBoolean("_treasure_hunt_onboarding_key_" + componentId, false)
    }

    /**
     * commit() writes synchronously and returns whether the write succeeded, and the key must
     * match the one read in shouldShowOnBoarding.
     */
    fun setOnBoardingShown(): Boolean {
        val componentId = _args.component.id
        return (_treasureHuntSharedPreferencesRepository as AppPreferences)
            .preferences
            .edit()
            .putBoolean("_treasure_hunt_onboarding_key_" + componentId, true)
            .commit()
    }

    fun loadLeaderBoard(toRefresh: Boolean) {
        val params = LeaderboardRequestBody(
            _args.component.eventId,
            _args.component.id
        )
        // The request Single is taken from the use case's repository, which must be a
        // RestApiManager or the cast throws ClassCastException.
        val single = _getTreasureHuntLeaderBoardUseCase.prepareSingle(
            (_getTreasureHuntLeaderBoardUseCase.repository as RestApiManager)
                .getTreasureHuntLeaderBoard(params)
        )
        val observer = ViewModelCallback(
            toRefresh,
            this,
            networkLiveData,
            loadingScreenLiveData,
            NetworkObserverMode.WITHOUT_OFFLINE,
            8
        )
        single.subscribe(observer)
        // Added to the composite so onCleared disposes it and no result is delivered after the
        // ViewModel is cleared.
        _compositeDisposable.add(observer)
    }

    fun loadMyPoints() {
        val params = LeaderboardRequestBody(
            _args.component.eventId,
            _args.component.id
        )
        val single = _getMyTreasureHuntTreasuresUseCase.prepareSingle(
            (_getMyTreasureHuntTreasuresUseCase.repository as RestApiManager)
                .getMyTreasureHuntTreasures(params)
        )
        val observer = ConsumerSingleObserver<List<*>>(
            {
                // The cast is unchecked, so element types are not verified at runtime.
                myTreasures = it as List<TreasureHuntTreasureDomainModel>
                stateLiveData.postValue(TreasureHuntStateSuccess.INSTANCE)
            },
            { throwable -> networkLiveData.dispatchError(throwable, NetworkObserverMode.WITHOUT_OFFLINE) }
        )
        single.subscribe(observer)
        _compositeDisposable.add(observer)
    }

    override fun onCleared() {
        super.onCleared()
        // Once disposed, RxJava disposes any observer added to this composite later straight away.
        _compositeDisposable.dispose()
    }
}
