/*
 * Turns text typed into a search field into result lists for whichever search screen a
 * SearchConfig describes. observeSearch must run first: it stores the config and feeds accepted
 * queries into _searchQuery. Both public result LiveData switchMap on that query, so each new
 * value rebuilds a source: a paged list built through SearchDataSourceFactory, or a whole list
 * mapped from a use case stream. For a given config only one of the two builders returns a source,
 * and the other returns null. Subscriptions share one CompositeDisposable, which onCleared
 * disposes.
 */
package com.quaderel.app.ui.global.search

import app.agenda2.AgendaSessionDomainModel
import agendausecase.GetMyScheduleUseCase
import agendausecase.GetSessionsFromCurrentEventFromDBUseCase
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.domain.attendees.SearchAttendeesBody
import app.domain.attendees.SearchComponentAttendeesBody
import app.domain.attendees2.SaveAttendeeSingle
import app.domain.attendees2.SyncAttendeeSingle
import jalvetec.usecases.SearchJalveTecInComponentDomainBody
import jalvetec.usecases.SearchJalveTecInComponentUseCase
import app.checkin2.CheckInSearchBody
import app.checkin2.CheckInUserFilteredSearchBody
import app.checkin2.CheckInUserSearchBody
import checkin.RestDomainUseCase
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.event.attendees.AttendeesSource
import com.quaderel.app.ui.global.search.SearchConfig.AttendeesSearchConfig
import com.quaderel.app.ui.global.search.SearchConfig.JalveTecSearchConfig
import com.quaderel.app.ui.global.search.SearchConfig.ComponentAttendeesSearchConfig
import com.quaderel.app.ui.global.search.SearchConfig.DashboardSearchConfig
import com.quaderel.app.ui.global.search.SearchConfig.EventsNearYouSearchConfig
import com.quaderel.app.ui.global.search.SearchConfig.ExhibitorSearchConfig
import com.quaderel.app.ui.global.search.SearchConfig.FriendsSearchConfig
import com.quaderel.app.ui.global.search.SearchConfig.GeneralScheduleSearchConfig
import com.quaderel.app.ui.global.search.SearchConfig.InteractiveMapSearchConfig
import com.quaderel.app.ui.global.search.SearchConfig.MyEventsSearchConfig
import com.quaderel.app.ui.global.search.SearchConfig.MyScheduleSearchConfig
import com.quaderel.app.ui.global.search.SearchConfig.PartnersSearchConfig
import com.quaderel.app.ui.global.search.SearchConfig.ResourcesSearchConfig
import com.quaderel.app.ui.global.search.SearchConfig.SeeAllEventsSearchConfig
import com.quaderel.app.ui.global.search.SearchConfig.SpeakersSearchConfig
import com.quaderel.app.ui.global.search.SearchConfig.TicketReservationSearchConfig
import com.quaderel.app.ui.global.search.SearchConfig.UserCheckInSearchConfig
import com.quaderel.app.ui.global.search.SearchConfig.VenuesSearchConfig
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import app.event.domain.SearchForEventsDomainBody
import app.event.usecase.EventRefreshUseCase
import app.event.usecase.RestUpdateUseCase
import vk.BravanoSearchParams
import exhibitorsusecase.SearchBravanoByPhraseUseCase
import domain.friends.SearchFriendsDomainBody
import rest.SearchFriendsUseCase
import mapparams.InteractiveMapSearchParams
import interactivemapusecase.SearchInteractiveMapLocationsUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlin.collections.emptyList
import livedata.toLiveData
import extensions.toLiveData
import extensions.toLiveData
import app.networkstate.NetworkErrorLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import app.partners2.SearchPartnersFromComponentInput
import partnersusecase.SearchPartnersFromComponentUseCase
import resourcesearch.ResourcesSearchParams
import resources.SearchResourcesUseCase
import pagination.SearchDataSourceFactory
import app.ui.insets.ListItem
import speakers.SearchSpeakersUseCase
import speakers.SpeakersSearchParams
import state.StateLiveData
import com.quaderel.domain.storage.StorageRepository
import app.tickets.AgendaSessionTicketReservationItem
import app.tickets.EventTicketReservationItem
import app.tickets.SectionSearchItem
import app.tickets.PartnerReservationModel as TicketReservationItem
import ticket2.TicketReservationSearchParams
import ticketsusecase.SearchTicketReservationsUseCase
import venues.SearchVenuesDomainBody
import venuesusecase.SearchVenuesUseCase

