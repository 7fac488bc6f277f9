/*
 * Writes fetched inbox data into local storage inside one Runnable. Modes 0, 1 and 2 store a
 * single thread together with its users, its message and its thread-user joins; mode 2 also passes
 * the data to Checks first. Any other mode stores a whole page of threads. Every path uses the
 * same DAOs on the shared InboxStorage, and the join list always goes through
 * InboxStorage.filterOutCurrentUser before it is inserted.
 */
package app.inbox.rx;

import app.inbox.model.InboxThreadWithUsersAndMessage;
import app.inbox.model.PagedInboxThreads;

import com.quaderel.data.storage.inbox.InboxStorage;
import kotlin.collections.CollectionsKt;

import runtime.Checks;

public final class InboxStorageUpdater implements Runnable {
    public final int mode;
    public final InboxStorage storage;
    /**
     * The runtime type must match the mode: InboxThreadWithUsersAndMessage for modes 0 to 2 and
     * PagedInboxThreads for any other mode. A mismatch throws ClassCastException when run is
     * called.
     */
    public final Object data;

    /**
     * The parameters arrive as storage, data, mode, which is not the field order.
     */
    public InboxStorageUpdater(InboxStorage inboxStorage, Object param2, int mode) {
        this.mode = mode;
        this.storage = inboxStorage;
        this.data = param2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                InboxStorage inboxStorage = this.storage;
                InboxThreadWithUsersAndMessage threadWithUsersAndMessage = (InboxThreadWithUsersAndMessage) this.data;
                Checks.checkNotNullParameter(inboxStorage, "this$0");
                // On the single-thread path the writes run in this order: users, then the thread,
                // then the message, then the joins.
                inboxStorage.userDao.saveUsers(threadWithUsersAndMessage.users);
                // The thread is written through inboxMessageAdapter.insertNewEntities, wrapped in
                // a one-element list.
                inboxStorage.inboxMessageAdapter.insertNewEntities(CollectionsKt.listOf(threadWithUsersAndMessage.thread));
                inboxStorage.inboxMessageDao.upsert(CollectionsKt.listOf(threadWithUsersAndMessage.message));
                inboxStorage.inboxThreadUserJoinDao.insertJoins(InboxStorage.filterOutCurrentUser(inboxStorage, threadWithUsersAndMessage.inboxThreadUserJoins));
                return;
            case 1:
                InboxStorage inboxStorage2 = this.storage;
                InboxThreadWithUsersAndMessage inboxThreadWithUsersAndMessage = (InboxThreadWithUsersAndMessage) this.data;
                Checks.checkNotNullParameter(inboxStorage2, "this$0");
                inboxStorage2.userDao.saveUsers(inboxThreadWithUsersAndMessage.users);
                inboxStorage2.inboxMessageAdapter.insertNewEntities(CollectionsKt.listOf(inboxThreadWithUsersAndMessage.thread));
                inboxStorage2.inboxMessageDao.upsert(CollectionsKt.listOf(inboxThreadWithUsersAndMessage.message));
                inboxStorage2.inboxThreadUserJoinDao.insertJoins(InboxStorage.filterOutCurrentUser(inboxStorage2, inboxThreadWithUsersAndMessage.inboxThreadUserJoins));
                return;
            case 2:
                InboxStorage inboxStorage3 = this.storage;
                InboxThreadWithUsersAndMessage inboxThreadWithUsersAndMessage2 = (InboxThreadWithUsersAndMessage) this.data;
                Checks.checkNotNullParameter(inboxStorage3, "this$0");
                // Only this arm passes the data object to Checks before using it.
                Checks.checkNotNullParameter(inboxThreadWithUsersAndMessage2, "$inboxThreadWithMessageAndUsersDB");
                inboxStorage3.userDao.saveUsers(inboxThreadWithUsersAndMessage2.users);
                inboxStorage3.inboxMessageAdapter.insertNewEntities(CollectionsKt.listOf(inboxThreadWithUsersAndMessage2.thread));
                inboxStorage3.inboxMessageDao.upsert(CollectionsKt.listOf(inboxThreadWithUsersAndMessage2.message));
                inboxStorage3.inboxThreadUserJoinDao.insertJoins(InboxStorage.filterOutCurrentUser(inboxStorage3, inboxThreadWithUsersAndMessage2.inboxThreadUserJoins));
                return;
            default:
                InboxStorage inboxStorage4 = this.storage;
                PagedInboxThreads pagedInboxThreads = (PagedInboxThreads) this.data;
                Checks.checkNotNullParameter(inboxStorage4, "this$0");
                // On the paged path the threads are written before the users, which reverses the
                // single-thread order; all lists come straight from the page.
                inboxStorage4.inboxMessageAdapter.insertNewEntities(pagedInboxThreads.threads);
                inboxStorage4.userDao.saveUsers(pagedInboxThreads.users);
                inboxStorage4.inboxMessageDao.upsert(pagedInboxThreads.messages);
                // Join rows go through InboxStorage.filterOutCurrentUser before insertion, just as
                // they do on the single-thread path.
                inboxStorage4.inboxThreadUserJoinDao.insertJoins(InboxStorage.filterOutCurrentUser(inboxStorage4, pagedInboxThreads.inboxThreadUserJoins));
                return;
        }
    }
}
