package com.quaderel.app.ui.global.joinevent

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.analytics.events.AnalyticsEventLogger
import com.google.firebase.messaging.FirebaseMessaging
import work.WorkRepository
import androidx.lifecycle.ViewModel
import app.event.domain.LoadEventDomainBody
import app.event.domain.ValidateAccessCodeDomainBody
import app.event.usecase.EventSearchUseCase
import app.event.usecase.RestDomainSync
import app.event.usecase.RestDomainUseCase
import app.networkstate.LoadingFinished
import app.networkstate.LoadingStarted
import app.networkstate.NetworkErrorLiveData
import com.quaderel.data.rest.model.consent.ConsentRequestModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.storage.StorageRepository
import io.reactivex.disposables.CompositeDisposable
import joinevent.AccessCodeRequired
import joinevent.DefaultState
import joinevent.EmptyState
import joinevent.ErrorState
import joinevent.JoinEventState
import joinevent.LoadingState
import joinevent.ShowWhiteListDialog
import preferences.AuthSharedPreferencesRepository

/**
 * Joins the event shown by JoinEventActivity. The states it posts: LoadingState once joined (the
 * event, stored with its components, is then the current one), ErrorState when a login is needed
 * first, AccessCodeRequired, DefaultState after an accepted access code (the join is tried again),
 * ShowWhiteListDialog for a user not on the event's list and EmptyState when the event's consents
 * must be given first.
 */
class JoinEventViewModel(
    private val _joinEventUseCase: RestDomainUseCase,
    private val _validateAccessCodeUseCase: RestDomainSync,
    private val _storageRepository: StorageRepository,
    private val _authorizationRepository: AuthSharedPreferencesRepository,
    val _workRepository: WorkRepository,
    private val _loadEventWithComponentsUseCase: EventSearchUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val joinEventLiveData = MutableLiveData<JoinEventState>()
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()

    /**
     * A guest is sent to log in before joining an event that is not open; once the login has been
     * offered ([authorizeRequested]) the join is tried as the user is.
     */
    fun joinEvent(event: EventDomainModel, authorizeRequested: Boolean, consents: List<ConsentRequestModel>) {
        if (!_authorizationRepository.isUserAuthorized && !authorizeRequested && event.accessModeType != "open") {
            joinEventLiveData.postValue(ErrorState.INSTANCE)
            return
        }
        loadingScreenLiveData.postValue(LoadingStarted.INSTANCE)
        _compositeDisposable.add(
            // The joined event is loaded with its components into the local store, where MainActivity
            // reads the current event once this screen closes.
            _joinEventUseCase.joinEvent(event.id, consents).flatMap {
                _loadEventWithComponentsUseCase.searchEvents(LoadEventDomainBody(event.id, true))
            }.subscribe({
                FirebaseMessaging.getInstance().subscribeToTopic("event-${event.id}")
                AnalyticsEventLogger._firebaseAnalytics.setUserProperty("event_id", event.id.toString())
                AnalyticsEventLogger._firebaseAnalytics.logEvent("attend_event", Bundle())
                _workRepository.enqueueLoad(event.id)
                _storageRepository.saveCurrentEvent(event)
                loadingScreenLiveData.postValue(LoadingFinished.INSTANCE)
                joinEventLiveData.postValue(LoadingState.INSTANCE)
            }, { throwable ->
                loadingScreenLiveData.postValue(LoadingFinished.INSTANCE)
                when (throwable) {
                    is RestApiException.AccessCodeInvalid -> joinEventLiveData.postValue(AccessCodeRequired(false))
                    is RestApiException.NotAuthenticatedException -> joinEventLiveData.postValue(ErrorState.INSTANCE)
                    is RestApiException.WhiteListException ->
                        joinEventLiveData.postValue(ShowWhiteListDialog(throwable.message.orEmpty()))
                    is RestApiException.EventConsentsException -> joinEventLiveData.postValue(EmptyState.INSTANCE)
                    else -> networkLiveData.handleThrowable(throwable)
                }
            })
        )
    }

    /** Keeps the code for the event's requests and checks it; a wrong code asks again with an error. */
    fun validateAccessCode(eventId: Int, accessCode: String) {
        _storageRepository.saveAccessCode(eventId, accessCode)
        _compositeDisposable.add(
            _validateAccessCodeUseCase.validateAccessCode(ValidateAccessCodeDomainBody(eventId, accessCode)).subscribe({
                joinEventLiveData.postValue(DefaultState.INSTANCE)
            }, { throwable ->
                if (throwable is RestApiException.AccessCodeInvalid) {
                    joinEventLiveData.postValue(AccessCodeRequired(true))
                } else {
                    networkLiveData.handleThrowable(throwable)
                }
            })
        )
    }

    /** Drops the join and access code requests still running. */
    fun cancelJoin() {
        _compositeDisposable.clear()
    }

    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }
}
