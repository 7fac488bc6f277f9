/*
 * Holds the gamification screen's navigation arguments and uses a shared-preferences repository to
 * answer whether that component's onboarding popup was already shown. setGamificationParameters
 * must be called first, because both onboarding methods read the lateinit arguments and throw
 * otherwise. It exposes state and network LiveData for the fragment to observe and disposes its
 * subscriptions in onCleared.
 */
package com.quaderel.app.ui.event.gamification

import androidx.lifecycle.ViewModel
import app.navigation.gamification.GamificationFragmentArgs
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.networkstate.NetworkErrorLiveData
import repository.GamificationSharedPreferencesRepository
import state.StateLiveData

class GamificationViewModel @Inject constructor(
    private val _gamificationSharedPreferencesRepository: GamificationSharedPreferencesRepository
): ViewModel() {

    private lateinit var _args: GamificationFragmentArgs
    private val _compositeDisposable = CompositeDisposable()

    val stateLiveData = StateLiveData<GamificationUIModel>()
    val networkLiveData = NetworkErrorLiveData()

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    fun setGamificationParameters(args: GamificationFragmentArgs) {
        _args = args
    }

    /**
     * Returns the repository's result unchanged; the fragment ignores it.
     */
    fun setOnBoardingShown(): Boolean {
        return _gamificationSharedPreferencesRepository.setOnBoardingShown(_args.component.id)
    }

    fun shouldShowOnBoarding(): Boolean {
        // Negated so that true means the popup still needs showing for this component id.
        return !_gamificationSharedPreferencesRepository.isOnBoardingShown(forComponentId = _args.component.id)
    }

}
