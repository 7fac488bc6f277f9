/*
 * Reads and writes inbox messages on a Room database; the write calls and the latest-message read
 * each wrap their work in a transaction that commits only after setTransactionSuccessful. State
 * changes and deletes bind values into reusable prepared statements, which are acquired and
 * released on each call. The thread queries either hand a bound query to a paging factory or map
 * one left-joined row by hand into a message, its user and that user's attachment. Upsert inserts
 * a batch and then updates the rows whose insert returned -1, all inside one outer transaction.
 */
package com.quaderel.data.database.dao.inbox;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.insert.EntityInsertAdapter;
import app.database.insert.DatabaseWriteAdapter;
import app.db.AttachmentDb;
import app.inbox.model.InboxMessageWithUser;

import com.quaderel.data.database.model.inbox.InboxMessageDB;
import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.domain.inbox.InboxMessageState;

import java.util.ArrayList;
import java.util.List;

import converters.Converters;

public final class InboxMessageDaoImpl implements InboxMessageDao {
    public final Converters converters = new Converters();

    public final RoomDatabase database;

    /**
     * Performs the batch insert in insertAndReturnIds and yields one row id per entity, which
     * upsert uses to find the rows it must update.
     */
    public final EntityInsertAdapter insertionAdapter;

    public final DatabaseWriteAdapter updateAdapter;

    public final InboxMessageStatement deleteStatement;

    /**
     * Holds the state update statement; updateState binds the state code as its first parameter
     * and the message id as its second.
     */
    public final InboxMessageStatement updateStateStatement;

