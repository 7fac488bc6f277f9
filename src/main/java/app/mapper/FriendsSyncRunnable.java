/*
 * Stores one page of users as friends. When no friend id is set, the friend DAO is cleared first;
 * the page's users then go to an ActionRunnable of kind 6, which runs inside a database
 * transaction.
 */
package app.mapper;

import app.events.calendar.ActionRunnable;
import app.user.db.PagedUsersDB;

import com.quaderel.data.storage.friends.FriendsStorage;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FriendsSyncRunnable implements Runnable {
    public final String friendId;
    public final FriendsStorage storage;
    public final PagedUsersDB friends;

    public FriendsSyncRunnable(String friendId, FriendsStorage storage, PagedUsersDB friends) {
        this.friendId = friendId;
        this.storage = storage;
        this.friends = friends;
    }

    @Override
    public final void run() {
        FriendsStorage storage = this.storage;
        // Fails fast if storage is null, before any database work starts.
        Intrinsics.checkNotNullParameter(storage, "this$0");

        // without a friend id the stored friends are cleared before inserting
        if (friendId == null) {
            storage.friendDao.clear();
        }

        // The clear above is a separate call made before runInTransaction, so it sits outside the
        // transaction that wraps the ActionRunnable.
        List users = friends.users;
        storage.database.runInTransaction(new ActionRunnable(storage, users, 6));
    }
}
