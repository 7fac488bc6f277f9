/*
 * Reads category rows from the DAO's database when call() runs and turns each cursor row into a
 * JalveTecCategoryDB. The prepared statement is supplied from outside and released only in
 * finalize. As a result, the same object can be called more than once, and the statement stays
 * held until the object is collected. The kind field picks a switch branch, but both branches run
 * identical code.
 */
package app.database.insert;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.model.jalvetec.JalveTecCategoryDB;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a prepared category query off the calling thread; both kinds read the same four columns
 * into JalveTecCategoryDB rows.
 */
public final class JalveTecCategoryQuery implements Callable {
    public final int kind;
    public final JalveTecCategoryDao dao;
    /**
     * Owned by this object from construction on; it goes back to Room only in finalize, not after
     * each call.
     */
    public final RoomSQLiteQuery statement;

    public JalveTecCategoryQuery(JalveTecCategoryDao jalveTecCategoryDao, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.dao = jalveTecCategoryDao;
        this.statement = roomSQLiteQuery;
    }

    public final ArrayList queryCategories() {
        switch (this.kind) {
            case 0:
                RoomDatabase database = this.dao.__db;
                // Passing maybeCopy as false returns the live cursor rather than an in-memory
                // copy, and the null cancellation signal means the read cannot be cancelled.
                Cursor query = DBUtil.query(database, this.statement, false, null);
                try {
                    // Indexes are looked up by name once, before iterating. A missing column
                    // throws here before any row is read, and the finally block still closes the
                    // cursor.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "audio_visuals_category_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "componentId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "order");
                    // Presized to the row count; an empty result returns an empty list, never
                    // null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Constructor arguments follow the order id, componentId, name, order, and
                        // name is the only value read as a String.
                        arrayList.add(new JalveTecCategoryDB(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4)));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor whether the loop finishes or a read
                    // throws.
                    query.close();
                }
            default:
                RoomDatabase database2 = this.dao.__db;
                Cursor query2 = DBUtil.query(database2, this.statement, false, null);
                try {
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "audio_visuals_category_id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "componentId");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "name");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "order");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        arrayList2.add(new JalveTecCategoryDB(query2.getInt(columnIndexOrThrow5), query2.getInt(columnIndexOrThrow6), query2.getString(columnIndexOrThrow7), query2.getInt(columnIndexOrThrow8)));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return queryCategories();
            default:
                return queryCategories();
        }
    }

    /**
     * Runs when the garbage collector reclaims this object and returns the query to Room; when
     * that happens is up to the collector.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
