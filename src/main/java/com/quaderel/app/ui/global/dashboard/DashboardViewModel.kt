/*
 * Drives the dashboard screen. It loads the event lists once through the initialization use case
 * and turns each non-empty list into a paged LiveData. Nearby events, my events and event details
 * are posted to their own LiveData fields for the UI to observe. Every Rx subscription goes into
 * one CompositeDisposable, which onCleared disposes, so streams stop with the ViewModel.
 */
package com.quaderel.app.ui.global.dashboard

import android.content.Context
import android.annotation.SuppressLint
import android.location.Location
import app.event.domain.EventListDomainModel
import app.networkstate.LiveDataSingleObserver
import com.google.android.gms.location.LocationServices
import io.reactivex.Observable
import io.reactivex.Single
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.auth.prefs.UserAuthorizationLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.ui.UIMapper
import com.quaderel.data.storage.events.EventsStorageImpl
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.initialization.InitializationUseCase
import com.quaderel.viamedica.R
import app.navigation.actions.AppConfig
import app.network2.ConnectivityLiveData
import dashboard.EventsDataSourceFactory
import io.reactivex.disposables.CompositeDisposable
import app.event.domain.EventIdDomainBody
import app.event.domain.EventWithComponentsDomainModel
import app.eventlist.PaginatedEventList
import io.reactivex.internal.observers.ConsumerSingleObserver
import state.StateLiveData
import app.networkstate.NetworkErrorLiveData
import pagination.SearchDataSourceFactory
import app.storage.AppPreferences
import repository.AuthorizationRepository
import com.quaderel.domain.storage.StorageRepository
import app.event.usecase.EventDetailUseCase
import app.event.usecase.EventRefreshUseCase
import app.event.usecase.EventStatsUseCase
import app.event.usecase.RestFetchUseCase
import app.event.usecase.RestSyncUseCase

