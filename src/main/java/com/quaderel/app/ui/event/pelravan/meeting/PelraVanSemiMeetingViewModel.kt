/*
 * Drives a screen for picking a time and place to meet another user and then creating,
 * rescheduling or accepting that meeting. Slot data enters through _daysWithTimeslotsLiveData,
 * which is public and is only re-emitted, never filled, inside this class. Map transformations
 * turn it into day items and two time-slot lists for the selected day. The selections are plain
 * fields, so selectDay and selectTimeSlot re-emit an unchanged LiveData value to rerun those maps
 * and re-mark the chosen items. setup must run before any request method, and every request hands
 * its result to a SemiMeetingObserver that is disposed in onCleared.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import app.pelravan.AcceptPelraVanMeetingDomainBody
import app.pelravan.CreatePelraVanMeetingDomainBody
import app.pelravan.GetPelraVanMeetingSemiRideSuggestionDomainBody
import app.pelravan.LoadPelraVanMeetingSessionsDomainBody
import app.pelravan.ReschedulePelraVanMeetingDomainBody
import app.schedule.models.PelraVanDayWithTimeslotsModel
import app.schedule.models.PelraVanTimeSlotDomainModel
import app.ui.dayitems.DayItem
import app.ui.dayitems.PrimaryDayItem
import app.ui.dayitems.SecondaryDayItem

import pelravan.PelraVanByIdUseCase
import pelravan.PelraVanListUseCase
import pelravan.PelraVanRemoveUseCase
import pelravan.RestDomainSaveUseCase

import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import com.quaderel.domain.pelravan.usecase.AcceptPelraVanMeetingUseCase
import com.quaderel.domain.component.info.ComponentInfoModelMapper
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase

import syveno.PelraVanMeetingUpdate
import optional.BannerOptional
import syveno.TimeSlotValidationErrorUpdate
import semimeeting.SemiMeetingObserver
import syveno.ShowSelectionUpdate

import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.atomic.AtomicBoolean

import com.quaderel.domain.storage.StorageRepository

import dates.DateUtils

import app.agenda2.CalendarDay

import slots.TimeSlotBase
import slots.TimeSlotPrimary
import slots.TimeSlotSecondary

import state.StateLiveData

import app.networkstate.NetworkErrorLiveData

class PelraVanSemiMeetingViewModel (
    private val _storageRepository: StorageRepository,
    private val _createPelraVanMeetingUseCase: PelraVanListUseCase,
    private val _reschedulePelraVanMeetingUseCase: PelraVanRemoveUseCase,
    private val _acceptPelraVanMeetingUseCase: AcceptPelraVanMeetingUseCase,
    private val _getPelraVanSemiRideMeetingSuggestionsUseCase: RestDomainSaveUseCase,
    private val _loadMeetingSessionsUseCase: PelraVanByIdUseCase,
    private val _getCurrentEventUseCase: GetCurrentEventUseCase
) : ViewModel() {

    /**
     * Set only by setup; reading it earlier throws UninitializedPropertyAccessException because it
     * is lateinit.
     */
    private lateinit var _component: ComponentDomainModel
    /**
     * The selected place and time slot are not LiveData, so a change shows in the lists only after
     * a LiveData re-emits.
     */
    private var _currentlySelectedPlace: PelraVanPlaceTagDomainModel? = null
    private var _currentlySelectedTimeSlot: PelraVanTimeSlotDomainModel? = null

    private val _compositeDisposable = CompositeDisposable()

    private val _networkLiveData = NetworkErrorLiveData()
    private val _loadingScreenLiveData = NetworkErrorLiveData()
    private val _stateLiveData = StateLiveData<PelraVanMeetingUpdate>()
    /**
     * Guards loadSemiRideSuggestions so only one chain starts while the flag is true; nothing in
     * this class sets it back to false, but the field is public.
     */
    @JvmField
    val _isFetchingSuggestions = AtomicBoolean(false)

    val networkLiveData: NetworkErrorLiveData
        get() = _networkLiveData

    val loadingScreenLiveData: NetworkErrorLiveData
        get() = _loadingScreenLiveData

    val stateLiveData: StateLiveData<PelraVanMeetingUpdate>
        get() = _stateLiveData

    /**
     * Null until mapDays preselects a day or selectDay is called; both slot lists are keyed on
     * this value, not on the slot data.
     */
    private val _currentlySelectedDayLiveData: MutableLiveData<CalendarDay> = MutableLiveData()

    /**
     * Read once, on first use; every availability check and every start or end date string in this
     * class uses this timezone.
     */
    private val _eventTimezone: String by lazy {
        _storageRepository.getCurrentEventTimezone()!!
    }
    /**
     * The single source for the day list and, through reads of its current value, for both slot
     * lists.
     */
    @JvmField
    val _daysWithTimeslotsLiveData: MutableLiveData<List<PelraVanDayWithTimeslotsModel>> =
        MutableLiveData()

    /**
     * Reruns mapDays on each emission, but only while something observes the result, as
     * Transformations.map is lazy.
     */
    private val _daysLiveData: LiveData<List<DayItem>> =
        Transformations.map(_daysWithTimeslotsLiveData) {
            mapDays(it)
        }

    val daysLiveData: LiveData<List<DayItem>> get() {
        return _daysLiveData
    }

    /**
     * Recomputed when the selected day emits; the slot data is read as it stands at that moment,
     * so new slot data alone does not refresh this list.
     */
    private val _commonTimeSlotsLiveData: LiveData<List<TimeSlotBase>> =
        Transformations.map(_currentlySelectedDayLiveData) {
            mapCommonTimeSlots(it)
        }

    val commonTimeSlotsLiveData: LiveData<List<TimeSlotBase>> get() {
        return _commonTimeSlotsLiveData
    }

    private val _otherTimeSlotsLiveData =
        Transformations.map(_currentlySelectedDayLiveData) {
            mapOtherTimeSlots(it)
        }

    val otherTimeSlotsLiveData: LiveData<List<TimeSlotBase>> get() {
        return _otherTimeSlotsLiveData
    }

    // Falls back to the other time slots when the day has no suggested ones
    private fun mapCommonTimeSlots(currentDay: CalendarDay): List<TimeSlotBase> {
        // With 0 suggested and 4 other slots, this list shows those 4 and mapOtherTimeSlots
        // returns nothing, so no slot is listed twice.
        val suggestedTimeSlots = getSuggestedTimeSlots(currentDay)
        val commonTimeSlots = if (suggestedTimeSlots.isEmpty()) {
            getOtherTimeSlots(currentDay)
        } else {
            suggestedTimeSlots
        }

        // The slot equal to the current selection becomes TimeSlotSecondary and all others
        // TimeSlotPrimary; for days the selected one is the Primary item instead.
        return commonTimeSlots.map { timeslot ->
            if (timeslot == _currentlySelectedTimeSlot) {
                TimeSlotSecondary(timeslot)
            } else {
                TimeSlotPrimary(timeslot)
            }
        }
    }

    private fun mapDays(timeslotsWithDays: List<PelraVanDayWithTimeslotsModel>): List<DayItem> {
        val days = timeslotsWithDays.map { it.day }
        // Drops days DateUtils reports as unavailable in the event timezone, then orders the rest
        // by ascending date.
        val sortedDays = days.filter { DateUtils.isDayAvailable(it, _eventTimezone, true) }
            .sortedWith { day1, day2 -> day1.date.compareTo(day2.date) }

        // Preselect a day when none has been chosen yet
        if (_currentlySelectedDayLiveData.value == null && sortedDays.isNotEmpty()) {
            // Runs only while no day is selected. Setting the day here also triggers both slot
            // maps, since they observe this LiveData.
            _currentlySelectedDayLiveData.value = DateUtils.getDayToSelect(_eventTimezone, true, sortedDays)
        }

        // Compares by date alone, so the selected day matches even when it is a different
        // CalendarDay instance.
        return sortedDays.map {
            if (it.date == _currentlySelectedDayLiveData.value?.date) {
                PrimaryDayItem(it)
            } else {
                SecondaryDayItem(it)
            }
        }
    }

    // Other time slots are only listed separately when suggested ones exist
    private fun mapOtherTimeSlots(currentDay: CalendarDay): List<TimeSlotBase> {
        val suggestedTimes = getSuggestedTimeSlots(currentDay)
        if (suggestedTimes.isEmpty()) {
            return emptyList()
        }
        return getOtherTimeSlots(currentDay).map { timeslot ->
            if (timeslot == _currentlySelectedTimeSlot) {
                TimeSlotSecondary(timeslot)
            } else {
                TimeSlotPrimary(timeslot)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getOtherTimeSlots(currentDay: CalendarDay): List<PelraVanTimeSlotDomainModel> {
        // Empty until slot data exists. When several entries share the selected date, their other
        // slots are concatenated in list order.
        val timeSlots = _daysWithTimeslotsLiveData.value ?: return emptyList()

        val currentDayTimeSlots =
            timeSlots.filter { it.day.date == currentDay.date }

        val alltimeSlots = mutableListOf<PelraVanTimeSlotDomainModel>()
        currentDayTimeSlots.forEach {
            alltimeSlots.addAll(it.otherTimeSlots as List<PelraVanTimeSlotDomainModel>)
        }
        return alltimeSlots.toList()
    }

    @Suppress("UNCHECKED_CAST")
    private fun getSuggestedTimeSlots(currentDay: CalendarDay): List<PelraVanTimeSlotDomainModel> {
        val timeSlots = _daysWithTimeslotsLiveData.value ?: return emptyList()

        val currentDayTimeSlots =
            timeSlots.filter { it.day.date == currentDay.date }

        val alltimeSlots = mutableListOf<PelraVanTimeSlotDomainModel>()
        currentDayTimeSlots.forEach {
            alltimeSlots.addAll(it.commonTimeSlots as List<PelraVanTimeSlotDomainModel>)
        }
        return alltimeSlots.toList()
    }

    fun getCurrentlySelectedTimeSlot(): PelraVanTimeSlotDomainModel? {
        return _currentlySelectedTimeSlot
    }

    fun setCurrentlySelectedTimeSlot(currentlySelectedTimeSlot: PelraVanTimeSlotDomainModel?) {
        _currentlySelectedTimeSlot = currentlySelectedTimeSlot
    }

    private fun validateCreateAndPostErrors(): Boolean {

        // A slot without a place is rejected, but having no slot at all passes, so a create
        // request can go out with a null session and null times.
        if (_currentlySelectedTimeSlot != null && _currentlySelectedPlace == null) {
            _stateLiveData.postValue(ShowSelectionUpdate.Instance)
            return false
        }

        return true
    }

    private fun validateRescheduleAndPostErrors(): Boolean {

        // The slot is checked first, so with neither slot nor place selected only
        // TimeSlotValidationErrorUpdate is posted.
        if (_currentlySelectedTimeSlot == null) {
            _stateLiveData.postValue(TimeSlotValidationErrorUpdate.Instance)
            return false
        }

        if (_currentlySelectedPlace == null) {
            _stateLiveData.postValue(ShowSelectionUpdate.Instance)
            return false
        }

        return true
    }

    fun setup(component: ComponentDomainModel) {
        _component = component
    }

    fun loadSemiRideSuggestions(
        toUserId: String
    ) {

        // getAndSet reads and sets the flag in one atomic step, so a second call while the flag is
        // true does nothing.
        if (!_isFetchingSuggestions.getAndSet(true)) {
            // Three steps run in order: load the meeting sessions, discard that result and fetch
            // the current event, then request suggestions using that event. If the event optional
            // holds null, the !! throws inside flatMap and RxJava delivers it to the observer as
            // an error.
            _compositeDisposable.add(
                _loadMeetingSessionsUseCase.fetchMatching(
                    LoadPelraVanMeetingSessionsDomainBody(
                        _component.eventId,
                        _component.id
                    )
                ).flatMap<BannerOptional<EventDomainModel>> {
                    _getCurrentEventUseCase.execute()
                }.flatMap<Any> { currentEvent ->
                    _getPelraVanSemiRideMeetingSuggestionsUseCase.fetchMatching(
                        GetPelraVanMeetingSemiRideSuggestionDomainBody(
                            _component.eventId,
                            _component.id,
                            toUserId,
                            (currentEvent as BannerOptional<*>).value!! as EventDomainModel
                        )
                    )
                }
                    .subscribeWith<SemiMeetingObserver>(
                        SemiMeetingObserver(
                            this,
                            _networkLiveData,
                            _loadingScreenLiveData,
                            NetworkObserverMode.ALL
                        )
                    )
            )
        }
    }

    /**
     * Clears the slot and place because they belonged to the previous day. The day is set before
     * the re-emit so that mapDays marks the new day as Primary.
     */
    fun selectDay(day: CalendarDay) {
        _currentlySelectedTimeSlot = null
        _currentlySelectedPlace = null
        _currentlySelectedDayLiveData.value = day
        _daysWithTimeslotsLiveData.value = _daysWithTimeslotsLiveData.value
    }

    /**
     * Triggers no LiveData, since the lists only mark the time slot.
     */
    fun selectPlace(place: PelraVanPlaceTagDomainModel?) {
        _currentlySelectedPlace = place
    }

    fun selectTimeSlot(timeSlot: PelraVanTimeSlotDomainModel) {
        // A new slot clears the place, so a place must be picked again after changing the slot;
        // re-emitting the day reruns both slot maps.
        _currentlySelectedPlace = null
        _currentlySelectedTimeSlot = timeSlot
        _currentlySelectedDayLiveData.value = _currentlySelectedDayLiveData.value
    }

    fun createInvitation(
        toUserId: String,
        welcomeText: String?
    ) {
        // On failure the validator has already posted the matching state update, so this returns
        // without a request.
        if (!validateCreateAndPostErrors())
            return

        // Each slot-derived field is null when no slot is selected, and the place id is null when
        // no place is selected; the meeting type comes from the component's info.
        _compositeDisposable.add(
            _createPelraVanMeetingUseCase
                .createMeeting(
                    CreatePelraVanMeetingDomainBody(
                        _component.eventId,
                        _component.id,
                        toUserId,
                        _currentlySelectedTimeSlot?.sessionId,
                        _currentlySelectedTimeSlot?.let { DateUtils.toDateString(it.startTimestamp, _eventTimezone) },
                        _currentlySelectedTimeSlot?.let { DateUtils.toDateString(it.endTimestamp, _eventTimezone) },
                        welcomeText,
                        _currentlySelectedPlace?.id,
                        null,
                        ComponentInfoModelMapper.getPelraVanComponentInfo(_component).type
                    )
                )
                .subscribeWith<SemiMeetingObserver>(
                    SemiMeetingObserver(
                        this,
                        _networkLiveData,
                        _loadingScreenLiveData,
                        1
                    )
                )
        )
    }

    fun rescheduleInvitation(
        meeting: PelraVanMeetingDomainModel,
        welcomeText: String?
    ) {
        if (!validateRescheduleAndPostErrors())
            return

        // validateRescheduleAndPostErrors has just checked that the slot and place are set, which
        // the !! reads rely on. The type comes from the existing meeting, not the component.
        _compositeDisposable.add(
            _reschedulePelraVanMeetingUseCase
                .rescheduleMeeting(
                    ReschedulePelraVanMeetingDomainBody(
                        _component.eventId,
                        _component.id,
                        _currentlySelectedTimeSlot!!.sessionId,
                        meeting.id,
                        DateUtils.toDateString(_currentlySelectedTimeSlot!!.startTimestamp, _eventTimezone),
                        DateUtils.toDateString(_currentlySelectedTimeSlot!!.endTimestamp, _eventTimezone),
                        welcomeText,
                        _currentlySelectedPlace!!.id,
                        null,
                        meeting.pelraVanType
                    )
                )
                .subscribeWith<SemiMeetingObserver>(
                    SemiMeetingObserver(
                        this,
                        _networkLiveData,
                        _loadingScreenLiveData,
                        3
                    )
                )
        )
    }

    fun acceptInvitation(
        meeting: PelraVanMeetingDomainModel
    ) {
        if (!validateRescheduleAndPostErrors())
            return

        // Uses the same validation as reschedule, but the body takes the place id before the start
        // and end strings.
        _compositeDisposable.add(
            _acceptPelraVanMeetingUseCase
                .execute(
                    AcceptPelraVanMeetingDomainBody(
                        _component.eventId,
                        _component.id,
                        _currentlySelectedTimeSlot!!.sessionId,
                        meeting.id,
                        _currentlySelectedPlace!!.id,
                        DateUtils.toDateString(_currentlySelectedTimeSlot!!.startTimestamp, _eventTimezone),
                        DateUtils.toDateString(_currentlySelectedTimeSlot!!.endTimestamp, _eventTimezone),
                        null,
                        meeting.pelraVanType
                    )
                )
                .subscribeWith<SemiMeetingObserver>(
                    SemiMeetingObserver(
                        this,
                        _networkLiveData,
                        _loadingScreenLiveData,
                        0
                    )
                )
        )
    }

    /**
     * Disposing the composite stops every observer added here from receiving further results once
     * the view model is gone.
     */
    public override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }
}
