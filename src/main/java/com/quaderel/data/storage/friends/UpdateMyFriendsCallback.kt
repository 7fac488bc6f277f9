package com.quaderel.data.storage.friends

import app.events.calendar.ActionRunnable
import app.user.db.PagedUsersDB

/**
 * Callback for refreshing friends; it writes only the users of the page, not its paging fields.
 */
internal class UpdateMyFriendsCallback(
    private val storage: FriendsStorage,
) : Function1<PagedUsersDB, Unit> {

    override fun invoke(result: PagedUsersDB) {
        // 6 selects which of the runnable's actions is run for these users
        storage.database.runInTransaction(ActionRunnable(storage, result.users, 6))
    }

}