class SearchViewModel(
    private val _context: Context,
    private val _storageRepository: StorageRepository,
    private val _searchForEventsUseCase: RestUpdateUseCase,
    private val _observeMyEventsUseCase: EventRefreshUseCase,
    private val _searchFriendsUseCase: SearchFriendsUseCase,
    private val _searchAttendeesUseCase: SaveAttendeeSingle,
    private val _getMyScheduleUseCase: GetMyScheduleUseCase,
    private val _getSessionsFromCurrentEventFromDBUseCase: GetSessionsFromCurrentEventFromDBUseCase,
    private val _searchJalveTecInComponentUseCase: SearchJalveTecInComponentUseCase,
    private val _searchSpeakersUseCase: SearchSpeakersUseCase,
    private val _searchVenuesUseCase: SearchVenuesUseCase,
    private val _searchResourcesUseCase: SearchResourcesUseCase,
    private val _searchBravanoByPhraseUseCase: SearchBravanoByPhraseUseCase,
    private val _searchInteractiveMapLocationsUseCase: SearchInteractiveMapLocationsUseCase,
    private val _searchTicketReservationsUseCase: SearchTicketReservationsUseCase,
    private val _searchEventCheckInUsersUseCase: RestDomainUseCase,
    private val _searchComponentAttendeesUseCase: SyncAttendeeSingle,
    private val _searchPartnersFromComponentUseCase: SearchPartnersFromComponentUseCase
) : ViewModel() {
    /**
     * Read only inside search and searchWithPagination, which run only after _searchQuery holds a
     * value; observeSearch assigns this before posting any query, so reading it earlier would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var _searchConfig: SearchConfig
    /**
     * Holds the query subscription from observeSearch and is handed to every
     * SearchDataSourceFactory, so one dispose in onCleared ends all of them; with RxJava, anything
     * added after that dispose is disposed at once.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * Loads pages of 10 items, with an initial load hint of 10; with placeholders off, the
     * PagedList size counts only items already loaded.
     */
    private val _pagedListConfig = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setInitialLoadSizeHint(10)
        .setPageSize(10)
        .build()

    /**
     * This class only posts true, once for each query accepted in observeSearch, just before that
     * query is posted.
     */
    val networkIndicatorLiveData = StateLiveData<Boolean>()
    /**
     * Receives every error passed to doOnError, always with NetworkObserverMode.ALL.
     */
    val networkLiveData = NetworkErrorLiveData()

    /**
     * Current search text; both result LiveData key off it, so every value set here rebuilds both
     * result sources.
     */
    private val _searchQuery = MutableLiveData<String>()
    /**
     * Starts as an empty list and is read only when building the event check-in search body.
     */
    private val _searchFilters = MutableLiveData<List<String>>(emptyList())

    /**
     * switchMap drops the previous source on each new query; when search returns null for the
     * active config, no new source is attached and this LiveData emits nothing for that query.
     */
    val searchResultLiveData: LiveData<List<ListItem>> =
        Transformations.switchMap(_searchQuery) {
            search(it)
        }

    /**
     * Paged counterpart of searchResultLiveData, rebuilt through searchWithPagination on each
     * query value.
     */
    var paginatedSearchResultLiveData: LiveData<PagedList<ListItem>> =
        Transformations.switchMap(_searchQuery) {
            searchWithPagination(it)
        }

    /**
     * Case-insensitive substring match: query "conf" matches the title "Tech Conference"; an empty
     * query would match every text.
     */
    private fun isValidSearchResult(text: String, searchQuery: String): Boolean {
        return text.toLowerCase().contains(searchQuery.toLowerCase())
    }

    /**
     * A session matches when the query is found in its description, its name or, if present, its
     * placeTag name; query "hall b" matches a session whose placeTag is named "Hall B".
     */
    private fun isValidSessionSearchResult(
        session: AgendaSessionDomainModel,
        searchQuery: String
    ) = if (session.placeTag != null) {
        // This branch is chosen by the null check above, so the !! runs only after placeTag was
        // seen as non-null.
        session.description.toLowerCase().contains(searchQuery.toLowerCase()) ||
            session.name.toLowerCase().contains(searchQuery.toLowerCase()) ||
            session.placeTag!!.name.toLowerCase().contains(searchQuery.toLowerCase())
    } else {
        session.description.toLowerCase().contains(searchQuery.toLowerCase()) ||
            session.name.toLowerCase().contains(searchQuery.toLowerCase())
    }

    /**
     * Passed by reference to each paged data source factory as its error callback.
     */
    private fun doOnError(e: Throwable) {
        networkLiveData.dispatchError(e, NetworkObserverMode.ALL)
    }

    /**
     * This returns null for configs with no paged search, such as bravano or schedules, and
     * then the paged LiveData stays silent. Errors from any data source go to networkLiveData.
     */
    @Suppress("UNCHECKED_CAST")
    private fun searchWithPagination(searchQuery: String): LiveData<PagedList<ListItem>>? {
        // Each branch builds a request body from the query and the config, then wraps the matching
        // use case in a SearchDataSourceFactory. The unchecked cast lets LivePagedListBuilder
        // accept each factory whatever its key type.
        return when (val searchConfig = _searchConfig) {
            is DashboardSearchConfig,
            is EventsNearYouSearchConfig -> {
                // Dashboard and events-near-you searches send no type id; the see-all search sends
                // the config's typeId in this slot.
                val searchForEventsDomainBody = SearchForEventsDomainBody(searchQuery, null)
                val factory = SearchDataSourceFactory(
                    _searchForEventsUseCase,
                    searchForEventsDomainBody,
                    _compositeDisposable,
                    ::doOnError
                )
                LivePagedListBuilder(factory as DataSource.Factory<Any, ListItem>, _pagedListConfig).build()
            }
            is FriendsSearchConfig -> {
                val searchFriendsDomainBody =
                    SearchFriendsDomainBody(searchQuery, null, null)
                val factory = SearchDataSourceFactory(
                    _searchFriendsUseCase,
                    searchFriendsDomainBody,
                    _compositeDisposable,
                    ::doOnError
                )
                LivePagedListBuilder(factory as DataSource.Factory<Any, ListItem>, _pagedListConfig).build()
            }
            is AttendeesSearchConfig -> {
                // The two sources build the same body, except that a session source also passes
                // its sessionId.
                val searchAttendeesBody = when (val source = searchConfig.attendeesSource) {
                    is AttendeesSource.Event -> {
                        SearchAttendeesBody(
                            source.eventId,
                            null,
                            searchQuery,
                            null,
                            null
                        )
                    }
                    is AttendeesSource.Session -> {
                        SearchAttendeesBody(
                            source.eventId,
                            source.sessionId,
                            searchQuery,
                            null,
                            null
                        )
                    }
                }
                val factory = SearchDataSourceFactory(
                    _searchAttendeesUseCase,
                    searchAttendeesBody,
                    _compositeDisposable,
                    ::doOnError
                )
                LivePagedListBuilder(factory as DataSource.Factory<Any, ListItem>, _pagedListConfig).build()
            }
            is SeeAllEventsSearchConfig -> {
                val searchForEventsDomainBody =
                    SearchForEventsDomainBody(searchQuery, searchConfig.typeId)
                val factory = SearchDataSourceFactory(
                    _searchForEventsUseCase,
                    searchForEventsDomainBody,
                    _compositeDisposable,
                    ::doOnError
                )
                LivePagedListBuilder(factory as DataSource.Factory<Any, ListItem>, _pagedListConfig).build()
            }
            is UserCheckInSearchConfig -> {
                // Event check-in searches take the filters current at build time, so a filter
                // change applies only once the query is set again, which setSearchFilters does.
                val searchBody: CheckInSearchBody = when (val source = searchConfig.source) {
                    is CheckInUserSourceDomainModel.Event -> {
                        // Throws a NullPointerException if storage has no current event id.
                        val eventId = _storageRepository.getCurrentEventId()!!
                        val filters = _searchFilters.value ?: listOf()
                        CheckInUserFilteredSearchBody(
                            eventId,
                            searchQuery,
                            filters
                        )
                    }
                    is CheckInUserSourceDomainModel.AgendaSession -> {
                        // The eventId comes from storage, while componentId and sessionId come
                        // from the session source.
                        val eventId = _storageRepository.getCurrentEventId()!!
                        CheckInUserSearchBody(
                            eventId,
                            source.componentId,
                            searchQuery,
                            source.sessionId
                        )
                    }
                }
                val factory = SearchDataSourceFactory(
                    _searchEventCheckInUsersUseCase,
                    searchBody,
                    _compositeDisposable,
                    ::doOnError
                )
                LivePagedListBuilder(factory as DataSource.Factory<Any, ListItem>, _pagedListConfig).build()
            }
            is ComponentAttendeesSearchConfig -> {
                val componentId = searchConfig.componentId
                val eventId = searchConfig.eventId
                // This page value goes into the request body and is separate from the page size of
                // 10 in _pagedListConfig.
                val page = 40
                val loggedUserId = _storageRepository.getCurrentLoggedInUserId()
                val searchBody = SearchComponentAttendeesBody(
                    eventId,
                    componentId,
                    searchQuery,
                    page,
                    loggedUserId
                )
                val factory = SearchDataSourceFactory(
                    _searchComponentAttendeesUseCase,
                    searchBody,
                    _compositeDisposable,
                    ::doOnError
                )
                LivePagedListBuilder(factory as DataSource.Factory<Any, ListItem>, _pagedListConfig).build()
            }
            else -> null
        }
    }

    fun getEventColors(): EventColorsDomainModel? {
        return _storageRepository.getCurrentEventColors()
    }

    fun getEventTimezone(): String {
        return _storageRepository.getCurrentEventTimezone()
    }

    // Maps a search request code to the hint shown in the search field.
    fun getSearchHint(searchRequestCode: Int): String {
        // 425 and 439 share the bravano hint. 438, 441 and 443 share the attendees hint. Any
        // other code falls back to the generic hint.
        val stringId = when (searchRequestCode) {
            419 -> R.string.search_hint_dashboard
            423 -> R.string.search_hint_my_friends
            425 -> R.string.search_hint_bravano
            427 -> R.string.search_hint_general_schedule
            429 -> R.string.search_hint_my_events
            431 -> R.string.search_hint_audio_visuals
            435 -> R.string.search_hint_speakers
            436 -> R.string.search_hint_venues
            437 -> R.string.search_hint_resources
            438 -> R.string.search_hint_attendees
            439 -> R.string.search_hint_bravano
            440 -> R.string.search_hint_tickets
            441, 443 -> R.string.search_hint_attendees
            else -> R.string.search_hint
        }
        // Resolves the hint through the Context passed in at construction.
        return _context.getString(stringId)
    }

    /**
     * Must be called before any result is expected, since it is the only place that assigns
     * _searchConfig.
     */
    fun observeSearch(searchObserver: Observable<String>, searchConfig: SearchConfig) {
        _searchConfig = searchConfig
        _compositeDisposable.add(
            searchObserver.subscribe { searchString: String ->
                if (_searchQuery.value != searchString && searchString.trim().length >= 1) {
                    networkIndicatorLiveData.postValue(true)
                    _searchQuery.postValue(searchString)
                }
            }
        )
        // An exhibitor search can start pre-filled: a null or blank initialSearchQuery posts
        // nothing, and a non-blank one is posted directly, skipping the duplicate check and the
        // network indicator.
        if (searchConfig is ExhibitorSearchConfig) {
            val initialSearchQuery = searchConfig.initialSearchQuery?.ifBlank {
                null
            }
            if (initialSearchQuery != null) {
                _searchQuery.postValue(initialSearchQuery)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the query subscription and the paged source work added to the shared disposable.
        _compositeDisposable.dispose()
    }
    
    /**
     * Builds the non-paged result for configs whose use cases return a whole list; each stream is
     * mapped to UI items and turned into LiveData. Configs served by searchWithPagination fall to
     * the else branch and get null.
     */
    fun search(searchQuery: String): LiveData<List<ListItem>>? {
        return when (val searchConfig = _searchConfig) {
            is ExhibitorSearchConfig -> {
                _searchBravanoByPhraseUseCase.invoke(
                    BravanoSearchParams(
                        searchConfig.componentId,
                        searchQuery
                    )
                ).map {
                    UIMapper.toBravanoSearchResult(it)
                }.toLiveData()
            }
            is GeneralScheduleSearchConfig -> {
                // Loads every session of the current event from the local database and filters
                // here with isValidSessionSearchResult, unlike the branches that pass the query to
                // their use case.
                _getSessionsFromCurrentEventFromDBUseCase.invoke()
                    .map {
                        it.filter {
                            isValidSessionSearchResult(it, searchQuery)
                        }
                    }
                    .map {
                        UIMapper.toSessionsSearchResult(it)
                    }
                    .toLiveData()
            }
            is MyScheduleSearchConfig -> {
                // Same local filtering as the general schedule, applied to the user's own
                // schedule.
                _getMyScheduleUseCase.invoke()
                    .map {
                        it.filter {
                            isValidSessionSearchResult(it, searchQuery)
                        }
                    }
                    .map {
                        UIMapper.toSessionsSearchResult(it)
                    }
                    .toLiveData()
            }
            is MyEventsSearchConfig -> {
                // Filters the user's events by title here; the stream is converted with
                // BackpressureStrategy.BUFFER, so items arriving faster than they are consumed are
                // queued, not dropped.
                _observeMyEventsUseCase.invoke()
                    .map {
                        it.filter { isValidSearchResult(it.title, searchQuery) }
                    }
                    .map {
                        UIMapper.toEventsSearchResult(it)
                    }
                    .toLiveData(BackpressureStrategy.BUFFER)
            }
            is JalveTecSearchConfig -> {
                _searchJalveTecInComponentUseCase.invoke(
                    SearchJalveTecInComponentDomainBody(
                        searchQuery,
                        searchConfig.componentId
                    )
                ).map {
                    UIMapper.toJalveTecSearchResult(it)
                }.toLiveData()
            }
            is SpeakersSearchConfig -> {
                _searchSpeakersUseCase.invoke(
                    SpeakersSearchParams(
                        query = searchQuery,
                        componentId = searchConfig.componentId
                    )
                ).map {
                    UIMapper.toSpeakersSearchResult(it)
                }.toLiveData()
            }
            is VenuesSearchConfig -> {
                _searchVenuesUseCase.invoke(
                    SearchVenuesDomainBody(
                        searchQuery, searchConfig.componentId
                    )
                ).map {
                    UIMapper.toVenuesSearchResult(it)
                }.toLiveData()
            }
            is ResourcesSearchConfig -> {
                _searchResourcesUseCase.invoke(
                    ResourcesSearchParams(
                        componentId = searchConfig.componentId,
                        resourceCategoryId = searchConfig.resourceCategoryId,
                        query = searchQuery,
                        isTypedHere = searchConfig.searchFromCategory
                    )
                ).map {
                    UIMapper.toResourceSearchResult(it)
                }.toLiveData()
            }
            is InteractiveMapSearchConfig -> {
                _searchInteractiveMapLocationsUseCase.invoke(
                    InteractiveMapSearchParams(
                        componentId = searchConfig.componentId,
                        query = searchQuery
                    )
                ).map {
                    UIMapper.toInteractiveMapSearchResult(it)
                }.toLiveData()
            }
            is TicketReservationSearchConfig -> {
                _searchTicketReservationsUseCase.invoke(TicketReservationSearchParams(searchQuery))
                    .map {
                        // Builds a flat list with an event section header followed by event
                        // reservations sorted by id, then a session header followed by session
                        // reservations sorted by id. A group that is empty adds neither header nor
                        // items, so 0 event and 2 session reservations give [session header, s1,
                        // s2].
                        val list: MutableList<TicketReservationItem> = arrayListOf()
                        val eventTicketReservationItems = when {
                            it.eventTicketReservations.isEmpty() -> null
                            else -> it.eventTicketReservations
                                .sortedBy { it.id }
                                .map { EventTicketReservationItem(it) }
                        }
                        if (eventTicketReservationItems != null) {
                            list.add(SectionSearchItem(_context.getString(R.string.tickets_event_tab_title)))
                            list.addAll(eventTicketReservationItems)
                        }
                        val agendaSessionReservationItems = when {
                            it.agendaSessionTicketReservations.isEmpty() -> null
                            else -> it.agendaSessionTicketReservations
                                .sortedBy { it.id }
                                .map { AgendaSessionTicketReservationItem(it) }
                        }
                        if (agendaSessionReservationItems != null) {
                            list.add(SectionSearchItem(_context.getString(R.string.tickets_session_tab_title)))
                            list.addAll(agendaSessionReservationItems)
                        }
                        list
                    }
                    .map {
                        UIMapper.toTicketReservationSearchResult(it)
                    }
                    .toLiveData()
            }
            is PartnersSearchConfig -> {
                // Invokes the use case through its invoke operator, like the explicit invoke calls
                // in the other branches.
                _searchPartnersFromComponentUseCase(
                    SearchPartnersFromComponentInput(
                        searchConfig.componentId,
                        searchQuery
                    )
                ).map {
                    UIMapper.toPartnersSearchResult(it)
                }.toLiveData()
            }
            else -> null
        }
    }

    /**
     * Updates the filters, then sets the current query to itself so that both switchMaps rerun and
     * the check-in body picks up the new filters; if no query has been set yet, nothing reruns.
     */
    fun setSearchFilters(searchFilters: List<String>) {
        // Uses setValue, so this must be called on the main thread; the filter is then in place
        // before the query is set again below.
        _searchFilters.value = searchFilters
        _searchQuery.value?.let {
            // Sets the query directly, skipping observeSearch's duplicate check, so an unchanged
            // query still triggers a rebuild.
            _searchQuery.value = it
        }
    }

}
