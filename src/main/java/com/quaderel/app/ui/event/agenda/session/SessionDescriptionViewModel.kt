/*
 * Backs a session detail screen by loading one agenda session and streaming its speakers,
 * attendees, rating, attachments and nested sessions into LiveData fields that the UI observes.
 * getSessionData has to run first: it stores the event, component and session ids, then starts the
 * session, attendee-count and rating requests, which read those stored ids. The session then
 * arrives through sessionLiveData, and speakersLiveData follows each new value. Later calls depend
 * on that state: onAttendanceChanged and getSessionReminder reuse the stored session id, and
 * setSessionReminder needs sessionLiveData to hold a value. Every subscription goes into one
 * CompositeDisposable that is disposed when the ViewModel is cleared.
 */
package com.quaderel.app.ui.event.agenda.session

import app.agenda2.AgendaSessionDomainModel
import app.agenda2.GetSessionDomainBody
import app.agenda2.GetSessionsUseCase
import app.agenda2.GetSpeakersUseCase
import app.agenda2.ObserveNestedAgendaSessionsDomainBody
import app.analytics.events.AnalyticsEventLogger
import androidx.lifecycle.LiveData
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.domain.attendees.LoadAttendeesFromAgendaSessionBody
import app.domain.attendees.ObserveAttendeesFromAgendaSessionBody
import app.domain.attendees2.DeleteAttendeeSingle
import app.domain.attendees2.QueryAttendeeSingle
import app.model.paged.PagedUsersDomainModel
import com.quaderel.data.storage.attendee.AttendeeStorage
import io.reactivex.Observable
import people.PersonListItem
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import com.quaderel.domain.agenda.ObserveNestedAgendaSessionsUseCase
import com.quaderel.domain.agenda.ObserveSessionUseCase
import com.quaderel.domain.agenda.myschedule.usecase.SetReminderForAgendaSessionUseCase
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.exceptions.RestApiException
import dates.DateUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import extensions.toLiveData
import app.networkstate.NetworkErrorLiveData
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import preferences.AgendaSharedPreferencesRepository
import app.ui.rating.RatingLoaded
import rating.RatingNotYetAvailable
import app.ui.rating.RatingState
import dj.LoadMyRatingDomainBody
import app.schedule.SetReminderForAgendaSessionDomainBody
import sessions.SessionsInteractor
import agenda.provider.AgendaSessionRatingCache
import agenda.provider.AgendaSessionRatingStore
import agenda.provider.AgendaSessionRatingSyncer
import session.navigation.AttendeesEmpty
import session.navigation.AttendeesEvent
import session.navigation.AttendeesError
import session.navigation.AttendeesLoading
import session.navigation.AttendeesRetry
import session.navigation.AttendeesUpdated
import app.speaker.models.ListItem
import app.speaker.models.Section
import app.speaker.models.Speaker
import state.StateLiveData
import com.quaderel.domain.storage.StorageRepository
import app.agenda.tickets.HandleAgendaSessionSelectionDomainBody

/**
 * Each dependency is private and is reached only through the Rx subscriptions started by the
 * methods below, so its behaviour is known here only through the methods called on it.
 */
