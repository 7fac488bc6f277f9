/*
 * Runs a prepared Room query, turns each result row into a UserDB and returns the rows as a list.
 * Callers hand an instance to a task runner that calls call(). The branch chosen by the int field
 * reads the same sixteen columns in the same way. Tag strings are converted through the owner's
 * Converters. A row gets an AttachmentDb only if at least one of its eight attachment_ columns is
 * non-null. The query object belongs to this instance and is released in finalize, so it must not
 * be released or reused elsewhere while this object is alive.
 */
package app.attendee.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.AttachmentDb;
import converters.Converters;

import com.quaderel.data.database.model.user.UserDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Binds one RoomSQLiteQuery to the UserJoinDao whose database and converter it uses. It is meant
 * to be run once through call().
 */
public final class UserListQuery implements Callable {

    /**
     * Chooses the switch branch in queryUsersList, call and finalize. Values 0 and 1 have their
     * own cases, and any other value falls to default, so no value is rejected.
     */
    public final int queryUsers;

    /**
     * Takes ownership of the query. The query's SQL must select columns with the exact names read
     * below, or the lookup throws when call() runs.
     */
    public UserListQuery(UserJoinDao owner, RoomSQLiteQuery query, int i2) {
        this.queryUsers = i2;
        this.owner = owner;
        this.query = query;
    }

