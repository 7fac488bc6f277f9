package com.quaderel.app.ui.global.search.pagination.attendees

import app.domain.attendees.SearchAttendeesBody
import app.domain.attendees2.SaveAttendeeSingle
import app.event.domain.PersonsSearchResultDomainModel
import com.quaderel.app.ui.global.search.pagination.PersonSearchPages
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * Pages the attendees of an event, or of one of its sessions, that match the body's query; each
 * next page starts after the id of the last person loaded.
 */
class AttendeesSearchPaginationDataSource(
    private val _searchAttendeesUseCase: SaveAttendeeSingle,
    private val _searchAttendeesBody: SearchAttendeesBody,
    _compositeDisposable: CompositeDisposable,
    _onErrorCallback: (Throwable) -> Unit
) : PersonSearchPages(_compositeDisposable, _onErrorCallback) {

    @Suppress("UNCHECKED_CAST")
    override fun search(key: String?): Single<PersonsSearchResultDomainModel> {
        val body = if (key == null) _searchAttendeesBody else with(_searchAttendeesBody) {
            SearchAttendeesBody(eventId, sessionId, searchQuery, limit, key)
        }
        return _searchAttendeesUseCase.saveAttendee(body) as Single<PersonsSearchResultDomainModel>
    }
}
