/*
 * Drives a booking screen for one event component, shown in either accepted or pending mode.
 * setup() writes the fragment type, and both switchMaps turn it into live streams from the two
 * observe use cases. Accepted days are filtered and turned into day items with the selected day
 * highlighted, and the selected day then picks the reservations shown for it. Load and cancel
 * requests are tracked in a composite disposable that is disposed in onCleared. Most public
 * methods read the fragment type first and so do nothing until setup has run.
 */
package com.quaderel.app.ui.event.booking

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.navigation.booking.ViewModelCallback
import booking.BookingDayWithReservationsDomainModel
import booking.BookingReservationDomainModel
import app.booking.requests.CancelBookingReservationDomainBody
import app.booking.requests.LoadBookingReservationsDomainBody
import app.bookings.BookingCompletableUseCase
import app.bookings.BookingSingleUseCase
import app.agenda2.CalendarDay
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.booking.usecase.CancelBookingReservationUseCase
import com.quaderel.domain.booking.usecase.LoadBookingReservationsUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import app.network2.ConnectivityLiveData
import dates.DateUtils
import app.ui.dayitems.DayItem
import app.ui.dayitems.PrimaryDayItem
import app.ui.dayitems.SecondaryDayItem
import io.reactivex.BackpressureStrategy
import app.networkstate.NetworkErrorLiveData
import io.reactivex.disposables.CompositeDisposable
import observer.ViewModelRequestObserver
import optional.BannerOptional
import preferences.BookingSharedPreferencesRepository
import app.pusher.event.ComponentUpdated
import app.pusher.event.PusherEvent
import app.navigation.booking.BookingState
import eventcomponents.EventComponentDomainBody
import extensions.toLiveData
import com.quaderel.domain.storage.StorageRepository
import app.ui.util.CommonUtils
import state.StateLiveData

