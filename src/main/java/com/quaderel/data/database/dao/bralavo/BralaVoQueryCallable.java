/*
 * Runs one prepared Room query against the DAO's database and maps the resulting Cursor rows into
 * model objects, with queryId choosing the mapping. call() dispatches on queryId: ids 0 and 1
 * build a list of channels, id 2 reads a single integer, ids 3 and 4 read one thread joined with
 * its user, and every other id reads one comment joined with its user. The thread and comment
 * reads run inside a database transaction and throw EmptyResultSetException when no row comes
 * back, except id 3, which returns null instead. The single RoomSQLiteQuery is shared by every
 * branch and is released only when the object is finalized.
 */
package com.quaderel.data.database.dao.bralavo;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.AttachmentDb;
import converters.Converters;
import app.telvidor.BralaVoCommentWithUser;
import app.telvidor.BralaVoThreadWithUserDB;

import com.quaderel.data.database.model.bralavo.BralaVoChannelDB;
import com.quaderel.data.database.model.bralavo.BralaVoCommentDB;
import com.quaderel.data.database.model.bralavo.BralaVoThreadDB;
import com.quaderel.data.database.model.user.UserDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The raw Callable means call() returns Object, so a caller has to cast the result to the type
 * that matches queryId: a list of channels, an Integer, a thread with its user, or a comment with
 * its user.
 */
public final class BralaVoQueryCallable implements Callable {
    // Selects which of the DAO's queries this callable runs.
    public final int queryId;
    /**
     * Holds the SQL and its bound arguments; every branch runs this same query, and its getSql()
     * text goes into the EmptyResultSetException message when a required row is missing.
     */
    public final RoomSQLiteQuery roomQuery;
    /**
     * Only the DAO's database field is used here, both to run the query and to begin and end
     * transactions.
     */
    public final BralaVoDaoImpl dao;

    /**
     * Nothing is checked here: an id outside 0 to 4 is not rejected but falls through to the
     * default comment branch of call().
     */
    public BralaVoQueryCallable(BralaVoDaoImpl bralaVoDaoImpl, RoomSQLiteQuery roomQuery, int queryId) {
        this.queryId = queryId;
        this.dao = bralaVoDaoImpl;
        this.roomQuery = roomQuery;
    }

