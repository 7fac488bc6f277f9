/*
 * Holds the business matching state of one component. It fans out from _componentLiveData, which
 * setup fills and which every action needs, since each returns quietly without it. Swapping the
 * component restarts the repository observations of accepted and pending meetings. The accepted
 * days are turned into day items and a selected day, and the selected day picks that day's
 * meetings. Server loads write into the store the observations read, and errors go to
 * networkLiveData. Every subscription is held in one composite, which is disposed when the view
 * model is cleared.
 */
package com.quaderel.app.ui.event.pelravan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.agenda2.CalendarDay
import app.domain.inbox.GetInboxThreadsByRecipientsUseCase
import app.networkstate.LiveDataSingleObserver
import app.networkstate.NetworkErrorLiveData
import app.pelravan.DeletePelraVanMeetingDomainBody
import app.pelravan.LoadPelraVanDomainBody
import app.pelravan.ObservePelraVanMeetingsDomainBody
import app.pusher.event.ComponentUpdated
import app.pusher.event.PusherEvent
import app.schedule.models.PelraVanDayWithMeetingsModel
import app.syveno.LoadPelraVanFiltersInput
import app.syveno.ObservePelraVanFiltersInput
import app.ui.dayitems.DayItem
import app.ui.dayitems.PrimaryDayItem
import app.ui.dayitems.SecondaryDayItem
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.app.ui.UIMapper
import app.pelravan.model.PelraVanFilterGroup
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.pelravan.usecase.DeletePelraVanMeetingUseCase
import com.quaderel.domain.pelravan.usecase.LoadPelraVanUseCase
import com.quaderel.domain.repository.BusinessMatchingRepository
import com.quaderel.domain.storage.StorageRepository
import com.quaderel.domain.user.UserDomainModel
import app.domain.inbox.InboxThreadDomainModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import extensions.toLiveData
import navigation.InboxThreadAlreadyExistsState
import navigation.InboxThreadDoesNotExistState
import navigation.PelraVanState
import navigation.PelraVanStateObserver
import optional.BannerOptional
import preferences.BusinessMatchingSharedPreferencesRepository
import state.StateLiveData

/**
 * The business matching screens of one component: its filters, its accepted meetings by day and
 * its pending invitations, kept in the database and loaded from the server.
 */
