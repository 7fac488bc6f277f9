package com.quaderel.app.ui.global.search.pagination.events

import androidx.paging.ItemKeyedDataSource
import app.event.domain.SearchForEventsDomainBody
import app.event.usecase.RestUpdateUseCase
import app.ui.insets.EventListRow
import app.ui.insets.ListItem
import io.reactivex.disposables.CompositeDisposable

/**
 * The events matching the body's text; the search answers in one page, so nothing is loaded after
 * it.
 */
class EventSearchPaginationDataSource(
    private val _searchForEventsUseCase: RestUpdateUseCase,
    private val _searchForEventsDomainBody: SearchForEventsDomainBody,
    private val _compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : ItemKeyedDataSource<Int, ListItem>() {

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<ListItem>) {}

    override fun getKey(item: ListItem): Int = (item as EventListRow).event.id

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<ListItem>) {}

    /** Loaded on the paged list's fetch thread before the list is handed on, so it comes with its events (none: nothing matched). */
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<ListItem>) {
        _searchForEventsUseCase.search(_searchForEventsDomainBody)
            .map { events -> events.map { EventListRow(it) } }
            .toObservable()
            .blockingSubscribe({ callback.onResult(it) }, { _onErrorCallback(it) })
    }
}
