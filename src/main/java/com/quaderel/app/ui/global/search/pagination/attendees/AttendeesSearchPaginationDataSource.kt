package com.quaderel.app.ui.global.search.pagination.attendees

import androidx.paging.ItemKeyedDataSource
import app.domain.attendees.SearchAttendeesBody
import app.domain.attendees2.SaveAttendeeSingle
import app.event.domain.PersonsSearchResultDomainModel
import app.ui.insets.ListItem
import app.ui.insets.SpeakerListRow
import com.quaderel.domain.common.IPerson
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * Pages the attendees of an event, or of one of its sessions, that match the body's query; each
 * next page starts after the id of the last person loaded.
 */
class AttendeesSearchPaginationDataSource(
    private val _searchAttendeesUseCase: SaveAttendeeSingle,
    private val _searchAttendeesBody: SearchAttendeesBody,
    private val _compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : ItemKeyedDataSource<String, ListItem>() {

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<ListItem>) {}

    override fun getKey(item: ListItem): String = (item as SpeakerListRow).speaker.id

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<ListItem>) {
        val body = with(_searchAttendeesBody) {
            SearchAttendeesBody(eventId, sessionId, searchQuery, limit, params.key)
        }
        load(body) { callback.onResult(it) }
    }

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<ListItem>) {
        load(_searchAttendeesBody) { callback.onResult(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun load(body: SearchAttendeesBody, onSuccess: (List<ListItem>) -> Unit) {
        _compositeDisposable.add(
            (_searchAttendeesUseCase.saveAttendee(body) as Single<PersonsSearchResultDomainModel>)
                .map { result -> result.persons.map { SpeakerListRow(it as IPerson) } }
                .subscribe({ onSuccess(it) }, { _onErrorCallback(it) })
        )
    }
}
