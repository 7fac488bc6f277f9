/*
 * Runs a prepared Room query against the DAO's database and turns cursor rows into
 * UserWithUserDetailsDB values, each pairing a nullable UserDB (which may carry a nullable
 * AttachmentDb) with a nullable UserDetailsDB. The constructor fixes the kind and the statement,
 * and call() uses the kind to choose between a single-row read and collectPairs(). Each path opens
 * its own cursor, looks up all thirty columns by name, and closes the cursor in a finally block.
 * The statement is kept for the object's whole life: call() never releases it, and only finalize()
 * does.
 */
package app.attendee.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.AttachmentDb;
import app.user.db.UserWithUserDetailsDB;
import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.data.database.model.user.UserDetailsDB;
import converters.Converters;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// kind 1 reads only the first row; any other kind reads all rows into a list.
public final class UserWithDetailsQuery implements Callable {
    /**
     * Picks the path in call(). Only the value 1 selects the single-row read; 0 and every other
     * value go to collectPairs().
     */
    public final int kind;
    /**
     * Only its database field is used, to open each cursor.
     */
    public final UserDao dao;
    /**
     * The bound query run by every call. This object owns it and releases it in finalize().
     */
    public final RoomSQLiteQuery statement;

    /**
     * The return type depends on kind. Kind 1 returns a UserWithUserDetailsDB or null, and any
     * other kind returns an ArrayList. Callers must cast according to the kind they passed to the
     * constructor.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Case 0 and the default branch both call collectPairs(), so kind 0 behaves like
                // any value other than 1.
                return collectPairs();
            case 1:
                // Opens a fresh cursor over the DAO's database with no cancellation signal, so
                // each call() re-runs the statement.
                Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    // Each lookup throws if its column name is absent from the result. All thirty
                    // lookups run before any row is read, so a query missing one column fails even
                    // when it would return no rows.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "firstName");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "lastName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "qrCode");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "position");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "company");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "tags");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "pelraVanFilterTags");
                    // Columns with the attachment_ prefix, from here through attachment_size, fill
                    // the AttachmentDb nested inside UserDB.
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "attachment_id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "attachment_fileUrl");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "attachment_thumbnail200Url");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "attachment_thumbnail750Url");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "attachment_contentType");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "attachment_height");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "attachment_width");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "attachment_size");
                    // Columns from userId through externalUuid fill the UserDetailsDB half of the
                    // pair.
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "userId");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "email");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "country");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "biography");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "phoneNumber");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "whatIOffer");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "whatINeed");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "facebookUrl");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "twitterUrl");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "linkedInUrl");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "youtubeProfile");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "instagramProfile");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "showContactDetails");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "externalUuid");
                    // Stays null when the cursor is empty, so a query with no rows returns null
                    // rather than throwing.
                    UserWithUserDetailsDB userWithUserDetailsDB = null;
                    // Only the first row is read. Any further rows are ignored.
                    if (query.moveToFirst()) {
                        // UserDB is null only when all sixteen user and attachment columns are
                        // NULL. If only firstName is set, a UserDB is still built, with null in
                        // the other string fields. AttachmentDb is likewise null only when all
                        // eight attachment columns are NULL. Tags and filter tags are stored as
                        // strings and are parsed by the two Converters methods.
                        UserDB userDB = (query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16)) ? null : new UserDB(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), Converters.toTagList(query.getString(columnIndexOrThrow7)), Converters.toFilterTagList(query.getString(columnIndexOrThrow8)), (query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16)) ? null : new AttachmentDb(query.getInt(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.getString(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.getDouble(columnIndexOrThrow16)));
                        // UserDetailsDB is null only when all fourteen detail columns are NULL.
                        // showContactDetails is read as an integer, and any non-zero value counts
                        // as true. For example, 1 gives true and 0 gives false. The pair itself is
                        // always built, even when both halves are null.
                        userWithUserDetailsDB = new UserWithUserDetailsDB(userDB, (query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23) && query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27) && query.isNull(columnIndexOrThrow28) && query.isNull(columnIndexOrThrow29) && query.isNull(columnIndexOrThrow30)) ? null : new UserDetailsDB(query.getString(columnIndexOrThrow17), query.getString(columnIndexOrThrow18), query.getString(columnIndexOrThrow19), query.getString(columnIndexOrThrow20), query.getString(columnIndexOrThrow21), query.getString(columnIndexOrThrow22), query.getString(columnIndexOrThrow23), query.getString(columnIndexOrThrow24), query.getString(columnIndexOrThrow25), query.getString(columnIndexOrThrow26), query.getString(columnIndexOrThrow27), query.getString(columnIndexOrThrow28), query.getInt(columnIndexOrThrow29) != 0, query.getString(columnIndexOrThrow30)));
                    }
                    // The finally block still runs after this return, so the cursor is closed
                    // before the caller gets the result.
                    return userWithUserDetailsDB;
                } finally {
                    // Closing in finally releases the cursor even when a column lookup, a
                    // converter or a constructor throws.
                    query.close();
                }
            default:
                // Same as case 0: a list of every row.
                return collectPairs();
        }
    }

    /**
     * Every branch does the same thing, so kind has no effect here. Releasing hands the statement
     * back to Room for reuse, so this object must not run it again afterwards.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                // Releasing a second time never happens here, since finalize() runs at most once
                // per object.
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

    /**
     * Stores its arguments without checks. Any int is accepted as the kind, and every value except
     * 1 means the list path.
     */
    public UserWithDetailsQuery(UserDao userDao, RoomSQLiteQuery roomSQLiteQuery, int i10) {
        this.kind = i10;
        this.dao = userDao;
        this.statement = roomSQLiteQuery;
    }

