/*
 * Loads a session's rating questions by first loading its agenda component, reading the rating
 * configuration from it and asking the rating use case for that session; the list lands in
 * ratingLiveData. storeRatingResponses rewrites that same list with the user's answers, and
 * sendRatingResponses posts a boolean result to ratingResultLiveData. Both requests report errors
 * and loading through the two NetworkErrorLiveData fields via LiveDataSingleObserver, and each
 * observer is kept for disposal in onCleared.
 */
package com.quaderel.app.ui.event.agenda.session.rating

import agenda.provider.AgendaRestStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.agenda.rating.AgendaSessionRatingDomainModel
import app.agenda.rating.AgendaSessionRatingResponseDomainModel
import app.domain.body2.ComponentIdDomainBody
import app.domain.eventcomponents.EventLoadUseCase
import app.networkstate.LiveDataSingleObserver
import app.networkstate.NetworkErrorLiveData
import com.quaderel.domain.agenda.rating.usecase.GetAgendaSessionRatingUseCase
import com.quaderel.domain.component.info.ComponentInfoModelMapper
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import optional.BannerOptional
import rating.GetAgendaSessionRatingDomainBody

/**
 * The rating questions of a session (from its agenda component, with the user's stored answers) and the
 * sending of the user's answers.
 */
class SessionRatingViewModel(
    private val agendaRestStore: AgendaRestStore,
    private val eventLoadUseCase: EventLoadUseCase,
    private val getAgendaSessionRatingUseCase: GetAgendaSessionRatingUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val ratingLiveData = MutableLiveData<List<AgendaSessionRatingDomainModel>>()
    val ratingResultLiveData = MutableLiveData<Boolean>()
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()

    override fun onCleared() {
        super.onCleared()
        // After dispose the container cannot be reused: anything added to it later is disposed at
        // once.
        compositeDisposable.dispose()
    }

    /**
     * The casts of both use case results are unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    fun getRatingQuestions(componentId: Int, sessionId: Int) {
        val component = eventLoadUseCase.loadEvent(ComponentIdDomainBody(componentId)) as Single<BannerOptional<ComponentDomainModel?>>
        val request = component.flatMap { optional ->
            val ratings = optional.value?.let { ComponentInfoModelMapper.getAgendaComponentInfo(it).ratingConfiguration }.orEmpty()
            getAgendaSessionRatingUseCase.execute(GetAgendaSessionRatingDomainBody(sessionId, ratings)) as Single<List<AgendaSessionRatingDomainModel>>
        }
        val observer = object : LiveDataSingleObserver<List<AgendaSessionRatingDomainModel>>(networkLiveData, loadingScreenLiveData) {
            override fun handleResult(t: List<AgendaSessionRatingDomainModel>) {
                ratingLiveData.postValue(t)
            }
        }
        request.subscribe(observer)
        // The observer is itself the disposable, so adding it after subscribing lets onCleared
        // cancel a request still running.
        compositeDisposable.add(observer)
    }

    /** Keeps the answers given so far in the questions, so a rebuilt screen shows them again. */
    fun storeRatingResponses(responses: List<AgendaSessionRatingResponseDomainModel>) {
        // Does nothing until questions have loaded. Each question takes the first response
        // carrying its id, and one with no response is passed to copyWithResponse with null.
        // Assigning value directly requires the main thread.
        val ratings = ratingLiveData.value ?: return
        ratingLiveData.value = ratings.map { rating ->
            AgendaSessionRatingDomainModel.copyWithResponse(rating, responses.firstOrNull { it.agendaSessionRatingId == rating.id })
        }
    }

    fun sendRatingResponses(eventId: Int, componentId: Int, sessionId: Int, responses: List<AgendaSessionRatingResponseDomainModel>) {
        val observer = object : LiveDataSingleObserver<Boolean>(networkLiveData, loadingScreenLiveData) {
            override fun handleResult(t: Boolean) {
                ratingResultLiveData.postValue(t)
            }
        }
        agendaRestStore.submitRatings(eventId, componentId, sessionId, responses).subscribe(observer)
        compositeDisposable.add(observer)
    }
}
