/*
 * Each list call builds a LiveData paged list and posts it to seeAllEventsLiveData as a state. The
 * events-near-you list starts empty and sends failed page loads to networkLiveData. A type's list
 * first fetches its opening page and hands it to the data source factory. The three sorting
 * helpers split a list the caller already holds against the current clock. Every subscription here
 * shares one CompositeDisposable, which is disposed when the view model is cleared.
 */
package com.quaderel.app.ui.global.dashboard.seeall

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.event.domain.EventIdDomainBody
import app.event.domain.EventWithComponentsDomainModel
import app.event.usecase.EventDetailUseCase
import app.event.usecase.RestFetchUseCase
import app.event.usecase.RestSyncUseCase
import app.eventlist.PaginatedEventList
import app.eventlist.state.EventListState
import app.eventlist.state.EventsNearYouLoaded
import app.eventlist.state.PaginatedEventListLoaded
import app.network2.ConnectivityLiveData
import app.networkstate.NetworkErrorLiveData
import app.storage.AppPreferences
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.storage.StorageRepository
import dashboard.EventsDataSourceFactory
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import pagination.SearchDataSourceFactory
import state.StateLiveData

/**
 * One dashboard list in full: a type's events or the events near the user, paged the way the
 * dashboard pages them, and the user's own events split into ongoing, upcoming and past.
 */
class SeeAllEventsViewModel(
    context: Context,
    private val _getEventsUseCase: RestSyncUseCase,
    private val _getEventsNearYouUseCase: RestFetchUseCase,
    private val _observeEventWithComponentsUseCase: EventDetailUseCase,
    private val _storageRepository: StorageRepository
) : ViewModel() {

    /**
     * Fifteen items per load, the initial load included, and no placeholders, so the list's size
     * is the number of events actually loaded.
     */
    private val _pagedListConfig = PagedList.Config.Builder()
        .setPageSize(15)
        .setInitialLoadSizeHint(15)
        .setEnablePlaceholders(false)
        .build()
    private val _compositeDisposable = CompositeDisposable()

    val connectionLiveData = ConnectivityLiveData(context)
    val seeAllEventsLiveData = StateLiveData<EventListState>()
    val eventLiveData = MutableLiveData<EventWithComponentsDomainModel>()
    val networkLiveData = NetworkErrorLiveData()

    fun getEventsNearYou(coordinates: Pair<Double, Double>, title: String) {
        val dataSource = SearchDataSourceFactory(_getEventsNearYouUseCase, coordinates, emptyList<EventDomainModel>(), _compositeDisposable,
            { networkLiveData.handleThrowable(it) })
        val data = LivePagedListBuilder(dataSource, _pagedListConfig).build()
        seeAllEventsLiveData.postValue(EventsNearYouLoaded(PaginatedEventList(data, title, null, coordinates, 0)))
    }

    /**
     * The first page is fetched here; the paged list then goes on after its last event. A failed
     * fetch goes to [networkLiveData].
     */
    fun getPaginatedEventList(typeId: Int, title: String) {
        _compositeDisposable.add(
            _getEventsUseCase.getEvents(typeId, null).subscribe({ firstPage ->
                val dataSource = EventsDataSourceFactory(_getEventsUseCase, typeId, firstPage, _compositeDisposable)
                val data = LivePagedListBuilder(dataSource, _pagedListConfig).build()
                seeAllEventsLiveData.postValue(PaginatedEventListLoaded(PaginatedEventList(data, title, typeId, null, 0)))
            }, { networkLiveData.handleThrowable(it) })
        )
    }

    /**
     * Posts the event's details only while preferences hold a current event. Consecutive emissions
     * with the same event id are dropped, so changes to other fields of that event do not reach
     * eventLiveData.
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

    /**
     * Ongoing means started and not yet ended. With now at 1000, an event from 900 to 1100 is kept
     * here, one starting at 1200 is upcoming, and one ending at 950 is past; each helper reads the
     * clock itself.
     */
    fun getSortedOngoingEvents(events: List<EventDomainModel>): List<EventDomainModel> {
        val now = System.currentTimeMillis()
        return events.filter { it.startDateUTC <= now && it.dateUTC >= now }.sortedBy { it.startDateUTC }
    }

    fun getSortedUpcomingEvents(events: List<EventDomainModel>): List<EventDomainModel> {
        val now = System.currentTimeMillis()
        return events.filter { it.startDateUTC > now }.sortedBy { it.startDateUTC }
    }

    /**
     * Past events run newest end first, the reverse order of the other two lists.
     */
    fun getSortedPastEvents(events: List<EventDomainModel>): List<EventDomainModel> {
        val now = System.currentTimeMillis()
        return events.filter { it.dateUTC < now }.sortedByDescending { it.dateUTC }
    }

    override fun onCleared() {
        // The data source factories were given this same CompositeDisposable, so disposing it
        // covers whatever they added to it.
        _compositeDisposable.dispose()
        super.onCleared()
    }
}
