package com.quaderel.app.ui.event.pelravan.person.pagination

import androidx.paging.ItemKeyedDataSource
import app.domain.attendees.SearchComponentAttendeesBody
import app.domain.attendees2.SyncAttendeeSingle
import app.ui.insets.ListItem
import app.ui.insets.SpeakerListRow
import com.quaderel.domain.common.IPerson
import io.reactivex.disposables.CompositeDisposable

/**
 * Pages the users with access to a component that match the body's query. The body is shared by
 * every load, so the cursor set for one page stays set.
 */
class SearchComponentUsersDataSource(
    private val _searchComponentAttendeesUseCase: SyncAttendeeSingle,
    private val _domainBody: SearchComponentAttendeesBody,
    private val _compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : ItemKeyedDataSource<String, ListItem>() {

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<ListItem>) {}

    override fun getKey(item: ListItem): String = (item as SpeakerListRow).speaker.id

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<ListItem>) {
        _domainBody.maxId = params.key
        load { callback.onResult(it) }
    }

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<ListItem>) {
        load { callback.onResult(it) }
    }

    private fun load(onSuccess: (List<ListItem>) -> Unit) {
        _compositeDisposable.add(
            _searchComponentAttendeesUseCase.searchComponentAttendees(_domainBody)
                .map { result -> result.persons.map { SpeakerListRow(it as IPerson) } }
                .subscribe({ onSuccess(it) }, { _onErrorCallback(it) })
        )
    }
}
