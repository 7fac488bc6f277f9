/*
 * A ViewModel that drives a booking form by turning a loaded list of days with slots into
 * cascading choices: day, filter, building, room and time slot. Each choice lives in its own
 * LiveData, and that LiveData feeds a Transformations.map producing the next list. Every select or
 * deselect call also clears all choices below its level, so the lower lists are rebuilt from an
 * empty choice. Form field streams are validated into per-field results and one overall result.
 * makeAReservation saves the phone number on the profile before it books the selected slot, and
 * every subscription sits in one CompositeDisposable that is disposed in onCleared.
 */
package com.quaderel.app.ui.event.booking.reservation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import booking.BookingDayWithSlotsDomainModel
import booking.BookingFilterDomainModel
import booking.BookingPlaceDomainModel
import booking.BookingSlotDomainModel
import app.bookings.BookingObservableUseCase
import app.bookings.BookingUseCase
import app.agenda2.CalendarDay
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.validation.CredentialsValidationUseCase
import com.quaderel.domain.validation.usecase.NotEmptyTextValidationUseCase
import com.quaderel.domain.validation.usecase.PhoneNumberValidationUseCase
import app.network2.ConnectivityLiveData
import dates.DateUtils
import app.ui.dayitems.DayItem
import app.ui.dayitems.PrimaryDayItem
import app.ui.dayitems.SecondaryDayItem
import com.quaderel.domain.validation.ValidationFailure
import com.quaderel.domain.validation.ValidationResultState
import app.validation.ValidationRule
import com.quaderel.domain.validation.ValidationSuccess
import eventcomponents.EventComponentDomainBody
import io.reactivex.Single
import profile.UpdateMyProfileParams
import livedata.toLiveData
import app.networkstate.NetworkErrorLiveData
import io.reactivex.Observable
import optional.BannerOptional
import user.GetLocalCurrentUserUseCase
import profile.UpdateMyProfileUseCase
import io.reactivex.disposables.CompositeDisposable
import app.booking.requests.CreateBookingReservationDomainBody
import app.booking.reservation.BookingReservationObserver
import com.quaderel.domain.base.SchedulersFacade
import state.StateLiveData
import com.quaderel.domain.storage.StorageRepository
import app.ui.util.CommonUtils

/**
 * context is not stored as a field; it is used only to build connectionLiveData.
 */
