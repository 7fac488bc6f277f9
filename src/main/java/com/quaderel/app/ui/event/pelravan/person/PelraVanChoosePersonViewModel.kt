/*
 * Backs a screen for choosing a person among an event component's attendees, combining a locally
 * observed attendee list, paged network loads and user-selected tag filters. setup must run first:
 * it stores the event/component source, starts observing filter groups and triggers a filter load,
 * and the later calls read that source with !!. The filter list in _filterListLiveData is the
 * shared state: it supplies the checked ids for every attendee request and drives the filter
 * indicator. Page and refresh results are posted to stateLiveData as UI models, and every
 * subscription is collected for disposal in onCleared.
 */
package com.quaderel.app.ui.event.pelravan.person

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.domain.attendees.LoadAttendeesFromComponentBody
import app.domain.attendees.ObserveAttendeesFromComponentBody
import app.domain.attendees2.QueryAttendeeByTicketSingle
import app.domain.attendees2.UpdateAttendeeSingle
import app.syveno.LoadPelraVanFiltersInput
import app.syveno.ObservePelraVanFiltersInput
import app.jalmeno.PelraVanPageLoader
import app.jalmeno.PelraVanRefresher
import app.pelravan.model.PelraVanFilterGroup
import app.pelravan.person.AttendeesLoadCallback
import app.pelravan.person.FiltersCleared
import app.pelravan.person.FiltersReset
import app.pelravan.person.FiltersStateUpdate
import app.pelravan.person.MorePersonsLoaded
import app.pelravan.person.PelraVanChoosePersonUIModel
import app.pelravan.person.RefreshSuccess
import app.pelravan.person.ShowFilterPopup
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.app.ui.UIMapper
import com.quaderel.data.storage.attendee.AttendeeStorage
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel
import com.quaderel.domain.pelravan.model.PelraVanPersonSourceDomainModel
import observer.NetworkSingleObserver
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import extensions.toLiveData
import app.networkstate.NetworkErrorLiveData
import app.model.paged.PagedUsersDomainModel
import com.quaderel.domain.user.UserDomainModel
import people.PersonListItem
import state.StateLiveData
import events.EventsQueryUseCase
import event.tags.domain.LoadEventUserTagsDomainBody

