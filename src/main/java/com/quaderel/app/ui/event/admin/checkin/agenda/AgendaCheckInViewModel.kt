/*
 * Drives an agenda view as a chain of LiveData: an event id posted by setup feeds the component
 * list, the selected component feeds its days with sessions, and the selected day feeds the day
 * strip and the session list. Each stage is built with switchMap or map from the one before.
 * Kotlin initializes properties top to bottom, so each selection field is declared above the
 * LiveData that wraps it. loadAgendaComponent fetches a component's agenda, reports errors to
 * networkLiveData and keeps its subscriptions for onCleared.
 */
package com.quaderel.app.ui.event.admin.checkin.agenda

import app.agenda.model.DayWithAgendaSessions
import app.agenda4.LoadAgendaComponentInput
import app.agenda4.ObserveAgendaComponentsInput
import app.agenda4.ObserveAgendaSessionsInput
import app.agenda2.AgendaListItem
import app.agenda2.CalendarDay
import app.agenda5.AgendaScheduleLoader
import app.agenda5.AgendaScheduleRefresher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaSessionsUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody
import app.domain.eventcomponents.EventComponentsUseCase
import dates.DateUtils
import app.agenda2.AgendaSessionDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import app.ui.dayitems.DayItem
import app.ui.dayitems.PrimaryDayItem
import app.ui.dayitems.SecondaryDayItem
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import extensions.toLiveData as toLiveDataWithBackpressureStrategy
import app.networkstate.NetworkErrorLiveData
import observer.NetworkSingleObserver
import optional.BannerOptional
import app.navigation.agenda.ViewModelFunction
import com.quaderel.domain.storage.StorageRepository