    /**
     * Runs the query without a cancellation signal and walks the cursor once. For each row it
     * builds a UserDB from six string columns, two tag lists and an optional attachment. The
     * result keeps the cursor's row order, and it is an empty list when the query matches nothing.
     */
    public final ArrayList queryUsersList() {
        // The three branches do the same work. The int only decides which copy runs.
        switch (queryUsers) {
            case 0: {
                AttachmentDb attachment_adapter;
                RoomDatabase database = this.owner.database;
                Converters converters = this.owner.converter;
                RoomSQLiteQuery roomQuery = this.query;
                // The cursor is opened outside the try, so if opening throws there is nothing to
                // close. Once it is open, the finally block closes it on both return and
                // exception.
                Cursor cursor = DBUtil.query(database, roomQuery, false, null);
                try {
                    // Column positions are looked up once, before the loop. getColumnIndexOrThrow
                    // throws IllegalArgumentException if a name is absent from the result set, so
                    // a query that misses any of the sixteen columns fails before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "pelraVanFilterTags");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");
                    // Pre-sized to the row count, for example 40 matching users give a capacity of
                    // 40, so the list never grows while rows are added.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // moveToNext starts before the first row and returns false after the last one,
                    // so every row is visited exactly once.
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(columnIndexOrThrow);
                        String string2 = cursor.getString(columnIndexOrThrow2);
                        String string3 = cursor.getString(columnIndexOrThrow3);
                        String string4 = cursor.getString(columnIndexOrThrow4);
                        String string5 = cursor.getString(columnIndexOrThrow5);
                        String string6 = cursor.getString(columnIndexOrThrow6);
                        String str = cursor.getString(columnIndexOrThrow7);
                        converters.getClass();
                        // The raw tags and pelraVanFilterTags strings are parsed by the converter
                        // into the two lists that UserDB receives.
                        List listE = Converters.toTagList(str);
                        List listD = Converters.toFilterTagList(cursor.getString(columnIndexOrThrow8));
                        // All attachment columns null means the user has no attachment
                        if (cursor.isNull(columnIndexOrThrow9) && cursor.isNull(columnIndexOrThrow10) && cursor.isNull(columnIndexOrThrow11) && cursor.isNull(columnIndexOrThrow12) && cursor.isNull(columnIndexOrThrow13) && cursor.isNull(columnIndexOrThrow14) && cursor.isNull(columnIndexOrThrow15) && cursor.isNull(columnIndexOrThrow16)) {
                            attachment_adapter = null;
                        } else {
                            // Built as soon as any one attachment column is non-null, and the
                            // columns that are null get the cursor defaults. For example,
                            // attachment_id 5 with every other attachment column null gives
                            // AttachmentDb(5, null, null, null, null, 0, 0, 0.0), since getString
                            // returns null and getInt and getDouble return zero for SQL NULL.
                            attachment_adapter = new AttachmentDb(cursor.getInt(columnIndexOrThrow9), cursor.getString(columnIndexOrThrow10), cursor.getString(columnIndexOrThrow11), cursor.getString(columnIndexOrThrow12), cursor.getString(columnIndexOrThrow13), cursor.getInt(columnIndexOrThrow14), cursor.getInt(columnIndexOrThrow15), cursor.getDouble(columnIndexOrThrow16));
                        }
                        // The argument order must match the UserDB constructor: id, firstName,
                        // lastName, qrCode, position, company, tags, filter tags, then the
                        // attachment.
                        arrayList.add(new UserDB(string, string2, string3, string4, string5, string6, listE, listD, attachment_adapter));
                    }
                    return arrayList;
                } finally {
                    // Closing here frees the cursor window even when a column lookup or a
                    // converter throws partway through.
                    cursor.close();
                }
            }
            // Same mapping as case 0, using its own cursor and locals.
            case 1: {
                AttachmentDb attachment_adapter2;
                RoomDatabase database2 = this.owner.database;
                Converters converters2 = this.owner.converter;
                RoomSQLiteQuery roomQuery2 = this.query;
                Cursor cursor2 = DBUtil.query(database2, roomQuery2, false, null);
                try {
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor2, "firstName");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor2, "lastName");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor2, "qrCode");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor2, "position");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor2, "company");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor2, "tags");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor2, "pelraVanFilterTags");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor2, "attachment_id");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor2, "attachment_fileUrl");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor2, "attachment_thumbnail200Url");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor2, "attachment_thumbnail750Url");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor2, "attachment_contentType");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor2, "attachment_height");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor2, "attachment_width");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursor2, "attachment_size");
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        String string7 = cursor2.getString(columnIndexOrThrow17);
                        String string8 = cursor2.getString(columnIndexOrThrow18);
                        String string9 = cursor2.getString(columnIndexOrThrow19);
                        String string10 = cursor2.getString(columnIndexOrThrow20);
                        String string11 = cursor2.getString(columnIndexOrThrow21);
                        String string12 = cursor2.getString(columnIndexOrThrow22);
                        String str2 = cursor2.getString(columnIndexOrThrow23);
                        converters2.getClass();
                        List listE2 = Converters.toTagList(str2);
                        List listD3 = Converters.toFilterTagList(cursor2.getString(columnIndexOrThrow24));
                        if (cursor2.isNull(columnIndexOrThrow25) && cursor2.isNull(columnIndexOrThrow26) && cursor2.isNull(columnIndexOrThrow27) && cursor2.isNull(columnIndexOrThrow28) && cursor2.isNull(columnIndexOrThrow29) && cursor2.isNull(columnIndexOrThrow30) && cursor2.isNull(columnIndexOrThrow31) && cursor2.isNull(columnIndexOrThrow32)) {
                            attachment_adapter2 = null;
                        } else {
                            attachment_adapter2 = new AttachmentDb(cursor2.getInt(columnIndexOrThrow25), cursor2.getString(columnIndexOrThrow26), cursor2.getString(columnIndexOrThrow27), cursor2.getString(columnIndexOrThrow28), cursor2.getString(columnIndexOrThrow29), cursor2.getInt(columnIndexOrThrow30), cursor2.getInt(columnIndexOrThrow31), cursor2.getDouble(columnIndexOrThrow32));
                        }
                        arrayList2.add(new UserDB(string7, string8, string9, string10, string11, string12, listE2, listD3, attachment_adapter2));
                    }
                    return arrayList2;
                } finally {
                    cursor2.close();
                }
            }
            // Reached for every value of queryUsers other than 0 and 1. It parses the filter-tag
            // string through a separate local but produces the same result as the other branches.
            default: {
                AttachmentDb attachment_adapter3;
                RoomDatabase database3 = this.owner.database;
                Converters converters3 = this.owner.converter;
                RoomSQLiteQuery roomQuery3 = this.query;
                Cursor cursor3 = DBUtil.query(database3, roomQuery3, false, null);
                try {
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursor3, "id");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursor3, "firstName");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursor3, "lastName");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(cursor3, "qrCode");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(cursor3, "position");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(cursor3, "company");
                    int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(cursor3, "tags");
                    int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(cursor3, "pelraVanFilterTags");
                    int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(cursor3, "attachment_id");
                    int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(cursor3, "attachment_fileUrl");
                    int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(cursor3, "attachment_thumbnail200Url");
                    int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(cursor3, "attachment_thumbnail750Url");
                    int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(cursor3, "attachment_contentType");
                    int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(cursor3, "attachment_height");
                    int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(cursor3, "attachment_width");
                    int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(cursor3, "attachment_size");
                    ArrayList arrayList3 = new ArrayList(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        String string13 = cursor3.getString(columnIndexOrThrow33);
                        String string14 = cursor3.getString(columnIndexOrThrow34);
                        String string15 = cursor3.getString(columnIndexOrThrow35);
                        String string16 = cursor3.getString(columnIndexOrThrow36);
                        String string17 = cursor3.getString(columnIndexOrThrow37);
                        String string18 = cursor3.getString(columnIndexOrThrow38);
                        String str3 = cursor3.getString(columnIndexOrThrow39);
                        converters3.getClass();
                        List listE3 = Converters.toTagList(str3);
                        String str4 = cursor3.getString(columnIndexOrThrow40);
                        converters3.getClass();
                        List listD2 = Converters.toFilterTagList(str4);
                        if (cursor3.isNull(columnIndexOrThrow41) && cursor3.isNull(columnIndexOrThrow42) && cursor3.isNull(columnIndexOrThrow43) && cursor3.isNull(columnIndexOrThrow44) && cursor3.isNull(columnIndexOrThrow45) && cursor3.isNull(columnIndexOrThrow46) && cursor3.isNull(columnIndexOrThrow47) && cursor3.isNull(columnIndexOrThrow48)) {
                            attachment_adapter3 = null;
                        } else {
                            attachment_adapter3 = new AttachmentDb(cursor3.getInt(columnIndexOrThrow41), cursor3.getString(columnIndexOrThrow42), cursor3.getString(columnIndexOrThrow43), cursor3.getString(columnIndexOrThrow44), cursor3.getString(columnIndexOrThrow45), cursor3.getInt(columnIndexOrThrow46), cursor3.getInt(columnIndexOrThrow47), cursor3.getDouble(columnIndexOrThrow48));
                        }
                        arrayList3.add(new UserDB(string13, string14, string15, string16, string17, string18, listE3, listD2, attachment_adapter3));
                    }
                    return arrayList3;
                } finally {
                    cursor3.close();
                }
            }
        }
    }

    /**
     * The Callable entry point. Every branch delegates to queryUsersList, so the result is always
     * an ArrayList of UserDB and any exception from the cursor or the converters propagates to the
     * caller.
     */
    @Override
    public final Object call() {
        switch (this.queryUsers) {
            case 0: {
                return queryUsersList();
            }
            case 1: {
                return queryUsersList();
            }
            default: {
                return queryUsersList();
            }
        }
    }

    /**
     * Runs when the garbage collector reclaims this object and returns the query to Room's shared
     * pool through release. Because it runs only once the instance is unreachable, the query stays
     * usable for every call() made before then.
     */
    @Override
    public final void finalize() {
        switch (this.queryUsers) {
            case 0: {
                this.query.release();
                return;
            }
            case 1: {
                this.query.release();
                return;
            }
            default: {
                this.query.release();
                return;
            }
        }
    }
    /**
     * Supplies the database to query and the converter used for tags. It is set once in the
     * constructor.
     */
    public final UserJoinDao owner;
    /**
     * Holds the SQL and its bound arguments. It is executed by queryUsersList and released only by
     * finalize.
     */
    public final RoomSQLiteQuery query;
}
