/*
 * Keeps, for the current event, a list of days with their unavailability, lets the user pick one
 * day, and exposes that day's availability plus a row of day items to the UI. observeAvailability
 * fills the day list, availabilityLiveData switchMaps on it, and daysLiveData maps the selected
 * day. When the user switches days or sends, the edited availability is converted back into
 * unavailability and written into the day list, and sending then uploads every day's items. All
 * subscriptions share one CompositeDisposable, and selectDay expects a day to be selected already.
 */
package com.quaderel.app.ui.event.availability

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.arch.core.util.Function
import app.ui.availability.AvailabilityViewModelFunction
import app.event.domain.EventIdDomainBody
import app.agenda2.CalendarDay
import com.quaderel.domain.unavailability.usecase.LoadUnavailabilityUseCase
import com.quaderel.domain.unavailability.usecase.TransformAvailabilityToUnavailabilityUseCase
import com.quaderel.domain.unavailability.usecase.TransformUnavailabilityToAvailabilityUseCase
import dates.DateUtils
import app.ui.dayitems.DayItem
import app.ui.dayitems.PrimaryDayItem
import app.ui.dayitems.SecondaryDayItem
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import livedata.toLiveData
import app.networkstate.NetworkErrorLiveData
import com.quaderel.domain.storage.StorageRepository
import availability.AvailabilityRequest
import availability.UnavailabilityModel
import kn.UnavailabilityDomainBody
import state.StateLiveData
import unavailability.DayUnavailability
import unavailability.Sponsor
import unavailability.UnavailabilityItem
import app.ui.availability.DefaultAvailabilityHelper
import unavailability.ObserveDaysWithUnavailabilityUseCase
import unavailability.SendUnavailabilityUseCase

