/*
 * Drives a screen for arranging a free meeting with another user inside one component of an event.
 * It loads the component's sessions and event days, lists the days that are still available, shows
 * the selected day's merged session hours, offers suggested time slots and places, and sends
 * create, reschedule or accept requests. setup must run first, because it stores the component and
 * target user that every request reads and starts the day stream that feeds daysLiveData.
 * Selection state lives in plain fields that the validators and the getStartTime, getEndTime,
 * getSessionId and getPlaceId helpers read when a request body is built. Each result goes to a
 * PelraVanFreeMeetingCallback with the shared network and loading LiveData, and all subscriptions
 * sit in one CompositeDisposable.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import android.content.Context
import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.agenda2.CalendarDay
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import com.quaderel.domain.pelravan.usecase.AcceptPelraVanMeetingUseCase
import com.quaderel.domain.component.info.ComponentInfoModelMapper
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.viamedica.R
import app.ui.dayitems.DayItem
import app.ui.dayitems.PrimaryDayItem
import app.ui.dayitems.SecondaryDayItem
import app.event.domain.EventIdDomainBody
import app.event.usecase.EventListUseCase
import syveno.PelraVanFreeMeetingCallback
import syveno.CustomPlaceEditTextVisibilityUpdate
import syveno.HideSelectionUpdate
import syveno.PelraVanMeetingUpdate
import syveno.ShowSelectionUpdate
import syveno.TimePickerButtonTextUpdate
import com.quaderel.data.rest.RestApiManager
import com.quaderel.data.storage.events.EventsStorageImpl
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import state.StateLiveData
import app.schedule.models.PelraVanDayWithSessionsModel
import app.schedule.models.PelraVanSessionDomainModel
import app.schedule.models.PelraVanTimeSlotDomainModel
import app.networkstate.NetworkErrorLiveData
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import com.quaderel.domain.storage.StorageRepository
import app.pelravan.AcceptPelraVanMeetingDomainBody
import app.pelravan.CreatePelraVanMeetingDomainBody
import app.pelravan.GetPelraVanFreeRideSuggestionsDomainBody
import app.pelravan.LoadPelraVanMeetingSessionsDomainBody
import app.pelravan.ObserveEventDaysWithBMSessionsDomainBody
import app.pelravan.ReschedulePelraVanMeetingDomainBody
import slots.PlaceSlotBase
import slots.PlaceSlotPrimary
import slots.PlaceSlotSecondary
import slots.TimeSlotBase
import slots.TimeSlotPrimary
import slots.TimeSlotSecondary
import pelravan.PelraVanByIdUseCase
import pelravan.PelraVanCancelUseCase
import pelravan.PelraVanListUseCase
import pelravan.PelraVanRemoveUseCase
import pelravan.RestDomainFetchUseCase
import dates.DateUtils
import java.util.Stack
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

/**
 * Use cases come in through the constructor; several are reached through their repositories, which
 * are cast to a concrete repository or result type before schedulers are applied.
 */