    /**
     * Reads the first row of the query as a thread plus its user and throws
     * EmptyResultSetException when there is no row; findThreadWithUser uses it for every id except
     * 3.
     */
    private BralaVoThreadWithUserDB getThreadWithUser() {
        // The cursor is opened, read and closed inside this transaction; the outer finally ends it
        // on every path, including when a column lookup or the empty-result check throws.
        this.dao.database.beginTransaction();
        try {
            Cursor query = DBUtil.query(this.dao.database, this.roomQuery, false, null);
            try {
                // Each lookup fails at once if the query's result lacks that column, so renaming a
                // column in the SQL breaks this method before any row is read. The thread_, image_
                // and attachment_ prefixes keep columns such as the three ids apart in the one
                // joined row.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "thread_id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "channelId");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "thread_user_id");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "lastCommentId");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "thread_message");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isHighlighted");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isSticky");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "likesCounter");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isLiked");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "commentsCounter");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "thread_uuid");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "image_id");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "image_fileUrl");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "image_thumbnail200Url");
                int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "image_thumbnail750Url");
                int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "image_contentType");
                int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "image_height");
                int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "image_width");
                int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "image_size");
                // The user's own columns carry no prefix, so "id" here is the user id, distinct
                // from thread_id, image_id and attachment_id.
                int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "firstName");
                int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "lastName");
                int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "qrCode");
                int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "position");
                int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "company");
                int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "tags");
                int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "pelraVanFilterTags");
                // These eight attachment_ columns belong to the user's embedded attachment, not to
                // the thread image read through the image_ columns.
                int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "attachment_id");
                int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "attachment_fileUrl");
                int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "attachment_thumbnail200Url");
                int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "attachment_thumbnail750Url");
                int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "attachment_contentType");
                int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "attachment_height");
                int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "attachment_width");
                int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "attachment_size");
                BralaVoThreadWithUserDB bralaVoThreadWithUserDB;
                // Only the first row is read; any further rows the query returns are ignored.
                if (query.moveToFirst()) {
                    BralaVoThreadDB bralaVoThreadDB;
                    // The thread becomes null only when all 21 of its columns, image columns
                    // included, are null. If even one is set, for example thread_id 7 with every
                    // other column null, a thread object is still built from whatever the cursor
                    // returns for the null columns.
                    if (query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21)) {
                        bralaVoThreadDB = null;
                    } else {
                        int threadId = query.getInt(columnIndexOrThrow);
                        int channelId = query.getInt(columnIndexOrThrow2);
                        String userId = query.getString(columnIndexOrThrow3);
                        // lastCommentId is the only thread field checked one by one for null, so a
                        // missing last comment stays null instead of becoming a number.
                        Integer lastCommentId = query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4));
                        String message = query.getString(columnIndexOrThrow5);
                        // Flags are stored as integers: 1 gives true and 0 gives false, and any
                        // other nonzero value also gives true.
                        boolean isHighlighted = query.getInt(columnIndexOrThrow6) != 0;
                        boolean isSticky = query.getInt(columnIndexOrThrow7) != 0;
                        int likesCounter = query.getInt(columnIndexOrThrow8);
                        boolean isLiked = query.getInt(columnIndexOrThrow9) != 0;
                        int commentsCounter = query.getInt(columnIndexOrThrow10);
                        long createdAt = query.getLong(columnIndexOrThrow11);
                        long updatedAt = query.getLong(columnIndexOrThrow12);
                        String uuid = query.getString(columnIndexOrThrow13);
                        // The image is null only when all eight image_ columns are null; its size
                        // is read as a double while height and width are read as ints.
                        AttachmentDb image = (query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21)) ? null : new AttachmentDb(query.getInt(columnIndexOrThrow14), query.getString(columnIndexOrThrow15), query.getString(columnIndexOrThrow16), query.getString(columnIndexOrThrow17), query.getString(columnIndexOrThrow18), query.getInt(columnIndexOrThrow19), query.getInt(columnIndexOrThrow20), query.getDouble(columnIndexOrThrow21));
                        // Arguments follow the constructor's parameter order, which matches the
                        // order the columns are read in above.
                        bralaVoThreadDB = new BralaVoThreadDB(threadId, channelId, userId, lastCommentId, message, isHighlighted, isSticky, likesCounter, isLiked, commentsCounter, createdAt, updatedAt, uuid, image);
                    }
                    UserDB userDB;
                    // The user is null only when all 16 of its columns are null, the eight
                    // attachment_ columns included, so a user row with only an attachment still
                    // yields a UserDB.
                    if (query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23) && query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27) && query.isNull(columnIndexOrThrow28) && query.isNull(columnIndexOrThrow29) && query.isNull(columnIndexOrThrow30) && query.isNull(columnIndexOrThrow31) && query.isNull(columnIndexOrThrow32) && query.isNull(columnIndexOrThrow33) && query.isNull(columnIndexOrThrow34) && query.isNull(columnIndexOrThrow35) && query.isNull(columnIndexOrThrow36) && query.isNull(columnIndexOrThrow37)) {
                        userDB = null;
                    } else {
                        // Tags and filter tags are stored as single strings and turned into lists
                        // by Converters before the UserDB is built.
                        List tags = Converters.toTagList(query.getString(columnIndexOrThrow28));
                        List filterTags = Converters.toFilterTagList(query.getString(columnIndexOrThrow29));
                        AttachmentDb attachment = (query.isNull(columnIndexOrThrow30) && query.isNull(columnIndexOrThrow31) && query.isNull(columnIndexOrThrow32) && query.isNull(columnIndexOrThrow33) && query.isNull(columnIndexOrThrow34) && query.isNull(columnIndexOrThrow35) && query.isNull(columnIndexOrThrow36) && query.isNull(columnIndexOrThrow37)) ? null : new AttachmentDb(query.getInt(columnIndexOrThrow30), query.getString(columnIndexOrThrow31), query.getString(columnIndexOrThrow32), query.getString(columnIndexOrThrow33), query.getString(columnIndexOrThrow34), query.getInt(columnIndexOrThrow35), query.getInt(columnIndexOrThrow36), query.getDouble(columnIndexOrThrow37));
                        userDB = new UserDB(query.getString(columnIndexOrThrow22), query.getString(columnIndexOrThrow23), query.getString(columnIndexOrThrow24), query.getString(columnIndexOrThrow25), query.getString(columnIndexOrThrow26), query.getString(columnIndexOrThrow27), tags, filterTags, attachment);
                    }
                    // The wrapper is built whenever a row exists, even if both its thread and its
                    // user turned out null, so a fully null row still counts as a result.
                    bralaVoThreadWithUserDB = new BralaVoThreadWithUserDB(bralaVoThreadDB, userDB);
                } else {
                    bralaVoThreadWithUserDB = null;
                }
                // Because a row always yields a wrapper, this test fails only when the query
                // returned no row; the transaction is marked successful on this path alone.
                if (bralaVoThreadWithUserDB != null) {
                    this.dao.database.setTransactionSuccessful();
                    return bralaVoThreadWithUserDB;
                }
                // Throwing here skips setTransactionSuccessful, so the transaction is ended
                // unmarked and SQLite rolls it back; the cursor is closed first by the inner
                // finally.
                throw new EmptyResultSetException("Query returned empty result set: " + this.roomQuery.getSql());
            } finally {
                // The inner finally runs before the outer one, so the cursor is always closed
                // before the transaction ends.
                query.close();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }

    /**
     * Maps every row to a BralaVoChannelDB without a transaction; unlike the other branches, an
     * empty result gives an empty list rather than an exception.
     */
    public ArrayList<BralaVoChannelDB> getChannels() {
        Cursor query = DBUtil.query(this.dao.database, this.roomQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "isDefault");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "componentId");
            // The list is sized from the cursor's row count, so it holds all rows without growing.
            ArrayList<BralaVoChannelDB> arrayList = new ArrayList<>(query.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits every row in turn and
            // the loop body never runs for zero rows.
            while (query.moveToNext()) {
                int id = query.getInt(columnIndexOrThrow);
                String name = query.getString(columnIndexOrThrow2);
                // For example a stored 1 gives a default channel and 0 a non-default one.
                boolean isDefault = query.getInt(columnIndexOrThrow3) != 0;
                int componentId = query.getInt(columnIndexOrThrow4);
                // The constructor takes componentId before name, which differs from the order the
                // columns are read in. Keep the argument order in step with BralaVoChannelDB.
                arrayList.add(new BralaVoChannelDB(id, componentId, name, isDefault));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * call() routes ids 3 and 4 here; id 4 goes on to getThreadWithUser, while id 3 runs the same
     * mapping below but returns null when nothing is found.
     */
    public BralaVoThreadWithUserDB findThreadWithUser() {
        // Only query id 3 accepts an empty result; the others require a row.
        if (this.queryId != 3) {
            // Any other id, 4 in practice, gets the throwing behaviour, so the caller sees
            // EmptyResultSetException rather than null on no row.
            return getThreadWithUser();
        }
        // The mapping below repeats getThreadWithUser column for column, so a change to the
        // thread, image, user or attachment columns has to be made in both methods.
        this.dao.database.beginTransaction();
        try {
            Cursor query = DBUtil.query(this.dao.database, this.roomQuery, false, null);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "thread_id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "channelId");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "thread_user_id");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "lastCommentId");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "thread_message");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isHighlighted");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isSticky");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "likesCounter");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isLiked");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "commentsCounter");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "thread_uuid");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "image_id");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "image_fileUrl");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "image_thumbnail200Url");
                int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "image_thumbnail750Url");
                int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "image_contentType");
                int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "image_height");
                int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "image_width");
                int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "image_size");
                int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "firstName");
                int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "lastName");
                int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "qrCode");
                int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "position");
                int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "company");
                int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "tags");
                int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "pelraVanFilterTags");
                int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "attachment_id");
                int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "attachment_fileUrl");
                int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "attachment_thumbnail200Url");
                int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "attachment_thumbnail750Url");
                int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "attachment_contentType");
                int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "attachment_height");
                int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "attachment_width");
                int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "attachment_size");
                BralaVoThreadWithUserDB bralaVoThreadWithUserDB;
                // With no row the result is simply null; no exception is thrown for id 3.
                if (query.moveToFirst()) {
                    BralaVoThreadDB bralaVoThreadDB;
                    // Same rule as the throwing variant: the thread is null only when all 21
                    // thread and image columns are null.
                    if (query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21)) {
                        bralaVoThreadDB = null;
                    } else {
                        int threadId = query.getInt(columnIndexOrThrow);
                        int channelId = query.getInt(columnIndexOrThrow2);
                        String userId = query.getString(columnIndexOrThrow3);
                        Integer lastCommentId = query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4));
                        String message = query.getString(columnIndexOrThrow5);
                        boolean isHighlighted = query.getInt(columnIndexOrThrow6) != 0;
                        boolean isSticky = query.getInt(columnIndexOrThrow7) != 0;
                        int likesCounter = query.getInt(columnIndexOrThrow8);
                        boolean isLiked = query.getInt(columnIndexOrThrow9) != 0;
                        int commentsCounter = query.getInt(columnIndexOrThrow10);
                        long createdAt = query.getLong(columnIndexOrThrow11);
                        long updatedAt = query.getLong(columnIndexOrThrow12);
                        String uuid = query.getString(columnIndexOrThrow13);
                        AttachmentDb image = (query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21)) ? null : new AttachmentDb(query.getInt(columnIndexOrThrow14), query.getString(columnIndexOrThrow15), query.getString(columnIndexOrThrow16), query.getString(columnIndexOrThrow17), query.getString(columnIndexOrThrow18), query.getInt(columnIndexOrThrow19), query.getInt(columnIndexOrThrow20), query.getDouble(columnIndexOrThrow21));
                        bralaVoThreadDB = new BralaVoThreadDB(threadId, channelId, userId, lastCommentId, message, isHighlighted, isSticky, likesCounter, isLiked, commentsCounter, createdAt, updatedAt, uuid, image);
                    }
                    UserDB userDB;
                    // Same 16-column check as before; tags and filter tags are again parsed
                    // through Converters inside the else branch.
                    if (query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23) && query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27) && query.isNull(columnIndexOrThrow28) && query.isNull(columnIndexOrThrow29) && query.isNull(columnIndexOrThrow30) && query.isNull(columnIndexOrThrow31) && query.isNull(columnIndexOrThrow32) && query.isNull(columnIndexOrThrow33) && query.isNull(columnIndexOrThrow34) && query.isNull(columnIndexOrThrow35) && query.isNull(columnIndexOrThrow36) && query.isNull(columnIndexOrThrow37)) {
                        userDB = null;
                    } else {
                        List tags = Converters.toTagList(query.getString(columnIndexOrThrow28));
                        List filterTags = Converters.toFilterTagList(query.getString(columnIndexOrThrow29));
                        AttachmentDb attachment = (query.isNull(columnIndexOrThrow30) && query.isNull(columnIndexOrThrow31) && query.isNull(columnIndexOrThrow32) && query.isNull(columnIndexOrThrow33) && query.isNull(columnIndexOrThrow34) && query.isNull(columnIndexOrThrow35) && query.isNull(columnIndexOrThrow36) && query.isNull(columnIndexOrThrow37)) ? null : new AttachmentDb(query.getInt(columnIndexOrThrow30), query.getString(columnIndexOrThrow31), query.getString(columnIndexOrThrow32), query.getString(columnIndexOrThrow33), query.getString(columnIndexOrThrow34), query.getInt(columnIndexOrThrow35), query.getInt(columnIndexOrThrow36), query.getDouble(columnIndexOrThrow37));
                        userDB = new UserDB(query.getString(columnIndexOrThrow22), query.getString(columnIndexOrThrow23), query.getString(columnIndexOrThrow24), query.getString(columnIndexOrThrow25), query.getString(columnIndexOrThrow26), query.getString(columnIndexOrThrow27), tags, filterTags, attachment);
                    }
                    // As in the throwing variant, a row always yields a wrapper even when both its
                    // parts are null.
                    bralaVoThreadWithUserDB = new BralaVoThreadWithUserDB(bralaVoThreadDB, userDB);
                } else {
                    bralaVoThreadWithUserDB = null;
                }
                // The transaction is marked successful whether or not a row was found, so an empty
                // result ends it normally and returns null to the caller.
                this.dao.database.setTransactionSuccessful();
                return bralaVoThreadWithUserDB;
            } finally {
                query.close();
            }
        } finally {
            // Runs after the cursor has been closed by the inner finally, on both the normal and
            // the exception path.
            this.dao.database.endTransaction();
        }
    }

    @Override
    public void finalize() {
        // Every id, including unknown ones, releases the query the same way. The release happens
        // only here, at finalization, not at the end of call(), so call() can run the same query
        // again until then.
        switch (this.queryId) {
            case 0:
                this.roomQuery.release();
                return;
            case 1:
                this.roomQuery.release();
                return;
            case 2:
                this.roomQuery.release();
                return;
            case 3:
                this.roomQuery.release();
                return;
            case 4:
                this.roomQuery.release();
                return;
            default:
                this.roomQuery.release();
                return;
        }
    }

    @Override
    public Object call() {
        // Local copies of the two fields used by the inline branches below.
        RoomSQLiteQuery roomQuery = this.roomQuery;
        BralaVoDaoImpl bralaVoDaoImpl = this.dao;
        switch (this.queryId) {
            // Ids 0 and 1 share one mapping; any difference between them lies only in the query
            // they were built with.
            case 0:
            case 1:
                return getChannels();
            case 2:
                // Reads a single number without a transaction, unlike the thread and comment
                // branches.
                Cursor query = DBUtil.query(bralaVoDaoImpl.database, roomQuery, false, null);
                try {
                    Integer value = null;
                    // Only column 0 of the first row is read, by position rather than name; a null
                    // in that column is treated the same as no row. A result of 5 returns Integer
                    // 5, while no rows or a null value ends in the exception below.
                    if (query.moveToFirst() && !query.isNull(0)) {
                        value = Integer.valueOf(query.getInt(0));
                    }
                    if (value != null) {
                        return value;
                    }
                    // The cursor is still closed by the finally below before the exception leaves
                    // the method.
                    throw new EmptyResultSetException("Query returned empty result set: " + roomQuery.getSql());
                } finally {
                    query.close();
                }
            case 3:
            case 4:
                // The split between returning null and throwing on an empty result is made inside
                // findThreadWithUser, by queryId.
                return findThreadWithUser();
            default:
                // Every id outside 0 to 4 lands here and reads one comment joined with its user,
                // inside a transaction.
                bralaVoDaoImpl.database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(bralaVoDaoImpl.database, roomQuery, false, null);
                    try {
                        // Comment columns use a comment_ prefix only where they would otherwise
                        // clash, such as the id, message, uuid and user id; threadId, the
                        // timestamps and isFetchedFromRemote are unprefixed.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "comment_id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "comment_message");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "comment_uuid");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "threadId");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "comment_user_id");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtTimeStamp");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAtTimestamp");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "isFetchedFromRemote");
                        // The user's columns here are the same names as in the thread query,
                        // unprefixed, with the attachment under attachment_.
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "pelraVanFilterTags");
                        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
                        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
                        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
                        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
                        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
                        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
                        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
                        int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");
                        BralaVoCommentWithUser bralaVoCommentWithUser;
                        // Only the first row is used; no row leads to the EmptyResultSetException
                        // below.
                        if (cursor.moveToFirst()) {
                            // The comment is null only when all eight comment columns are null;
                            // isFetchedFromRemote turns 1 into true and 0 into false.
                            BralaVoCommentDB bralaVoCommentDB = (cursor.isNull(columnIndexOrThrow) && cursor.isNull(columnIndexOrThrow2) && cursor.isNull(columnIndexOrThrow3) && cursor.isNull(columnIndexOrThrow4) && cursor.isNull(columnIndexOrThrow5) && cursor.isNull(columnIndexOrThrow6) && cursor.isNull(columnIndexOrThrow7) && cursor.isNull(columnIndexOrThrow8)) ? null : new BralaVoCommentDB(cursor.getInt(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4), cursor.getString(columnIndexOrThrow5), cursor.getLong(columnIndexOrThrow6), cursor.getLong(columnIndexOrThrow7), cursor.getInt(columnIndexOrThrow8) != 0);
                            UserDB userDB;
                            // The user is null only when all 16 of its columns are null,
                            // attachment columns included.
                            if (cursor.isNull(columnIndexOrThrow9) && cursor.isNull(columnIndexOrThrow10) && cursor.isNull(columnIndexOrThrow11) && cursor.isNull(columnIndexOrThrow12) && cursor.isNull(columnIndexOrThrow13) && cursor.isNull(columnIndexOrThrow14) && cursor.isNull(columnIndexOrThrow15) && cursor.isNull(columnIndexOrThrow16) && cursor.isNull(columnIndexOrThrow17) && cursor.isNull(columnIndexOrThrow18) && cursor.isNull(columnIndexOrThrow19) && cursor.isNull(columnIndexOrThrow20) && cursor.isNull(columnIndexOrThrow21) && cursor.isNull(columnIndexOrThrow22) && cursor.isNull(columnIndexOrThrow23) && cursor.isNull(columnIndexOrThrow24)) {
                                userDB = null;
                            } else {
                                String id = cursor.getString(columnIndexOrThrow9);
                                String firstName = cursor.getString(columnIndexOrThrow10);
                                String lastName = cursor.getString(columnIndexOrThrow11);
                                String qrCode = cursor.getString(columnIndexOrThrow12);
                                String position = cursor.getString(columnIndexOrThrow13);
                                String company = cursor.getString(columnIndexOrThrow14);
                                String tags = cursor.getString(columnIndexOrThrow15);
                                List tagList = Converters.toTagList(tags);
                                // Filter tags are parsed through Converters just like the tags,
                                // and the attachment is null only when all eight attachment_
                                // columns are null; its size is read as a double.
                                userDB = new UserDB(id, firstName, lastName, qrCode, position, company, tagList, Converters.toFilterTagList(cursor.getString(columnIndexOrThrow16)), (cursor.isNull(columnIndexOrThrow17) && cursor.isNull(columnIndexOrThrow18) && cursor.isNull(columnIndexOrThrow19) && cursor.isNull(columnIndexOrThrow20) && cursor.isNull(columnIndexOrThrow21) && cursor.isNull(columnIndexOrThrow22) && cursor.isNull(columnIndexOrThrow23) && cursor.isNull(columnIndexOrThrow24)) ? null : new AttachmentDb(cursor.getInt(columnIndexOrThrow17), cursor.getString(columnIndexOrThrow18), cursor.getString(columnIndexOrThrow19), cursor.getString(columnIndexOrThrow20), cursor.getString(columnIndexOrThrow21), cursor.getInt(columnIndexOrThrow22), cursor.getInt(columnIndexOrThrow23), cursor.getDouble(columnIndexOrThrow24)));
                            }
                            // A row always yields a wrapper here, even when both the comment and
                            // the user are null.
                            bralaVoCommentWithUser = new BralaVoCommentWithUser(bralaVoCommentDB, userDB);
                        } else {
                            bralaVoCommentWithUser = null;
                        }
                        // This test fails only when the query returned no row, and only this path
                        // marks the transaction successful.
                        if (bralaVoCommentWithUser != null) {
                            bralaVoDaoImpl.database.setTransactionSuccessful();
                            return bralaVoCommentWithUser;
                        }
                        // The transaction ends unmarked, so SQLite rolls it back, after the inner
                        // finally has closed the cursor.
                        throw new EmptyResultSetException("Query returned empty result set: " + roomQuery.getSql());
                    } finally {
                        cursor.close();
                    }
                } finally {
                    bralaVoDaoImpl.database.endTransaction();
                }
        }
    }
}