class AgendaCheckInViewModel(
    private val _storageRepository: StorageRepository,
    private val _checkIfComponentDataIsLoadedUseCase: EventComponentsUseCase,
    private val _loadAgendaComponentUseCase: AgendaScheduleLoader,
    private val _observeAgendaSessionsUseCase: ObserveAgendaSessionsUseCase,
    private val _observeAgendaComponentsUseCase: AgendaScheduleRefresher
) : ViewModel() {

    /**
     * Holds the subscriptions made by loadAgendaComponent so onCleared can dispose them together.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * Receives load errors; loadingScreenLiveData is only handed to the observer used when a
     * component's data is not loaded yet.
     */
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()

    /**
     * Written only by setup; each new event id makes agendaComponentsLiveData switch to a fresh
     * components source.
     */
    private val _eventIdLiveData: MutableLiveData<Int> = MutableLiveData()

    @Suppress("UNCHECKED_CAST")
    val agendaComponentsLiveData: LiveData<List<ComponentDomainModel>> =
        Transformations.switchMap(_eventIdLiveData, ViewModelFunction(this, 0) as androidx.arch.core.util.Function<Int, LiveData<List<ComponentDomainModel>>>)

    /**
     * Reached from the companion's createAgendaComponentsLiveData; repeated lists are dropped, and
     * the first non-empty list sets a selection if none exists.
     */
    private fun agendaComponentsFor(eventId: Int): LiveData<List<ComponentDomainModel>> =
            _observeAgendaComponentsUseCase.execute(ObserveAgendaComponentsInput(eventId)).toObservable()
                // Components are compared by a key built from their ids
                .distinctUntilChanged { agendaComponents: List<ComponentDomainModel> ->
                    StringBuilder().apply {
                        // Ids are appended with no separator, so ids 4 and 7 key as "47", and a
                        // later list with the same ids in the same order is dropped even if other
                        // fields changed.
                        agendaComponents.forEach { append(it.id) }
                    }.toString()
                }
                .doOnNext {
                    // Only the first usable list picks a selection; later lists, or a new event id
                    // from setup, keep whatever is already selected.
                    if (currentlySelectedComponentLiveData.value == null) {
                        if (it.isNotEmpty()) {
                            // For [A, B(default), C] this picks B; with no default it picks C.
                            currentlySelectedComponentLiveData
                                .postValue(it.firstOrNull { it.isDefault } ?: it.last())
                        }
                    }
                }.toLiveDataWithBackpressureStrategy(BackpressureStrategy.LATEST)

    /**
     * Must stay above daysWithSessionsLiveData, whose switchMap is built from it during
     * initialization.
     */
    val currentlySelectedComponentLiveData =
        MutableLiveData<ComponentDomainModel>()

    fun changeAgenda(index: Int) {
        val agendaList = agendaComponentsLiveData.value ?: return
        val currentlySelectedAgenda = currentlySelectedComponentLiveData.value

        // Does nothing before components load, when the list is empty, or when the component at
        // index is already selected, so tapping it again does not reload; index must be in range.
        if (agendaList.isEmpty() ||
            currentlySelectedAgenda != null && agendaList[index].id == currentlySelectedAgenda.id
        ) {
            return
        }

        // postValue applies the selection later on the main thread, so the component is passed
        // straight to loadAgendaComponent instead of being read back.
        agendaList[index].apply {
            currentlySelectedComponentLiveData.postValue(this)
            loadAgendaComponent(this)
        }
    }

    @Suppress("UNCHECKED_CAST")
    val daysWithSessionsLiveData: LiveData<List<DayWithAgendaSessions>> =
        Transformations.switchMap(currentlySelectedComponentLiveData, ViewModelFunction(this, 1) as androidx.arch.core.util.Function<ComponentDomainModel, LiveData<List<DayWithAgendaSessions>>>)

    /**
     * doAfterNext runs after each list of days is delivered and reconciles the selected day with
     * it.
     */
    private fun daysWithSessionsFor(component: ComponentDomainModel): LiveData<List<DayWithAgendaSessions>> =
            @Suppress("UNCHECKED_CAST")
            (_observeAgendaSessionsUseCase.execute(
                ObserveAgendaSessionsInput(component.id)
            ) as Observable<List<DayWithAgendaSessions>>).doAfterNext {
                val days = it.map { it.day }

                // A selected day survives only if a day with the same id is in the new list.
                val daySelected = days.firstOrNull {
                    it.id == _currentlySelectedDayLiveData.value?.value?.id
                }

                if (daySelected == null && days.isNotEmpty()) {
                    // getCurrentEventTimezone must return a value here, or the !! throws.
                    _currentlySelectedDayLiveData
                        .postValue(
                            BannerOptional(
                                DateUtils.getDayToSelect(
                                    _storageRepository.getCurrentEventTimezone()!!,
                                    false,
                                    days
                                )
                            )
                        )
                } else if (days.isEmpty()) {
                    _currentlySelectedDayLiveData.postValue(BannerOptional(null))
                } else {
                    // Re-posting the same day still notifies observers, so daysLiveData and
                    // sessionsLiveData recompute from the new sessions.
                    _currentlySelectedDayLiveData.postValue(_currentlySelectedDayLiveData.value)
                }
            }.toLiveDataWithBackpressureStrategy(BackpressureStrategy.LATEST)

    /**
     * An empty BannerOptional means no day is selected.
     */
    val _currentlySelectedDayLiveData =
        MutableLiveData<BannerOptional<CalendarDay>>()

    @Suppress("UNCHECKED_CAST")
    val daysLiveData: LiveData<List<DayItem>> =
        Transformations.map(_currentlySelectedDayLiveData, ViewModelFunction(this, 2) as androidx.arch.core.util.Function<BannerOptional<CalendarDay>, List<DayItem>>)

    /**
     * Days d1, d2, d3 with d2 selected give Primary, Secondary, Primary; before any days load the
     * result is empty.
     */
    private fun daysFor(currentlySelectedDay: BannerOptional<CalendarDay>): List<DayItem> =
            daysWithSessionsLiveData.value?.map { it.day }?.map { day ->

                val selectedDay: CalendarDay? =
                    currentlySelectedDay.value

                if (selectedDay != null && day.id == selectedDay.id) {
                    SecondaryDayItem(day)
                } else {
                    PrimaryDayItem(day)
                }
            } ?: listOf()

    fun changeDay(day: CalendarDay) {
        _currentlySelectedDayLiveData.postValue(BannerOptional(day))
        // setValue must run on the main thread; setting the same component again makes switchMap
        // call its function for it again.
        currentlySelectedComponentLiveData.setValue(
            currentlySelectedComponentLiveData.value
        )
    }

    @Suppress("UNCHECKED_CAST")
    val sessionsLiveData: LiveData<List<AgendaListItem>> =
        Transformations.map(_currentlySelectedDayLiveData, ViewModelFunction(this, 3) as androidx.arch.core.util.Function<BannerOptional<CalendarDay>, List<AgendaListItem>>)

    /**
     * Empty when nothing has loaded, no day is selected or no loaded day matches the selection.
     */
    private fun sessionsFor(currentlySelectedDay: BannerOptional<CalendarDay>): List<AgendaListItem> =
            daysWithSessionsLiveData.value?.let { listDays ->
                listDays.firstOrNull {
                    val currentSelectedDay: CalendarDay? = currentlySelectedDay.value
                    currentSelectedDay != null && it.day.id == currentSelectedDay.id
                }
            }?.agendaSessions?.let {
                @Suppress("UNCHECKED_CAST")
                UIMapper.toSessionItems(it as List<AgendaSessionDomainModel>)
            } ?: listOf()

    /**
     * First checks whether the component's data is loaded, then loads its agenda: a loaded
     * component refreshes without the loading screen and reports errors with WITHOUT_OFFLINE, an
     * unloaded one uses NetworkSingleObserver in mode ALL.
     */
    fun loadAgendaComponent(component: ComponentDomainModel) {
        _checkIfComponentDataIsLoadedUseCase.loadComponent(
            CheckIfComponentDataIsLoadedDomainBody(
                component
            )
        ).subscribe({ isComponentLoaded ->
            @Suppress("UNCHECKED_CAST")
            val observer =
                _loadAgendaComponentUseCase.loadAgenda(
                    LoadAgendaComponentInput(
                        component.eventId,
                        component.id
                    )
                ) as Single<Any>

            // Keeping the inner subscription lets onCleared stop an agenda load still in flight.
            _compositeDisposable.add(
                if (isComponentLoaded as Boolean) {
                    observer.subscribe({}, { throwable ->
                        networkLiveData.dispatchError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
                    })
                } else {
                    observer.subscribeWith(NetworkSingleObserver<Any>(
                        networkLiveData,
                        loadingScreenLiveData,
                        NetworkObserverMode.ALL
                    ))
                }
            )
        }, { throwable ->
            networkLiveData.dispatchError(throwable as Throwable, NetworkObserverMode.ALL)
        }).let {
            _compositeDisposable.add(it)
        }
    }

    override fun onCleared() {
        // clear disposes every held subscription but, unlike dispose, leaves the container
        // accepting new ones.
        _compositeDisposable.clear()

        super.onCleared()
    }

    fun setup(adminComponent: ComponentDomainModel) {
        // The id arrives later on the main thread and starts the component chain.
        _eventIdLiveData.postValue(adminComponent.eventId)
    }

    fun getCurrentlySelectedComponentId(): Int? = currentlySelectedComponentLiveData.value?.id

    /**
     * Returns the instance from the current list, or null when components have not loaded or the
     * selected id is absent from it.
     */
    fun getCurrentlySelectedComponent(): ComponentDomainModel? {
        val componentId = getCurrentlySelectedComponentId() ?: return null
        return agendaComponentsLiveData.value?.firstOrNull { it.id == componentId }
    }

    companion object {
        // Bodies of the view model's lambdas, reached through app.navigation.agenda's
        // ConsumerAdapter and ViewModelFunction kinds.
        @JvmStatic
        fun acceptDaysWithSessions(item: Any?, function: Function1<Any?, *>) { function.invoke(item) }

        @JvmStatic
        fun acceptLoadedComponent(item: Any?, function: Function1<Any?, *>) { function.invoke(item) }

        @JvmStatic
        fun acceptLoadComponentResult(item: Any?, function: Function1<Any?, *>) { function.invoke(item) }

        @JvmStatic
        fun acceptAgendaComponents(item: Any?, function: Function1<Any?, *>) { function.invoke(item) }

        @JvmStatic
        fun mapAgendaComponentsToText(item: Any?, function: Function1<Any?, *>): Any? = function.invoke(item)

        /**
         * A null event id reaching here makes the !! throw.
         */
        @JvmStatic
        fun createAgendaComponentsLiveData(viewModel: AgendaCheckInViewModel, eventId: Int?) =
            viewModel.agendaComponentsFor(eventId!!)

        @JvmStatic
        fun createDaysWithSessionsLiveData(viewModel: AgendaCheckInViewModel, component: ComponentDomainModel) =
            viewModel.daysWithSessionsFor(component)

        /**
         * daysFor and sessionsFor read daysWithSessionsLiveData.value when called, so they use the
         * latest delivered days.
         */
        @JvmStatic
        fun filterDaysLiveData(viewModel: AgendaCheckInViewModel, day: BannerOptional<CalendarDay>) =
            viewModel.daysFor(day)

        @JvmStatic
        fun findSessionsForDay(viewModel: AgendaCheckInViewModel, day: BannerOptional<CalendarDay>) =
            viewModel.sessionsFor(day)
    }
}
