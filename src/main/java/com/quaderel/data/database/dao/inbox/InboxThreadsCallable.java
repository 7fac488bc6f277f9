/*
 * Runs a prepared Room query on the DAO's database and turns the result into Java objects, with
 * the variant chosen at construction picking the shape of the result. Variants 0 and 1 both go
 * through loadThreads, which maps every cursor row to an InboxThreadWithUsersAndLastMessage built
 * from a thread, a user with an optional attachment, and two last-message strings. Variant 0 reads
 * directly, while variant 1 wraps the read in a transaction. Any other variant reads one nullable
 * Integer from the first cell. The query is kept across calls and released only in finalize, so
 * one instance can be called more than once.
 */
package com.quaderel.data.database.dao.inbox;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.AttachmentDb;
import converters.Converters;
import app.inbox.model.InboxThreadWithUsersAndLastMessage;

import com.quaderel.data.database.model.inbox.InboxThreadDB;
import com.quaderel.data.database.model.user.UserDB;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class InboxThreadsCallable implements Callable {
    /**
     * Selects the behaviour of call and loadThreads: 0 gives a direct list read, 1 a transactional
     * list read, and any other value a single integer read.
     */
    public final int variant;
    /**
     * Only its __db field is used, as the database for every query.
     */
    public final InboxThreadDaoImpl dao;
    /**
     * Held by this callable for its whole life: call never releases it, so repeated calls reuse
     * it, and only finalize releases it.
     */
    public final RoomSQLiteQuery statement;

    public InboxThreadsCallable(InboxThreadDaoImpl dao, RoomSQLiteQuery statement, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.statement = statement;
    }

    // Variant 0 reads the threads directly, any other variant reads them inside a transaction.
    public final ArrayList loadThreads() {
        // Only variant 0 takes the direct branch; variant 1, and any other value that reaches this
        // method, takes the transactional branch.
        switch (this.variant) {
            case 0:
                RoomDatabase roomDatabase = this.dao.__db;
                // Opens the cursor with no transaction around it, unlike the default branch.
                Cursor query2 = DBUtil.query(roomDatabase, this.statement, false, null);
                try {
                    // Every column index is looked up once before the loop. getColumnIndexOrThrow
                    // throws if the query does not return a column, so the query must return all
                    // 25 columns named below.
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query2, "thread_id");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query2, "thread_name");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query2, "thread_created_at");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query2, "thread_updated_at");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query2, "thread_read_at");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query2, "thread_local_read_at");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query2, "thread_is_archived");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query2, "firstName");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query2, "lastName");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query2, "qrCode");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query2, "position");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query2, "company");
                    int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query2, "tags");
                    int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query2, "pelraVanFilterTags");
                    int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query2, "attachment_id");
                    int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query2, "attachment_fileUrl");
                    int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query2, "attachment_thumbnail200Url");
                    int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(query2, "attachment_thumbnail750Url");
                    int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(query2, "attachment_contentType");
                    int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(query2, "attachment_height");
                    int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(query2, "attachment_width");
                    int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(query2, "attachment_size");
                    int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(query2, "lastMessage");
                    int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(query2, "lastMessageTimestamp");
                    // Presized to the row count so the list does not grow while rows are added; an
                    // empty result gives an empty list, never null.
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        // Both last-message values are read as strings, the timestamp included,
                        // and either may be null.
                        String string3 = query2.getString(columnIndexOrThrow49);
                        String string4 = query2.getString(columnIndexOrThrow50);
                        // The thread is null only when all seven thread columns are NULL in this
                        // row. Otherwise a NULL read_at or local_read_at becomes a null Long, and
                        // is_archived is true for any nonzero value, so 1 gives true and 0 gives
                        // false.
                        InboxThreadDB inboxThreadDB2 = (query2.isNull(columnIndexOrThrow26) && query2.isNull(columnIndexOrThrow27) && query2.isNull(columnIndexOrThrow28) && query2.isNull(columnIndexOrThrow29) && query2.isNull(columnIndexOrThrow30) && query2.isNull(columnIndexOrThrow31) && query2.isNull(columnIndexOrThrow32)) ? null : new InboxThreadDB(query2.getInt(columnIndexOrThrow26), query2.getString(columnIndexOrThrow27), query2.getLong(columnIndexOrThrow28), query2.getLong(columnIndexOrThrow29), query2.isNull(columnIndexOrThrow30) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow30)), query2.isNull(columnIndexOrThrow31) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow31)), query2.getInt(columnIndexOrThrow32) != 0);
                        // The attachment is null only when all eight attachment columns are NULL,
                        // and the user is null only when those eight and the eight user columns
                        // are all NULL. A row with a user but no attachment therefore yields a
                        // user whose attachment is null. The two tag columns are turned from
                        // strings into lists by Converters.
                        UserDB userDB2 = (query2.isNull(columnIndexOrThrow33) && query2.isNull(columnIndexOrThrow34) && query2.isNull(columnIndexOrThrow35) && query2.isNull(columnIndexOrThrow36) && query2.isNull(columnIndexOrThrow37) && query2.isNull(columnIndexOrThrow38) && query2.isNull(columnIndexOrThrow39) && query2.isNull(columnIndexOrThrow40) && query2.isNull(columnIndexOrThrow41) && query2.isNull(columnIndexOrThrow42) && query2.isNull(columnIndexOrThrow43) && query2.isNull(columnIndexOrThrow44) && query2.isNull(columnIndexOrThrow45) && query2.isNull(columnIndexOrThrow46) && query2.isNull(columnIndexOrThrow47) && query2.isNull(columnIndexOrThrow48)) ? null : new UserDB(query2.getString(columnIndexOrThrow33), query2.getString(columnIndexOrThrow34), query2.getString(columnIndexOrThrow35), query2.getString(columnIndexOrThrow36), query2.getString(columnIndexOrThrow37), query2.getString(columnIndexOrThrow38), Converters.toTagList(query2.getString(columnIndexOrThrow39)), Converters.toFilterTagList(query2.getString(columnIndexOrThrow40)), (query2.isNull(columnIndexOrThrow41) && query2.isNull(columnIndexOrThrow42) && query2.isNull(columnIndexOrThrow43) && query2.isNull(columnIndexOrThrow44) && query2.isNull(columnIndexOrThrow45) && query2.isNull(columnIndexOrThrow46) && query2.isNull(columnIndexOrThrow47) && query2.isNull(columnIndexOrThrow48)) ? null : new AttachmentDb(query2.getInt(columnIndexOrThrow41), query2.getString(columnIndexOrThrow42), query2.getString(columnIndexOrThrow43), query2.getString(columnIndexOrThrow44), query2.getString(columnIndexOrThrow45), query2.getInt(columnIndexOrThrow46), query2.getInt(columnIndexOrThrow47), query2.getDouble(columnIndexOrThrow48)));
                        // Each row yields exactly one result, even when both the thread and the
                        // user come out null.
                        arrayList2.add(new InboxThreadWithUsersAndLastMessage(inboxThreadDB2, userDB2, string3, string4));
                    }
                    return arrayList2;
                } finally {
                    // Closes the cursor on both a normal return and an exception.
                    query2.close();
                }
            default:
                RoomDatabase database = this.dao.__db;
                // The transaction begins before the cursor opens, so the whole read, including the
                // cursor's row loading, runs inside it.
                database.beginTransaction();
                try {
                    Cursor query = DBUtil.query(database, this.statement, false, null);
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "thread_id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "thread_name");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "thread_created_at");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "thread_updated_at");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "thread_read_at");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "thread_local_read_at");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "thread_is_archived");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "firstName");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "lastName");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "qrCode");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "position");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "company");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "tags");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "pelraVanFilterTags");
                        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "attachment_id");
                        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "attachment_fileUrl");
                        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "attachment_thumbnail200Url");
                        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "attachment_thumbnail750Url");
                        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "attachment_contentType");
                        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "attachment_height");
                        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "attachment_width");
                        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "attachment_size");
                        int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "lastMessage");
                        int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "lastMessageTimestamp");
                        // From here the rows are mapped exactly as in the direct branch, column
                        // for column.
                        ArrayList arrayList = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            String string = query.getString(columnIndexOrThrow24);
                            String string2 = query.getString(columnIndexOrThrow25);
                            InboxThreadDB inboxThreadDB = (query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7)) ? null : new InboxThreadDB(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5)), query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6)), query.getInt(columnIndexOrThrow7) != 0);
                            UserDB userDB = (query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23)) ? null : new UserDB(query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.getString(columnIndexOrThrow13), Converters.toTagList(query.getString(columnIndexOrThrow14)), Converters.toFilterTagList(query.getString(columnIndexOrThrow15)), (query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23)) ? null : new AttachmentDb(query.getInt(columnIndexOrThrow16), query.getString(columnIndexOrThrow17), query.getString(columnIndexOrThrow18), query.getString(columnIndexOrThrow19), query.getString(columnIndexOrThrow20), query.getInt(columnIndexOrThrow21), query.getInt(columnIndexOrThrow22), query.getDouble(columnIndexOrThrow23)));
                            arrayList.add(new InboxThreadWithUsersAndLastMessage(inboxThreadDB, userDB, string, string2));
                        }
                        // Marked successful only after every row is mapped; if mapping throws,
                        // endTransaction runs without this mark and the transaction rolls back,
                        // although the query itself changes no data.
                        database.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        // This inner finally closes the cursor before the outer finally ends the
                        // transaction.
                        query.close();
                    }
                } finally {
                    // Runs on every path, balancing the beginTransaction above.
                    database.endTransaction();
                }
        }
    }

    @Override
    public final Object call() {
        // Variants 0 and 1 share loadThreads, whose own switch splits them into the direct and the
        // transactional read.
        switch (this.variant) {
            case 0:
                return loadThreads();
            case 1:
                return loadThreads();
            default:
                // Stays null when the result has no rows or its first cell is NULL; a single row
                // holding 5 returns 5.
                Integer num = null;
                // Reads with no transaction, like variant 0.
                Cursor query3 = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    // Only column 0 of the first row is read; any further rows or columns are
                    // ignored.
                    if (query3.moveToFirst() && !query3.isNull(0)) {
                        num = Integer.valueOf(query3.getInt(0));
                    }
                    return num;
                } finally {
                    // The cursor is closed even if reading the cell throws.
                    query3.close();
                }
        }
    }

    @Override
    public final void finalize() {
        // Every variant releases the query in the same way. Because call never releases it, this
        // is the only release, and it happens once the garbage collector finalizes this callable.
        switch (this.variant) {
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
