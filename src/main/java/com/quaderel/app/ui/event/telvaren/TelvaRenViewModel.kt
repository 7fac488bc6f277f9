/*
 * Holds the state of a leader board screen for one event component. setTelvaRenParameters must run
 * first, because every request reads the event id and the component id from the arguments it
 * stores. loadLeaderBoard sends the board request on an io thread, with a ViewModelCallback as its
 * observer. getPrizesComponent posts a navigation state for the event's first resources component.
 * The onboarding calls read and write a flag kept per component. Every subscription goes into one
 * CompositeDisposable, which onCleared disposes.
 */
package com.quaderel.app.ui.event.telvaren

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.domain.EventIdDomainBody
import app.leaderboard.LeaderboardRequestBody
import app.navigation.booking.ViewModelCallback
import app.network2.ConnectivityLiveData
import app.networkstate.NetworkErrorLiveData
import app.rest.repositories.RestDomainRepository
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.GetResourcesComponentsUseCase
import com.quaderel.domain.storage.StorageRepository
import com.quaderel.domain.telvaren.model.TelvaRenLeaderBoardEntryDomainModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import state.StateLiveData
import telvaren.EventContext
import telvaren.NavigateToPrizes
import telvaren.TelvaRenFragmentArgs
import telvaren.TelvaRenSharedPreferencesRepository

/** The shop-points leader board. */
class TelvaRenViewModel(
    context: Context,
    @JvmField val _storageRepository: StorageRepository,
    private val _restDomainRepository: RestDomainRepository,
    private val _getResourcesComponentsUseCase: GetResourcesComponentsUseCase,
    private val _telvaRenSharedPreferencesRepository: TelvaRenSharedPreferencesRepository
) : ViewModel() {

    val stateLiveData = StateLiveData<EventContext>()
    val refreshLiveData = StateLiveData<EventContext>()
    val currentUserResultLiveData = MutableLiveData<TelvaRenLeaderBoardEntryDomainModel>()
    val leaderBoardLiveData = MutableLiveData<List<TelvaRenLeaderBoardEntryDomainModel>>()
    /**
     * The constructor's context is used only here.
     */
    val connectionLiveData = ConnectivityLiveData(context)
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()

    /**
     * Holds the board request and the prizes lookup, so onCleared can dispose them together.
     */
    private val _compositeDisposable = CompositeDisposable()

    /** Set by setTelvaRenParameters before anything else reads it. */
    private lateinit var _args: TelvaRenFragmentArgs

    /**
     * Call this before any other method; reading _args before it is set throws
     * UninitializedPropertyAccessException.
     */
    fun setTelvaRenParameters(args: TelvaRenFragmentArgs) {
        _args = args
    }

    /** Loads the board; a refresh also posts whether it succeeded (ViewModelCallback, kind 5). */
    fun loadLeaderBoard(isRefreshing: Boolean) {
        // The request names both the event and the component, taken from the navigation arguments.
        val body = LeaderboardRequestBody(_args.component.eventId, _args.component.id)
        // The callback gets this view model and the two network live data, so the result, the
        // errors and the loading can be reported back through them.
        val observer = ViewModelCallback(isRefreshing, this, networkLiveData, loadingScreenLiveData,
            NetworkObserverMode.WITHOUT_OFFLINE, 5)
        (_restDomainRepository as RestApiManager).getTelvaRenLeaderBoard(body)
            .subscribeOn(Schedulers.io())
            .subscribe(observer)
        // The observer is added after subscribing so that onCleared disposes it along with the
        // rest.
        _compositeDisposable.add(observer)
    }

    /** Opens the event's resources component that lists the prizes, when the event has one. */
    fun getPrizesComponent() {
        // There is no subscribeOn here, so the work runs wherever the use case's Single schedules
        // it. Only the first component is used, an empty list posts nothing, and the empty error
        // handler drops failures.
        _getResourcesComponentsUseCase.execute(EventIdDomainBody(_args.component.eventId))
            .subscribe({ components ->
                @Suppress("UNCHECKED_CAST")
                (components as List<ComponentDomainModel>).firstOrNull()?.let { stateLiveData.postValue(NavigateToPrizes(it)) }
            }, {})
            .also { _compositeDisposable.add(it) }
    }

    /**
     * This stays true until setOnBoardingShown has run for this same component id.
     */
    fun shouldShowOnBoarding(): Boolean = !_telvaRenSharedPreferencesRepository.wasOnboardingShown(_args.component.id)

    fun setOnBoardingShown(): Boolean = _telvaRenSharedPreferencesRepository.setOnboardingShown(_args.component.id)

    override fun onCleared() {
        super.onCleared()
        // This uses dispose, not clear, so any subscription added after this point is disposed at
        // once.
        _compositeDisposable.dispose()
    }
}
