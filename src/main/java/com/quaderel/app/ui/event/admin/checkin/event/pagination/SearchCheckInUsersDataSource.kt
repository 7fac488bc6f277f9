package com.quaderel.app.ui.event.admin.checkin.event.pagination

import androidx.paging.ItemKeyedDataSource
import io.reactivex.disposables.CompositeDisposable
import app.ui.insets.ListItem
import app.ui.insets.SpeakerListRow
import app.checkin2.CheckInSearchBody
import checkin.RestDomainUseCase

class SearchCheckInUsersDataSource(
    private val _searchEventCheckInUsersUseCase: RestDomainUseCase,
    private val _domainBody: CheckInSearchBody,
    private val _compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : ItemKeyedDataSource<String, ListItem>() {

    /**
     * Paging only goes forward from the first page, so nothing is ever loaded before it.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<ListItem>) {}

    override fun getKey(item: ListItem): String {
        // Keys are user ids, which loadAfter sends as the cursor; any item that is not a
        // SpeakerListRow throws here.
        return (item as SpeakerListRow).speaker.id
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<ListItem>) {
        // The mutable shared body is reused by every load, so the cursor is set here and stays
        // set; loadInitial sends whatever lastUserId the last loadAfter left.
        _domainBody.lastUserId = params.key

        val observer = _searchEventCheckInUsersUseCase
            .getData(_domainBody)
            .map { searchResponse ->
                searchResponse.map { user ->
                    SpeakerListRow(user)
                }
            }
            .subscribe(
                { searchResponse -> onSuccess(searchResponse, callback) },
                { throwable -> _onErrorCallback(throwable) }
            )

        // Subscriptions are owned by the caller's disposable, so clearing it cancels pending
        // loads.
        _compositeDisposable.add(observer)
    }

    /**
     * Loaded on the paged list's fetch thread before the list is handed on, so the list comes with
     * its first page (an empty one: no one found).
     */
    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<ListItem>) {
        _searchEventCheckInUsersUseCase
            .getData(_domainBody)
            .map { searchResult ->
                searchResult.map { SpeakerListRow(it) }
            }
            .toObservable()
            .blockingSubscribe(
                { searchResult ->
                    onSuccess(searchResult, callback)
                },
                { throwable ->
                    _onErrorCallback(throwable)
                }
            )
    }

    private fun onSuccess(list: List<SpeakerListRow>, callback: LoadCallback<ListItem>) {
        callback.onResult(list)
    }
}
