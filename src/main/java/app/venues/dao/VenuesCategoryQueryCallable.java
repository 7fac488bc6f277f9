/*
 * Runs a prepared Room query against a VenuesCategoryDao's database and turns the cursor rows into
 * a list, either of plain categories or of categories paired with a venue count. As a Callable,
 * whatever schedules it gets the list from call(). The query object is released only when the
 * instance is finalized.
 */
package app.venues.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.model.venues.VenuesCategoryDB;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import venues.model.VenuesCategoryWithCountDB;

public final class VenuesCategoryQueryCallable implements Callable {
    // 0 reads plain categories, any other value reads categories with their venue count.
    public final int mode;
    public final VenuesCategoryDao dao;
    /**
     * Bound query whose result set must contain every column read below, or getColumnIndexOrThrow
     * throws before any row is read.
     */
    public final RoomSQLiteQuery statement;

    public VenuesCategoryQueryCallable(final VenuesCategoryDao dao, final RoomSQLiteQuery statement, final int mode) {
        this.mode = mode;
        this.dao = dao;
        this.statement = statement;
    }

    public final ArrayList query() {
        switch (this.mode) {
            case 0: {
                final Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
                ArrayList<VenuesCategoryDB> arrayList;
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "venues_category_id");
                    final int componentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "componentId");
                    final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    // Sized from the row count so the list need not grow while rows are added.
                    arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int id = cursor.getInt(idIndex);
                        final int componentId = cursor.getInt(componentIdIndex);
                        final String name = cursor.getString(nameIndex);
                        final int order = cursor.getInt(orderIndex);
                        arrayList.add(new VenuesCategoryDB(id, componentId, name, order));
                    }
                } finally {
                    // Closing in finally frees the cursor even if a column lookup throws.
                    cursor.close();
                }
                return arrayList;
            }
            default: {
                final RoomDatabase database = this.dao.__db;
                // Unlike mode 0, reading happens inside a transaction, which is marked successful
                // only after every row is mapped.
                database.beginTransaction();
                try {
                    final Cursor dateBase = DBUtil.query(
                        database,
                        this.statement,
                        false,
                        null
                    );
                    try {
                        final int id1 = CursorUtil.getColumnIndexOrThrow(dateBase, "venues_category_id");
                        final int id2 = CursorUtil.getColumnIndexOrThrow(dateBase, "componentId");
                        final int id3 = CursorUtil.getColumnIndexOrThrow(dateBase, "name");
                        final int id4 = CursorUtil.getColumnIndexOrThrow(dateBase, "order");
                        final int count = CursorUtil.getColumnIndexOrThrow(dateBase, "venuesCount");
                        ArrayList<VenuesCategoryWithCountDB> arrayList = new ArrayList<>(dateBase.getCount());
                        while (dateBase.moveToNext()) {
                            int itemCount = dateBase.getInt(count);
                            VenuesCategoryDB category;
                            // A row whose four category columns are all null yields a null
                            // category but keeps its count, so null columns with a venuesCount of
                            // 5 become (null, 5); if any of the four is set, the category is
                            // built.
                            if (dateBase.isNull(id1) && dateBase.isNull(id2) && dateBase.isNull(id3) && dateBase.isNull(id4)) {
                                category = null;
                            } else {
                                final int id5 = dateBase.getInt(id1);
                                final int id6 = dateBase.getInt(id2);
                                final String name = dateBase.getString(id3);
                                final int order = dateBase.getInt(id4);
                                category = new VenuesCategoryDB(id5, id6, name, order);
                            }
                            arrayList.add(new VenuesCategoryWithCountDB(category, itemCount));
                        }
                        database.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        // The cursor is closed before endTransaction runs, because this inner
                        // finally finishes first.
                        dateBase.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }
    }

    @Override
    public final Object call() {
        // Both modes return an ArrayList, and the element type depends on mode.
        return query();
    }

    @Override
    public final void finalize() {
        // Returns the query to Room's pool only at garbage collection, so the same callable can be
        // run many times before then.
        this.statement.release();
    }
}