class PelraVanFreeMeetingViewModel(
    private val _context: Context,
    private val _storageRepository: StorageRepository,
    private val _loadEventDaysUseCase: EventListUseCase,
    private val _loadMeetingSessionsUseCase: PelraVanByIdUseCase,
    private val _observeEventDaysWithBMSessionsUseCase: PelraVanListUseCase,
    private val _getPelraVanFreeRideMeetingSuggestionsUseCase: RestDomainFetchUseCase,
    private val _createPelraVanMeetingUseCase: PelraVanCancelUseCase,
    private val _reschedulePelraVanMeetingUseCase: PelraVanRemoveUseCase,
    private val _acceptPelraVanMeetingUseCase: AcceptPelraVanMeetingUseCase
) : ViewModel() {

    /**
     * Holds every Rx subscription started here so onCleared can cancel them together.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * Set in setup; reading it before setup throws UninitializedPropertyAccessException.
     */
    private lateinit var _component: ComponentDomainModel

    /**
     * Gates loadRequiredData together with _wasRequiredDataFetched: getAndSet(true) lets only the
     * first caller start a fetch while the flag is set. This class only reads
     * _wasRequiredDataFetched and only sets this flag to true; both are public fields.
     */
    @JvmField
    val _isFetchingRequiredData: AtomicBoolean = AtomicBoolean(false)
    @JvmField
    val _wasRequiredDataFetched: AtomicBoolean = AtomicBoolean(false)
    /**
     * Keeps loadFreeRideSuggestions to one request at a time; getAndSet(true) returns true to any
     * later caller while it is set.
     */
    @JvmField
    val _isFetchingSuggestions: AtomicBoolean = AtomicBoolean(false)

    /**
     * Target user for suggestion requests; createInvitation takes its own toUserId argument
     * instead.
     */
    private lateinit var _toUserId: String
    /**
     * Start moment last accepted by setFreeRideStartTimeTimestamp; selectDay reuses its hour and
     * minute to rebuild the start time on the newly chosen day.
     */
    private var _currentlySelectedDate: DateTime? = null
    /**
     * Epoch millis of the chosen start; null until a valid future time or a time slot is picked.
     */
    @JvmField
    var _currentlySelectedStartTimestamp: Long? = null
    /**
     * Length in millis added to the start to get the end time; set by setFreeRideTimeDuration or
     * taken from a chosen slot.
     */
    @JvmField
    var _currentlySelectedTimeDuration: Long? = null
    /**
     * Chosen place. Id -1 marks the custom place entry built in placesLiveData, which sends
     * neither a place id nor a session id in requests.
     */
    @JvmField
    var _currentlySelectedPlace: PelraVanPlaceTagDomainModel? = null

    /**
     * Passed to every callback created here, along with loadingScreenLiveData.
     */
    val networkLiveData = NetworkErrorLiveData()

    val loadingScreenLiveData = NetworkErrorLiveData()
    /**
     * Carries one-off UI updates: custom place field visibility, selection errors and time picker
     * button text.
     */
    val stateLiveData = StateLiveData<PelraVanMeetingUpdate>()

    /**
     * Raw days with their sessions from the observed stream; the day list and the session text are
     * both derived from it.
     */
    private val _freeRideDaysWithSessionsLiveData =
        MutableLiveData<List<PelraVanDayWithSessionsModel>>()
    /**
     * Keeps only days that DateUtils reports as available in the event timezone, sorts them by
     * date, and wraps the selected day as SecondaryDayItem and the rest as PrimaryDayItem.
     * Example: days 3, 1, 2 with day 2 selected become Primary(1), Secondary(2), Primary(3). The
     * lambda runs only once an observer is attached, by which time currentlySelectedDayLiveData,
     * declared below, exists.
     */
    val daysLiveData: LiveData<List<DayItem>> = Transformations.map(_freeRideDaysWithSessionsLiveData) { daysWithSessions ->
        daysWithSessions.map { it.day }
            .filter {
                DateUtils.isDayAvailable(
                    it,
                    _storageRepository.getCurrentEventTimezone()!!,
                    false
                )
            }.sortedBy { it.date }
            .also { days ->
                if (currentlySelectedDayLiveData.value == null && days.isNotEmpty()) {
                    // With no day selected yet, DateUtils picks the initial day from the filtered
                    // list; nothing is chosen when the list is empty.
                    val firstDayToDisplay = DateUtils.getDayToSelect(
                        _storageRepository.getCurrentEventTimezone()!!,
                        false,
                        days
                    )
                    // Setting this inside the map also recomputes sessionsFormatedStringLiveData
                    // and lets the following map mark this day as selected in the same pass.
                    currentlySelectedDayLiveData.value = firstDayToDisplay
                }
            }.map { day ->
                if (day.date == currentlySelectedDayLiveData.value?.date) {
                    SecondaryDayItem(day)
                } else {
                    PrimaryDayItem(day)
                }
            }
    }

    /**
     * Selected calendar day; selectDay compares days by id, while the day list marks the selection
     * by date.
     */
    val currentlySelectedDayLiveData = MutableLiveData<CalendarDay>()

    /**
     * Text of the selected day's merged session ranges, rebuilt on every day change.
     */
    val sessionsFormatedStringLiveData: LiveData<String> =
        Transformations.map(currentlySelectedDayLiveData) { getFreeRideSessionsStringFromDay(it) }
    /**
     * Time slot whose places are shown; null clears the place list, and selectPlace re-sets the
     * same value to rebuild the list.
     */
    @JvmField
    val _foundTimeSlotLiveData = MutableLiveData<PelraVanTimeSlotDomainModel>()
    @Suppress("UNCHECKED_CAST")
    val placesLiveData: LiveData<List<PlaceSlotBase>> = Transformations.map(_foundTimeSlotLiveData) { timeSlot ->
        val places = timeSlot?.let {
            val placeSlots =
                (it.places as List<PelraVanPlaceTagDomainModel>).map { PlaceSlotPrimary(it) }
                    .plus(
                        PlaceSlotSecondary(
                            PelraVanPlaceTagDomainModel(
                                -1,
                                "#000000",
                                _context.getString(R.string.business_matching_free_custom_place),
                                0
                            )
                        )
                    ).toMutableList()

            // With nothing selected, the custom entry becomes the default. Because it is always in
            // the list, a non-null slot always leaves some place selected. Example: after
            // selectTimeSlot resets the place, the id -1 entry shows as selected and the custom
            // place field becomes visible.
            if (_currentlySelectedPlace == null) {
                _currentlySelectedPlace = placeSlots.firstOrNull {
                    it.placeSlot.id == -1
                }?.placeSlot
            }

            // Matching is by id, so an entry is recognised as selected even when selectPlace was
            // given a different object with the same id.
            placeSlots.map {
                if (_currentlySelectedPlace != null && it.placeSlot.id == _currentlySelectedPlace!!.id) {
                    PlaceSlotSecondary(it.placeSlot)
                } else {
                    PlaceSlotPrimary(it.placeSlot)
                }
            }
        } ?: listOf()
        // Runs for every emission, including a null slot, so the custom place field follows the
        // current selection.
        updateCustomPlaceEditTextVisibility()
        places
    }

    /**
     * Suggested slots shown to the user; selectTimeSlot only acts while this has a value.
     */
    val suggestedTimeSlotsLiveData = MutableLiveData<List<TimeSlotBase>>()

    /**
     * Asks the server for meeting suggestions covering the selected start up to start plus
     * duration, formatted in the event timezone, for the component and _toUserId.
     */
    fun loadFreeRideSuggestions() {
        // Both values are needed for the range. Without either, no request is made and the
        // fetching flag stays untouched.
        if (_currentlySelectedStartTimestamp == null || _currentlySelectedTimeDuration == null) return
        if (_isFetchingSuggestions.getAndSet(true)) return
        val timezone = _storageRepository.getCurrentEventTimezone()!!
        // Example: a start of 10:00 with a duration of 1,800,000 ms gives a range of 10:00 to
        // 10:30. The repository is cast to RestApiManager to reach the suggestion call.
        _compositeDisposable.add(
            _getPelraVanFreeRideMeetingSuggestionsUseCase
                .applySchedulers(
                    (_getPelraVanFreeRideMeetingSuggestionsUseCase.restDomainRepository as RestApiManager).getFreeRideMeetingSuggestions(
                        GetPelraVanFreeRideSuggestionsDomainBody(
                            _component.eventId,
                            _component.id,
                            DateUtils.toDateString(_currentlySelectedStartTimestamp!!, timezone),
                            DateUtils.toDateString(
                                _currentlySelectedStartTimestamp!! + _currentlySelectedTimeDuration!!,
                                timezone
                            ),
                            _toUserId
                        )
                    )
                )
                .subscribeWith(
                    PelraVanFreeMeetingCallback(
                        this,
                        networkLiveData,
                        loadingScreenLiveData,
                        NetworkObserverMode.ALL,
                        2
                    )
                )
        )
    }

    /**
     * Loads the component's meeting sessions and then the event days in one chain, so the days are
     * requested only after the sessions fetch succeeds; both outcomes reach one callback.
     */
    private fun loadRequiredData() {

        // Skips entirely once the required data is marked as fetched; refreshData uses the same
        // flag to switch to reloading suggestions.
        if (_wasRequiredDataFetched.get()) return
        if (_isFetchingRequiredData.getAndSet(true)) return
        _compositeDisposable.add(
            _loadMeetingSessionsUseCase.fetchMatching(
                LoadPelraVanMeetingSessionsDomainBody(
                    _component.eventId, _component.id
                )
            ).flatMap<Any> {
                // The sessions result is discarded; the chain only waits for it before loading the
                // event days.
                _loadEventDaysUseCase.applySchedulers(
                    (_loadEventDaysUseCase.eventsRepository as EventsStorageImpl).loadEventDays(
                        EventIdDomainBody(_component.eventId)
                    )
                )
            }.subscribeWith<PelraVanFreeMeetingCallback>(
                PelraVanFreeMeetingCallback(
                    this, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL, 3
                )
            )
        )
    }

    /**
     * Subscribes to the stored days with their sessions for this component; each emission feeds
     * daysLiveData and the session text. Errors go to an empty handler, which ends the stream
     * without any UI update.
     */
    private fun observeFreeRideDaysWithSessions() {
        _compositeDisposable.add(
            _observeEventDaysWithBMSessionsUseCase
                .scheduleObservable(
                    _observeEventDaysWithBMSessionsUseCase.pelraVanRepository.observeEventDaysWithSessions(
                        ObserveEventDaysWithBMSessionsDomainBody(
                            _component.eventId,
                            _component.id
                        )
                    ) as Observable<List<PelraVanDayWithSessionsModel>>
                ).subscribe({
                    // postValue accepts emissions from any thread and delivers the value on the
                    // main thread.
                    _freeRideDaysWithSessionsLiveData.postValue(it)
                }, {})
        )
    }

    /**
     * Clearing the place before emitting the slot makes placesLiveData pick the custom entry as
     * the default again.
     */
    private fun updatePlaceList(timeSlot: PelraVanTimeSlotDomainModel) {
        _currentlySelectedPlace = null
        _foundTimeSlotLiveData.value = timeSlot
    }

    /**
     * Shows the custom place field only while the custom entry (id -1) is selected; null or any
     * real place hides it.
     */
    private fun updateCustomPlaceEditTextVisibility() {
        stateLiveData.postValue(
            CustomPlaceEditTextVisibilityUpdate(_currentlySelectedPlace != null && _currentlySelectedPlace!!.id == -1)
        )
    }

    /**
     * A custom place is not tied to a session, so it sends null; otherwise it sends the found
     * slot's session, or null without a slot.
     */
    private fun getSessionId(): Int? {
        if (_currentlySelectedPlace != null && _currentlySelectedPlace!!.id == -1) return null
        return _foundTimeSlotLiveData.value?.sessionId
    }

    /**
     * Null both for no place and for the custom place, so only a real place tag id is sent.
     */
    private fun getPlaceId(): Int? {
        return _currentlySelectedPlace?.takeIf { it.id != -1 }?.id
    }

    /**
     * Prefers the found slot's start and falls back to the selected start, formatted in the event
     * timezone. Returns null when neither exists.
     */
    private fun getStartTime(): String? {
        val timezone = _storageRepository.getCurrentEventTimezone()!!

        _foundTimeSlotLiveData.value?.startTimestamp?.let { startTimestamp ->
            return DateUtils.toDateString(startTimestamp, timezone)
        }

        _currentlySelectedStartTimestamp?.let { currentlySelectedStartTimestamp ->
            return DateUtils.toDateString(currentlySelectedStartTimestamp, timezone)
        }
        return null
    }

    /**
     * Uses the same fallback as getStartTime: the slot's end, otherwise start plus duration.
     * Example: a start of 09:00 with a duration of 3,600,000 ms gives 10:00. Without a duration it
     * returns null even when a start exists.
     */
    private fun getEndTime(): String? {
        val timezone = _storageRepository.getCurrentEventTimezone()!!

        _foundTimeSlotLiveData.value?.endTimestamp?.let { endTimestamp ->
            return DateUtils.toDateString(endTimestamp, timezone)
        }

        _currentlySelectedStartTimestamp?.let { currentlySelectedStartTimestamp ->
            val currentlySelectedTimeDuration = _currentlySelectedTimeDuration ?: return null
            return DateUtils.toDateString(currentlySelectedStartTimestamp + currentlySelectedTimeDuration, timezone)
        }
        return null
    }

    /**
     * Looks up the day's sessions by id in the latest stream value, merges overlapping ones and
     * sorts them by start. It then writes one "start - end" line per range in the event timezone,
     * following the device's 12 or 24 hour setting.
     */
    private fun getFreeRideSessionsStringFromDay(currentDay: CalendarDay): String {
        @Suppress("UNCHECKED_CAST")
        var sessions: List<PelraVanSessionDomainModel>? =
            (_freeRideDaysWithSessionsLiveData.value)?.find {
                it.day.id == currentDay.id
            }?.sessions as List<PelraVanSessionDomainModel>?
        sessions = sessions?.let { mergeSessionsDurationRanges(it) }?.sortedBy { it.startTime }
        val timezone = _storageRepository.getCurrentEventTimezone()

        // An unknown day, no sessions or a missing timezone all give an empty string.
        return if (!sessions.isNullOrEmpty() && timezone != null) {
            val stringBuilder = StringBuilder()
            sessions.forEach { session ->
                stringBuilder.append(
                    DateUtils.formatTimestamp(
                        session.startTime,
                        DateFormat.is24HourFormat(_context),
                        timezone
                    )
                )
                stringBuilder.append(" - ")
                stringBuilder.append(
                    DateUtils.formatTimestamp(
                        session.endTime,
                        DateFormat.is24HourFormat(_context),
                        timezone
                    )
                )
                // Every line, the last one included, ends with the platform line separator.
                stringBuilder.append(System.lineSeparator())
            }
            stringBuilder.toString()
        } else {
            ""
        }
    }

    /** Merges overlapping sessions into single ranges. */
    private fun mergeSessionsDurationRanges(sessions: List<PelraVanSessionDomainModel>): List<PelraVanSessionDomainModel> {
        // Sorts by start, keeps the current merged range on top of the stack, and extends it while
        // the next session starts at or before its end. Example: 09:00-10:00, 09:30-11:00,
        // 10:30-10:45 and 12:00-13:00 become 09:00-11:00 and 12:00-13:00. Popping at the end
        // yields the ranges newest first, so the caller sorts them again.
        val finalRanges: MutableList<PelraVanSessionDomainModel> = mutableListOf()
        val stack = Stack<PelraVanSessionDomainModel>()

        sessions.sortedBy { it.startTime }.forEach { interval ->
            when {
                stack.empty() -> stack.push(interval)
                // Touching ranges merge too: 09:00-10:00 and 10:00-11:00 become 09:00-11:00. The
                // merged copy keeps the id, title, places and other fields of the earlier session.
                stack.peek().endTime >= interval.startTime -> {
                    stack.push(
                        stack.pop().let {
                            PelraVanSessionDomainModel(it.id, it.componentId, it.startTime, max(it.endTime, interval.endTime),
                                it.timePeriod, it.title, it.order, it.places, it.day)
                        }
                    )
                }
                else -> {
                    // Pushing the popped top back leaves it in place; the new interval then starts
                    // a fresh range.
                    stack.apply {
                        push(pop())
                        push(interval)
                    }
                }
            }
        }

        while (!stack.empty()) {
            finalRanges.add(stack.pop())
        }

        return finalRanges
    }

    /**
     * Used by accept and reschedule. Without both a start and a duration it posts
     * HideSelectionUpdate. With them, it still needs a place, and a selected custom place needs
     * non-null customPlace text; otherwise it posts ShowSelectionUpdate.
     */
    private fun validateRescheduleAndPostErrors(customPlace: String?): Boolean {
        return if (_currentlySelectedStartTimestamp != null && _currentlySelectedTimeDuration != null) {
            // Passing here means the getStartTime and getEndTime fallbacks have a start and a
            // duration to build from, which the non-null assertions at the call sites rely on.
            if (_currentlySelectedPlace != null && !(_currentlySelectedPlace!!.id == -1 && customPlace == null)) {
                true
            } else {
                stateLiveData.postValue(
                    ShowSelectionUpdate.Instance
                )
                false
            }
        } else {
            stateLiveData.postValue(
                HideSelectionUpdate.Instance
            )
            false
        }
    }

    /**
     * Create is more lenient and fails only when a start is set, the custom place is selected and
     * customPlace is null. With no start or no place it passes, and the request is built with null
     * times or place.
     */
    private fun validateCreateAndPostErrors(customPlace: String?): Boolean {
        return if (_currentlySelectedStartTimestamp != null) {
            if (_currentlySelectedPlace != null && _currentlySelectedPlace!!.id == -1 && customPlace == null) {
                stateLiveData.postValue(
                    ShowSelectionUpdate.Instance
                )
                false
            } else {
                true
            }
        } else {
            true
        }
    }

    /**
     * Must be called before any other action. Once the day stream has delivered a value, repeated
     * calls return without changing the component, the user or the subscriptions.
     */
    fun setup(
        component: ComponentDomainModel,
        toUserId: String
    ) {
        if (_freeRideDaysWithSessionsLiveData.value != null) return
        _component = component
        _toUserId = toUserId
        observeFreeRideDaysWithSessions()
        loadRequiredData()
    }

    /**
     * Does nothing until suggestions have been loaded. Otherwise the slot's start and length
     * become the selection; for example, a 14:00-14:45 slot gives a duration of 2,700,000 ms. The
     * slot list is then re-emitted with this slot as TimeSlotSecondary.
     */
    fun selectTimeSlot(timeSlot: PelraVanTimeSlotDomainModel) {
        suggestedTimeSlotsLiveData.value?.let { suggestedTimeSlots ->
            _currentlySelectedStartTimestamp = timeSlot.startTimestamp
            _currentlySelectedTimeDuration = timeSlot.endTimestamp - _currentlySelectedStartTimestamp!!

            val newValue = suggestedTimeSlots.map {
                // Slots are matched by equality of the slot models.
                if (it.timeSlot == timeSlot) {
                    TimeSlotSecondary(it.timeSlot)
                } else {
                    TimeSlotPrimary(it.timeSlot)
                }
            }

            suggestedTimeSlotsLiveData.value = newValue

            // Emits the slot with the place reset, so its places are shown with the custom entry
            // preselected.
            updatePlaceList(timeSlot)
        }
    }

    fun selectDay(day: CalendarDay) {
        // Choosing the already selected day, compared by id, changes nothing.
        if (currentlySelectedDayLiveData.value != null && day.id == currentlySelectedDayLiveData.value!!.id) return

        // Reset the selected place
        _currentlySelectedPlace = null

        // Update displayed day on calendar
        currentlySelectedDayLiveData.value = day

        // Drops the previous day's slot and suggestions so that old places and slots aren't shown
        // for the new day.
        _foundTimeSlotLiveData.value = null
        suggestedTimeSlotsLiveData.value = listOf()

        // this makes sure to refresh the time picker buttons' texts
        _currentlySelectedDate?.let {
            // If that hour and minute have already passed on the new day, the start is cleared and
            // the picker shows its hint.
            setFreeRideStartTimeTimestamp(it.hourOfDay, it.minuteOfHour)
        }

        // Re-emits the days so the day items reflect the new selection
        _freeRideDaysWithSessionsLiveData.apply { setValue(value) }

        // Sends a request only if a start and a duration are still set after the steps above.
        loadFreeRideSuggestions()
    }

    /**
     * Builds the start on the selected day in the event timezone with the given hour and minute. A
     * future time becomes the selection, and the button shows it formatted. A past time clears
     * start and date, and the button shows the choose-time hint. With no day selected, nothing
     * changes.
     */
    fun setFreeRideStartTimeTimestamp(hour: Int, minute: Int) {
        currentlySelectedDayLiveData.value?.let { currentlySelectedDay ->
            val timezone = _storageRepository.getCurrentEventTimezone()!!
            val calendar = DateTime(currentlySelectedDay.date)
                .withZone(DateTimeZone.forID(timezone))
                .withHourOfDay(hour)
                .withMinuteOfHour(minute)

            // Compared with the current moment, so a time that has already passed today is
            // rejected.
            val isValidStartTime = calendar.isAfterNow

            if (isValidStartTime) {
                _currentlySelectedStartTimestamp = calendar.millis
                _currentlySelectedDate = calendar

                val startTimeText = DateUtils.formatTimestamp(
                    _currentlySelectedStartTimestamp!!,
                    DateFormat.is24HourFormat(_context),
                    timezone
                )

                stateLiveData.postValue(TimePickerButtonTextUpdate(startTimeText))
            } else {
                _currentlySelectedStartTimestamp = null
                _currentlySelectedDate = null

                val pickerHint =
                    _context.getString(R.string.business_matching_choose_time_uppercase)

                stateLiveData.postValue(TimePickerButtonTextUpdate(pickerHint))
            }
        }
    }

    /**
     * Stores the length only; suggestions are not reloaded here.
     */
    fun setFreeRideTimeDuration(duration: Long) {
        _currentlySelectedTimeDuration = duration
    }

    /**
     * When a slot is shown, placesLiveData replaces a null place with the custom entry, since the
     * list always defaults to it.
     */
    fun selectPlace(place: PelraVanPlaceTagDomainModel?) {
        _currentlySelectedPlace = place

        // Re-emits the found time slot so the place list is rebuilt
        _foundTimeSlotLiveData.apply { setValue(value) }
    }

    /**
     * Accepts the meeting with the selected time and place once validation passes. The non-null
     * assertions depend on that validation having required a start and a duration.
     */
    fun acceptInvitation(
        meeting: PelraVanMeetingDomainModel,
        customPlace: String?
    ) {
        if (validateRescheduleAndPostErrors(customPlace)) {
            _compositeDisposable.add(
                _acceptPelraVanMeetingUseCase.execute(
                    AcceptPelraVanMeetingDomainBody(
                        _component.eventId,
                        _component.id,
                        getSessionId(),
                        meeting.id,
                        getPlaceId(),
                        getStartTime()!!,
                        getEndTime()!!,
                        customPlace,
                        meeting.pelraVanType
                    )
                ).subscribeWith<PelraVanFreeMeetingCallback>(
                    PelraVanFreeMeetingCallback(
                        this,
                        networkLiveData,
                        loadingScreenLiveData,
                        0
                    )
                )
            )
        }
    }

    /**
     * Sends a new time, place and optional message for the meeting, under the same validation as
     * acceptInvitation.
     */
    fun rescheduleInvitation(
        meeting: PelraVanMeetingDomainModel,
        message: String?,
        customPlace: String?
    ) {
        if (validateRescheduleAndPostErrors(customPlace)) {
            _compositeDisposable.add(
                _reschedulePelraVanMeetingUseCase.applySchedulers(
                    _reschedulePelraVanMeetingUseCase.pelraVanRepository.rescheduleMeeting(
                        ReschedulePelraVanMeetingDomainBody(
                            _component.eventId,
                            _component.id,
                            getSessionId(),
                            meeting.id,
                            getStartTime()!!,
                            getEndTime()!!,
                            message,
                            getPlaceId(),
                            customPlace,
                            meeting.pelraVanType
                        )
                    ) as Single<Any>
                ).subscribeWith(
                    PelraVanFreeMeetingCallback(
                        this,
                        networkLiveData,
                        loadingScreenLiveData,
                        4
                    )
                )
            )
        }
    }

    /**
     * Creates a meeting request to toUserId. Times and place may be null here because
     * validateCreateAndPostErrors accepts a missing start. The meeting type comes from the
     * component info mapper.
     */
    fun createInvitation(toUserId: String, message: String?, customPlace: String?) {
        if (validateCreateAndPostErrors(customPlace)) {
            _compositeDisposable.add(
                _createPelraVanMeetingUseCase.applySchedulers(
                    _createPelraVanMeetingUseCase.pelraVanRepository.createMeeting(
                        CreatePelraVanMeetingDomainBody(
                            _component.eventId,
                            _component.id,
                            toUserId,
                            getSessionId(),
                            getStartTime(),
                            getEndTime(),
                            message,
                            getPlaceId(),
                            customPlace,
                            ComponentInfoModelMapper.getPelraVanComponentInfo(_component).type
                        )
                    ) as Single<Any>
                ).subscribeWith(
                    PelraVanFreeMeetingCallback(
                        this,
                        networkLiveData,
                        loadingScreenLiveData,
                        1
                    )
                )
            )
        }
    }

    /**
     * Before the required data is marked as fetched, this retries loading it; afterwards it
     * reloads only the suggestions, which needs a start and a duration.
     */
    fun refreshData() {
        if (_wasRequiredDataFetched.get()) {
            // Required data is already loaded, only the suggestions are reloaded
            loadFreeRideSuggestions()
        } else {
            loadRequiredData()
        }
    }

    /**
     * Disposing cancels all pending requests and the day stream so that no callback runs after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }
}
