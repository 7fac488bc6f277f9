package com.quaderel.app.ui.event.pelravan.person.pagination

import app.domain.attendees.SearchComponentAttendeesBody
import app.domain.attendees2.SyncAttendeeSingle
import app.event.domain.PersonsSearchResultDomainModel
import com.quaderel.app.ui.global.search.pagination.PersonSearchPages
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * Pages the users with access to a component that match the body's query. The body is shared by
 * every load, so the cursor set for one page stays set.
 */
class SearchComponentUsersDataSource(
    private val _searchComponentAttendeesUseCase: SyncAttendeeSingle,
    private val _domainBody: SearchComponentAttendeesBody,
    _compositeDisposable: CompositeDisposable,
    _onErrorCallback: (Throwable) -> Unit
) : PersonSearchPages(_compositeDisposable, _onErrorCallback) {

    override fun search(key: String?): Single<PersonsSearchResultDomainModel> {
        if (key != null) _domainBody.maxId = key
        return _searchComponentAttendeesUseCase.searchComponentAttendees(_domainBody)
    }
}