    /**
     * Returns one element per cursor row, in cursor order. An empty result gives an empty list,
     * never null, unlike the single-row path.
     */
    public final ArrayList collectPairs() {
        // Each call opens a new cursor on the same statement, so calling this method twice runs
        // the query twice.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "firstName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "lastName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "qrCode");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "position");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "company");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "tags");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "pelraVanFilterTags");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "attachment_id");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "attachment_fileUrl");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "attachment_thumbnail200Url");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "attachment_thumbnail750Url");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "attachment_contentType");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "attachment_height");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "attachment_width");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "attachment_size");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "userId");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "email");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "country");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "biography");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "phoneNumber");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "whatIOffer");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "whatINeed");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "facebookUrl");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "twitterUrl");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "linkedInUrl");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "youtubeProfile");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "instagramProfile");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "showContactDetails");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "externalUuid");
            // Sizes the list from the row count, so, for example, 3 rows give an initial capacity
            // of 3 and the loop then adds exactly 3 elements.
            ArrayList arrayList = new ArrayList(query.getCount());
            // A fresh cursor starts before the first row, so the first moveToNext lands on row 0,
            // and the loop ends when it returns false after the last row.
            while (query.moveToNext()) {
                // Uses the same all-NULL rules as the single-row path. UserDB is null only if all
                // sixteen user and attachment columns are NULL, and AttachmentDb is null only if
                // all eight attachment columns are NULL.
                UserDB userDB = (query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16)) ? null : new UserDB(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), Converters.toTagList(query.getString(columnIndexOrThrow7)), Converters.toFilterTagList(query.getString(columnIndexOrThrow8)), (query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16)) ? null : new AttachmentDb(query.getInt(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.getString(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.getDouble(columnIndexOrThrow16)));
                // A row is never skipped. Even a row whose columns are all NULL adds a pair
                // holding two nulls, so the list length always equals the row count.
                arrayList.add(new UserWithUserDetailsDB(userDB, (query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23) && query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27) && query.isNull(columnIndexOrThrow28) && query.isNull(columnIndexOrThrow29) && query.isNull(columnIndexOrThrow30)) ? null : new UserDetailsDB(query.getString(columnIndexOrThrow17), query.getString(columnIndexOrThrow18), query.getString(columnIndexOrThrow19), query.getString(columnIndexOrThrow20), query.getString(columnIndexOrThrow21), query.getString(columnIndexOrThrow22), query.getString(columnIndexOrThrow23), query.getString(columnIndexOrThrow24), query.getString(columnIndexOrThrow25), query.getString(columnIndexOrThrow26), query.getString(columnIndexOrThrow27), query.getString(columnIndexOrThrow28), query.getInt(columnIndexOrThrow29) != 0, query.getString(columnIndexOrThrow30))));
            }
            // The list is returned after the whole cursor has been read. The finally block closes
            // the cursor before the caller receives it.
            return arrayList;
        } finally {
            // Closing here covers both normal completion and any exception thrown while the rows
            // are mapped.
            query.close();
        }
    }
}