class SessionDescriptionViewModel(
    private val _storageRepository: StorageRepository,
    private val _observeSessionUseCase: ObserveSessionUseCase,
    private val _loadSessionUseCase: GetSessionsUseCase,
    private val _observeSpeakerCategoriesFromSessionUseCase: GetSpeakersUseCase,
    private val _loadAgendaSessionRatingUseCase: AgendaSessionRatingStore,
    private val _observeAgendaSessionRatingFromDBUseCase: AgendaSessionRatingSyncer,
    private val _loadMyAgendaSessionRatingUseCase: AgendaSessionRatingCache,
    private val _loadAttendeesFromAgendaSessionUseCase: QueryAttendeeSingle,
    private val _observeAttendeesFromAgendaSessionUseCase: DeleteAttendeeSingle,
    private val _setReminderForAgendaSessionUseCase: SetReminderForAgendaSessionUseCase,
    private val _getCurrentEventUseCase: GetCurrentEventUseCase,
    private val _observeAttachmentsFromAgendaSessionUseCase: SessionsInteractor,
    private val _handleAgendaSessionSelectionUseCase: HandleAgendaSessionSelectionUseCase,
    private val _agendaSharedPreferencesRepository: AgendaSharedPreferencesRepository,
    private val _observeNestedAgendaSessionsUseCase: ObserveNestedAgendaSessionsUseCase,
) : ViewModel() {

    /**
     * Collects every subscription made by this class, so disposing it once in onCleared stops all
     * of their streams together.
     */
    val compositeDisposable = CompositeDisposable()

    val sessionLiveData = MutableLiveData<AgendaSessionDomainModel>()
    /**
     * switchMap drops the previous speaker subscription whenever a new session is posted and
     * subscribes again with the new session id. distinctUntilChanged skips lists equal to the last
     * one. For example, two categories holding two speakers and one speaker give five items:
     * Section, Speaker, Speaker, Section, Speaker.
     */
    val speakersLiveData: LiveData<List<ListItem>> =
        Transformations.switchMap(sessionLiveData) { session ->
            _observeSpeakerCategoriesFromSessionUseCase.observeSpeakerCategories(session.sessionId)
                .map { speakerCategories ->
                    // Each category becomes a section header followed by its speakers
                    speakerCategories.flatMap { speakerCategory ->
                        mutableListOf<ListItem>(Section(speakerCategory.title))
                            .apply {
                                // Speakers are appended after the section header, so each header
                                // comes before its own speakers in the flattened list.
                                addAll(
                                    speakerCategory.speakers.map { speaker ->
                                        Speaker(speaker)
                                    }
                                )
                            }
                    }
                }
                .distinctUntilChanged()
                .toLiveData(BackpressureStrategy.LATEST)
        }

    /**
     * Filled from two places, RatingNotYetAvailable from onGetSessionSuccess and RatingLoaded from
     * observeRatingFromSession, so whichever posts last is shown.
     */
    val ratingLiveData = MutableLiveData<RatingState>()

    val attendeesLiveData = MutableLiveData<List<IPerson>>()

    val attachmentsLiveData = MutableLiveData<List<AgendaSessionAttachmentDomainModel>>()

    val nestedSessionsLiveData = MutableLiveData<List<AgendaSessionDomainModel>>()

    /**
     * Carries the outcome of attendance and reminder changes, while attendeesCountLiveData carries
     * only the attendee query result.
     */
    val stateLiveData = StateLiveData<AttendeesEvent>()

    val attendeesCountLiveData = StateLiveData<AttendeesEvent>()

    /**
     * These ids stay 0 until getSessionData stores real values, so any method that reads them
     * earlier sends 0.
     */
    private var _eventId = 0

    private var _agendaComponentId = 0

    private var _sessionId = 0

    val networkLiveData = NetworkErrorLiveData()

    /**
     * Holds the last id given to setupIsSessionInMyScheduleLiveData.
     */
    private val _agendaSessionIdLiveData = MutableLiveData<Int>()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /**
     * Re-runs the attendee query with the stored session id, so the count catches up after
     * attendance changes.
     */
    internal fun onAttendanceChanged() {
        loadAttendees(_sessionId)
    }

    /**
     * Requests one page of ATTENDEES_PAGE_SIZE entries with a null fourth argument. On success the
     * result is cast to PagedUsersDomainModel and its allItems are posted. On failure
     * AttendeesUpdated(null) is posted, so observers can tell a failed load apart from an empty
     * list.
     */
    private fun loadAttendees(sessionId: Int) {
        compositeDisposable.add(
            _loadAttendeesFromAgendaSessionUseCase
                .queryAttendee(LoadAttendeesFromAgendaSessionBody(_eventId, sessionId, ATTENDEES_PAGE_SIZE, null))
                .subscribe(
                    { attendees -> attendeesCountLiveData.postValue(AttendeesUpdated((attendees as PagedUsersDomainModel).allItems)) },
                    {
                        attendeesCountLiveData.postValue(AttendeesUpdated(null))
                    }
                )
        )
    }

    /**
     * Starts two independent requests whose success values are ignored here. The rating that is
     * displayed comes from observeRatingFromSession instead, and both error paths go to
     * onLoadSessionRatingError.
     */
    private fun loadRating(agendaComponentId: Int, sessionId: Int) {
        compositeDisposable.add(
            _loadAgendaSessionRatingUseCase
                .getRating(_eventId, agendaComponentId, sessionId)
                .subscribe(
                    {

                    },
                    ::onLoadSessionRatingError,
                )
        )

        compositeDisposable.add(
            _loadMyAgendaSessionRatingUseCase
                .getMyRating(
                    LoadMyRatingDomainBody(_eventId, agendaComponentId, sessionId)
                )
                .subscribe(
                    {},
                    ::onLoadSessionRatingError,
                )
        )
    }

    /**
     * NotAuthenticatedException never reaches networkLiveData. Every other error is dispatched in
     * WITHOUT_OFFLINE mode.
     */
    internal fun onLoadSessionRatingError(throwable: Throwable) {
        if (throwable !is RestApiException.NotAuthenticatedException) {
            networkLiveData.dispatchError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
        }
    }

    /**
     * Posting the session also triggers the speakersLiveData switchMap. If the session starts
     * later than the device's current time, the rating is marked as not yet available. For
     * example, a start at 10:00 checked at 9:30 posts RatingNotYetAvailable, while a check at or
     * after 10:00 posts nothing.
     */
    internal fun onGetSessionSuccess(agendaSession: AgendaSessionDomainModel) {
        sessionLiveData.postValue(agendaSession)
        if (agendaSession.dateStartTimestamp > DateTime().millis) {
            ratingLiveData.postValue(
                RatingNotYetAvailable(
                    agendaSession.dateStartTimestamp
                )
            )
        }
    }

    internal fun onGetSessionError(throwable: Throwable) {
        networkLiveData.dispatchError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    /**
     * The current event id is unwrapped with !!, so this throws NullPointerException when storage
     * has no current event. The ids are stored before the three calls because getSession and the
     * loaders read _eventId.
     */
    fun getSessionData(agendaComponentId: Int, sessionId: Int) {
        _eventId = _storageRepository.getCurrentEventId()!!
        _agendaComponentId = agendaComponentId
        _sessionId = sessionId

        getSession(agendaComponentId, sessionId)
        loadAttendees(sessionId)
        loadRating(agendaComponentId, sessionId)
    }

    /**
     * loadSession only starts a fetch and ignores its success value. The session itself comes from
     * the observed stream, and each of its emissions goes through onGetSessionSuccess. Errors from
     * both subscriptions go to onGetSessionError.
     */
    private fun getSession(agendaComponentId: Int, sessionId: Int) {
        compositeDisposable.add(
            _loadSessionUseCase
                .loadSession(
                    _eventId,
                    agendaComponentId,
                    sessionId,
                )
                .subscribe(
                    { },
                    ::onGetSessionError
                )
        )
        compositeDisposable.add(
            _observeSessionUseCase
                .execute(
                    GetSessionDomainBody(
                        _eventId,
                        agendaComponentId,
                        sessionId
                    )
                )
                .subscribe(
                    ::onGetSessionSuccess,
                    ::onGetSessionError
                )
        )
    }

    /**
     * The event timezone is unwrapped with !!, so this throws when none is stored. The range text
     * itself comes from DateUtils.formatRange.
     */
    fun getFormattedSessionRange(
        dateStartTimestamp: Long,
        dateEndTimestamp: Long,
        is24HourFormat: Boolean
    ): String {
        val timezone = _storageRepository.getCurrentEventTimezone()!!
        return DateUtils.formatRange(
            dateStartTimestamp,
            dateEndTimestamp,
            is24HourFormat,
            timezone
        )
    }

    /**
     * Prints the start time in the event's timezone rather than the device's. For example, a time
     * of 14:30 prints as 14:30 with the 24-hour pattern and as 02:30 followed by the locale's PM
     * marker otherwise.
     */
    fun getFormattedSessionStart(
        timestamp: Long,
        is24HourFormat: Boolean
    ): String {
        val eventTimezone = _storageRepository.getCurrentEventTimezone()!!
        val format = DateTimeFormat.forPattern(
            if (is24HourFormat) {
                "dd.MM HH:mm"
            } else {
                "dd.MM hh:mm a"
            }
        )
        // DateTimeZone.forID throws IllegalArgumentException when the stored zone id is not
        // recognised.
        return format.print(DateTime(timestamp).withZone(DateTimeZone.forID(eventTimezone)))
    }

    /**
     * Looks up the reminder by the stored session id. Null means no reminder is set, and
     * onReminderClick relies on that to toggle.
     */
    fun getSessionReminder(): Long? =
        _agendaSharedPreferencesRepository.getReminder(_sessionId)

    /**
     * add true joins the session and add false leaves it. On success the matching analytics event
     * is logged and the attendee count is reloaded.
     */
    fun handleSessionSelection(
        eventId: Int,
        session: AgendaSessionDomainModel,
        add: Boolean
    ) {
        compositeDisposable.add(
            _handleAgendaSessionSelectionUseCase
                .execute(
                    HandleAgendaSessionSelectionDomainBody(
                        eventId,
                        session.agendaComponentId,
                        session,
                        add
                    )
                )
                .subscribe({ attend ->
                    if (add) {
                        AnalyticsEventLogger.logAttendAgendaSessionEvent(
                            componentId = session.agendaComponentId,
                            sessionId = session.sessionId
                        )
                    } else {
                        AnalyticsEventLogger.logLeaveAgendaSessionEvent(
                            componentId = session.agendaComponentId,
                            sessionId = session.sessionId
                        )
                    }

                    onAttendanceChanged()
                }, {
                    // Each error code in a RequestException is handled on its own, so several
                    // codes can post several times. A full session posts AttendeesRetry, an
                    // existing ticket is ignored and any other code goes to the network error
                    // handler. IllegalStateException posts AttendeesError.
                    when (it) {
                        is RestApiException.RequestException -> {
                            it.errors.forEach { error ->
                                when (error.code) {
                                    "buy_ticket.session_limit_places_exceeded" ->
                                        stateLiveData.postValue(
                                            AttendeesRetry.INSTANCE
                                        )
                                    "buy_ticket.you_have_ticket_for_this_session" -> Unit
                                    else ->
                                        NetworkErrorLiveData.handleThrowable(networkLiveData, it)
                                }
                            }
                        }
                        is IllegalStateException -> {
                            stateLiveData.postValue(
                                AttendeesError.INSTANCE
                            )
                        }
                        else -> {
                            NetworkErrorLiveData.handleThrowable(networkLiveData, it)
                        }
                    }
                })
        )
    }

    /**
     * Posts every attachment list the stream emits.
     */
    fun observeAttachmentsFromSession(sessionId: Int) {
        compositeDisposable.add(
            _observeAttachmentsFromAgendaSessionUseCase
                .observeAttachmentsFromSession(sessionId)
                .subscribe {
                    attachmentsLiveData.postValue(it)
                }
        )
    }

    /**
     * Takes the repository from the use case as AttendeeStorage and turns its attendee stream into
     * an Observable of PersonListItem. It then posts only each item's person.
     */
    fun observeAttendeesFromSession(eventId: Int, sessionId: Int) {
        compositeDisposable.add(
            (_observeAttendeesFromAgendaSessionUseCase.toObservable(
                (_observeAttendeesFromAgendaSessionUseCase.attendeesRepository as AttendeeStorage)
                    .observeAttendeesFromAgendaSession(
                        ObserveAttendeesFromAgendaSessionBody(eventId, sessionId, null)
                    )
            ) as Observable<List<PersonListItem>>)
                .subscribe {
                    attendeesLiveData.postValue(it.map { f ->
                        f.person
                    })
                }
        )
    }

    /**
     * Each rating emitted from the database is wrapped in RatingLoaded before it is posted.
     */
    fun observeRatingFromSession(sessionId: Int) {
        compositeDisposable.add(
            _observeAgendaSessionRatingFromDBUseCase
                .observeSessionRatingFromDB(sessionId)
                .subscribe {
                    ratingLiveData.postValue(RatingLoaded(it))
                }
        )
    }

    /**
     * Posts every list of nested sessions for the given ids.
     */
    fun observeNestedAgendaSessions(eventId: Int, agendaComponentId: Int, sessionId: Int) {
        compositeDisposable.add(
            _observeNestedAgendaSessionsUseCase.execute(
                ObserveNestedAgendaSessionsDomainBody(
                    eventId,
                    agendaComponentId,
                    sessionId,
                )
            ).subscribe {
                nestedSessionsLiveData.postValue(it)
            }
        )
    }

    /**
     * Both the current event's value and sessionLiveData.value are unwrapped with !! inside
     * flatMap. A NullPointerException there is routed by RxJava to the error handler, and so to
     * networkLiveData. A null time clears the reminder.
     */
    fun setSessionReminder(time: Long?) {
        compositeDisposable.add(
            _getCurrentEventUseCase.execute()
                .flatMap {
                    _setReminderForAgendaSessionUseCase.execute(
                        SetReminderForAgendaSessionDomainBody(
                            it.value!!,
                            sessionLiveData.value!!,
                            time
                        )
                    )
                }
                .subscribe({
                    // A non-null time means a reminder was set and posts AttendeesEmpty; null
                    // means it was cleared and posts AttendeesLoading. Errors are reported through
                    // networkLiveData.
                    if (time != null)
                        stateLiveData.postValue(AttendeesEmpty.INSTANCE)
                    else
                        stateLiveData.postValue(AttendeesLoading.INSTANCE)
                }, {
                    NetworkErrorLiveData.handleThrowable(networkLiveData, it)
                })
        )
    }

    /**
     * Posts only when the id differs from the current value, so repeating the same id does not
     * notify observers again.
     */
    fun setupIsSessionInMyScheduleLiveData(sessionId: Int) {
        if (_agendaSessionIdLiveData.value == null || _agendaSessionIdLiveData.value != sessionId) {
            _agendaSessionIdLiveData.postValue(sessionId)
        }
    }

    /**
     * The reminder button: a session without a reminder gets one 15 minutes before its start, one
     * with a reminder has it removed.
     */
    fun onReminderClick(@Suppress("UNUSED_PARAMETER") firebaseAnalytics: FirebaseAnalytics) {
        // A null getSessionReminder result picks DEFAULT_REMINDER, and any stored reminder picks
        // null.
        setSessionReminder(if (getSessionReminder() == null) DEFAULT_REMINDER else null)
    }

    companion object {
        /**
         * Page size for the attendee query in loadAttendees.
         */
        private const val ATTENDEES_PAGE_SIZE = 40
        /**
         * Value in milliseconds passed as time to setSessionReminder when onReminderClick sets a
         * reminder.
         */
        private const val DEFAULT_REMINDER = 900000L
    }
}
