/*
 * Serves the inbox by combining server calls through RestApiManager with Room tables of threads,
 * messages, users and thread-user joins. Network operations each start with the server request,
 * attach a success callback built around this storage, and usually map the response in a final
 * step. Local reads build Room queries and return them as a Single, an Observable that re-emits on
 * table changes, or a paged DataSource factory. The logged-in user id read from AppPreferences is
 * shared by several paths: it picks the "other" user shown for a thread and filters the joins of
 * the current user.
 */
package com.quaderel.data.storage.inbox;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableElementAtSingle;

import app.ixlebex.FunctionWrapper;
import com.quaderel.domain.repository.InboxRxRepository;
import app.inbox.rx.InboxTimestampCallable;

import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.inbox.InboxMessageAdapter;
import com.quaderel.data.database.dao.inbox.InboxMessageDao;
import com.quaderel.data.database.dao.inbox.InboxThreadDaoImpl;
import com.quaderel.data.database.dao.inbox.InboxThreadDataSourceFactory;
import com.quaderel.data.database.dao.inbox.InboxThreadUserJoinDao;
import com.quaderel.data.database.dao.inbox.InboxThreadsCallable;
import com.quaderel.data.database.model.inbox.InboxThreadUserJoinDB;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.storage.users.UserStorage;

import app.attendee.dao.UserDao;

import com.quaderel.data.rest.RestDataRepository;

import app.domain.inbox.CreateInboxThreadDomainBody;
import app.domain.inbox.GetInboxMessagesDomainBody;
import app.domain.inbox.GetInboxThreadsDomainBody;
import app.domain.inbox.InboxMessageDeleteArgument;

import app.storage.AppPreferences;

import app.bralavo.work.BralaVoInboxCallable;
import app.domain.inbox.InboxThreadDomainModel;
import app.inbox.model.InboxMessageWithUser;
import app.inbox.model.InboxThreadWithUsersAndLastMessage;
import app.inbox.model.InboxThreadWithUsersAndMessage;
import app.inbox.model.PagedInboxMessages;
import com.quaderel.data.database.model.inbox.InboxMessageDB;
import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.data.mapper.DataModelMapper;

import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.quaderel.domain.repository.InboxRepository;
import com.quaderel.domain.storage.StorageRepository;
import com.quaderel.domain.repository.UserRepository;

import io.reactivex.Single;

public final class InboxStorage implements InboxRepository, InboxRxRepository {

    /**
     * Used both to run multi-table writes in one transaction and to run and observe the
     * unread-count query.
     */
    public final RoomDB roomDB;
    /**
     * Cast to InboxThreadDaoImpl in getInboxThreadIfExists and getInboxThreadsDataSource, so the
     * injected instance must be that class or those calls throw ClassCastException.
     */
    public final InboxMessageAdapter inboxMessageAdapter;
    public final InboxMessageDao inboxMessageDao;
    public final InboxThreadUserJoinDao inboxThreadUserJoinDao;
    public final UserDao userDao;
    /**
     * Every use casts this to RestApiManager, so the injected object must be of that type.
     */
    public final RestDataRepository restDataRepository;
    public final UserRepository userRepository;
    /**
     * Cast to AppPreferences wherever the logged-in user id is needed.
     */
    public final StorageRepository storageRepository;

    public InboxStorage(RoomDB roomDB, InboxMessageAdapter inboxMessageAdapter, InboxMessageDao inboxMessageDao, InboxThreadUserJoinDao inboxThreadUserJoinDao, UserDao userDao, RestDataRepository restDataRepository, UserRepository userRepository, StorageRepository storageRepository) {
        this.roomDB = roomDB;
        this.inboxMessageAdapter = inboxMessageAdapter;
        this.inboxMessageDao = inboxMessageDao;
        this.inboxThreadUserJoinDao = inboxThreadUserJoinDao;
        this.userDao = userDao;
        this.restDataRepository = restDataRepository;
        this.userRepository = userRepository;
        this.storageRepository = storageRepository;
    }

