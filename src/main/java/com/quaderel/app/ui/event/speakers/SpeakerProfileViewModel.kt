/*
 * Drives a speaker profile screen: it holds the event and speaker ids from navigation arguments,
 * exposes the speaker, the speaker's sessions, screen actions and network errors as LiveData, and
 * lets the user join or leave sessions. Each public method starts an Rx use case, routes its
 * result into one of the LiveData fields, and adds the subscription to a shared
 * CompositeDisposable. setViewModelArguments must run before any other method or speakerLiveData
 * is read, because they all use the speaker id.
 */
package com.quaderel.app.ui.event.speakers

import app.speakers.SpeakerProfileAction
import app.speakers.SpeakersListAction
import app.agenda.tickets.HandleAgendaSessionSelectionDomainBody
import app.agenda2.AgendaSessionDomainModel
import app.analytics.events.AnalyticsEventLogger
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.measurement.h3_2
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.data.storage.agenda.SessionsStorage
import com.quaderel.data.storage.speakers.SpeakersStorage
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.domain.speakers.usecase.LoadSpeakerUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import app.navargs.NavigationArgsParser
import app.speakers.PelraVanFragmentTag
import app.networkstate.NetworkErrorLiveData
import com.quaderel.app.util.SpanUtils
import app.speaker.requests.LoadSpeakerDomainBody
import speakerusecase.GetSessionsForSpeakerUseCase
import speakerusecase.ObserveSpeakerUseCase
import state.StateLiveData

class SpeakerProfileViewModel(
    private val _getSessionsForSpeakerUseCase: GetSessionsForSpeakerUseCase,
    private val _observeSpeakerUseCase: ObserveSpeakerUseCase,
    private val _loadSpeakerUseCase: LoadSpeakerUseCase,
    private val _handleAgendaSessionSelectionUseCase: HandleAgendaSessionSelectionUseCase,
) : ViewModel() {

    /**
     * Collects every subscription started here so that onCleared can cancel them together.
     */
    private val _compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Stays -1 until setViewModelArguments copies the event id from the arguments.
     */
    private var _eventId: Int = -1
    /**
     * Reading this before setViewModelArguments throws UninitializedPropertyAccessException.
     */
    private lateinit var _speakerId: String

    /**
     * Lazy, so the speaker stream is built on first read, which must come after the speaker id is
     * set; LATEST keeps only the newest speaker when the observer lags.
     */
    val speakerLiveData: LiveData<SpeakerDomainModel> by lazy {
        SpanUtils.toLiveData(getSpeakerObservable(), BackpressureStrategy.LATEST)
    }

    val stateLiveData = StateLiveData<PelraVanFragmentTag>()
    /**
     * Only onGetSpeakerSessionsSuccess posts here.
     */
    val sessionsLiveData = MutableLiveData<List<AgendaSessionDomainModel>>()
    val networkLiveData = NetworkErrorLiveData()

    // region Public methods

    fun getSessionsForSpeaker() {
        // The source Single comes from the repository cast to SessionsStorage, so any other
        // repository type throws ClassCastException here.
        val observer = _getSessionsForSpeakerUseCase
            .prepareSingle(
                (_getSessionsForSpeakerUseCase.sessionsRepository as SessionsStorage)
                    .getSessionsForSpeakerFromDatabase(_speakerId)
            )
            .subscribe(
                ::onGetSpeakerSessionsSuccess,
                ::onGetSessionsForSpeakerError
            )
        _compositeDisposable.add(observer)
    }

    fun handleSessionSelection(
        session: AgendaSessionDomainModel,
        isChecked: Boolean
    ) {
        // The request body carries the event id, the session's component id, the session itself
        // and whether the user is joining (true) or leaving (false).
        val observer = _handleAgendaSessionSelectionUseCase
            .execute(
                HandleAgendaSessionSelectionDomainBody(
                    _eventId,
                    session.agendaComponentId,
                    session,
                    isChecked,
                ),
            )
            .subscribe(
                {
                    // Report joining or leaving the session to analytics
                    if (isChecked) {
                        val componentId = session.agendaComponentId
                        val event = h3_2("attend_agenda_session", 25)
                        (event.d as Bundle).putInt("component_id", componentId)
                        event.d.putInt("agenda_session_id", session.sessionId)
                        AnalyticsEventLogger._firebaseAnalytics.logEvent(event.c as String, event.d)
                    } else {
                        val componentId = session.agendaComponentId
                        val event = h3_2("leave_agenda_session", 25)
                        (event.d as Bundle).putInt("component_id", componentId)
                        event.d.putInt("agenda_session_id", session.sessionId)
                        AnalyticsEventLogger._firebaseAnalytics.logEvent(event.c as String, event.d)
                    }
                },
                {
                    // A RequestException is checked once per error code. For example, with one
                    // session_limit_places_exceeded error and one unknown code, the screen gets
                    // SpeakerProfileAction and the network handler also gets the exception.
                    when (it) {
                        is RestApiException.RequestException -> {
                            it.errors.forEach { error ->
                                when (error.code) {
                                    "buy_ticket.session_limit_places_exceeded" -> {
                                        stateLiveData.postValue(SpeakerProfileAction.INSTANCE)
                                    }
                                    "buy_ticket.you_have_ticket_for_this_session" -> {
                                        // do nothing
                                    }
                                    else -> {
                                        networkLiveData.handleThrowable(it)
                                    }
                                }
                            }
                        }
                        is IllegalStateException -> {
                            // An IllegalStateException from the use case is mapped to a
                            // SpeakersListAction on the screen.
                            stateLiveData.postValue(SpeakersListAction.INSTANCE)
                        }
                        else -> {
                            networkLiveData.handleThrowable(it)
                        }
                    }
                },
            )
        _compositeDisposable.add(observer)
    }

    fun loadSpeaker() {
        // The success callback does nothing; the speaker reaches the UI only through
        // speakerLiveData.
        val observer = _loadSpeakerUseCase
            .execute(LoadSpeakerDomainBody(_speakerId))
            .subscribe(
                {},
                { onLoadSpeakerError(it as Throwable) }
            )
        _compositeDisposable.add(observer)
    }

    fun setViewModelArguments(bundle: Bundle) {
        // Must be called first, since every stream and request below uses these two ids.
        val args = NavigationArgsParser.parse(bundle)
        this._eventId = args.eventId
        this._speakerId = args.speakerId
    }

    // endregion

    //region Observers callback

    private fun onGetSpeakerSessionsSuccess(list: List<AgendaSessionDomainModel>) {
        sessionsLiveData.postValue(list)
    }

    /**
     * With errors swallowed, sessionsLiveData keeps whatever list it last held.
     */
    private fun onGetSessionsForSpeakerError(ignored: Throwable) {
        // do nothing if error.
    }

    private fun onLoadSpeakerError(throwable: Throwable) {
        // A not-found response is dropped silently. Other errors go to the network handler in
        // WITHOUT_OFFLINE mode.
        if (throwable !is RestApiException.NotFoundException) {
            networkLiveData.handleThrowable(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
        }
    }

    // endregion

    override fun onCleared() {
        super.onCleared()
        // Disposing stops pending callbacks from posting to LiveData after the ViewModel is
        // cleared.
        _compositeDisposable.dispose()
    }

    /**
     * The repository is cast to SpeakersStorage, which throws ClassCastException for any other
     * type; the stream is read only once, through speakerLiveData.
     */
    private fun getSpeakerObservable() =
        _observeSpeakerUseCase.prepareObservable(
            (_observeSpeakerUseCase.speakersRepository as SpeakersStorage).observeSpeaker(_speakerId)
        )
}
