/*
 * Backs the event leaderboard screen: the fragment hands in its navigation args, which also starts
 * a profile fetch, and later calls build their request bodies from the args' component event id
 * and component id. Leaderboard results go to a LeaderBoardCallback that holds this ViewModel and
 * both error LiveData objects. A prize lookup ends in a navigation state, and onboarding flags are
 * kept per component id. All Rx subscriptions share one CompositeDisposable that is disposed when
 * the ViewModel is cleared.
 */
package com.quaderel.app.ui.event.pelbenor

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.component.usecase.GetResourcesComponentsUseCase
import com.quaderel.domain.user.UserDomainModel
import app.network2.ConnectivityLiveData
import app.event.domain.EventIdDomainBody
import io.reactivex.disposables.CompositeDisposable
import leaderboard.GetTargiSpecjalLeaderBoardUseCase
import telvaren.TelvaRenSharedPreferencesRepository
import app.networkstate.NetworkErrorLiveData
import profile.GetMyProfileUseCase
import leaderboard.LeaderBoardEntry
import app.leaderboard.LeaderboardRequestBody
import state.StateLiveData
import com.quaderel.domain.storage.StorageRepository
import app.pelbenor.nav.LeaderBoardCallback
import app.pelbenor.nav.NavigateToPrizes
import app.pelbenor.nav.PelbeNorFragmentArgs
import optional.BannerOptional
import app.pelbenor.nav.EventContext
import com.quaderel.domain.component.model.ComponentDomainModel

class PelbeNorViewModel(
    context: Context,
    @JvmField val _storageRepository: StorageRepository,
    private val _getPelbeNorLeadeBoardUseCase: GetTargiSpecjalLeaderBoardUseCase,
    private val _getResourcesComponentsFromEventUseCase: GetResourcesComponentsUseCase,
    private val _telvaRenSharedPrefRepository: TelvaRenSharedPreferencesRepository,
    private val _getMyProfileUseCase: GetMyProfileUseCase,
) : ViewModel() {

    /**
     * Receives a NavigateToPrizes state from getPrizesComponent once a matching prize component is
     * found.
     */
    val stateLiveData = StateLiveData<EventContext>()
    val refreshLiveData = StateLiveData<EventContext>()
    val currentUserResultLiveData = MutableLiveData<BannerOptional<LeaderBoardEntry>>()

    val userLiveData = MutableLiveData<UserDomainModel>()
    val leaderBoardLiveData = MutableLiveData<List<LeaderBoardEntry>>()
    val connectionLiveData: ConnectivityLiveData = ConnectivityLiveData(context)
    val networkLiveData: NetworkErrorLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData: NetworkErrorLiveData = NetworkErrorLiveData()

    /**
     * Lets onCleared cancel every subscription at once, so no request can post to LiveData after
     * the ViewModel is gone.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * Set only by setPelbeNorParameters. Every method that reads it throws
     * UninitializedPropertyAccessException if called before that.
     */
    private lateinit var _args: PelbeNorFragmentArgs

    fun loadLeaderBoard(
        isRefreshing: Boolean
    ) {
        val requestBody = LeaderboardRequestBody(
            _args.component.eventId,
            _args.component.id
        )
        // isRefreshing is passed through unchanged, so what happens with the result is decided
        // inside LeaderBoardCallback.
        _getPelbeNorLeadeBoardUseCase.execute(requestBody)
            .subscribeWith(
                LeaderBoardCallback(
                    isRefreshing,
                    this,
                    networkLiveData,
                    loadingScreenLiveData,
                    NetworkObserverMode.WITHOUT_OFFLINE,
                )
            ).also(_compositeDisposable::add)
    }

    fun getPrizesComponent(
        prizeId: Int,
    ) {
        // Fetches every resource component of the event and navigates only to the one whose id
        // equals prizeId; with no match, or on an error, which the empty handler swallows, nothing
        // is posted.
        _getResourcesComponentsFromEventUseCase.execute(
            EventIdDomainBody(
                _args.component.eventId,
            )
        ).subscribe(
            {
                @Suppress("UNCHECKED_CAST")
                val component = (it as List<ComponentDomainModel>).firstOrNull { item -> item.id == prizeId }
                if (component != null)
                    stateLiveData.postValue(NavigateToPrizes(component))
            },
            {}
        ).also(_compositeDisposable::add)
    }

    fun setPelbeNorParameters(
        args: PelbeNorFragmentArgs
    ) {
        this._args = args
        // Profile errors are ignored, and userLiveData then stays unset.
        _getMyProfileUseCase.execute()
            .subscribe(
                {
                    userLiveData.postValue(it)
                },
                {
                }
            ).also(_compositeDisposable::add)
    }

    fun shouldShowOnBoarding(): Boolean {
        // True while the repository holds no shown flag for this component id.
        return !_telvaRenSharedPrefRepository.wasOnboardingShown(_args.component.id)
    }

    fun setOnBoardingShown(): Boolean {
        return _telvaRenSharedPrefRepository.setOnboardingShown(_args.component.id)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any request still running from loadLeaderBoard, getPrizesComponent or
        // setPelbeNorParameters.
        _compositeDisposable.dispose()
    }
}