    // Drops the thread-user joins that belong to the currently logged-in user.
    public static final ArrayList filterOutCurrentUser(InboxStorage inboxStorage, List list) {
        // Intrinsics.areEqual is null-safe, so a null logged-in id drops only joins whose userId
        // is also null. Example: joins with userIds ["a", "b", "a"] and current id "a" give a new
        // list holding just the "b" join; the input list is not changed.
        String currentLoggedInUserId = ((AppPreferences) inboxStorage.storageRepository).getCurrentLoggedInUserId();
        ArrayList arrayList = new ArrayList<>();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!Intrinsics.areEqual(((InboxThreadUserJoinDB) next).userId, currentLoggedInUserId)) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    @Override
    public final Single archiveInboxThread(int threadId) {
        // The callback built from this storage and threadId runs only after the server call
        // succeeds; on error it is skipped and the error reaches the subscriber. SingleDoOnSuccess
        // passes the server value through unchanged.
        Single singleArchiveInboxThread = ((RestApiManager) this.restDataRepository).archiveInboxThread(threadId);
        InboxStorage$archiveInboxThread$1 inboxStorage$archiveInboxThread$1 = new InboxStorage$archiveInboxThread$1(this, threadId);
        FunctionWrapper adapter = new FunctionWrapper(18, inboxStorage$archiveInboxThread$1);
        return new SingleDoOnSuccess(singleArchiveInboxThread, adapter);
    }

    @Override
    public final Single createInboxThread(CreateInboxThreadDomainBody createInboxThreadDomainBody) {
        // Only the body's message and recipient ids go to the server; the success callback sees
        // the raw response before the SingleMap step converts it.
        Single singleCreateInboxThread = ((RestApiManager) this.restDataRepository).createInboxThread(createInboxThreadDomainBody.message, createInboxThreadDomainBody.recipientsIds);
        InboxStorage$createInboxThread$1 inboxStorage$createInboxThread$1 = new InboxStorage$createInboxThread$1(this);
        FunctionWrapper adapter = new FunctionWrapper(19, inboxStorage$createInboxThread$1);
        Single singleDoOnSuccess = new SingleDoOnSuccess(singleCreateInboxThread, adapter);
        InboxStorage$createInboxThread$2 inboxStorage$createInboxThread$2 = InboxStorage$createInboxThread$2.INSTANCE;
        FunctionWrapper adapter2 = new FunctionWrapper(20, inboxStorage$createInboxThread$2);
        return new SingleMap(singleDoOnSuccess, adapter2);
    }

    @Override
    public final Single getInboxMessages(GetInboxMessagesDomainBody getInboxMessagesDomainBody) {
        // Each request asks for 40 messages, together with the thread id and the body's
        // lastMessageTimestamp.
        Integer num = 40;
        Single singleLoadInboxMessages = ((RestApiManager) this.restDataRepository).getInboxMessages(getInboxMessagesDomainBody.threadId, num, getInboxMessagesDomainBody.lastMessageTimestamp);
        InboxStorage$getInboxMessages$1 inboxStorage$getInboxMessages$1 = new InboxStorage$getInboxMessages$1(this);
        FunctionWrapper adapter = new FunctionWrapper(16, inboxStorage$getInboxMessages$1);
        Single singleDoOnSuccess = new SingleDoOnSuccess(singleLoadInboxMessages, adapter);
        InboxStorage$getInboxMessages$2 inboxStorage$getInboxMessages$2 = InboxStorage$getInboxMessages$2.INSTANCE;
        FunctionWrapper adapter2 = new FunctionWrapper(17, inboxStorage$getInboxMessages$2);
        return new SingleMap(singleDoOnSuccess, adapter2);
    }

    @Override
    public final Single getInboxMessagesUpdate(GetInboxMessagesDomainBody getInboxMessagesDomainBody) {
        // SingleFromCallable runs the callable only when subscribed, on the subscribing thread,
        // and turns a thrown exception into onError; the flat-map then builds the next Single from
        // its result and the same body.
        InboxTimestampCallable inboxTimestampCallable = new InboxTimestampCallable(this, getInboxMessagesDomainBody);
        SingleFromCallable fromCallable = new SingleFromCallable(inboxTimestampCallable);
        InboxStorage$getInboxMessagesUpdate$2 inboxStorage$getInboxMessagesUpdate$2 = new InboxStorage$getInboxMessagesUpdate$2(this, getInboxMessagesDomainBody);
        FunctionWrapper adapter = new FunctionWrapper(21, inboxStorage$getInboxMessagesUpdate$2);
        return new SingleFlatMap(fromCallable, adapter);
    }

    @Override
    public final Single getInboxThread(int threadId) {
        // The flat-map step starts only after getItemAt emits, and receives this storage and
        // threadId along with that value.
        Single singleItemAt = this.inboxMessageAdapter.getItemAt(threadId);
        InboxStorage$getInboxThread$1 inboxStorage$getInboxThread$1 = new InboxStorage$getInboxThread$1(this, threadId);
        FunctionWrapper adapter = new FunctionWrapper(15, inboxStorage$getInboxThread$1);
        return new SingleFlatMap(singleItemAt, adapter);
    }