class PelraVanChoosePersonViewModel(
    private val _loadAttendeesFromComponentUseCase: QueryAttendeeByTicketSingle,
    private val _observeAttendeesFromComponentUserCase: UpdateAttendeeSingle,
    private val _loadEventUserTagsUseCase: EventsQueryUseCase,
    private val _loadPelraVanFiltersUseCase: PelraVanPageLoader,
    private val _observePelraVanFiltersUseCase: PelraVanRefresher
) : ViewModel() {

    /**
     * Holds every subscription started in this class, so that disposing it in onCleared stops all
     * pending callbacks together.
     */
    private val _compositeDisposable = CompositeDisposable()

    val networkLiveData: NetworkErrorLiveData = NetworkErrorLiveData()
    /**
     * Given to the first-page load and the filter load, while later pages report to
     * paginationIndicatorLiveData, so a full-screen loader and a list-end indicator are driven
     * separately.
     */
    val loadingScreenLiveData: NetworkErrorLiveData = NetworkErrorLiveData()
    val paginationIndicatorLiveData: NetworkErrorLiveData = NetworkErrorLiveData()
    val stateLiveData = StateLiveData<PelraVanChoosePersonUIModel>()
    /**
     * Written both by the repository stream in observeFilters and by the user's choice in
     * filterAttendees; the latest write wins.
     */
    private val _filterListLiveData = MutableLiveData<List<FilterCategory>>()
    val filterLiveData = StateLiveData<ShowFilterPopup>()

    val filtersStateLiveData = MutableLiveData<FiltersStateUpdate>()

    private val _personsSourceLiveData: MutableLiveData<PelraVanPersonSourceDomainModel.Attendees> = MutableLiveData()
    /**
     * Each time the source is set, switchMap drops the previous attendee observation and
     * subscribes anew for that eventId and componentId; LATEST keeps only the newest list when the
     * observer lags. Setting the same value again also re-subscribes, which filterAttendees relies
     * on.
     */
    val pagedPersonsLiveData: LiveData<List<PersonListItem>> = Transformations.switchMap(_personsSourceLiveData) { attendees ->
        @Suppress("UNCHECKED_CAST")
        (_observeAttendeesFromComponentUserCase.toObservable(
            (_observeAttendeesFromComponentUserCase.attendeesRepository as AttendeeStorage).observeAttendeesFromComponent(
                ObserveAttendeesFromComponentBody(attendees.eventId, attendees.componentId)
            )
        ) as Observable<List<PersonListItem>>).toLiveData(BackpressureStrategy.LATEST)
    }

    /**
     * Returns null while no filter list has been set, false for an empty list or when nothing is
     * checked, and true as soon as one item in any category is checked.
     */
    private fun areFiltersApplied(): Boolean? {
        return _filterListLiveData.value?.let {
            it.isNotEmpty() && it.any { filterCategory ->
                filterCategory.filterItems.any { filterItem -> filterItem.isChecked }
            }
        }
    }

    /**
     * Flattens all categories into one list of checked item ids; null before filters exist, which
     * callers turn into an empty list so that no filter ids are sent.
     */
    private fun getCheckedFilterIds(): List<Int>? {
        return _filterListLiveData.value?.let {
            it.flatMap { filterCategory -> filterCategory.filterItems }
                .filter { filterItem -> filterItem.isChecked }
                .map { filterItem -> filterItem.id.toInt() }
        }
    }

    /**
     * A null lastAttendeeId requests the first page; otherwise it is the cursor taken from the
     * previous page's last user.
     */
    fun loadAttendees(
        eventId: Int,
        componentId: Int,
        lastAttendeeId: String?,
        refresh:Boolean = false
    ) {
        // Because of flatMap, the attendee query starts only after the tags Single succeeds, and a
        // tags failure reaches the callback without any attendee request.
        if (lastAttendeeId == null) {
            // the user tags are loaded before the first page of attendees
            (_loadEventUserTagsUseCase.loadEvents(LoadEventUserTagsDomainBody(eventId)) as Single<Any?>)
                .flatMap { _ ->
                    (_loadAttendeesFromComponentUseCase.queryAttendeeByTicket(
                        LoadAttendeesFromComponentBody(eventId, componentId, lastAttendeeId, getCheckedFilterIds() ?: emptyList<Int>())
                    ) as Single<Any?>)
                }
                .subscribeWith(
                    AttendeesLoadCallback(
                        refresh,
                        this,
                        networkLiveData,
                        loadingScreenLiveData,
                        NetworkObserverMode.WITHOUT_OFFLINE,
                        0
                    )
                )
                .also { _compositeDisposable.add(it) }
        } else {
            (_loadAttendeesFromComponentUseCase.queryAttendeeByTicket(
                LoadAttendeesFromComponentBody(eventId, componentId, lastAttendeeId, getCheckedFilterIds() ?: emptyList<Int>())
            ) as Single<Any?>)
                .subscribeWith(
                    AttendeesLoadCallback(
                        refresh,
                        this,
                        networkLiveData,
                        paginationIndicatorLiveData,
                        NetworkObserverMode.WITHOUT_OFFLINE,
                        1
                    )
                )
                .also { _compositeDisposable.add(it) }
        }
    }

    /**
     * Posts the negated hasMoreItems and the last user's id, which becomes the next
     * lastAttendeeId. Example: a page of 20 users with hasMoreItems true posts false and the 20th
     * user's id; an empty page posts a null id.
     */
    fun onLoadAttendeesSuccess(users: PagedUsersDomainModel) {
        stateLiveData.postValue(
            MorePersonsLoaded(
                !users.hasMoreItems,
                (users.users.lastOrNull() as UserDomainModel?)?.id
            )
        )
    }

    fun onLoadAttendeesError() {
        stateLiveData.postValue(FiltersCleared.INSTANCE)
    }

    /**
     * Disposal happens before super.onCleared so that no subscription outlives the ViewModel.
     */
    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Always restarts from the first page (null cursor) with the current checked ids; the result
     * is handled here directly instead of by AttendeesLoadCallback, so no loading LiveData is
     * updated.
     */
    fun refreshAttendees(eventId: Int, componentId: Int) {
        (_loadAttendeesFromComponentUseCase.queryAttendeeByTicket(
            LoadAttendeesFromComponentBody(eventId, componentId, null, getCheckedFilterIds() ?: emptyList<Int>())
        ) as Single<Any?>)
            .subscribe(
                { onRefreshAttendeesSuccess(it as PagedUsersDomainModel) },
                {
                    // The UI state is reset first, then the error is dispatched with
                    // NetworkObserverMode.ALL.
                    onRefreshAttendeesError()
                    networkLiveData.dispatchError(it, NetworkObserverMode.ALL)
                }
            ).also { _compositeDisposable.add(it) }
    }

    /**
     * Same data as onLoadAttendeesSuccess, but wrapped in RefreshSuccess so that observers can
     * tell a restarted list from an appended page.
     */
    fun onRefreshAttendeesSuccess(users: PagedUsersDomainModel) {
        stateLiveData.postValue(
            RefreshSuccess(
                MorePersonsLoaded(
                    !users.hasMoreItems,
                    (users.users.lastOrNull() as UserDomainModel?)?.id
                )
            )
        )
    }

    fun onRefreshAttendeesError() {
        stateLiveData.postValue(FiltersReset.INSTANCE)
    }

    /**
     * The source has to be stored before observeFilters, which reads it with !!. The loaded value
     * goes only to NetworkSingleObserver with the network and loading LiveData;
     * _filterListLiveData is filled by the observeFilters stream, not by this call.
     */
    fun setup(source: PelraVanPersonSourceDomainModel.Attendees) {
        _personsSourceLiveData.value = source
        observeFilters()

        @Suppress("UNCHECKED_CAST")
        (_loadPelraVanFiltersUseCase.toSingle(
            _loadPelraVanFiltersUseCase.pelraVanRepository.loadFilters(
                LoadPelraVanFiltersInput(source.eventId, source.componentId)
            )
        ) as Single<Any?>).subscribeWith(
            NetworkSingleObserver<Any?>(
                networkLiveData,
                loadingScreenLiveData,
                NetworkObserverMode.WITHOUT_OFFLINE
            )
        ).also {
            _compositeDisposable.add(it)
        }
    }

    /**
     * Converts each filter group into a FilterCategory whose tag items are mapped with
     * UIMapper.toFilterItems and sorted by order, then by name; the categories themselves are
     * sorted by order.
     */
    private fun observeFilters() {
        @Suppress("UNCHECKED_CAST")
        (_observePelraVanFiltersUseCase.toObservable(
            _observePelraVanFiltersUseCase.pelraVanRepository.observeFilters(
                ObservePelraVanFiltersInput(
                    _personsSourceLiveData.value!!.eventId,
                    _personsSourceLiveData.value!!.componentId
                )
            )
        ) as Observable<List<PelraVanFilterGroup>>)
            .map { it ->
                it
                    .map { pelraVanFilterGroup ->
                        FilterCategory(
                            pelraVanFilterGroup.filterGroupId,
                            pelraVanFilterGroup.name,
                            pelraVanFilterGroup.order,
                            UIMapper.toFilterItems(pelraVanFilterGroup.pelraVanFilterTags as List<PelraVanFilterTagDomainModel>, false)
                                .sortedWith(compareBy({ it.order }, { it.name })),
                            pelraVanFilterGroup.multiChoice,
                            pelraVanFilterGroup.required
                        )
                    }
                    .sortedBy {
                        // Example: categories with orders 2, 0 and 1 come out as 0, 1, 2; tags
                        // (1,"B"), (1,"A"), (0,"C") become C, A, B.
                        it.order
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Assigning value directly is valid here because observeOn moved delivery to
                    // the main thread; the indicator is recomputed from the new list.
                    _filterListLiveData.value = it
                    updateFilterIndicatorState()
                },
                { }
            ).also { _compositeDisposable.add(it) }
    }

    /**
     * The filters are stored before refreshAttendees so that the request carries the new checked
     * ids; setup must have run, since the source is read with !!.
     */
    fun filterAttendees(filters: List<FilterCategory>) {
        _filterListLiveData.value = filters
        updateFilterIndicatorState()
        refreshAttendees(
            eventId = _personsSourceLiveData.value!!.eventId,
            componentId = _personsSourceLiveData.value!!.componentId
        )
        // re-emit the current source so the persons list is observed again
        _personsSourceLiveData.value = _personsSourceLiveData.value
    }

    /**
     * Posts the popup only when filters have been loaded and are not empty; otherwise nothing is
     * emitted.
     */
    fun getFilters() {
        _filterListLiveData.value?.let {
            if (it.isNotEmpty()) {
                filterLiveData.postValue(ShowFilterPopup(it))
            }
        }
    }

    /**
     * Posts null inside FiltersStateUpdate while no filter list exists yet, as areFiltersApplied
     * returns null in that case.
     */
    fun updateFilterIndicatorState() {
        filtersStateLiveData.postValue(
            FiltersStateUpdate(areFiltersApplied())
        )
    }
}