class AvailabilityViewModel(
    private val _loadUnavailabilityUseCase: LoadUnavailabilityUseCase,
    private val _observeDaysWithUnavailabilityUseCase: ObserveDaysWithUnavailabilityUseCase,
    private val _sendUnavailabilityUseCase: SendUnavailabilityUseCase,
    private val _transformAvailabilityToUnavailabilityUseCase:
    TransformAvailabilityToUnavailabilityUseCase,
    private val _transformUnavailabilityToAvailabilityUseCase:
    TransformUnavailabilityToAvailabilityUseCase,
    private val _storageRepository: StorageRepository
) : ViewModel() {
    /**
     * Holds every Rx subscription made here so that onCleared can dispose them all at once.
     */
    private val _compositeDisposable = CompositeDisposable()

    private val stateLiveData = StateLiveData<Any>()
    private val networkLiveData = NetworkErrorLiveData()
    private val loadingScreenLiveData = NetworkErrorLiveData()

    /**
     * Source for both LiveData chains below; it is only replaced as a whole list, never mutated in
     * place, so observers see each change.
     */
    private var _daysWithUnavailabilityLiveData = MutableLiveData<List<DayUnavailability>>()

    // Selects a default day on the first non-empty emission, then turns the selected day's
    // unavailability into availability
    @Suppress("UNCHECKED_CAST")
    val availabilityLiveData: LiveData<List<Sponsor>> = Transformations.switchMap(
        _daysWithUnavailabilityLiveData,
        AvailabilityViewModelFunction(this, 0) as Function<List<DayUnavailability>, LiveData<List<Sponsor>>>
    )

    /**
     * Stays null until a default day is picked, and mapList relies on that null check to pick it
     * only once.
     */
    private var _currentlySelectedDayLiveData = MutableLiveData<CalendarDay>()

    //transform the live data object selected days to the ui
    @Suppress("UNCHECKED_CAST")
    var daysLiveData: LiveData<List<DayItem>> = Transformations.map(
        _currentlySelectedDayLiveData,
        AvailabilityViewModelFunction(this, 1) as Function<CalendarDay, List<DayItem>>
    )

    companion object {
        @JvmStatic
        fun mapList(viewModel: AvailabilityViewModel, daysWithUnavailability: List<DayUnavailability>): LiveData<List<Sponsor>> = with(viewModel) {
            // Wraps the default-day selection in a Single so the later transform runs inside the
            // same Rx chain.
            Single.create<DayUnavailability> { emitter ->
                if (_currentlySelectedDayLiveData.value == null && daysWithUnavailability.isNotEmpty()) {
                    // Sets the selection only on the first non-empty list, so later emissions keep
                    // the user's choice; this needs the event timezone to be stored or the !!
                    // throws.
                    _currentlySelectedDayLiveData.value = DateUtils.getDayToSelect(
                        _storageRepository.getCurrentEventTimezone()!!,
                        false,
                        daysWithUnavailability.map { it.day }
                    )
                }
                // The selected day must be in the emitted list; if it is not, firstOrNull returns
                // null and the !! fails the Single.
                emitter.onSuccess(daysWithUnavailability.firstOrNull {
                    it.day.id == _currentlySelectedDayLiveData.value!!.id
                }!!)
            }.flatMap {
                // Converts the matched day's unavailability into sponsors using the event
                // timezone; the result is exposed through toLiveData.
                _transformUnavailabilityToAvailabilityUseCase.execute(
                    UnavailabilityModel(
                        it.unavailability,
                        it.day,
                        _storageRepository.getCurrentEventTimezone()!!
                    )
                )
            }.toLiveData()
        }

        @JvmStatic
        fun mapCalendarDay(viewModel: AvailabilityViewModel, selectedDay: CalendarDay?): List<DayItem> = with(viewModel) {
            // Sorts by day id so the strip order does not depend on emission order, which requires
            // the day list to be set first.
            _daysWithUnavailabilityLiveData.value!!
                .sortedBy { it.day.id }
                .map {
                    // Compares by date rather than by id, so a null selectedDay marks every day as
                    // secondary.
                    val isSelected = it.day.date == selectedDay?.date
                    if (isSelected) PrimaryDayItem(it.day) else SecondaryDayItem(it.day)
                }
        }
    }

    /**
     * Cached availability for the current day; it is cleared whenever edits are written back into
     * the day list.
     */
    var savedCurrentAvailability: List<Sponsor>? = null

    val currentDay: CalendarDay?
        get() = _currentlySelectedDayLiveData.value

    val eventTimeZone: String?
        get() = _storageRepository.getCurrentEventTimezone()

    fun getNetworkLiveData(): NetworkErrorLiveData {
        return networkLiveData
    }

    fun getStateLiveData(): StateLiveData<Any> {
        return stateLiveData
    }

    fun getLoadingScreenLiveData(): NetworkErrorLiveData {
        return loadingScreenLiveData
    }

    /**
     * Flattens the items of every day into one list, which is the shape the send request needs.
     */
    private fun getUnavailabilityFromAllDays(): List<UnavailabilityItem> {
        val availability = _daysWithUnavailabilityLiveData.value!!
        val allDaysUnavailability = mutableListOf<UnavailabilityItem>()
        availability.forEach {
            allDaysUnavailability.addAll(it.unavailability)
        }
        return allDaysUnavailability
    }

    private fun updateUnavailability(
        day: CalendarDay,
        daysUnavailability: List<UnavailabilityItem>
    ) {
        // Rebuilds the list with one day swapped and leaves a null list as null; the day must be
        // present, since an index of -1 makes the set throw.
        _daysWithUnavailabilityLiveData.value =
            _daysWithUnavailabilityLiveData.value?.let { days ->
                val index = days.indexOfFirst { it.day.id == day.id }
                days.toMutableList().also {
                    it[index] = DayUnavailability(it[index].day, daysUnavailability)
                }
            }
    }

    /**
     * Only triggers loading and reports errors; the data itself arrives through
     * observeAvailability.
     */
    fun loadAvailability() {
        _storageRepository.getCurrentEventId()?.let {
            _compositeDisposable.add(
                _loadUnavailabilityUseCase.execute(EventIdDomainBody(it))
                    .subscribe({}, { throwable -> NetworkErrorLiveData.handleThrowable(getNetworkLiveData(), throwable) })
            )
        }
    }

    /**
     * Does nothing when no event id is stored; errors from the stream are ignored.
     */
    fun observeAvailability() {
        _storageRepository.getCurrentEventId()?.let {
            _compositeDisposable.add(
                _observeDaysWithUnavailabilityUseCase.observe(EventIdDomainBody(it))
                    .subscribe({
                        // Skips empty lists so mapList never sees an empty list and the previous
                        // days stay on screen; postValue allows emission from a background thread.
                        if (it.isNotEmpty()) _daysWithUnavailabilityLiveData.postValue(it)
                    }, {})
            )
        }
    }

    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Moves the selection at once and saves the previous day's edits afterwards; previousDay is
     * captured first because the selection changes on the next line.
     */
    fun selectDay(day: CalendarDay, availabilityFromPreviousDay: List<Sponsor>) {
        val previousDay = _currentlySelectedDayLiveData.value!!
        _currentlySelectedDayLiveData.value = day
        _compositeDisposable.add(
            _transformAvailabilityToUnavailabilityUseCase.execute(
                AvailabilityRequest(
                    availabilityFromPreviousDay,
                    previousDay,
                    _storageRepository.getCurrentEventTimezone()!!
                )
            ).subscribe({
                savedCurrentAvailability = null
                // Writes the converted edits to the previous day, not the newly selected one, and
                // this fires availabilityLiveData again.
                updateUnavailability(previousDay, it)
            }, {})
        )
    }

    fun sendAvailability(currentDayAvailability: List<Sponsor>) {
        // Returns without doing anything when no day is selected.
        val currentEventDay = _currentlySelectedDayLiveData.value ?: return
        val request = AvailabilityRequest(
            currentDayAvailability, currentEventDay,
            _storageRepository.getCurrentEventTimezone()!!
        )
        _compositeDisposable.add(_transformAvailabilityToUnavailabilityUseCase
            .execute(
                request
            ).flatMap {
                // Stores the current day's edits before building the request, so
                // getUnavailabilityFromAllDays includes them.
                updateUnavailability(currentEventDay, it)
                savedCurrentAvailability = null

                _sendUnavailabilityUseCase.send(
                    UnavailabilityDomainBody(
                        _storageRepository.getCurrentEventId()!!, getUnavailabilityFromAllDays()
                    )
                )
            }
            .subscribe({
                // Reports success with the helper instance; failures from either the conversion or
                // the send reach the error handler below.
                getStateLiveData().postValue(DefaultAvailabilityHelper.INSTANCE)
            }, {
                NetworkErrorLiveData.handleThrowable(getNetworkLiveData(), it)
            })
        )
    }
}
