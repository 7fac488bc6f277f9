/*
 * Stores and reads channels, threads and comments through Room on one RoomDatabase. Writes go
 * through insert adapters, update adapters and shared statements; the integer kind given to each
 * constructor picks its table and SQL. The static upserts insert with INSERT OR IGNORE, collect
 * the items whose row id came back as -1, and rewrite those with the update adapter. saveComment
 * wraps upsertComment in an outer transaction. Reads either return paged DataSource factories over
 * a joined thread query, or run one cursor query and release it at once.
 */
package com.quaderel.data.database.dao.bralavo;

import app.pelravan.dao.RoomQueryHelpers;
import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import app.telvidor.BralaVoThreadWithLastCommentAndUsers;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.Converters;

import com.quaderel.data.database.model.bralavo.BralaVoCommentDB;
import com.quaderel.data.database.model.bralavo.BralaVoThreadDB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BralaVoDaoImpl extends BralaVoDao {
    /**
     * Rebuilds a thread's image from its flattened image_* columns when
     * BralaVoThreadDataSourceFactory reads rows through this dao.
     */
    public final Converters threadListImageTypeConverter = new Converters();
    /**
     * Each insert/update pair shares one kind code per table: 0 channels, 1 threads, 2 comments.
     * Both adapters of a pair cast the object they bind, so they must receive the same entity
     * type.
     */
    public final BralaVoInsertAdapter channelInsertAdapter;
    public final BralaVoUpdateAdapter channelUpdateAdapter;
    public final BralaVoInsertAdapter commentInsertAdapter;
    public final BralaVoUpdateAdapter commentUpdateAdapter;
    /**
     * Every adapter, statement and query in this class runs against this database, and the paging
     * factories take it from here too.
     */
    public final RoomDatabase database;
    public final BralaVoStatement deleteCommentQualifiedStatement;
    public final BralaVoStatement deleteCommentStatement;
    public final BralaVoStatement deleteThreadStatement;
    public final BralaVoInsertAdapter threadInsertAdapter;
    public final BralaVoUpdateAdapter threadUpdateAdapter;
    public final BralaVoStatement threadLikeStatement;
    public final BralaVoStatement updateCommentMessageStatement;

    public BralaVoDaoImpl(@NonNull RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.channelInsertAdapter = new BralaVoInsertAdapter(roomDatabase, 0);
        this.threadInsertAdapter = new BralaVoInsertAdapter(roomDatabase, 1);
        this.commentInsertAdapter = new BralaVoInsertAdapter(roomDatabase, 2);
        this.channelUpdateAdapter = new BralaVoUpdateAdapter(roomDatabase, 0);
        this.threadUpdateAdapter = new BralaVoUpdateAdapter(roomDatabase, 1);
        this.commentUpdateAdapter = new BralaVoUpdateAdapter(roomDatabase, 2);
        // The statement kinds pick the SQL. Kind 3 sets a thread's isLiked and likesCounter; kind
        // 5 falls to the default, which deletes one thread by id. Kinds 0 and 2 each delete one
        // comment by comment_id, and kind 1 changes a comment's message within a thread.
        this.threadLikeStatement = new BralaVoStatement(this.database, 3);
        new BralaVoStatement(this.database, 4);
        this.deleteThreadStatement = new BralaVoStatement(this.database, 5);
        this.deleteCommentQualifiedStatement = new BralaVoStatement(this.database, 0);
        this.updateCommentMessageStatement = new BralaVoStatement(this.database, 1);
        this.deleteCommentStatement = new BralaVoStatement(this.database, 2);
    }

    // Inserts the channels; those the insert ignored (id -1) already exist and get updated instead
    public static void upsertChannels(BralaVoDaoImpl dao, List list) {
        RoomDatabase database = dao.database;
        // Room throws here if the call happens inside a suspending (coroutine) transaction. The
        // check runs before any transaction is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        List<Long> ids;
        try {
            // insertAndReturnIdsList yields one row id per item in list order, so ids.get(i)
            // belongs to list.get(i).
            ids = dao.channelInsertAdapter.insertAndReturnIdsList(list);
            database.setTransactionSuccessful();
        } finally {
            // The insert commits, or joins the caller's transaction, before the update starts. If
            // the update then fails, the inserted rows stay unless an outer transaction rolls
            // back.
            database.endTransaction();
        }
        ArrayList<Object> existing = new ArrayList<>();
        int size = ids.size();
        for (int index = 0; index < size; index++) {
            // Example: three channels where only the second is already stored give ids such as
            // [12, -1, 14]. Only list.get(1) then goes to the update.
            if (ids.get(index).longValue() == -1L) {
                existing.add(list.get(index));
            }
        }
        // An empty input list, or one where no insert was ignored, skips the second transaction
        // entirely.
        if (!existing.isEmpty()) {
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                // An item ignored for some reason other than an existing key matches no row by its
                // id. Its update then changes nothing.
                dao.channelUpdateAdapter.handleMultiple(existing);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    // Inserts the threads; those the insert ignored (id -1) already exist and get updated instead
    public static void upsertThreads(BralaVoDaoImpl dao, ArrayList list) {
        RoomDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        List<Long> ids;
        try {
            // Same two-step flow as upsertChannels, over bralavo_threads with the kind 1 adapters.
            ids = dao.threadInsertAdapter.insertAndReturnIdsList(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        ArrayList<Object> existing = new ArrayList<>();
        int size = ids.size();
        for (int index = 0; index < size; index++) {
            if (ids.get(index).longValue() == -1L) {
                existing.add(list.get(index));
            }
        }
        if (!existing.isEmpty()) {
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                dao.threadUpdateAdapter.handleMultiple(existing);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    // Inserts the thread, or updates it when the insert was ignored (id -1)
    public static void upsertThread(BralaVoDaoImpl dao, BralaVoThreadDB thread) {
        RoomDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long rowId;
        try {
            // insertAndReturnId returns the new row id, or -1 when OR IGNORE skipped the row.
            rowId = dao.threadInsertAdapter.insertAndReturnId(thread);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        if (rowId == -1L) {
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                dao.threadUpdateAdapter.handle(thread);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    // Inserts the comments; those the insert ignored (id -1) already exist and get updated instead
    public static void upsertComments(BralaVoDaoImpl dao, ArrayList list) {
        RoomDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        List<Long> ids;
        try {
            // Same two-step flow as upsertChannels, over bralavo_comments with the kind 2
            // adapters.
            ids = dao.commentInsertAdapter.insertAndReturnIdsList(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        ArrayList<Object> existing = new ArrayList<>();
        int size = ids.size();
        for (int index = 0; index < size; index++) {
            if (ids.get(index).longValue() == -1L) {
                existing.add(list.get(index));
            }
        }
        if (!existing.isEmpty()) {
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                dao.commentUpdateAdapter.handleMultiple(existing);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    // Inserts the comment, or updates it when the insert was ignored (id -1)
    public static void upsertComment(BralaVoDaoImpl dao, BralaVoCommentDB comment) {
        RoomDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long rowId;
        try {
            // Same -1 check as upsertThread, over bralavo_comments.
            rowId = dao.commentInsertAdapter.insertAndReturnId(comment);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        if (rowId == -1L) {
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                dao.commentUpdateAdapter.handle(comment);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    @Override // com.quaderel.data.database.dao.bralavo.BralaVoDao
    public final void deleteChannels(@NonNull List<Integer> list) {
        // One ? is appended per list element, so the statement has exactly list.size() parameters,
        // bound from index 1 in list order. A null element is bound as SQL NULL, which never
        // equals a stored id, so it deletes nothing.
        StringBuilder builder = RoomQueryHelpers.newQueryBuilder(this.database, "DELETE FROM bralavo_channels WHERE id IN (");
        StringUtil.appendPlaceholders(builder, list.size());
        SupportSQLiteStatement compileStatement = this.database.compileStatement(builder.append(")").toString());
        int index = 1;
        for (Integer num : list) {
            if (num == null) {
                compileStatement.bindNull(index);
            } else {
                compileStatement.bindLong(index, num.intValue());
            }
            index++;
        }
        // The statement runs in its own transaction, which nests in the caller's transaction if
        // one is open.
        this.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.quaderel.data.database.dao.bralavo.BralaVoDao
    public final void deleteComment(int i) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is lent out by acquire and must go back through release. Otherwise
        // every later acquire compiles a new statement.
        SupportSQLiteStatement acquire = this.deleteCommentStatement.acquire();
        acquire.bindLong(1, i);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release follows endTransaction in finally, so the statement is returned even when
            // executeUpdateDelete throws.
            this.deleteCommentStatement.release(acquire);
        }
    }

    @Override // com.quaderel.data.database.dao.bralavo.BralaVoDao
    public final void deleteThreadComments(@NonNull List<Integer> list) {
        // Removes every comment whose threadId is in the list, building placeholders and binding
        // the same way as deleteChannels.
        StringBuilder builder = RoomQueryHelpers.newQueryBuilder(this.database, "DELETE FROM bralavo_comments WHERE threadId IN (");
        StringUtil.appendPlaceholders(builder, list.size());
        SupportSQLiteStatement compileStatement = this.database.compileStatement(builder.append(")").toString());
        int index = 1;
        for (Integer num : list) {
            if (num == null) {
                compileStatement.bindNull(index);
            } else {
                compileStatement.bindLong(index, num.intValue());
            }
            index++;
        }
        this.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.quaderel.data.database.dao.bralavo.BralaVoDao
    public final void deleteCommentById(int i) {
        this.database.assertNotSuspendingTransaction();
        // Same as deleteComment but through kind 0, whose SQL qualifies the column as
        // bralavo_comments.comment_id. The rows removed are the same.
        SupportSQLiteStatement acquire = this.deleteCommentQualifiedStatement.acquire();
        acquire.bindLong(1, i);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteCommentQualifiedStatement.release(acquire);
        }
    }

    @Override // com.quaderel.data.database.dao.bralavo.BralaVoDao
    public final void deleteThread(int i) {
        this.database.assertNotSuspendingTransaction();
        // This SQL touches only bralavo_threads. deleteThreadComments is the method that removes
        // rows from bralavo_comments by threadId.
        SupportSQLiteStatement acquire = this.deleteThreadStatement.acquire();
        acquire.bindLong(1, i);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteThreadStatement.release(acquire);
        }
    }

    @Override // com.quaderel.data.database.dao.bralavo.BralaVoDao
    public final void saveComment(BralaVoCommentDB bralaVoCommentDB) {
        // The outer transaction makes upsertComment's insert and its fallback update commit
        // together, since their own begin/end calls nest inside this one. If the update throws,
        // setTransactionSuccessful is skipped and the insert is rolled back too.
        this.database.beginTransaction();
        try {
            upsertComment(this, bralaVoCommentDB);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** The threads with their author, last comment and its author, as the pages and the thread screen read them. */
    private static final String THREADS_WITH_LAST_COMMENT = "SELECT bralavo_threads.*, bralavo_comments.*, users.*, commentuser.id AS commentuser_id, commentuser.firstName AS commentuser_firstName, commentuser.lastName AS commentuser_lastName, commentuser.attachment_id AS commentuser_attachment_id, commentuser.attachment_fileUrl AS commentuser_attachment_fileUrl, commentuser.attachment_thumbnail200Url AS commentuser_attachment_thumbnail200Url, commentuser.attachment_thumbnail750Url AS commentuser_attachment_thumbnail750Url, commentuser.attachment_contentType AS commentuser_attachment_contentType, commentuser.attachment_height AS commentuser_attachment_height, commentuser.attachment_width AS commentuser_attachment_width, commentuser.attachment_size AS commentuser_attachment_size, commentuser.position AS commentuser_position, commentuser.company AS commentuser_company, commentuser.qrCode AS commentuser_qrCode, commentuser.pelraVanFilterTags AS commentuser_pelraVanFilterTags, commentuser.tags AS commentuser_tags FROM bralavo_threads LEFT JOIN users ON bralavo_threads.thread_user_id = users.id LEFT JOIN bralavo_comments ON bralavo_threads.lastCommentId = bralavo_comments.comment_id LEFT JOIN users AS commentuser ON bralavo_comments.comment_user_id = commentuser.id ";

    /** Pages of the channel's threads, sticky threads first, then newest first. */
    public final DataSource.Factory<Integer, BralaVoThreadWithLastCommentAndUsers> getThreadsWithLastCommentForChannel(int channelId) {
        // The shared SELECT ends with a space, so the WHERE clause can be appended directly.
        // isSticky is stored as 1 or 0, so DESC puts sticky threads first, and ties fall to
        // createdAt, newest first. The query holds one bound argument, the channel id.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(THREADS_WITH_LAST_COMMENT + "WHERE channelId=? ORDER BY isSticky DESC, createdAt DESC", 1);
        query.bindLong(1, channelId);
        // The factory keeps this one bound query. Every create() call, including those after a
        // source is invalidated, builds a new data source over it.
        return new DataSource.Factory<Integer, BralaVoThreadWithLastCommentAndUsers>() {
            @Override
            @NonNull
            public DataSource<Integer, BralaVoThreadWithLastCommentAndUsers> create() {
                // The source receives a BralaVoThreadDataSourceFactory plus all three table names
                // the query joins, not only bralavo_threads.
                return new BralaVoThreadWithLastCommentAndUsersDataSource(new BralaVoThreadDataSourceFactory(BralaVoDaoImpl.this, query), database, query, true, "bralavo_threads", "bralavo_comments", "users");
            }
        };
    }

    /** The thread with its author, last comment and its author; empty when it is not stored. */
    public final List<BralaVoThreadWithLastCommentAndUsers> getThreadWithLastComment(int threadId) {
        // LIMIT 1 caps the result, so the list holds at most one element. A thread id with no
        // stored row gives an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(THREADS_WITH_LAST_COMMENT + "WHERE thread_id=? LIMIT 1", 1);
        query.bindLong(1, threadId);
        // The cursor is read directly rather than copied into memory, and the query has no
        // cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // A data source is built here only to reuse its convertRows for this cursor. The false
            // flag and single table name apply to a source this method never pages.
            return new BralaVoThreadWithLastCommentAndUsersDataSource(new BralaVoThreadDataSourceFactory(BralaVoDaoImpl.this, query), database, query, false, "bralavo_threads").convertRows(cursor);
        } finally {
            // Both steps run even if conversion throws. The cursor is closed, then the query goes
            // back to Room's pool, after which it must not be used.
            cursor.close();
            query.release();
        }
    }

    /** Ids of the channels stored for the component. */
    public final List<Integer> getIdsChannelsFromLocalDb(int componentId) {
        return RoomQueryHelpers.queryIds(database, "SELECT id FROM bralavo_channels WHERE componentId=?", componentId);
    }

    /** Ids of the thread's newest stored comments created up to the timestamp, at most limit of them. */
    public final List<Integer> getCommentIdsFromThreadInDB(long timestamp, int threadId, int limit) {
        // The argument list follows the placeholders in order: threadId, then timestamp, then
        // limit. Example: with limit 20, a thread holding 30 comments at or before the timestamp
        // gives the ids of the 20 newest of them.
        return RoomQueryHelpers.queryColumn(database, "SELECT comment_id FROM bralavo_comments WHERE threadId=? AND createdAtTimeStamp<=? ORDER BY createdAtTimeStamp DESC LIMIT ?", Arrays.asList(threadId, timestamp, limit), false);
    }

    /** Ids of the channel's newest stored threads created up to the timestamp, at most limit of them. */
    public final List<Integer> getIdsFromChannelInDB(long timestamp, int channelId, int limit) {
        // Same as getCommentIdsFromThreadInDB but over bralavo_threads, whose creation time column
        // is createdAt rather than createdAtTimeStamp.
        return RoomQueryHelpers.queryColumn(database, "SELECT thread_id FROM bralavo_threads WHERE channelId=? AND createdAt<=? ORDER BY createdAt DESC LIMIT ?", Arrays.asList(channelId, timestamp, limit), false);
    }

    public final void deleteCommentsByCommentIds(List<Integer> commentIds) {
        // The SQL stops at "IN (" like the prefix in deleteChannels. There, the placeholders and
        // the closing parenthesis are added after it.
        RoomQueryHelpers.deleteByIds(database, "DELETE FROM bralavo_comments WHERE comment_id IN (", commentIds);
    }

    public final void deleteThreadByThreadId(List<Integer> threadIds) {
        // Removes threads by thread_id, using the same open "IN (" prefix form.
        RoomQueryHelpers.deleteByIds(database, "DELETE FROM bralavo_threads WHERE thread_id IN (", threadIds);
    }

    /** Deletes the thread's comments that exist only locally (not yet accepted by the server). */
    public final void deleteLocalComments(int threadId) {
        database.assertNotSuspendingTransaction();
        // The statement is compiled on each call rather than shared. Rows match when
        // isFetchedFromRemote is 0, the value both adapters bind when the flag is false. A comment
        // rewritten with the flag set to true is therefore no longer deleted here.
        SupportSQLiteStatement statement = database.compileStatement("DELETE FROM bralavo_comments WHERE threadId=? AND isFetchedFromRemote=0");
        statement.bindLong(1, threadId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