class PelraVanViewModel(
    private val _storageRepository: StorageRepository,
    private val _businessMatchingSharedPreferencesRepository: BusinessMatchingSharedPreferencesRepository,
    private val _pelraVanRepository: BusinessMatchingRepository,
    private val _loadPelraVanUseCase: LoadPelraVanUseCase,
    private val _deletePelraVanMeetingUseCase: DeletePelraVanMeetingUseCase,
    private val _getInboxThreadsByRecipientsUseCase: GetInboxThreadsByRecipientsUseCase
) : ViewModel() {

    /**
     * Every Rx subscription made here is held in this composite until onCleared.
     */
    private val _compositeDisposable = CompositeDisposable()

    val stateLiveData = StateLiveData<PelraVanState>()
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()
    val filtersLiveData = MutableLiveData<List<FilterCategory>>()

    private val _componentLiveData = MutableLiveData<ComponentDomainModel>()
    /**
     * Null until the first day list arrives, or when that list is empty.
     */
    private val _currentlySelectedDayLiveData = MutableLiveData<CalendarDay?>()

    /**
     * Each new component value replaces the previous repository observation with one for that
     * event and component. Only the latest list is kept under backpressure.
     */
    private val _daysWithMeetingsLiveData: LiveData<List<PelraVanDayWithMeetingsModel>> =
        Transformations.switchMap(_componentLiveData) {
            @Suppress("UNCHECKED_CAST")
            (_pelraVanRepository.observeAcceptedMeetings(ObservePelraVanMeetingsDomainBody(it.eventId, it.id, true))
                    as Observable<List<PelraVanDayWithMeetingsModel>>).toLiveData(BackpressureStrategy.LATEST)
        }

    /**
     * Same switch as for accepted meetings, with the last flag false. The pending fragment
     * observes this list directly.
     */
    val pendingMeetingsLiveData: LiveData<List<PelraVanMeetingDomainModel>> =
        Transformations.switchMap(_componentLiveData) {
            @Suppress("UNCHECKED_CAST")
            (_pelraVanRepository.observePendingMeetings(ObservePelraVanMeetingsDomainBody(it.eventId, it.id, false))
                    as Observable<List<PelraVanMeetingDomainModel>>).toLiveData(BackpressureStrategy.LATEST)
        }

    /** The days with accepted meetings; the first of them is selected while no listed day is. */
    val daysLiveData: LiveData<List<DayItem>> = Transformations.map(_daysWithMeetingsLiveData) { daysWithMeetings ->
        val days = daysWithMeetings.map { it.day }
        // If the selected day is absent from the new list, selection falls to the first day, or to
        // null when the list is empty. For days Mon and Tue with Wed selected, Mon becomes
        // selected.
        if (days.none { it.date == _currentlySelectedDayLiveData.value?.date }) {
            _currentlySelectedDayLiveData.value = days.firstOrNull()
        }
        // The selected day becomes a SecondaryDayItem and the others PrimaryDayItems. For the
        // example above this gives Secondary(Mon), Primary(Tue).
        days.map { if (it.date == _currentlySelectedDayLiveData.value?.date) SecondaryDayItem(it) else PrimaryDayItem(it) }
    }

    /** The accepted meetings of the selected day. */
    @Suppress("UNCHECKED_CAST")
    val acceptedMeetingsLiveData: LiveData<List<PelraVanMeetingDomainModel>> =
        Transformations.map(_currentlySelectedDayLiveData) { selectedDay ->
            (_daysWithMeetingsLiveData.value?.find { it.day.date == selectedDay?.date }?.meetings
                ?: emptyList<PelraVanMeetingDomainModel>()) as List<PelraVanMeetingDomainModel>
        }

    /** Sets the component the screen shows; a later call that is not the first keeps the one set. */
    fun setup(component: ComponentDomainModel, isFirstTime: Boolean) {
        // With isFirstTime false, the component is only set while none is. Any set, even of the
        // same component, restarts both meeting observations.
        if (isFirstTime || _componentLiveData.value == null) {
            _componentLiveData.value = component
        }
    }

    /** Loads the component's meeting sessions and meetings; the lists follow from the database. */
    @Suppress("UNCHECKED_CAST")
    fun loadMeetings(isFirstLoad: Boolean) {
        // Without a component nothing is loaded and nothing is reported. The isFirstLoad flag
        // takes no part.
        val component = _componentLiveData.value ?: return
        _compositeDisposable.add(
            (_loadPelraVanUseCase.execute(LoadPelraVanDomainBody(component)) as Single<Any?>)
                .subscribeWith(object : LiveDataSingleObserver<Any?>(networkLiveData, loadingScreenLiveData) {
                    // The result is dropped. Errors and the loading state go through the observer
                    // to networkLiveData and loadingScreenLiveData.
                    override fun handleResult(t: Any?) {}
                })
        )
    }

    /** Loads the component's filter groups and follows them as filter categories. */
    @Suppress("UNCHECKED_CAST")
    fun loadPelraVanFilters() {
        val component = _componentLiveData.value ?: return
        _compositeDisposable.add(
            (_pelraVanRepository.loadFilters(LoadPelraVanFiltersInput(component.eventId, component.id)) as Single<Any?>)
                // The load stores the groups in the database, which Room refuses on the main thread
                .subscribeOn(Schedulers.io())
                .subscribe({}, { NetworkErrorLiveData.handleThrowable(networkLiveData, it) })
        )
        // Each group becomes a FilterCategory, and categories are ordered by their order field.
        // postValue lets the emission come from any thread.
        _compositeDisposable.add(
            (_pelraVanRepository.observeFilters(ObservePelraVanFiltersInput(component.eventId, component.id)) as Observable<List<PelraVanFilterGroup>>)
                .map { groups ->
                    groups.map {
                        FilterCategory(it.filterGroupId, it.name, it.order,
                            UIMapper.toFilterItems(it.pelraVanFilterTags as List<PelraVanFilterTagDomainModel>, false), it.multiChoice, it.required)
                    }.sortedBy { it.order }
                }
                .subscribe({ filtersLiveData.postValue(it) }, {})
        )
    }

    fun onFiltersApplied(filterCategories: List<FilterCategory>) {
        // Set on the main thread. A later emission from the filter observation replaces these
        // applied categories.
        filtersLiveData.value = filterCategories
    }

    fun selectDay(day: CalendarDay) {
        // The selected day is set first, so the day items rebuilt by the next line mark it and the
        // accepted meetings are picked for it.
        _currentlySelectedDayLiveData.value = day
        // Setting the component to itself restarts both repository observations, which rebuilds
        // the day items.
        _componentLiveData.value = _componentLiveData.value
    }

    // Re-emits the selected day so the accepted meetings are recomputed
    fun refreshLocalAcceptedMeetings() {
        _currentlySelectedDayLiveData.value = _currentlySelectedDayLiveData.value
    }

    fun deleteMeeting(meeting: PelraVanMeetingDomainModel) {
        val component = _componentLiveData.value ?: return
        _compositeDisposable.add(
            _deletePelraVanMeetingUseCase.execute(DeletePelraVanMeetingDomainBody(component.eventId, component.id, meeting.id))
                .subscribeWith(PelraVanStateObserver(this, networkLiveData, loadingScreenLiveData, 2))
        )
    }

    /** Tells the screen whether a conversation with the user already exists. */
    fun checkIfThreadExists(user: UserDomainModel) {
        // Searches threads by a one-user recipient list. An empty optional gives
        // InboxThreadDoesNotExistState. postValue is used because the answer may arrive off the
        // main thread.
        _compositeDisposable.add(
            _getInboxThreadsByRecipientsUseCase.findByRecipients(listOf(user.id))
                .subscribe({ thread: BannerOptional<InboxThreadDomainModel> ->
                    stateLiveData.postValue(
                        thread.value?.let { InboxThreadAlreadyExistsState(it, user) } ?: InboxThreadDoesNotExistState(user)
                    )
                }, { NetworkErrorLiveData.handleThrowable(networkLiveData, it) })
        )
    }

    fun getCurrentUserId(): String? = _storageRepository.getCurrentLoggedInUserId()

    /** An update of the shown component reloads its meetings. */
    fun handlePusherUpdate(pusherEvent: PusherEvent) {
        // Any other event, or an update for another component, is ignored. Nothing is reloaded
        // while no component is set.
        if (pusherEvent is ComponentUpdated && pusherEvent.componentId == _componentLiveData.value?.id) {
            loadMeetings(false)
        }
    }

    /**
     * Without a component this is false, so the onboarding is not shown.
     */
    fun shouldShowOnBoarding(): Boolean =
        _componentLiveData.value?.let { !_businessMatchingSharedPreferencesRepository.isOnBoardingCompleted(it.id) } ?: false

    /**
     * Null when no component is set. Otherwise it returns the preferences call's result for the
     * component id.
     */
    fun setOnBoardingShown(): Boolean? =
        _componentLiveData.value?.let { _businessMatchingSharedPreferencesRepository.setOnBoardingCompleted(it.id) }

    override fun onCleared() {
        // Disposing stops every pending load and observation, and the composite takes no new
        // subscriptions afterwards.
        _compositeDisposable.dispose()
        super.onCleared()
    }
}