class BookingReservationViewModel(
    context: Context,
    private val _schedulersFacade: SchedulersFacade,
    private val _storageRepository: StorageRepository,
    private val _phoneNumberValidationUseCase: PhoneNumberValidationUseCase,
    private val _credentialsValidationUseCase: CredentialsValidationUseCase,
    private val _notEmptyTextValidationUseCase: NotEmptyTextValidationUseCase,
    private val _getBookingAvailableSlotsUseCase: BookingObservableUseCase,
    private val _createBookingReservationUseCase: BookingUseCase,
    private val _getLocalCurrentUserUseCase: GetLocalCurrentUserUseCase,
    private val _updateMyProfileUseCase: UpdateMyProfileUseCase
) : ViewModel() {

    /**
     * Holds the form validation subscription and every slot and reservation observer. Nothing is
     * removed from it before onCleared.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * networkLiveData and loadingScreenLiveData are passed to every BookingReservationObserver
     * this class creates, so slot loads and reservations report through the same two LiveData.
     */
    val networkLiveData = NetworkErrorLiveData()
    val stateLiveData = StateLiveData<BookingReservationUIModel>()
    val loadingScreenLiveData = NetworkErrorLiveData()
    val connectionLiveData = ConnectivityLiveData(context)

    /**
     * Set only by setup. loadAvailableSlots and makeAReservation silently do nothing while it has
     * no value.
     */
    private val _componentLiveData = MutableLiveData<ComponentDomainModel>()

    /**
     * Each new component switches the source to a fresh profile LiveData; loadMyProfile ignores
     * the component itself.
     */
    val myProfileLiveData: LiveData<BannerOptional<UserDomainModel>> =
        Transformations.switchMap(_componentLiveData) { loadMyProfile(it) }
    val validationLiveData = StateLiveData<ValidationResultState>()
    val phoneNumberValidationLiveData = StateLiveData<ValidationRule>()
    val disciplineValidationLiveData = StateLiveData<Boolean>()
    val buildingValidationLiveData = StateLiveData<Boolean>()
    val roomValidationLiveData = StateLiveData<Boolean>()
    val timeValidationLiveData = StateLiveData<Boolean>()

    /**
     * Root of the cascade: daysLiveData maps from it, and every map function below reads its
     * current value rather than receiving it.
     */
    @JvmField
    val _bookingSlotsLiveData = MutableLiveData<List<BookingDayWithSlotsDomainModel>>()
    /**
     * mapDaysWithSlots may also change the selected day as a side effect, besides building the
     * list.
     */
    val daysLiveData: LiveData<List<DayItem>> =
        Transformations.map(_bookingSlotsLiveData) { daysWithSlots -> mapDaysWithSlots(daysWithSlots) }
    /**
     * Seeded with the same CommonUtils.postWrappedValue(null, ...) call that clears every
     * selection.
     */
    private val _currentlySelectedDayLiveData =
        MutableLiveData<BannerOptional<CalendarDay>>().also { CommonUtils.postWrappedValue(null, it) }

    val filtersLiveData: LiveData<List<BookingFilterDomainModel>> =
        Transformations.map(_currentlySelectedDayLiveData) { mapFiltersForSelection(it) }
    val currentlySelectedFilterLiveData =
        MutableLiveData<BannerOptional<BookingFilterDomainModel>>().also { CommonUtils.postWrappedValue(null, it) }

    /**
     * Private, but mapRoomsForSelection reads its cached value. A map LiveData keeps its value
     * current only while it is observed, which here happens through distinctBuildingsLiveData.
     */
    private val buildingsLiveData: LiveData<List<BookingPlaceDomainModel>> =
        Transformations.map(currentlySelectedFilterLiveData) { mapBuildingsForSelection(it) }
    val distinctBuildingsLiveData: LiveData<List<BookingPlaceDomainModel>> =
        Transformations.map(buildingsLiveData) { buildings -> distinctBuildings(buildings) }
    val currentlySelectedBuildingLiveData =
        MutableLiveData<BannerOptional<BookingPlaceDomainModel>>().also { CommonUtils.postWrappedValue(null, it) }

    val roomsLiveData: LiveData<List<BookingPlaceDomainModel>> =
        Transformations.map(currentlySelectedBuildingLiveData) { mapRoomsForSelection(it) }
    val currentlySelectedRoomLiveData =
        MutableLiveData<BannerOptional<BookingPlaceDomainModel>>().also { CommonUtils.postWrappedValue(null, it) }

    val timeSlotsLiveData: LiveData<List<BookingSlotDomainModel>> =
        Transformations.map(currentlySelectedRoomLiveData) { mapTimeSlotsForSelection(it) }
    val currentlySelectedSlot =
        MutableLiveData<BannerOptional<BookingSlotDomainModel>>().also { CommonUtils.postWrappedValue(null, it) }

    /**
     * The non-null assertion throws if the day LiveData has no value yet; mapDaysWithSlots reads
     * this getter.
     */
    private val currentlySelectedDay: BannerOptional<CalendarDay>
        get() = _currentlySelectedDayLiveData.value!!

    /**
     * The component must be stored before loadAvailableSlots runs, because that method reads it.
     */
    fun setup(component: ComponentDomainModel) {
        _componentLiveData.value = component
        loadAvailableSlots()
    }

    /**
     * The day is set first so that the next line, which re-assigns the slot list to itself, makes
     * daysLiveData run mapDaysWithSlots again with the new day and mark it. The four lower choices
     * are then cleared.
     */
    fun selectDay(day: CalendarDay) {
        _currentlySelectedDayLiveData.value = BannerOptional(day)
        _bookingSlotsLiveData.value = _bookingSlotsLiveData.value
        CommonUtils.postWrappedValue(null, currentlySelectedFilterLiveData)
        CommonUtils.postWrappedValue(null, currentlySelectedBuildingLiveData)
        CommonUtils.postWrappedValue(null, currentlySelectedRoomLiveData)
        CommonUtils.postWrappedValue(null, currentlySelectedSlot)
    }

    /**
     * An index past the end, or a list with no value, leaves every choice unchanged. For example,
     * position 3 on a list of 3 fails takeIf.
     */
    fun selectFilterOnPosition(position: Int) {
        filtersLiveData.value?.takeIf { it.size > position }?.get(position)?.let {
            currentlySelectedFilterLiveData.value = BannerOptional(it)
            CommonUtils.postWrappedValue(null, currentlySelectedBuildingLiveData)
            CommonUtils.postWrappedValue(null, currentlySelectedRoomLiveData)
            CommonUtils.postWrappedValue(null, currentlySelectedSlot)
        }
    }

    /**
     * Indexes the deduplicated list, so the position matches one item per building name.
     */
    fun selectBuildingOnPosition(position: Int) {
        distinctBuildingsLiveData.value?.takeIf { it.size > position }?.get(position)?.let {
            currentlySelectedBuildingLiveData.value = BannerOptional(it)
            CommonUtils.postWrappedValue(null, currentlySelectedRoomLiveData)
            CommonUtils.postWrappedValue(null, currentlySelectedSlot)
        }
    }

    fun selectRoomOnPosition(position: Int) {
        roomsLiveData.value?.takeIf { it.size > position }?.get(position)?.let {
            currentlySelectedRoomLiveData.value = BannerOptional(it)
            CommonUtils.postWrappedValue(null, currentlySelectedSlot)
        }
    }

    fun selectTimeSlotOnPosition(position: Int) {
        timeSlotsLiveData.value?.takeIf { it.size > position }?.get(position)?.let {
            currentlySelectedSlot.value = BannerOptional(it)
        }
    }

    /**
     * Clears the filter and all choices below it; the selected day stays.
     */
    fun deselectFilter() {
        CommonUtils.postWrappedValue(null, currentlySelectedFilterLiveData)
        CommonUtils.postWrappedValue(null, currentlySelectedBuildingLiveData)
        CommonUtils.postWrappedValue(null, currentlySelectedRoomLiveData)
        CommonUtils.postWrappedValue(null, currentlySelectedSlot)
    }

    fun deselectBuilding() {
        CommonUtils.postWrappedValue(null, currentlySelectedBuildingLiveData)
        CommonUtils.postWrappedValue(null, currentlySelectedRoomLiveData)
        CommonUtils.postWrappedValue(null, currentlySelectedSlot)
    }

    fun deselectRoom() {
        CommonUtils.postWrappedValue(null, currentlySelectedRoomLiveData)
        CommonUtils.postWrappedValue(null, currentlySelectedSlot)
    }

    fun deselectTimeSlot() {
        CommonUtils.postWrappedValue(null, currentlySelectedSlot)
    }

    /**
     * Each field validator posts its own result through the callback. The combined stream then
     * posts ValidationSuccess only for true; false or null posts ValidationFailure. Every call
     * adds another subscription and does not remove earlier ones.
     */
    fun observeFormFields(
        phoneNumberVerifier: Observable<String>,
        disciplineVerifier: Observable<String>,
        buildingVerifier: Observable<String>,
        roomVerifier: Observable<String>,
        timeVerifier: Observable<String>
    ) {
        // The callbacks use postValue because the streams are subscribed and observed on the io
        // scheduler, off the main thread.
        val formValidation = _credentialsValidationUseCase.validate(
            _phoneNumberValidationUseCase.validatePhoneNumber(phoneNumberVerifier) { validationResult -> this.phoneNumberValidationLiveData.postValue(validationResult as ValidationRule) },
            _notEmptyTextValidationUseCase.validateNotEmptyText(disciplineVerifier) { this.disciplineValidationLiveData.postValue(it) },
            _notEmptyTextValidationUseCase.validateNotEmptyText(buildingVerifier) { this.buildingValidationLiveData.postValue(it) },
            _notEmptyTextValidationUseCase.validateNotEmptyText(roomVerifier) { this.roomValidationLiveData.postValue(it) },
            _notEmptyTextValidationUseCase.validateNotEmptyText(timeVerifier) { this.timeValidationLiveData.postValue(it) }
        )
        _compositeDisposable.add(
            formValidation.doOnNext { isValid -> if (isValid == true) validationLiveData.postValue(ValidationSuccess) else validationLiveData.postValue(ValidationFailure) }
                .subscribeOn(_schedulersFacade.ioScheduler)
                .observeOn(_schedulersFacade.ioScheduler)
                .subscribe()
        )
    }

    /**
     * Every call starts a new request and adds another observer; earlier requests stay subscribed.
     */
    fun loadAvailableSlots() {
        _componentLiveData.value?.let {
            // Does nothing until setup has supplied a component; results reach the screen through
            // the observer, which is kept in the composite so it ends in onCleared.
            val slotsObserver = BookingReservationObserver(this, networkLiveData, loadingScreenLiveData, NetworkObserverMode.WITHOUT_OFFLINE, 0)
            // The request body carries the component's eventId and id.
            _getBookingAvailableSlotsUseCase.execute(EventComponentDomainBody(it.eventId, it.id))
                .subscribe(slotsObserver)
            _compositeDisposable.add(slotsObserver)
        }
    }

    /**
     * Does nothing unless a component, a time slot and a filter are all selected.
     */
    fun makeAReservation(phoneNumber: String) {
        _componentLiveData.value?.let { component ->
            currentlySelectedSlot.value?.value?.let { slotDomain ->
                currentlySelectedFilterLiveData.value?.value?.let { filterDomain ->
                    // The phone number is saved on the profile first, then the reservation is created
                    val profileUpdate = _getLocalCurrentUserUseCase.execute().flatMap { currentUserOptional ->
                        currentUserOptional.value?.let { user ->
                            _updateMyProfileUseCase.execute(UpdateMyProfileParams(user.copy(phoneNumber = phoneNumber), null))
                        } ?: Single.just(Unit)
                    }
                    // The reservation starts only after profileUpdate succeeds. With no local
                    // user, Single.just(Unit) lets it go ahead without an update, and an error
                    // from the profile update skips the reservation and goes to the observer.
                    val reservation = profileUpdate.flatMap { _ ->
                        _createBookingReservationUseCase.createReservation(
                            CreateBookingReservationDomainBody(
                                component.eventId, component.id, slotDomain.day.id, slotDomain.bookingSessionId, slotDomain.place.id, filterDomain.id, slotDomain.timeStart, slotDomain.timeEnd
                            )
                        )
                    }
                    val reservationObserver = BookingReservationObserver(this, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ONLY_LOADING, 1)
                    reservation.subscribe(reservationObserver)
                    _compositeDisposable.add(reservationObserver)
                }
            }
        }
    }

    /**
     * After dispose, the CompositeDisposable disposes any disposable added later straight away, so
     * calls made after clearing do not stay subscribed.
     */
    override fun onCleared() {
        super.onCleared()
        // Disposes the form validation, the slot loads and any pending reservation when the ViewModel is cleared.
        _compositeDisposable.dispose()
    }

    /**
     * Re-assigning the same day makes filtersLiveData recompute from the current slot list. The
     * building, room and slot lists do not recompute, because they follow their own selection
     * LiveData.
     */
    fun refreshLocalReservations() {
        _currentlySelectedDayLiveData.value = _currentlySelectedDayLiveData.value
    }

    /**
     * Gathers the filters of every slot on the day whose date matches the selection, deduplicated
     * by equals in first-seen order. For example, slots with [A, B] and [B, C] give [A, B, C].
     * With no slot data or no matching day, the list is empty.
     */
    private fun mapFiltersForSelection(selectedDay: BannerOptional<CalendarDay>): List<BookingFilterDomainModel> {
        _bookingSlotsLiveData.value?.let { daysWithSlots ->
            daysWithSlots.find { it.day.date == selectedDay.value?.date }
                ?.let { dayWithSlots ->
                    return LinkedHashSet<BookingFilterDomainModel>()
                        .apply {
                            dayWithSlots.slots.forEach { slot ->
                                addAll(slot.filters)
                            }
                        }
                        .toList()
                }
        }
        return emptyList()
    }

    /**
     * The day comes from the LiveData, not from the argument. Places are taken from the slots on
     * that day whose filters contain the selected filter, deduplicated in first-seen order. If
     * either the day or the filter is empty, the list is empty.
     */
    private fun mapBuildingsForSelection(selectedFilter: BannerOptional<BookingFilterDomainModel>): List<BookingPlaceDomainModel> {
        val day = _currentlySelectedDayLiveData.value?.value
        val filter = selectedFilter.value
        if (day != null && filter != null) {
            _bookingSlotsLiveData.value?.let { originalList ->
                originalList.find { it.day.date == day.date }?.slots?.filter { it.filters.contains(filter) }?.let {
                    return LinkedHashSet<BookingPlaceDomainModel>().apply { it.forEach { slot -> add(slot.place) } }.toList()
                }
            }
        }
        return emptyList()
    }

    /**
     * Filters the full buildings list, not the distinct one, so every room of the chosen building
     * is kept. For example, places R1 and R2 in building B1 and R3 in B2 give [R1, R2] when B1 is
     * chosen.
     */
    private fun mapRoomsForSelection(selectedBuilding: BannerOptional<BookingPlaceDomainModel>): List<BookingPlaceDomainModel> =
        buildingsLiveData.value?.let { buildings -> buildings.filter { it.buildingName == selectedBuilding.value?.buildingName } } ?: emptyList()

    /**
     * Needs a day, a filter and a room. It keeps the day's slots that carry the filter and whose
     * place equals the room.
     */
    private fun mapTimeSlotsForSelection(selectedRoom: BannerOptional<BookingPlaceDomainModel>): List<BookingSlotDomainModel> {
        val day = _currentlySelectedDayLiveData.value?.value
        val filter = currentlySelectedFilterLiveData.value?.value
        val room = selectedRoom.value
        if (day != null && filter != null && room != null) {
            _bookingSlotsLiveData.value?.let { originalList ->
                originalList
                    .find { it.day.date == day.date }
                    ?.slots
                    ?.let { slots ->
                        return slots
                            .filter { it.filters.contains(filter) }
                            .filter { it.place == room }
                    }
            }
        }
        return emptyList()
    }

    /**
     * Days without slots are dropped and the rest are sorted by id. For example, ids 3, 1 and 2,
     * where day 2 has no slots, give [1, 3].
     */
    private fun mapDaysWithSlots(slots: List<BookingDayWithSlotsDomainModel>): List<DayItem> {
        val days = slots.filter { it.slots.isNotEmpty() }.map { it.day }.sortedBy { it.id }
        // Looks up the current selection by id among the remaining days.
        val newSelectedDay = days.find { day -> currentlySelectedDay.value?.let { day.id == it.id } ?: false }

        // A selection that is no longer available is replaced by the day picked from the stored time zone
        when (newSelectedDay) {
            // If the selection is gone, a day is picked from the stored event time zone; the
            // non-null assertion throws when no time zone is stored. If no day remains, the
            // selection is cleared. Setting the day also triggers filtersLiveData.
            null -> if (days.isNotEmpty()) {
                _currentlySelectedDayLiveData.value = BannerOptional(DateUtils.getDayToSelect(_storageRepository.getCurrentEventTimezone()!!, true, days))
            } else {
                CommonUtils.postWrappedValue(null, _currentlySelectedDayLiveData)
            }
        }

        // The selected day becomes a SecondaryDayItem and every other day a PrimaryDayItem.
        return days.map { calendarDay -> if (currentlySelectedDay.value?.let { calendarDay.id == it.id } == true) SecondaryDayItem(calendarDay) else PrimaryDayItem(calendarDay) }
    }

    /**
     * Each call wraps a new local current user query into a LiveData.
     */
    private fun loadMyProfile(component: ComponentDomainModel) = _getLocalCurrentUserUseCase.execute().toLiveData()

    /**
     * HashSet.add returns false for a repeated name, so the filter keeps only the first place of
     * each building. For example, R1 in B1, R2 in B1 and R3 in B2 give [R1, R3].
     */
    companion object {
        /** The places with distinct building names, the first place of each building kept. */
        @JvmStatic
        fun distinctBuildings(availableTimeSlotsForSelection: List<BookingPlaceDomainModel>) =
            HashSet<String>().let { set -> availableTimeSlotsForSelection.filter { set.add(it.buildingName) } }
    }
}
