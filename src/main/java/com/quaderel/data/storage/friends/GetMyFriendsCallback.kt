/*
 * Saves a fetched page of friends inside one database transaction by running a
 * FriendsSyncRunnable. The runnable is built from the possibly null user id, the storage and the
 * page.
 */
package com.quaderel.data.storage.friends

import app.mapper.FriendsSyncRunnable
import app.user.db.PagedUsersDB

internal class GetMyFriendsCallback(
    private val storage: FriendsStorage,
    private val userId: String?,
) : Function1<PagedUsersDB, Unit> {

    override fun invoke(result: PagedUsersDB) {
        storage.database.runInTransaction(
            FriendsSyncRunnable(
                userId,
                storage,
                result
            )
        )
    }

}