    public InboxMessageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter(this, database, 26);
        this.updateAdapter = new DatabaseWriteAdapter(this, database, 2);
        this.deleteStatement = new InboxMessageStatement(database, 0);
        this.updateStateStatement = new InboxMessageStatement(database, 1);
    }

    @Override
    public final void updateState(int messageId, InboxMessageState state) {
        // Room throws here if the thread is inside a suspending transaction, because this call
        // blocks instead of suspending.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateStateStatement.acquire();
        // The enum's code is what gets stored; for example a state with code 2 on message 15 binds
        // 2 at parameter 1 and 15 at parameter 2.
        long code = state.getCode();
        statement.bindLong(1, code);
        statement.bindLong(2, messageId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateStateStatement.release(statement);
        }
    }

    /**
     * Only binds the thread id, oldest first by createdAt; the factory receives the unexecuted
     * query, and this method neither runs nor releases it.
     */
    @Override
    public final InboxMessageDataSourceFactory getMessagesByThreadId(int threadId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT inbox_messages.*, users.* FROM inbox_messages LEFT JOIN users ON inbox_messages.userId = users.id WHERE threadId=? ORDER BY createdAt ASC",
                1);
        query.bindLong(1, threadId);
        return new InboxMessageDataSourceFactory(this, query);
    }

    /**
     * Returns the newest message of the thread with its author, or null when the thread has no
     * messages; DESC with LIMIT 1 keeps the cursor to at most one row.
     */
    @Override
    public final InboxMessageWithUser getLatestMessageByThreadId(int threadId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT inbox_messages.*, users.* FROM inbox_messages LEFT JOIN users ON inbox_messages.userId = users.id WHERE threadId=? ORDER BY inbox_messages.createdAt DESC LIMIT 1",
                1);
        query.bindLong(1, threadId);
        database.assertNotSuspendingTransaction();
        // The join is read inside a transaction that is marked successful only after the row has
        // been mapped.
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                // Indexes are looked up by name and a missing name throws, so renaming a column
                // breaks this read here; the message key is message_id and the user key is id,
                // which keeps them apart in the joined row.
                int messageIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
                int messageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                int tempIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tempId");
                int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                int threadIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "threadId");
                int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                int stateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int firstNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                int lastNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                int qrCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
                int positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                int companyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                int tagsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                int filterTagsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pelraVanFilterTags");
                int attachmentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
                int attachmentFileUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
                int attachmentThumbnail200UrlColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                        "attachment_thumbnail200Url");
                int attachmentThumbnail750UrlColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                        "attachment_thumbnail750Url");
                int attachmentContentTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
                int attachmentHeightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
                int attachmentWidthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
                int attachmentSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");

                InboxMessageWithUser result;
                // With no row the result is null, yet the transaction is still marked successful.
                if (!cursor.moveToFirst()) {
                    result = null;
                } else {
                    InboxMessageDB message;
                    // The message is built when at least one of its eight columns is non-null and
                    // is left null only when all of them are.
                    if (!cursor.isNull(messageIdColumn) || !cursor.isNull(messageColumn)
                            || !cursor.isNull(tempIdColumn) || !cursor.isNull(createdAtColumn)
                            || !cursor.isNull(updatedAtColumn) || !cursor.isNull(threadIdColumn)
                            || !cursor.isNull(userIdColumn) || !cursor.isNull(stateColumn)) {
                        int messageId = cursor.getInt(messageIdColumn);
                        String text = cursor.getString(messageColumn);
                        String tempId = cursor.getString(tempIdColumn);
                        String createdAt = cursor.getString(createdAtColumn);
                        String updatedAt = cursor.getString(updatedAtColumn);
                        int messageThreadId = cursor.getInt(threadIdColumn);
                        String userId = cursor.getString(userIdColumn);
                        int stateCode = cursor.getInt(stateColumn);
                        // The stored code is matched by a linear scan over the enum values; a code
                        // that no state returns from getCode throws, and the finally blocks then
                        // close the cursor and roll back.
                        InboxMessageState messageState = null;
                        for (InboxMessageState state : InboxMessageState.values()) {
                            if (state.getCode() == stateCode) {
                                messageState = state;
                                break;
                            }
                        }
                        if (messageState == null) {
                            throw new IllegalStateException("Unknown inbox message state");
                        }
                        message = new InboxMessageDB(messageId, text, tempId, createdAt, updatedAt, messageThreadId,
                                userId, messageState);
                    } else {
                        message = null;
                    }

                    UserDB user;
                    // A LEFT JOIN gives all-null user columns when no users row has the message's
                    // userId, so the user stays null only then; one non-null column is enough to
                    // build it.
                    if (cursor.isNull(idColumn) && cursor.isNull(firstNameColumn)
                            && cursor.isNull(lastNameColumn) && cursor.isNull(qrCodeColumn)
                            && cursor.isNull(positionColumn) && cursor.isNull(companyColumn)
                            && cursor.isNull(tagsColumn) && cursor.isNull(filterTagsColumn)
                            && cursor.isNull(attachmentIdColumn) && cursor.isNull(attachmentFileUrlColumn)
                            && cursor.isNull(attachmentThumbnail200UrlColumn)
                            && cursor.isNull(attachmentThumbnail750UrlColumn)
                            && cursor.isNull(attachmentContentTypeColumn) && cursor.isNull(attachmentHeightColumn)
                            && cursor.isNull(attachmentWidthColumn) && cursor.isNull(attachmentSizeColumn)) {
                        user = null;
                    } else {
                        String id = cursor.getString(idColumn);
                        String firstName = cursor.getString(firstNameColumn);
                        String lastName = cursor.getString(lastNameColumn);
                        String qrCode = cursor.getString(qrCodeColumn);
                        String position = cursor.getString(positionColumn);
                        String company = cursor.getString(companyColumn);
                        String tags = cursor.getString(tagsColumn);
                        // Both tag columns are stored as strings and turned into lists by the
                        // static Converters methods, not through the converters field.
                        List tagList = Converters.toTagList(tags);
                        List filterTagList = Converters.toFilterTagList(cursor.getString(filterTagsColumn));
                        AttachmentDb attachment;
                        // The attachment is null only when all eight attachment columns are null,
                        // so a user without one keeps a null attachment.
                        if (cursor.isNull(attachmentIdColumn) && cursor.isNull(attachmentFileUrlColumn)
                                && cursor.isNull(attachmentThumbnail200UrlColumn)
                                && cursor.isNull(attachmentThumbnail750UrlColumn)
                                && cursor.isNull(attachmentContentTypeColumn) && cursor.isNull(attachmentHeightColumn)
                                && cursor.isNull(attachmentWidthColumn) && cursor.isNull(attachmentSizeColumn)) {
                            attachment = null;
                        } else {
                            int attachmentId = cursor.getInt(attachmentIdColumn);
                            String fileUrl = cursor.getString(attachmentFileUrlColumn);
                            String thumbnail200Url = cursor.getString(attachmentThumbnail200UrlColumn);
                            String thumbnail750Url = cursor.getString(attachmentThumbnail750UrlColumn);
                            String contentType = cursor.getString(attachmentContentTypeColumn);
                            int height = cursor.getInt(attachmentHeightColumn);
                            int width = cursor.getInt(attachmentWidthColumn);
                            double size = cursor.getDouble(attachmentSizeColumn);
                            attachment = new AttachmentDb(attachmentId, fileUrl, thumbnail200Url, thumbnail750Url,
                                    contentType, height, width, size);
                        }
                        user = new UserDB(id, firstName, lastName, qrCode, position, company, tagList, filterTagList,
                                attachment);
                    }
                    // The pair may hold a null message, a null user, or both.
                    result = new InboxMessageWithUser(message, user);
                }
                database.setTransactionSuccessful();
                return result;
            } finally {
                // The cursor is closed and the query released before the outer finally ends the
                // transaction, on both the return and the exception paths.
                cursor.close();
                query.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteMessage(int messageId) {
        database.assertNotSuspendingTransaction();
        // The statement is acquired for this call and must be released in the finally below so the
        // next delete can acquire it.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        // Binds the only parameter, the message id of the one message that is deleted.
        statement.bindLong(1, messageId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }
    }

    /**
     * Inserts the batch and updates only the messages whose insert reported -1, all in one outer
     * transaction, so a failed update also undoes the inserts.
     */
    @Override
    public final void upsert(List inboxMessages) {
        database.beginTransaction();
        try {
            // ids lines up with inboxMessages by index, so index i decides message i; for three
            // messages returning [10, -1, 12], only the second goes to updateAll.
            List<Long> ids = insertAndReturnIds(inboxMessages);
            // Messages whose insert was ignored (id -1) already exist and get updated instead.
            ArrayList toUpdate = new ArrayList<>();
            int size = ids.size();
            for (int i = 0; i < size; i++) {
                if (ids.get(i) == -1L) {
                    toUpdate.add(inboxMessages.get(i));
                }
            }
            // An empty list skips updateAll, so a batch of only new messages does a single insert
            // pass.
            if (!toUpdate.isEmpty()) {
                updateAll(toUpdate);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Opens its own transaction, nested inside upsert's when called from there; upsert relies on
     * the returned list having one entry per message in input order.
     */
    public final List<Long> insertAndReturnIds(List inboxMessages) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        List<Long> ids;
        try {
            ids = insertionAdapter.insertAndReturnIdsList(inboxMessages);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return ids;
    }

    /**
     * Updates the given messages through updateAdapter in its own transaction, nested inside
     * upsert's when called from there; it takes an ArrayList because upsert builds one.
     */
    public final void updateAll(ArrayList inboxMessages) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(inboxMessages);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
