package com.quaderel.app.ui.global.search.pagination.friends

import androidx.paging.ItemKeyedDataSource
import app.ui.insets.ListItem
import app.ui.insets.SpeakerListRow
import com.quaderel.domain.common.IPerson
import domain.friends.SearchFriendsDomainBody
import io.reactivex.disposables.CompositeDisposable
import rest.SearchFriendsUseCase

/**
 * Pages the user's friends that match the body's query; each next page starts after the id of the
 * last friend loaded.
 */
class FriendsSearchPaginationDataSource(
    private val _searchFriendsUseCase: SearchFriendsUseCase,
    private val _searchFriendsBody: SearchFriendsDomainBody,
    private val _compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : ItemKeyedDataSource<String, ListItem>() {

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<ListItem>) {}

    override fun getKey(item: ListItem): String = (item as SpeakerListRow).speaker.id

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<ListItem>) {
        val body = SearchFriendsDomainBody(_searchFriendsBody.searchQuery, _searchFriendsBody.limit, params.key)
        load(body) { callback.onResult(it) }
    }

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<ListItem>) {
        load(_searchFriendsBody) { callback.onResult(it) }
    }

    private fun load(body: SearchFriendsDomainBody, onSuccess: (List<ListItem>) -> Unit) {
        _compositeDisposable.add(
            _searchFriendsUseCase.search(body)
                .map { result -> result.persons.map { SpeakerListRow(it as IPerson) } }
                .subscribe({ onSuccess(it) }, { _onErrorCallback(it) })
        )
    }
}