class DashboardViewModel(
        context: Context,
        private val _initializationUseCase: InitializationUseCase,
        private val _getEventsUseCase: RestSyncUseCase,
        private val _observeMyEventsUseCase: EventRefreshUseCase,
        private val _loadMyEventsUseCase: EventStatsUseCase,
        private val _getEventsNearYouUseCase: RestFetchUseCase,
        private val _observeEventWithComponentsUseCase: EventDetailUseCase,
        private val _authorizationRepository: AuthorizationRepository,
        private val _storageRepository: StorageRepository
) : ViewModel() {

    /**
     * Every LivePagedListBuilder in this class shares this config. Pages and the first load are
     * both 15 items, and with placeholders off the list grows only as pages arrive.
     */
    private val _pagedListConfig = PagedList.Config.Builder()
        .setPageSize(15)
        .setInitialLoadSizeHint(15)
        .setEnablePlaceholders(false)
        .build()
    /**
     * Holds this ViewModel's own subscriptions and is also passed into both data source factories,
     * so paging work is disposed together with them in onCleared.
     */
    private val _compositeDisposable = CompositeDisposable()

    val connectionLiveData = ConnectivityLiveData(context)
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()
    val userAuthorizationLiveData = UserAuthorizationLiveData(context)
    val onboardingLiveData = StateLiveData<DashboardUIModel>()
    val statusLiveData = StateLiveData<DashboardUIModel>()
    val joinEventLiveData = StateLiveData<DashboardUIModel>()
    val myEventsLiveData = StateLiveData<DashboardUIModel>()
    val remoteEventsLiveData = StateLiveData<DashboardUIModel>()
    val eventsNearYouLiveData = StateLiveData<DashboardUIModel>()
    val eventLiveData = MutableLiveData<EventWithComponentsDomainModel>()

    /**
     * The load runs only while remoteEventsLiveData has no value. Once a paged result is posted,
     * later calls reuse it instead of fetching again.
     */
    fun getEvents() {
        if (remoteEventsLiveData.value == null) {
            @Suppress("UNCHECKED_CAST")
            val eventsLoaded = (_initializationUseCase.execute() as Single<List<EventListDomainModel>>)
                .map(UIMapper::toDashboardUI)
            // Errors and loading state go to networkLiveData and loadingScreenLiveData under
            // WITHOUT_OFFLINE mode. Only the success result is handled here.
            val observer = object : LiveDataSingleObserver<DashboardUIModel.EventListLoaded>(
                networkLiveData,
                loadingScreenLiveData,
                NetworkObserverMode.WITHOUT_OFFLINE
            ) {
                override fun handleResult(t: DashboardUIModel.EventListLoaded) {
                    onInitializationSuccess(t)
                }
            }
            eventsLoaded.subscribe(observer)
            // Registering the observer lets onCleared dispose a load that is still in flight.
            _compositeDisposable.add(observer)
        }
    }

    /**
     * The factory is seeded with an empty list, so every item comes from the use case. Search
     * errors go to networkLiveData. The coordinate pair is ordered (longitude, latitude), and the
     * list has no id.
     */
    private fun getEventsNearYou(longitude: Double, latitude: Double, title: String) {
        val dataSource = SearchDataSourceFactory(_getEventsNearYouUseCase, Pair(longitude, latitude), emptyList<EventDomainModel>(), _compositeDisposable,
            { networkLiveData.handleThrowable(it) })
        val data = LivePagedListBuilder(dataSource, _pagedListConfig).build()
        val eventList = PaginatedEventList(data, title, null, Pair(longitude, latitude), 0)
        eventsNearYouLiveData.postValue(DashboardUIModel.EventsNearYouLoaded(eventList))
    }

    /**
     * Lists with no events are dropped. Each remaining list gets its own paged source, seeded with
     * the events already loaded and keyed by its id. For example, three lists with one empty post
     * two paged lists.
     */
    fun onInitializationSuccess(loaded: DashboardUIModel.EventListLoaded) {
        val eventsList = arrayListOf<PaginatedEventList>()

        loaded.eventsLists
            .filter { it.events.isNotEmpty() }
            .forEach { eventList ->
                val dataSource = EventsDataSourceFactory(_getEventsUseCase, eventList.id, eventList.events, _compositeDisposable)
                val data = LivePagedListBuilder(dataSource, _pagedListConfig).build()
                val paginatedEventList = PaginatedEventList(data, eventList.title, eventList.id, null, 0)
                eventsList.add(paginatedEventList)
            }

        remoteEventsLiveData.postValue(DashboardUIModel.PaginatedEventListLoaded(eventsList))

        // On the first dashboard visit a single available event is joined directly
        if (AppConfig.SKIP_DASHBOARD &&
            (_storageRepository as AppPreferences).preferences.getBoolean("_preferences_is_first_dashboard_skip", true)
        ) {
            // The flag is cleared with a synchronous commit before any join is posted, so this
            // branch runs at most once per preference store.
            _storageRepository.preferences.edit()
                .putBoolean("_preferences_is_first_dashboard_skip", false)
                .commit()
            // The set keeps insertion order and removes duplicates by the model's equality. An
            // event that appears in several lists is counted once.
            val events = LinkedHashSet<EventDomainModel>()
            val eventsToAdd = loaded.eventsLists
            if (eventsToAdd.isNotEmpty()) {
                // Walks the lists from last to first, adding only elements that are
                // EventDomainModel.
                val iterator = eventsToAdd.listIterator(eventsToAdd.size)
                while (iterator.hasPrevious()) {
                    events.addAll(iterator.previous().events.filterIsInstance<EventDomainModel>())
                }
            }
            // The event is joined directly only when exactly one distinct event exists across all
            // lists. For example, two lists that hold the same event give size 1 and trigger the
            // join, while two different events give size 2 and do nothing.
            if (events.size == 1) {
                val e = events.single()
                joinEventLiveData.postValue(DashboardUIModel.StartJoinEvent(e))
            }
        }
    }

    /**
     * Requires the injected authorization repository to be an AppPreferences, since the cast is
     * unchecked at compile time.
     */
    fun isAuthorized() = (_authorizationRepository as AppPreferences).isUserAuthorized

    fun loadMyEvents() {
        if (isAuthorized()) {
            // Runs only for authorized users. Both observer callbacks are empty, so neither
            // success nor failure is reported from here.
            val myEvents = _loadMyEventsUseCase.toSingle(
                (_loadMyEventsUseCase.eventsRepository as EventsStorageImpl).loadMyEvents()
            )
            val observer = ConsumerSingleObserver<List<*>>({ }, { })
            myEvents.subscribe(observer)
            _compositeDisposable.add(observer)
        }
    }

    /**
     * Emissions are compared only by event id, so consecutive updates for the same id are dropped
     * even if other fields changed. A value is posted only while a current event is stored.
     */
    fun observeEvent(eventId: Int) {
        _compositeDisposable.add(
            (_observeEventWithComponentsUseCase.fetchEventDetail(EventIdDomainBody(eventId)) as Observable<EventWithComponentsDomainModel>)
                .distinctUntilChanged { old, new -> old.event.id == new.event.id }
                .subscribe {
                    if ((_storageRepository as AppPreferences).hasCurrentEvent()) {
                        eventLiveData.postValue(it)
                    }
                }
        )
    }

    @SuppressLint("MissingPermission")
    fun observeLocation(context: Context) {
        // One location fix; its coordinates rebuild the nearby paged list. The caller holds the
        // location permission.
        LocationServices.getFusedLocationProviderClient(context).lastLocation
            .addOnSuccessListener { location: Location? ->
                if (location != null) {
                    // A null location, meaning no fix is known, leaves eventsNearYouLiveData
                    // unchanged.
                    getEventsNearYou(location.longitude, location.latitude, context.getString(R.string.dashboard_events_near_you_text))
                }
            }
    }

    /**
     * Each emission replaces the my-events state. Elements that are not EventDomainModel are
     * filtered out before posting.
     */
    fun observeMyEvents() {
        _compositeDisposable.add(
            _observeMyEventsUseCase.toObservable(
                (_observeMyEventsUseCase.eventsRepository as EventsStorageImpl).observeMyEvents()
            )
                .subscribe { eventList ->
                    myEventsLiveData.postValue(DashboardUIModel.MyEventsLoaded((eventList as List<*>).filterIsInstance<EventDomainModel>()))
                }
        )
    }

    /**
     * Disposing here cancels initialization, paging, my-events and event-detail subscriptions
     * before the ViewModel is torn down.
     */
    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }
}
