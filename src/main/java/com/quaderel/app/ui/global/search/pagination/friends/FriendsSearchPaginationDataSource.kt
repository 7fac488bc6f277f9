package com.quaderel.app.ui.global.search.pagination.friends

import com.quaderel.app.ui.global.search.pagination.PersonSearchPages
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
    _compositeDisposable: CompositeDisposable,
    _onErrorCallback: (Throwable) -> Unit
) : PersonSearchPages(_compositeDisposable, _onErrorCallback) {

    override fun search(key: String?) = _searchFriendsUseCase.search(
        if (key == null) _searchFriendsBody
        else SearchFriendsDomainBody(_searchFriendsBody.searchQuery, _searchFriendsBody.limit, key)
    )
}
