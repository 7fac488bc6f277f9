/*
 * Holds the state of a "my schedule" screen. A single subscription to the schedule stream feeds
 * the day tabs, the items for each day (grouped under hour headers) and a filter list. Other
 * methods start network requests and report their outcomes as one-shot effects or network errors.
 * Each emission from observeMySchedule first settles the selected day, then rebuilds the filters,
 * stores the schedule and re-emits the selected day, which makes daysLiveData and
 * myScheduleItemsLiveData recompute. The selected day and _filtersList are shared by every
 * mapping, so changeDay, applyFilters and refreshMySchedule only reassign LiveData values to
 * trigger recomputation. init starts the subscription and the first loads, and every Rx
 * subscription is kept in one CompositeDisposable that onCleared disposes.
 */
package com.quaderel.app.ui.event.agenda.myschedule

import android.os.Bundle
import app.agenda2.AgendaSessionDomainModel
import app.agenda2.CalendarDay
import app.agenda.tickets.HandleAgendaSessionSelectionDomainBody
import app.analytics.events.AnalyticsEventLogger
import android.content.Context
import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import booking.BookingReservationDomainModel
import app.booking.requests.CancelBookingReservationDomainBody
import app.booking.requests.LoadBookingReservationsDomainBody
import app.pelravan.DeletePelraVanMeetingDomainBody
import app.pelravan.GetPelraVanComponentForMeetingDomainBody
import app.pelravan.JoinPelraVanVideoCallDomainBody
import app.pelravan.LoadPelraVanMeetingsFromEventDomainBody
import pelravan.PelraVanSearchUseCase
import pelravan.RestDomainDeleteUseCase
import com.google.android.gms.internal.measurement.h3_2
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.domain.agenda.myschedule.usecase.LoadMyScheduleUseCase
import com.quaderel.domain.agenda.myschedule.usecase.ObserveMyScheduleUseCase
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase
import com.quaderel.domain.booking.usecase.CancelBookingReservationUseCase
import com.quaderel.domain.booking.usecase.LoadBookingReservationsUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.pelravan.usecase.DeletePelraVanMeetingUseCase
import com.quaderel.domain.pelravan.usecase.LoadPelraVanMeetingsFromEventUseCase
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.viamedica.R
import app.ui.util.CommonUtils
import dates.DateUtils
import app.ui.dayitems.DayItem
import app.ui.dayitems.PrimaryDayItem
import app.ui.dayitems.SecondaryDayItem
import app.domain.inbox.GetInboxThreadsByRecipientsUseCase
import app.domain.inbox.InboxThreadDomainModel
import io.reactivex.disposables.CompositeDisposable
import app.schedule.events.AgendaItem
import app.schedule.events.AgendaSessionAdded
import app.schedule.events.BookingReservationAdded
import app.schedule.events.PelraVanMeetingAdded
import app.schedule.events.MyScheduleModel
import app.myschedule.action.AgendaSessionItem
import app.myschedule.action.BookingReservationItem
import app.myschedule.action.PelraVanMeetingItem
import app.myschedule.action.FiltersStateUpdate
import app.myschedule.action.InboxThreadAlreadyExistsEffect
import app.myschedule.action.InboxThreadDoesNotExistEffect
import app.myschedule.action.MyScheduleObserver
import app.myschedule.action.ReschedulePelraVanMeetingEffect
import app.myschedule.action.ScheduleEffect
import app.myschedule.action.ScheduleItem
import app.myschedule.action.SectionItem
import app.myschedule.action.ShowFilterPopupEffect
import app.networkstate.NetworkErrorLiveData
import observers.JoinVideoCallObserver
import optional.BannerOptional
import com.quaderel.domain.storage.StorageRepository
import state.StateLiveData