class BookingViewModel(
    context: Context,
    private val _storageRepository: StorageRepository,
    private val _bookingSharedPreferencesRepository: BookingSharedPreferencesRepository,
    private val _loadBookingReservationsUseCase: LoadBookingReservationsUseCase,
    private val _cancelBookingReservationUseCase: CancelBookingReservationUseCase,
    private val _observeAcceptedBookingReservationsUseCase: BookingSingleUseCase,
    private val _observePendingBookingReservationsUseCase: BookingCompletableUseCase
) : ViewModel() {

    /**
     * Holds the load and cancel subscriptions so that they end with the view model rather than
     * outliving it.
     */
    private val _compositeDisposable = CompositeDisposable()

    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()
    val stateLiveData = StateLiveData<BookingState>()
    val connectionLiveData = ConnectivityLiveData(context)

    private val _fragmentTypeLiveData = MutableLiveData<BookingFragmentType>()

    /**
     * Each value written to _fragmentTypeLiveData, including the same-value write in selectDay,
     * calls observePendingReservations again and swaps in the new source.
     */
    val pendingReservationsLiveData = Transformations.switchMap(
        _fragmentTypeLiveData
    ) { bookingFragmentType ->
        observePendingReservations(bookingFragmentType)
    }

    /**
     * Feeds daysLiveData, and acceptedReservationsLiveData reads its latest value directly rather
     * than observing it.
     */
    private val _daysWithReservationsLiveData = Transformations.switchMap(
        _fragmentTypeLiveData
    ) { bookingFragmentType ->
        observeAcceptedReservations(bookingFragmentType)
    }

    /**
     * The currentlySelectedDay getter force-unwraps this value, so it must hold a wrapper,
     * possibly around null, before either mapping below reads it.
     */
    private val _currentlySelectedDayLiveData: MutableLiveData<BannerOptional<CalendarDay>> =
        MutableLiveData<BannerOptional<CalendarDay>>().apply { CommonUtils.postWrappedValue(null, this) }

    val daysLiveData: LiveData<List<DayItem>> = Transformations.map(_daysWithReservationsLiveData) { daysWithReservations ->
        val filteredDays = daysWithReservations.filter { it.reservations.isNotEmpty() }
        val days = filteredDays.map { it.day }
        // Matches by date only, and is null when nothing is selected or the selected date no
        // longer has reservations, for example after its last reservation was cancelled.
        val matchingSelectedDay = days.find { it.date == currentlySelectedDay.value?.date }

        // Select the default day
        if (matchingSelectedDay == null && days.isNotEmpty()) {
            // Assigned synchronously so the mapping below already sees the new default and marks
            // it as the SecondaryDayItem. Throws if no current event timezone is stored.
            _currentlySelectedDayLiveData.value = BannerOptional(
                DateUtils.getDayToSelect(
                    _storageRepository.getCurrentEventTimezone()!!,
                    lastDayWhenOver = true,
                    days = days
                )
            )
        } else if (days.isEmpty()) {
            // Clears the selection once no day remains, so acceptedReservationsLiveData then finds
            // no day and emits an empty list.
            CommonUtils.postWrappedValue(null, _currentlySelectedDayLiveData)
        }

        // For days [Mon, Tue] with Tue selected, this yields [PrimaryDayItem(Mon),
        // SecondaryDayItem(Tue)].
        days.map { bookingDay ->
            if (bookingDay.date == currentlySelectedDay.value?.date) {
                SecondaryDayItem(bookingDay)
            } else {
                PrimaryDayItem(bookingDay)
            }
        }
    }

    /**
     * Re-maps only when the selected day changes, not when the accepted stream emits, which is why
     * daysLiveData assigns the selection and why refreshLocalAcceptedReservations exists.
     */
    val acceptedReservationsLiveData: LiveData<List<BookingReservationDomainModel>> =
        Transformations.map(_currentlySelectedDayLiveData) {
            var selectedDay: List<BookingReservationDomainModel> = emptyList()

            // Yields an empty list when no accepted data has arrived yet or the selected date is
            // not among the days.
            _daysWithReservationsLiveData.value?.let { days ->
                days.find { it.day.date == currentlySelectedDay.value?.date }?.let {
                    selectedDay = it.reservations
                }
            }

            selectedDay
        }

    private fun observeAcceptedReservations(
        bookingFragmentType: BookingFragmentType
    ): LiveData<List<BookingDayWithReservationsDomainModel>> {
        // With LATEST, a slow consumer receives only the newest list, and intermediate lists are
        // dropped.
        return _observeAcceptedBookingReservationsUseCase.execute(
            EventComponentDomainBody(
                eventId = bookingFragmentType.component.eventId,
                componentId = bookingFragmentType.component.id
            )
        ).toLiveData(BackpressureStrategy.LATEST)
    }

    private fun observePendingReservations(
        bookingFragmentType: BookingFragmentType
    ): LiveData<List<BookingReservationDomainModel>> {
        // Uses the same event and component body as the accepted stream; only the use case
        // differs.
        return _observePendingBookingReservationsUseCase.execute(
            EventComponentDomainBody(
                eventId = bookingFragmentType.component.eventId,
                componentId = bookingFragmentType.component.id
            )
        ).toLiveData(BackpressureStrategy.LATEST)
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    fun handlePusherUpdate(pusherEvent: PusherEvent) {
        when (pusherEvent) {
            is ComponentUpdated -> {
                // Reloads only for updates to the component this screen was set up with, and
                // events for any other component are ignored.
                val shouldReloadUseCase = _fragmentTypeLiveData.value !== null &&
                        _fragmentTypeLiveData.value?.component !== null &&
                        pusherEvent.componentId == _fragmentTypeLiveData.value?.component?.id

                if (shouldReloadUseCase) {
                    // Passed as false because this reload comes from the pushed event rather than
                    // from a user action.
                    loadReservations(loadingByUser = false)
                }
            }
            else -> {
                // Do nothing
            }
        }
    }

    fun loadReservations(loadingByUser: Boolean) {
        // Does nothing before setup because there is no component to load for.
        _fragmentTypeLiveData.value?.let {
            val reservationsRequest = _loadBookingReservationsUseCase.execute(
                LoadBookingReservationsDomainBody(
                    it.component.eventId,
                    it.component.id
                )
            )
            val callback = ViewModelCallback(
                loadingByUser,
                this,
                networkLiveData,
                loadingScreenLiveData,
                NetworkObserverMode.WITHOUT_OFFLINE,
                0
            )
            // The callback is added to the composite disposable so an unfinished request is
            // disposed in onCleared.
            reservationsRequest.subscribe(callback)
            _compositeDisposable.add(callback)
        }
    }

    fun cancelReservation(bookingReservation: BookingReservationDomainModel) {
        _fragmentTypeLiveData.value?.let {
            // The reservation is identified by its booking session id together with its own id,
            // within the current event and component.
            val cancelRequest = _cancelBookingReservationUseCase.execute(
                CancelBookingReservationDomainBody(
                    it.component.eventId,
                    it.component.id,
                    bookingReservation.bookingSessionId,
                    bookingReservation.id
                )
            )
            val observer = ViewModelRequestObserver(
                this,
                networkLiveData,
                loadingScreenLiveData,
                NetworkObserverMode.WITHOUT_OFFLINE,
                1
            )
            cancelRequest.subscribe(observer)
            _compositeDisposable.add(observer)
        }
    }

    /** Whether coming back to the screen rebuilds the local list: once a component is set up. */
    val shouldRefreshReservations: Boolean
        get() = _fragmentTypeLiveData.value != null

    // Re-emits the selected day so the accepted reservations are recomputed
    fun refreshLocalAcceptedReservations() {
        // A LiveData assignment dispatches even when the value is unchanged, which reruns the
        // acceptedReservationsLiveData mapping against the latest days.
        _currentlySelectedDayLiveData.value = _currentlySelectedDayLiveData.value
    }

    fun selectDay(day: CalendarDay) {
        // The assignment is synchronous, so acceptedReservationsLiveData reflects the new day
        // before the fragment type is written again below.
        _currentlySelectedDayLiveData.value = BannerOptional(day)

        // Force update for availability days list item update
        _fragmentTypeLiveData.value = _fragmentTypeLiveData.value
    }

    fun setup(
        component: ComponentDomainModel,
        accepted: Boolean
    ) {
        // Each call creates a new type instance, so both switchMaps resubscribe even when the same
        // component is set up again.
        _fragmentTypeLiveData.value = if (accepted) {
            BookingFragmentType.Accepted(component)
        } else {
            BookingFragmentType.Pending(component)
        }
    }

    private val currentlySelectedDay: BannerOptional<CalendarDay>
        get() = _currentlySelectedDayLiveData.value!!

    fun shouldShowOnBoarding(): Boolean {
        // The onboarding flag is kept per component id, and the result is false before setup.
        return _fragmentTypeLiveData.value?.let { fragmentType ->
            !_bookingSharedPreferencesRepository.isOnBoardingCompleted(
                fragmentType.component.id
            )
        } ?: false
    }

    fun setOnBoardingShown(): Boolean? {
        // Returns null before setup; otherwise it returns whatever the repository call returns.
        return _fragmentTypeLiveData.value?.let { fragmentType ->
            _bookingSharedPreferencesRepository.setOnBoardingCompleted(
                fragmentType.component.id
            )
        }
    }
}
