/*
 * Backs an attendee list for a whole event or for one agenda session, with tag filters and paging
 * keyed by the last attendee id. setAttendeesSource stores the source and starts watching the
 * event's user tags, which become FilterItem entries. pagedAttendeesLiveData rebuilds its attendee
 * stream from storage each time the source LiveData emits, using the filter ids checked at that
 * moment. Network loads, for the first page, later pages and refreshes, run as separate
 * subscriptions and report through stateLiveData and the network LiveData fields. Every
 * subscription is added to one CompositeDisposable, which is released in onCleared.
 */
package com.quaderel.app.ui.event.attendees

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import people.PersonListItem
import app.domain.attendees.LoadAttendeesFromAgendaSessionBody
import app.domain.attendees.LoadAttendeesFromEventBody
import app.domain.attendees.ObserveAttendeesFromAgendaSessionBody
import app.domain.attendees.ObserveAttendeesFromEventBody
import app.attendees2.AttendeesObserver
import app.attendees2.AttendeesUIModel
import app.attendees2.FilterDismissed
import app.attendees2.FiltersCleared
import app.attendees2.FiltersStateUpdate
import app.attendees2.MoreAttendeesLoaded
import app.attendees2.RefreshSuccess
import app.attendees2.ShowFilterPopup
import app.domain.attendees2.DeleteAttendeeSingle
import app.domain.attendees2.InsertAttendeeSingle
import app.domain.attendees2.QueryAttendeeByEmailSingle
import app.domain.attendees2.QueryAttendeeSingle
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.data.storage.attendee.AttendeeStorage
import com.quaderel.data.storage.events.EventsStorageImpl
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.networkstate.NetworkErrorLiveData
import app.model.paged.PagedUsersDomainModel
import extensions.toLiveData
import event.tags.domain.LoadEventUserTagsDomainBody
import event.tags.domain.ObserveUserTagsDomainBody
import events.EventsQueryUseCase
import events.EventsUseCase
import state.StateLiveData