class MyScheduleViewModel(
    private val _context: Context,
    private val _loadMyScheduleUseCase: LoadMyScheduleUseCase,
    private val _observeMyScheduleUseCase: ObserveMyScheduleUseCase,
    private val _handleAgendaSessionSelectionUseCase: HandleAgendaSessionSelectionUseCase,
    private val _storageRepository: StorageRepository,
    private val _deletePelraVanMeetingUseCase: DeletePelraVanMeetingUseCase,
    private val _getInboxThreadIfExistsUseCase: GetInboxThreadsByRecipientsUseCase,
    private val _getPelraVanComponentForMeetingUseCase: PelraVanSearchUseCase,
    private val _loadPelraVanMeetingsFromEventUseCas: LoadPelraVanMeetingsFromEventUseCase,
    private val _joinPelraVanVideoCallUseCase: RestDomainDeleteUseCase,
    private val _cancelBookingReservationUseCase: CancelBookingReservationUseCase,
    private val _loadBookingReservationsUseCase: LoadBookingReservationsUseCase
) : ViewModel() {

    /**
     * Collects every Rx subscription this view model starts so onCleared can dispose them
     * together; any subscription added after disposal is disposed at once.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * One-shot effects posted here: whether an inbox thread exists, and the data needed to
     * reschedule a meeting.
     */
    val stateLiveData = StateLiveData<ScheduleEffect>()
    /**
     * Receives whether any filter is unchecked, posted by updateFiltersIndicatorState.
     */
    val filterIndicatorStateLiveData = MutableLiveData<FiltersStateUpdate>()
    /**
     * Posted only by getCurrentFilters, and only when there is at least one filter to show.
     */
    val showFiltersLiveData = MutableLiveData<ShowFilterPopupEffect>()
    /**
     * Request errors are reported through networkLiveData; loadingScreenLiveData is only handed to
     * the observers of cancel, delete and join and is never written here directly.
     */
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()
    /**
     * Last schedule emitted by observeMySchedule, one model per day; daysLiveData derives from it
     * and mapToMyScheduleItems reads it.
     */
    private val _myScheduleLiveData = MutableLiveData<List<MyScheduleModel>>()
    /**
     * Current filter set, rebuilt on each schedule emission by updateFilters (which keeps existing
     * entries by id) and replaced wholesale by applyFilters.
     */
    private var _filtersList: List<FilterItem> = emptyList()

    /**
     * True only when there is at least one filter and at least one is unchecked; for example
     * [checked, unchecked] gives true, while all checked or an empty list gives false.
     */
    private fun areFiltersApplied() =
        _filtersList.isEmpty().not() &&
            _filtersList.all { filter -> filter.isChecked }.not()

    /**
     * Throws a NullPointerException if the LiveData holds no value, so it must hold one before any
     * mapping runs; the inner CalendarDay may still be null and is read as value?.
     */
    private fun getCurrentlySelectedDay() = _currentlySelectedDayLiveData.value!!

    /**
     * Setting this, even to the same value, re-runs myScheduleItemsLiveData; an optional with no
     * value stands for no selected day.
     */
    private var _currentlySelectedDayLiveData: MutableLiveData<BannerOptional<CalendarDay>> =
        MutableLiveData<BannerOptional<CalendarDay>>().also { CommonUtils.updateOptional(null, it) }

    /**
     * Recomputed whenever _myScheduleLiveData is set, including changeDay's self-assignment, so
     * the highlighted day follows the selection; like any Transformations.map it only runs while
     * observed.
     */
    val daysLiveData: LiveData<List<DayItem>> = Transformations.map(_myScheduleLiveData) { mySchedule ->
        mapToDays(mySchedule)
    }

    /**
     * Recomputed whenever the selected day is set, even to the same value, which is how filter
     * changes and new schedule data reach the item list.
     */
    val myScheduleItemsLiveData: LiveData<List<ScheduleItem>> =
        Transformations.map(_currentlySelectedDayLiveData) { day ->
            mapToMyScheduleItems(day)
        }

    /**
     * Keeps an item only if a filter with the matching id exists and is checked. A missing filter
     * hides the item, so with an empty _filtersList every item is hidden. Meetings and bookings
     * each share one fixed-id filter, sessions match on their path tag id as text, and any other
     * AgendaItem type is always hidden.
     */
    private fun isNotFilteredOut(item: AgendaItem) = when (item) {
        is PelraVanMeetingAdded -> _filtersList
            .find { it.id == "my_schedule_bm_filter" }?.isChecked ?: false
        is AgendaSessionAdded -> _filtersList
            .find { it.id == item.agendaSession.pathTag.id.toString() }?.isChecked ?: false
        is BookingReservationAdded -> _filtersList
            .find { it.id == "my_schedule_booking_filter" }?.isChecked ?: false
        else -> false
    }

    /**
     * Starts the meeting load for the event; its success value is not used here.
     */
    private fun loadPelraVanMeetings(eventId: Int) {
        _compositeDisposable.add(
            _loadPelraVanMeetingsFromEventUseCas.execute(
                LoadPelraVanMeetingsFromEventDomainBody(eventId)
            ).subscribe({
            }, { throwable ->
                if (throwable !is RestApiException.NotAuthenticatedException) {
                    // Not-authenticated failures are dropped silently; every other error is
                    // dispatched without offline handling.
                    networkLiveData.dispatchError(
                        throwable,
                        NetworkObserverMode.WITHOUT_OFFLINE
                    )
                }
            })
        )
    }

    /** The user's reservations of each booking component, from the server into the store my schedule observes. */
    fun loadBookingReservations(components: List<ComponentDomainModel>) {
        // Only components named exactly "BookingComponent" are loaded, with one request per
        // component, each reporting its own errors.
        components.filter { it.componentName == "BookingComponent" }.forEach { component ->
            _compositeDisposable.add(
                _loadBookingReservationsUseCase.execute(LoadBookingReservationsDomainBody(component.eventId, component.id))
                    .subscribe({}, { throwable ->
                        networkLiveData.handleThrowable(throwable as Throwable)
                    })
            )
        }
    }

    /**
     * Produces one day item per schedule model, in the same order. The one whose id equals the
     * selected day becomes a SecondaryDayItem and the rest PrimaryDayItem, so with unique ids at
     * most one is highlighted.
     */
    private fun mapToDays(mySchedule: List<MyScheduleModel>): List<DayItem> {
        val days = mySchedule.map { it.day }
        return days.map { day ->
            if (day.id == getCurrentlySelectedDay().value?.id) {
                SecondaryDayItem(day)
            } else {
                PrimaryDayItem(day)
            }
        }
    }

    /**
     * Builds the rows for the selected day, read through getCurrentlySelectedDay rather than the
     * day argument. Items are filtered, sorted by start timestamp and each placed after an hour
     * SectionItem that is added only if an equal one is not already in the list. For example, a
     * session at 9:10, a booking at 9:40 and a meeting at 10:05 give [header, session, booking,
     * header, meeting] when the first two format to the same header.
     */
    private fun mapToMyScheduleItems(day: BannerOptional<CalendarDay>?): List<ScheduleItem> {
        // If the selected day is absent from the schedule, or no schedule has arrived yet, this
        // yields an empty list.
        val items = _myScheduleLiveData.value?.find { it.day.id == getCurrentlySelectedDay().value?.id }
            ?.items
            ?.filter { isNotFilteredOut(it) } ?: emptyList()

        // Without a stored event timezone no headers can be formatted, and the whole result is an
        // empty list.
        return _storageRepository.getCurrentEventTimezone()?.let { timezone ->
            val context = this._context
            // Meetings are listed only when a user is logged in, because their item carries that
            // user id.
            val loggedInUserId = _storageRepository.getCurrentLoggedInUserId()
            // Sorting keeps items of the same hour next to each other under one header.
            val itemsSorted = items.sortedBy { it.startTimestamp }
            buildList<ScheduleItem> {
                for (item in itemsSorted) {
                    // Session headers use the session's own dateStartTimestamp, while sorting used
                    // the item's startTimestamp.
                    if (item is AgendaSessionAdded) {
                        val agendaSessionSectionItem =
                            SectionItem(
                                DateUtils.formatHourSection(
                                    DateUtils.formatTimestamp(
                                        item.agendaSession.dateStartTimestamp,
                                        DateFormat.is24HourFormat(context),
                                        timezone
                                    )
                                )
                            )
                        if (contains(agendaSessionSectionItem).not()) {
                            add(agendaSessionSectionItem)
                        }
                        add(AgendaSessionItem(item.agendaSession))
                    } else if (item is BookingReservationAdded) {
                        val reservation = SectionItem(
                            DateUtils.formatHourSection(
                                DateUtils.formatTimestamp(
                                    item.startTimestamp,
                                    DateFormat.is24HourFormat(context),
                                    timezone
                                )
                            )
                        )
                        if (contains(reservation).not()) {
                            add(reservation)
                        }

                        add(BookingReservationItem(item.bookingReservation))
                    } else if (item is PelraVanMeetingAdded && loggedInUserId != null) {
                        val bmSection = SectionItem(
                            DateUtils.formatHourSection(
                                DateUtils.formatTimestamp(
                                    item.startTimestamp,
                                    DateFormat.is24HourFormat(context),
                                    timezone
                                )
                            )
                        )

                        if (contains(bmSection).not()) {
                            add(bmSection)
                        }

                        val meeting = item.pelraVanMeeting

                        // Both meeting timestamps are asserted non-null, so a meeting missing
                        // either one throws while the list is built.
                        val meetingHours = DateUtils.formatRange(
                            meeting.startTimestamp!!,
                            meeting.endTimestamp!!,
                            DateFormat.is24HourFormat(context),
                            timezone
                        )

                        add(
                            PelraVanMeetingItem(
                                meeting,
                                loggedInUserId,
                                meetingHours
                            )
                        )
                    }
                }
            }
        } ?: listOf()
    }

    /**
     * Replaces the filters, updates the indicator, then re-emits the selected day so the item list
     * is rebuilt with the new filters.
     */
    fun applyFilters(filters: List<FilterItem>) {
        _filtersList = filters
        updateFiltersIndicatorState()
        refreshMySchedule()
    }

    fun cancelReservation(bookingReservation: BookingReservationDomainModel) {
        // Does nothing when no current event id is stored; success, failure and loading state are
        // left to MyScheduleObserver with mode ALL.
        _storageRepository.getCurrentEventId()?.let { eventId ->
            _compositeDisposable.add(
                _cancelBookingReservationUseCase.execute(
                    CancelBookingReservationDomainBody(
                        eventId,
                        bookingReservation.componentId,
                        bookingReservation.bookingSessionId,
                        bookingReservation.id
                    )
                ).subscribeWith(
                    MyScheduleObserver(
                        this,
                        networkLiveData,
                        loadingScreenLiveData,
                        NetworkObserverMode.ALL
                    )
                )
            )
        }
    }

    fun changeDay(day: CalendarDay) {
        _currentlySelectedDayLiveData.value = BannerOptional(day)
        // Reassigning the same list re-runs daysLiveData so the highlight moves to the new day;
        // setting the day above already re-runs the item list.
        _myScheduleLiveData.value = _myScheduleLiveData.value
    }

    /**
     * Looks up a thread whose recipients are exactly this one user and posts whether it exists,
     * with the thread attached when found.
     */
    fun checkIfInboxThreadExists(user: UserDomainModel) {
        _compositeDisposable.add(
            _getInboxThreadIfExistsUseCase.findByRecipients(listOf(user.id))
                .subscribe({ result ->
                    @Suppress("UNCHECKED_CAST")
                    val inboxThread = (result as BannerOptional<InboxThreadDomainModel>).value
                    // The cast above assumes the use case emits a BannerOptional; an empty one
                    // means no thread exists.
                    if (inboxThread == null) {
                        stateLiveData.postValue(InboxThreadDoesNotExistEffect(user))
                    } else {
                        stateLiveData.postValue(
                            InboxThreadAlreadyExistsEffect(
                                inboxThread,
                                user
                            )
                        )
                    }
                }, { throwable ->
                    networkLiveData.handleThrowable(throwable as Throwable)
                })
        )
    }

    /**
     * Unlike cancelReservation, the observer here is built without an explicit network mode.
     */
    fun deletePelraVanMeeting(eventId: Int, meeting: PelraVanMeetingDomainModel) {
        _compositeDisposable.add(
            _deletePelraVanMeetingUseCase.execute(
                DeletePelraVanMeetingDomainBody(
                    eventId,
                    meeting.componentId,
                    meeting.id
                )
            ).subscribeWith(
                MyScheduleObserver(
                    this,
                    networkLiveData,
                    loadingScreenLiveData
                )
            )
        )
    }

    /**
     * Before the first schedule emission there are no filters, so nothing is posted and no popup
     * opens.
     */
    fun getCurrentFilters() {
        if (_filtersList.isNotEmpty()) {
            showFiltersLiveData.postValue(ShowFilterPopupEffect(_filtersList))
        }
    }

    /**
     * Subscribes to the schedule stream before starting the loads, then loads the schedule and the
     * event's meetings. Each call adds another schedule subscription.
     */
    fun init(eventId: Int) {
        observeMySchedule()
        loadMySchedule()
        loadPelraVanMeetings(eventId)
    }

    /**
     * Returns without doing anything when the event id, the logged-in user id or the other
     * participant's id is missing.
     */
    fun joinVideoCall(meeting: PelraVanMeetingDomainModel) {
        val eventId = _storageRepository.getCurrentEventId() ?: return
        val loggedInUserId = _storageRepository.getCurrentLoggedInUserId() ?: return

        // The call is joined with the other participant of the meeting
        val otherParticipantId =
            if (meeting.fromUser.id == loggedInUserId) meeting.toUser.id else meeting.fromUser.id
        // For example, logged-in user 7 on a meeting from 7 to 12 joins with 12, and the same user
        // on a meeting from 12 to 7 also joins with 12.
        if (otherParticipantId == null) {
            return
        }

        _compositeDisposable.add(
            _joinPelraVanVideoCallUseCase.execute(
                JoinPelraVanVideoCallDomainBody(
                    eventId,
                    meeting.componentId,
                    otherParticipantId
                )
            ).subscribeWith(
                JoinVideoCallObserver(
                    this,
                    meeting,
                    networkLiveData,
                    loadingScreenLiveData,
                    NetworkObserverMode.ALL,
                    2
                )
            )
        )
    }

    /**
     * Skipped entirely when no user is logged in; the success value is not used here.
     */
    fun loadMySchedule() {
        if (_storageRepository.getCurrentLoggedInUserId() != null) {
            _compositeDisposable.add(
                _loadMyScheduleUseCase.execute()
                    .subscribe({
                        // currently nothing
                    }, { throwable ->
                        networkLiveData.handleThrowable(throwable)
                    })
            )
        }
    }

    /**
     * Disposing cancels running requests and the schedule subscription, so their callbacks stop
     * writing LiveData after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()

        _compositeDisposable.dispose()
    }

    /**
     * Setting the current value again notifies observers, so myScheduleItemsLiveData recomputes
     * with the current schedule and filters.
     */
    fun refreshMySchedule() {
        _currentlySelectedDayLiveData.value = _currentlySelectedDayLiveData.value
    }

    /**
     * Analytics are logged only after the request succeeds, with the component and session ids;
     * errors go to networkLiveData.
     */
    fun removeAgendaSessionFromMySchedule(eventId: Int, session: AgendaSessionDomainModel) {
        _compositeDisposable.add(
            _handleAgendaSessionSelectionUseCase.execute(
                HandleAgendaSessionSelectionDomainBody(
                    eventId,
                    session.agendaComponentId,
                    session,
                    false
                )
            ).subscribe({
                // We register an Event in Analytics when a user removes an agenda session from the agenda
                val event = h3_2("leave_agenda_session", 25)
                (event.d as Bundle).putInt("component_id", session.agendaComponentId)
                event.d.putInt("agenda_session_id", session.sessionId)
                AnalyticsEventLogger.logEvent(event)
            }, { throwable ->
                networkLiveData.handleThrowable(throwable)
            })
        )
    }

    /**
     * Fetches the meeting's component, then posts a reschedule effect carrying the other
     * participant: the recipient when the logged-in user sent the meeting, otherwise the sender.
     */
    fun reschedulePelraVanMeeting(pelraVanMeeting: PelraVanMeetingDomainModel) {
        val action =
            GetPelraVanComponentForMeetingDomainBody(
                pelraVanMeeting.id
            )

        _compositeDisposable.add(
            _getPelraVanComponentForMeetingUseCase.getComponentForMeeting(action)
                .subscribe({ component ->
                    val user =
                        if (pelraVanMeeting.fromUser.id ==
                            _storageRepository.getCurrentLoggedInUserId()
                        ) {
                            pelraVanMeeting.toUser
                        } else {
                            pelraVanMeeting.fromUser
                        }

                    stateLiveData.postValue(
                        ReschedulePelraVanMeetingEffect(
                            component,
                            pelraVanMeeting,
                            user
                        )
                    )
                }, { throwable ->
                    networkLiveData.handleThrowable(throwable)
                })
        )
    }

    /**
     * postValue lets this run from any thread; the value reaches observers later on the main
     * thread.
     */
    fun updateFiltersIndicatorState() {
        filterIndicatorStateLiveData.postValue(FiltersStateUpdate(areFiltersApplied()))
    }

    /**
     * Setting _myScheduleLiveData.value requires emissions on the main thread. On each emission
     * the selected day is fixed first so both derived lists use it, and filters are rebuilt before
     * the schedule is stored so new item types already have filters. The day is then re-emitted to
     * rebuild the items.
     */
    private fun observeMySchedule() {
        _compositeDisposable.add(
            _observeMyScheduleUseCase.execute().subscribe { mySchedule ->
                updateCurrentlySelectedDay(mySchedule)
                updateFilters(mySchedule)
                _myScheduleLiveData.value = mySchedule
                refreshMySchedule()
            }
        )
    }

    /**
     * Keeps the selected day while it is still in the schedule. If it is gone and days remain,
     * DateUtils.getDayToSelect picks one from the new days; if the schedule has no days the
     * selection is cleared. For example, selection 5 with new days [3, 4] picks from 3 and 4, and
     * [] clears it.
     */
    private fun updateCurrentlySelectedDay(mySchedule: List<MyScheduleModel>) {
        val days = mySchedule.map { it.day }
        val todayExists = days.find { it.id == getCurrentlySelectedDay().value?.id }

        if (todayExists == null && days.isNotEmpty()) {
            // Asserts a stored event timezone, so an emission that has days but no match for the
            // selection throws without one.
            val timezone = _storageRepository.getCurrentEventTimezone()!!
            _currentlySelectedDayLiveData.value =
                BannerOptional(DateUtils.getDayToSelect(timezone, true, days))
        } else if (days.isEmpty()) {
            CommonUtils.updateOptional(null, _currentlySelectedDayLiveData)
        }
    }

    /**
     * Adds one business matching filter if any meeting exists, one booking filter if any
     * reservation exists, and one filter per agenda session. Entries that share an id are reduced
     * to the first one.
     */
    private fun updateFilters(mySchedule: List<MyScheduleModel>) {
        val agendaItems = mutableListOf<AgendaItem>()
        mySchedule.forEach { myScheduleModel ->
            agendaItems.addAll(myScheduleModel.items)
        }

        val context = this._context
        val containsBm = agendaItems.any { it is PelraVanMeetingAdded }
        val containsBooking = agendaItems.any { it is BookingReservationAdded }
        fun AgendaSessionDomainModel.toFilter() = FilterItem(
            id = this.getFilterId(),
            name = this.pathTag.name,
            color = this.pathTag.hex
        )

        // Any entry whose id is already in _filtersList is replaced by the existing entry, so the
        // user's checks survive new data, and filters for items that disappeared are dropped. The
        // result is ordered by order; sortedBy is stable, so ties keep the build order.
        val filters = buildList<FilterItem> {
            if (containsBm) {
                add(
                    FilterItem(
                        id = "my_schedule_bm_filter",
                        name = context.getString(R.string.business_matching),
                        color = "#73d402",
                        isChecked = true
                    )
                )
            }

            if (containsBooking) {
                add(
                    FilterItem(
                        id = "my_schedule_booking_filter",
                        name = context.getString(R.string.booking_my_schedule_filter_name),
                        color = "#00AEEF",
                        isChecked = true
                    )
                )
            }

            agendaItems
                .filterIsInstance<AgendaSessionAdded>()
                .map { it.agendaSession.toFilter() }
                .forEach {
                    add(it)
                }
        }.distinctBy { it.id }
            .map { filterItem ->
                _filtersList.find { it.id == filterItem.id } ?: filterItem
            }.sortedBy { it.order }

        // Replaces the whole list, so choices made in applyFilters persist only through the id
        // matching above.
        _filtersList = filters
    }
}
