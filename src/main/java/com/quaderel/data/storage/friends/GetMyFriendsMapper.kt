package com.quaderel.data.storage.friends

import app.user.db.PagedUsersDB
import com.quaderel.data.mapper.DataModelMapper
import app.model.paged.PagedUsersDomainModel

/**
 * Maps a stored page of friends to the domain page model for callers.
 */
internal class GetMyFriendsMapper : Function1<PagedUsersDB, PagedUsersDomainModel> {

    override fun invoke(it: PagedUsersDB): PagedUsersDomainModel {
        return DataModelMapper.toDomainUserPage(it)
    }

}