class AttendeesViewModel(
    private val _loadAttendeesFromEventUseCase: QueryAttendeeByEmailSingle,
    private val _loadAttendeesFromAgendaSessionUseCase: QueryAttendeeSingle,
    private val _observeAttendeesFromEventUserCase: InsertAttendeeSingle,
    private val _observeAttendeesFromAgendaSessionUseCase: DeleteAttendeeSingle,
    private val _observeUserTagsUseCase: EventsUseCase,
    private val _loadEventUserTagsUseCase: EventsQueryUseCase
) : ViewModel() {

    /**
     * Holds the tag subscription, every load observer and every refresh subscription. Once it is
     * disposed in onCleared, any disposable added later is disposed at once.
     */
    private val _compositeDisposable = CompositeDisposable()

    val stateLiveData = StateLiveData<AttendeesUIModel>()
    val networkLiveData = NetworkErrorLiveData()
    /**
     * Passed to the observer of a first-page load, while paginationIndicatorLiveData below is
     * passed to the observer of each later page.
     */
    val loadingScreenLiveData = NetworkErrorLiveData()
    val paginationIndicatorLiveData = NetworkErrorLiveData()

    /**
     * Re-emitting the same value here makes pagedAttendeesLiveData rebuild its stream, which is
     * how filterAttendees applies new filters.
     */
    private val _attendeesSourceLiveData = MutableLiveData<AttendeesSource>()
    private val _filterListLiveData = MutableLiveData<List<FilterItem>>()

    /**
     * Each emission of the source replaces the previous attendee stream, so only the latest source
     * and filter selection feed the list.
     */
    val pagedAttendeesLiveData: LiveData<List<PersonListItem>> =
        Transformations.switchMap(_attendeesSourceLiveData) { source ->
            when (source) {
                is AttendeesSource.Event -> {
                    // Read once when the stream is built. A later filter change takes effect only
                    // when the source is emitted again.
                    val checkedFilterIds = getCheckedFilterIds()

                    val observeAttendeesFromEventBody = ObserveAttendeesFromEventBody(
                        source.eventId,
                        checkedFilterIds
                    )

                    // The repository must be an AttendeeStorage. Any other type makes this cast
                    // throw ClassCastException.
                    val attendeesObservable =
                        (_observeAttendeesFromEventUserCase.attendeesRepository as AttendeeStorage).observeAttendeesFromEvent(
                            observeAttendeesFromEventBody
                        )

                    (_observeAttendeesFromEventUserCase.toObservable(attendeesObservable) as Observable<List<PersonListItem>>)
                        .toLiveData(BackpressureStrategy.LATEST)
                }
                is AttendeesSource.Session -> {
                    val checkedFilterIds = getCheckedFilterIds()

                    // Same as the event branch, with the session id added to the body.
                    val observeAttendeesFromEventBody = ObserveAttendeesFromAgendaSessionBody(
                        source.eventId,
                        source.sessionId,
                        checkedFilterIds
                    )

                    val attendeesObservable =
                        (_observeAttendeesFromAgendaSessionUseCase.attendeesRepository as AttendeeStorage).observeAttendeesFromAgendaSession(
                            observeAttendeesFromEventBody
                        )

                    (_observeAttendeesFromAgendaSessionUseCase.toObservable(attendeesObservable) as Observable<List<PersonListItem>>)
                        .toLiveData(BackpressureStrategy.LATEST)
                }
            }
        }

    val filterLiveData = StateLiveData<AttendeesUIModel>()
    val filtersStateLiveData = MutableLiveData<FiltersStateUpdate>()

    /**
     * Returns null when there is no list or it is empty. Otherwise it returns true when at least
     * one filter is unchecked. Example: filters A checked and B unchecked give true, and both
     * checked give false.
     */
    private fun areFiltersApplied(): Boolean? {
        val currentFilterList = _filterListLiveData.value
        return currentFilterList?.takeIf { it.isNotEmpty() }?.any { !it.isChecked }
    }

    /**
     * Returns null rather than an empty list when nothing is checked. Example: ("3", checked) and
     * ("7", unchecked) give [3]. Ids are parsed with toInt, which works for ids built from
     * tag.id.toString() in observeFilters.
     */
    private fun getCheckedFilterIds(): List<Int>? {
        val filterList = _filterListLiveData.value ?: return null

        if (filterList.none { it.isChecked }) {
            return null
        }

        return filterList.filter {
            it.isChecked
        }.map {
            it.id.toInt()
        }
    }

    // Filters that already existed keep their checked state, new ones start checked
    private fun getUpdatedFilterList(
        oldFilterList: List<FilterItem>,
        newFilterList: List<FilterItem>
    ): List<FilterItem> =
        newFilterList.map { newFilterItem ->
            val newFilterItemId = newFilterItem.id

            val oldFilterItem =
                oldFilterList.firstOrNull { it.id == newFilterItemId }

            // Sets isChecked on the new item itself instead of copying it, then the merged list is
            // sorted by name.
            newFilterItem.isChecked = oldFilterItem?.isChecked ?: true
            newFilterItem
        }.sortedBy {
            it.name
        }

    private fun observeFilters(tagId: Int? = null) {
        // Requires the source to be set already, or the !! throws. setAttendeesSource assigns the
        // source before calling this method.
        val observeAttendeesFromEventBody = ObserveUserTagsDomainBody(
            _attendeesSourceLiveData.value!!.eventId
        )

        // The tag-to-FilterItem mapping runs on secondSource. The result comes back to the main
        // thread because _filterListLiveData.value may only be set there.
        val disposable =
            ((_observeUserTagsUseCase.eventsRepository as EventsStorageImpl).observeUserTags(observeAttendeesFromEventBody) as Observable<List<ProfileTagDomainModel>>)
                .observeOn(_observeUserTagsUseCase.secondSource)
                .map {
                    it.map { tag ->
                        FilterItem(
                            tag.id.toString(),
                            tag.name,
                            tag.color
                        )
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ newFilterList ->

                    _filterListLiveData.value?.let { oldFilterList ->
                        _filterListLiveData.value =
                            getUpdatedFilterList(oldFilterList, newFilterList)
                    } ?: run {
                        // Runs only on the first emission, when no filter list exists yet.
                        // Example: with tagId 5 and tags "3" and "5", only "5" starts checked. The
                        // list then goes through filterAttendees, so the attendee stream is
                        // rebuilt with [5].
                        tagId?.let {
                            filterAttendees(
                                newFilterList.map {
                                    it.copy(isChecked = it.id == tagId.toString())
                                }
                            )
                        } ?: run {
                            _filterListLiveData.value = newFilterList
                        }
                    }

                    // Runs after every tag emission, including when an existing list is merged
                    // with new tags.
                    updateFilterIndicatorState()
                }, {})

        _compositeDisposable.add(disposable)
    }

    /**
     * Replaces the whole filter list, updates the indicator, then re-emits the current source so
     * pagedAttendeesLiveData queries again with the new checked ids.
     */
    fun filterAttendees(filters: List<FilterItem>) {
        _filterListLiveData.value = filters

        updateFilterIndicatorState()

        _attendeesSourceLiveData.value = _attendeesSourceLiveData.value
    }

    fun onLoadAttendeesError() {
        stateLiveData.postValue(FiltersCleared.INSTANCE)
    }

    /**
     * isLastPage-style flag is the inverse of hasMoreItems. The id is that of the last user in the
     * page, or null when the page is empty. Example: hasMoreItems true with last id "u40" gives
     * (false, "u40").
     */
    fun onLoadAttendeesSuccess(pagedUserDomainModel: PagedUsersDomainModel) {
        stateLiveData.postValue(
            MoreAttendeesLoaded(
                !pagedUserDomainModel.hasMoreItems,
                (pagedUserDomainModel.users.lastOrNull() as UserDomainModel?)?.id
            )
        )
    }

    fun onRefreshAttendeesError() {
        stateLiveData.postValue(FilterDismissed.INSTANCE)
    }

    /**
     * Same payload as a paged load, wrapped in RefreshSuccess so the observer of stateLiveData can
     * tell a refresh apart from an appended page.
     */
    fun onRefreshAttendeesSuccess(pagedUserDomainModel: PagedUsersDomainModel) {
        stateLiveData.postValue(
            RefreshSuccess(
                MoreAttendeesLoaded(
                    !pagedUserDomainModel.hasMoreItems,
                    (pagedUserDomainModel.users.lastOrNull() as UserDomainModel?)?.id
                )
            )
        )
    }

    /**
     * Posts nothing while the tag list has not arrived or is empty.
     */
    fun getFilters() {
        _filterListLiveData.value.takeIf { !it.isNullOrEmpty() }?.let {
            filterLiveData.postValue(ShowFilterPopup(it))
        }
    }

    fun loadAttendeesForEvent(eventId: Int, lastAttendeeId: String?, isRefresh: Boolean = false) {
        var observer: AttendeesObserver

        // A null lastAttendeeId marks the first page. Only this branch waits for the tags and uses
        // loadingScreenLiveData.
        if (lastAttendeeId == null) {
            // This is the first load, so we need to be sure that the tags are loaded first
            val observable = _loadEventUserTagsUseCase.loadEvents(LoadEventUserTagsDomainBody(eventId))
                .flatMap<Any> {
                    _loadAttendeesFromEventUseCase.queryAttendeeByEmail(
                        LoadAttendeesFromEventBody(eventId, lastAttendeeId)
                    )
                }

            // Receives this view model together with the LiveData fields it reports to.
            observer = AttendeesObserver(
                isRefresh,
                this,
                networkLiveData,
                loadingScreenLiveData,
                NetworkObserverMode.WITHOUT_OFFLINE,
                0
            )

            observable.subscribe(observer)
        } else {
            val observable =
                _loadAttendeesFromEventUseCase.queryAttendeeByEmail(
                    LoadAttendeesFromEventBody(
                        eventId,
                        lastAttendeeId
                    )
                )

            observer = AttendeesObserver(
                isRefresh,
                this,
                networkLiveData,
                paginationIndicatorLiveData,
                NetworkObserverMode.WITHOUT_OFFLINE,
                1
            )

            observable.subscribe(observer)
        }

        // The observer itself is the disposable, so disposing the composite also ends an in-flight
        // load.
        _compositeDisposable.add(observer)
    }

    fun loadAttendeesForSession(
        eventId: Int,
        agendaSessionId: Int,
        lastAttendeeId: String?,
        isRefresh: Boolean = false
    ) {
        var observer: AttendeesObserver

        // Page size sent with every session query. The event query does not take one.
        val eachPageCount = 40

        if (lastAttendeeId == null) {
            // This is the first load, so we need to be sure that the tags are loaded first
            val observable = _loadEventUserTagsUseCase.loadEvents(LoadEventUserTagsDomainBody(eventId))
                .flatMap<Any> {
                    _loadAttendeesFromAgendaSessionUseCase.queryAttendee(
                        LoadAttendeesFromAgendaSessionBody(eventId, agendaSessionId, eachPageCount, lastAttendeeId)
                    )
                }

            observer = AttendeesObserver(
                isRefresh,
                this,
                networkLiveData,
                loadingScreenLiveData,
                NetworkObserverMode.WITHOUT_OFFLINE,
                2
            )

            observable.subscribe(observer)
        } else {
            val observable =
                _loadAttendeesFromAgendaSessionUseCase.queryAttendee(
                    LoadAttendeesFromAgendaSessionBody(eventId, agendaSessionId, eachPageCount, lastAttendeeId)
                )

            observer = AttendeesObserver(
                isRefresh,
                this,
                networkLiveData,
                paginationIndicatorLiveData,
                NetworkObserverMode.WITHOUT_OFFLINE,
                3
            )

            observable.subscribe(observer)
        }

        _compositeDisposable.add(observer)
    }

    override fun onCleared() {
        super.onCleared()

        _compositeDisposable.dispose()
    }

    /**
     * Starts again from the first page (null cursor) and skips the tag load. On failure it posts
     * FilterDismissed and sends the error to networkLiveData with mode ALL.
     */
    fun refreshAttendeesForEvent(eventId: Int) {
        val disposable = (_loadAttendeesFromEventUseCase.queryAttendeeByEmail(
            LoadAttendeesFromEventBody(eventId, null)
        ) as Single<PagedUsersDomainModel>).subscribe(
            { onRefreshAttendeesSuccess(it) },
            {
                onRefreshAttendeesError()
                networkLiveData.dispatchError(it, NetworkObserverMode.ALL)
            }
        )

        _compositeDisposable.add(disposable)
    }

    /**
     * Same as refreshAttendeesForEvent, but for one session, using the same page size as
     * loadAttendeesForSession.
     */
    fun refreshAttendeesForSession(eventId: Int, agendaSessionId: Int) {
        val eachPageCount = 40

        val disposable = (_loadAttendeesFromAgendaSessionUseCase.queryAttendee(
            LoadAttendeesFromAgendaSessionBody(eventId, agendaSessionId, eachPageCount, null)
        ) as Single<PagedUsersDomainModel>).subscribe(
            { onRefreshAttendeesSuccess(it) },
            {
                onRefreshAttendeesError()
                networkLiveData.dispatchError(it, NetworkObserverMode.ALL)
            }
        )

        _compositeDisposable.add(disposable)
    }

    /**
     * Assigning the source triggers the first attendee stream, with no filter ids yet. Only an
     * Event source can carry an initial filter id.
     */
    fun setAttendeesSource(source: AttendeesSource) {
        _attendeesSourceLiveData.value = source

        if (source is AttendeesSource.Event) {
            observeFilters(source.initialFilterId)
        } else {
            observeFilters()
        }
    }

    fun updateFilterIndicatorState() {
        // Uses postValue, so it can be called from any thread. The value may be null when there
        // are no filters.
        filtersStateLiveData.postValue(FiltersStateUpdate(areFiltersApplied()))
    }

}
