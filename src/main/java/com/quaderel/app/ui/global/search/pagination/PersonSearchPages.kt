package com.quaderel.app.ui.global.search.pagination

import androidx.paging.ItemKeyedDataSource
import app.event.domain.PersonsSearchResultDomainModel
import app.ui.insets.ListItem
import app.ui.insets.SpeakerListRow
import com.quaderel.domain.common.IPerson
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/** Pages of the persons a search finds; each next page starts after the id of the last person loaded. */
abstract class PersonSearchPages(
    private val compositeDisposable: CompositeDisposable,
    private val onError: (Throwable) -> Unit
) : ItemKeyedDataSource<String, ListItem>() {

    /** The search for the page after the person with id [key], or for the first page when null. */
    protected abstract fun search(key: String?): Single<PersonsSearchResultDomainModel>

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<ListItem>) {}

    override fun getKey(item: ListItem): String = (item as SpeakerListRow).speaker.id

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<ListItem>) {
        load(search(params.key)) { callback.onResult(it) }
    }

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<ListItem>) {
        load(search(null)) { callback.onResult(it) }
    }

    /** Loads on the paged list's fetch thread before the page is handed on: the list comes with its first page (none: no one found). */
    private fun load(search: Single<PersonsSearchResultDomainModel>, onSuccess: (List<ListItem>) -> Unit) {
        search.map { result -> result.persons.map { SpeakerListRow(it as IPerson) } }
            .toObservable()
            .blockingSubscribe({ onSuccess(it) }, { onError(it) })
    }
}