    @Override
    public final Single getInboxThreadIfExists(List recipientsIds) {
        // Only the first recipient id is bound into the SQL; kotlin's first throws
        // NoSuchElementException on an empty list, while the whole list is handed to the next
        // step.
        Intrinsics.checkNotNullParameter(recipientsIds, "recipientsIds");
        String str = (String) kotlin.collections.CollectionsKt.first(recipientsIds);
        InboxThreadDaoImpl inboxThreadDaoImpl = (InboxThreadDaoImpl) this.inboxMessageAdapter;
        // Finds threads that have a join row for the bound user, with that thread's users and
        // message columns; GROUP BY collapses the joined rows to one per thread.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT inbox_threads.*, users.*, im.message as lastMessage, im.createdAt as lastMessageTimestamp, im.message_id FROM inbox_threads LEFT JOIN inbox_thread_user_join ON inbox_threads.thread_id=inbox_thread_user_join.thread_id LEFT JOIN users ON users.id=inbox_thread_user_join.user_id LEFT JOIN (SELECT threadId, message_id, message, createdAt FROM inbox_messages ORDER BY createdAt DESC) AS im ON im.threadId=inbox_threads.thread_id WHERE inbox_thread_user_join.user_id=? GROUP BY inbox_threads.thread_id ", 1);
        if (str == null) {
            // In SQL, user_id = NULL is never true, so a null first id yields no threads.
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        Single singleCreateSingle = RxRoom.createSingle(new InboxThreadsCallable(inboxThreadDaoImpl, query, 0));
        InboxStorage$getInboxThreadIfExists$1 inboxStorage$getInboxThreadIfExists$1 = new InboxStorage$getInboxThreadIfExists$1(this, recipientsIds);
        FunctionWrapper adapter = new FunctionWrapper(13, inboxStorage$getInboxThreadIfExists$1);
        // The two flat-maps run in order: the first gets the threads and the full recipient list,
        // and the second works on whatever the first emits.
        Single singleThreads = new SingleFlatMap(singleCreateSingle, adapter);
        InboxStorage$getInboxThreadIfExists$2 inboxStorage$getInboxThreadIfExists$2 = new InboxStorage$getInboxThreadIfExists$2(this);
        FunctionWrapper adapter2 = new FunctionWrapper(14, inboxStorage$getInboxThreadIfExists$2);
        return new SingleFlatMap(singleThreads, adapter2);
    }

    @Override
    public final Single getInboxThreads(GetInboxThreadsDomainBody getInboxThreadsDomainBody) {
        boolean isArchive = getInboxThreadsDomainBody.isArchive;
        RestDataRepository restDataRepository = this.restDataRepository;
        Integer lastThreadId = getInboxThreadsDomainBody.lastThreadId;
        // The archive flag only chooses which endpoint is called; both receive the same
        // lastThreadId and share the later steps.
        Single singleLoadInboxThreads = isArchive ? ((RestApiManager) restDataRepository).getInboxArchivedThreads(lastThreadId)
                : ((RestApiManager) restDataRepository).getInboxThreads(lastThreadId);
        InboxStorage$getInboxThreads$1 inboxStorage$getInboxThreads$1 = new InboxStorage$getInboxThreads$1(this);
        FunctionWrapper adapter = new FunctionWrapper(27, inboxStorage$getInboxThreads$1);
        Single singleDoOnSuccess = new SingleDoOnSuccess(singleLoadInboxThreads, adapter);
        InboxStorage$getInboxThreads$2 inboxStorage$getInboxThreads$2 = new InboxStorage$getInboxThreads$2();
        FunctionWrapper adapter2 = new FunctionWrapper(28, inboxStorage$getInboxThreads$2);
        return new SingleMap(singleDoOnSuccess, adapter2);
    }

    @Override
    public final Single markInboxThreadAsRead(int threadId) {
        // The callable gets threadId, the constant 2 and this storage, and runs only on
        // subscription; its result, with threadId, drives the flat-mapped follow-up.
        BralaVoInboxCallable bralaVoInboxCallable = new BralaVoInboxCallable(threadId, 2, this);
        SingleFromCallable fromCallable = new SingleFromCallable(bralaVoInboxCallable);
        InboxStorage$markInboxThreadAsRead$2 inboxStorage$markInboxThreadAsRead$2 = new InboxStorage$markInboxThreadAsRead$2(this, threadId);
        FunctionWrapper adapter = new FunctionWrapper(29, inboxStorage$markInboxThreadAsRead$2);
        return new SingleFlatMap(fromCallable, adapter);
    }

    @Override
    public final Single resendInboxMessage(InboxMessageDeleteArgument inboxMessageDeleteArgument) {
        // The current user is needed before resending, which is why the chain starts from the user
        // observable. ObservableElementAtSingle fails if that observable completes with no item.
        Observable currentlyLoggedInUser = ((UserStorage) this.userRepository).getCurrentlyLoggedInUser();
        // Index 0 with a null default takes the first user emitted and then disposes the user
        // observable, so later user updates do not trigger another resend.
        ObservableElementAtSingle singleFromObservable = new ObservableElementAtSingle(currentlyLoggedInUser, 0, null);
        InboxStorage$resendInboxMessage$1 inboxStorage$resendInboxMessage$1 = new InboxStorage$resendInboxMessage$1(this, inboxMessageDeleteArgument);
        FunctionWrapper adapter = new FunctionWrapper(23, inboxStorage$resendInboxMessage$1);
        // The first callback runs with the current user and the message argument before the resend
        // request is built by the flat-map.
        Single singleDoOnSuccess = new SingleDoOnSuccess(singleFromObservable, adapter);
        InboxStorage$resendInboxMessage$2 inboxStorage$resendInboxMessage$2 = new InboxStorage$resendInboxMessage$2(this, inboxMessageDeleteArgument);
        FunctionWrapper adapter2 = new FunctionWrapper(24, inboxStorage$resendInboxMessage$2);
        Single singleResend = new SingleFlatMap(singleDoOnSuccess, adapter2);
        InboxStorage$resendInboxMessage$3 inboxStorage$resendInboxMessage$3 = new InboxStorage$resendInboxMessage$3(this, inboxMessageDeleteArgument);
        FunctionWrapper adapter3 = new FunctionWrapper(25, inboxStorage$resendInboxMessage$3);
        // This callback sees an error from any earlier step, including the user lookup, and the
        // error still reaches the subscriber afterwards.
        Single singleDoOnSuccess2 = new SingleDoOnError(singleResend, adapter3);
        InboxStorage$resendInboxMessage$4 inboxStorage$resendInboxMessage$4 = new InboxStorage$resendInboxMessage$4();
        FunctionWrapper adapter4 = new FunctionWrapper(26, inboxStorage$resendInboxMessage$4);
        // The final map runs only when the resend succeeds.
        return new SingleMap(singleDoOnSuccess2, adapter4);
    }

    @Override
    public final Single unarchiveInboxThread(int threadId) {
        // Same shape as archiveInboxThread: the local callback runs only after the server accepts
        // the request.
        Single singleUnarchiveInboxThread = ((RestApiManager) this.restDataRepository).unarchiveInboxThread(threadId);
        InboxStorage$unarchiveInboxThread$1 inboxStorage$unarchiveInboxThread$1 = new InboxStorage$unarchiveInboxThread$1(this, threadId);
        FunctionWrapper adapter = new FunctionWrapper(22, inboxStorage$unarchiveInboxThread$1);
        return new SingleDoOnSuccess(singleUnarchiveInboxThread, adapter);
    }

    /** Keeps a page of messages with their authors, in one transaction. */
    public final void storeMessages(PagedInboxMessages page) {
        // The two lists are filled in the same order, so users[i] is the author of messages[i]; an
        // author of several messages appears once per message.
        ArrayList users = new ArrayList();
        ArrayList messages = new ArrayList();
        for (Object item : page.messagesWithUsers) {
            users.add(((InboxMessageWithUser) item).user);
            messages.add(((InboxMessageWithUser) item).message);
        }
        // Users are saved before messages inside one transaction; if either write throws, Room
        // ends the transaction without committing and the exception reaches the caller.
        roomDB.runInTransaction(() -> {
            userDao.saveUsers(users);
            inboxMessageDao.upsert(messages);
        });
    }

    /**
     * Maps a stored row from the paged thread query: a null user stays null and the remaining
     * fields are copied across unchanged; getInboxThreadsDataSource uses it as the row mapper.
     */
    public static final InboxThreadDomainModel toDomainThread(InboxThreadWithUsersAndLastMessage stored) {
        return new InboxThreadDomainModel(stored.thread.id, stored.thread.name,
                stored.user != null ? DataModelMapper.INSTANCE.toDomainUser(stored.user, null) : null, stored.lastMessage,
                stored.lastMessageTimestamp, stored.thread.updatedAt, stored.thread.readAt, stored.thread.localReadAt);
    }

    /** The thread as the server sent it; its user is the first one other than the logged-in user. */
    public static final InboxThreadDomainModel toDomainThread(InboxStorage inboxStorage, InboxThreadWithUsersAndMessage loaded) {
        // The null check keeps the first match. Example: users [me, x, y] give x, and if every
        // user is the logged-in one, the domain user is null. loaded.message must be non-null,
        // because its fields are read directly.
        String currentLoggedInUserId = ((AppPreferences) inboxStorage.storageRepository).getCurrentLoggedInUserId();
        UserDB other = null;
        for (Object user : loaded.users) {
            if (other == null && !Intrinsics.areEqual(((UserDB) user).id, currentLoggedInUserId)) {
                other = (UserDB) user;
            }
        }
        InboxMessageDB message = loaded.message;
        return new InboxThreadDomainModel(loaded.thread.id, loaded.thread.name,
                other != null ? DataModelMapper.INSTANCE.toDomainUser(other, null) : null, message.message,
                message.createdAt, loaded.thread.updatedAt, loaded.thread.readAt, loaded.thread.localReadAt);
    }

    /** A thread is unread while it was updated after the user last read it. */
    @Override
    public io.reactivex.Observable<Integer> observeUnreadThreadsCount() {
        // Room reruns the count after each write to inbox_threads and emits the new value.
        // COALESCE prefers the local read time, so with thread_read_at 100, thread_updated_at 120
        // and local null the thread counts as unread, but a local read time of 130 hides it;
        // archived threads are never counted.
        return androidx.room.RxRoom.createObservable(this.roomDB, false, new String[]{"inbox_threads"}, () -> {
            try (android.database.Cursor cursor = this.roomDB.query(new androidx.sqlite.db.SimpleSQLiteQuery("SELECT COUNT(*) FROM inbox_threads WHERE thread_is_archived = 0 AND (COALESCE(thread_local_read_at, thread_read_at) IS NULL OR COALESCE(thread_local_read_at, thread_read_at) < thread_updated_at)"))) {
                // try-with-resources closes the cursor on every path; 0 is returned only if the
                // cursor has no row.
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public final DataSource.Factory<Integer, InboxMessageWithUser> getMessagesDataSource(int threadId) {
        // Paging comes directly from the DAO factory; this storage adds no mapping here.
        return this.inboxMessageDao.getMessagesByThreadId(threadId);
    }

    /**
     * The stored threads of the archive or of the inbox, latest activity first, each with its
     * first user other than the logged-in one and its newest message.
     */
    @SuppressWarnings("unchecked")
    public final DataSource.Factory<Integer, InboxThreadDomainModel> getInboxThreadsDataSource(boolean isArchive) {
        // The first parameter is the user id to exclude and the second is the archive flag. Each
        // correlated subquery uses LIMIT 1 to pick one other participant and the newest message.
        // The LEFT JOINs keep threads that have neither, leaving their user and last-message
        // columns null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT inbox_threads.*, users.*, m.message AS lastMessage, m.createdAt AS lastMessageTimestamp"
                + " FROM inbox_threads LEFT JOIN users ON users.id = (SELECT user_id FROM inbox_thread_user_join"
                + " WHERE inbox_thread_user_join.thread_id = inbox_threads.thread_id AND user_id != ? LIMIT 1)"
                + " LEFT JOIN inbox_messages m ON m.message_id = (SELECT message_id FROM inbox_messages"
                + " WHERE threadId = inbox_threads.thread_id ORDER BY createdAt DESC LIMIT 1)"
                + " WHERE thread_is_archived = ? ORDER BY thread_updated_at DESC", 2);
        String currentLoggedInUserId = ((AppPreferences) storageRepository).getCurrentLoggedInUserId();
        if (currentLoggedInUserId == null) {
            // With a null id, user_id != NULL is never true in SQL, so every row comes back
            // without a user.
            query.bindNull(1);
        } else {
            query.bindString(1, currentLoggedInUserId);
        }
        // thread_is_archived is compared as an integer, so the flag is bound as 1 or 0.
        query.bindLong(2, isArchive ? 1 : 0);
        DataSource.Factory<Integer, InboxThreadWithUsersAndLastMessage> factory =
                new InboxThreadDataSourceFactory((InboxThreadDaoImpl) inboxMessageAdapter, query);
        // The mapper runs for each row as pages are loaded, turning stored rows into domain
        // threads.
        return factory.map(InboxStorage::toDomainThread);
    }
}
