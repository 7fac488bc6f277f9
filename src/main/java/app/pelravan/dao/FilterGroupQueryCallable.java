/*
 * Runs a filter-group query and pairs each row with its list of tags, using two passes over one
 * cursor. The first pass collects each distinct group id into a LongSparseArray of empty lists,
 * and the DAO's loadTagsByGroupIds is given that map. The second pass builds a
 * PelraVanFilterGroupDB per row and wraps it with the list stored under its id. call runs this
 * read, and finalize releases the query statement. The mode changes nothing, because every switch
 * branch does the same work.
 */
package app.pelravan.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupDB;

import business.matching.models.BmFilterGroupWithTags;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FilterGroupQueryCallable implements Callable {
    public final PelraVanFilterGroupDao database;
    public final RoomSQLiteQuery statement;

    /**
     * mode is declared further down but assigned here; any value gives the same behaviour.
     */
    public FilterGroupQueryCallable(PelraVanFilterGroupDao pelraVanFilterGroupDao, RoomSQLiteQuery statement, int mode) {
        this.mode = mode;
        this.database = pelraVanFilterGroupDao;
        this.statement = statement;
    }

    // Reads the filter groups and attaches the tags loaded per group id.
    public final ArrayList queryFilterGroups() {
        switch (this.mode) {
            case 0:
                PelraVanFilterGroupDao pelraVanFilterGroupDao = this.database;
                RoomSQLiteQuery roomQuery = this.statement;
                // Opens the cursor on the DAO's database. The finally block closes it both on
                // success and on any exception.
                Cursor query = DBUtil.query(pelraVanFilterGroupDao.__db, roomQuery, true, (CancellationSignal) null);
                try {
                    // Each lookup throws if the result lacks that column, so the query must select
                    // all eight names.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "eventId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "order");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "multiChoice");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "required");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "question");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "questionVisible");
                    // First pass: one empty list per distinct id. The null check keeps a repeated
                    // id from replacing its list, so rows with the same id later share one list
                    // object.
                    LongSparseArray longSparseArray = new LongSparseArray();
                    while (query.moveToNext()) {
                        long j = query.getLong(columnIndexOrThrow);
                        if (((ArrayList) longSparseArray.get(j)) == null) {
                            longSparseArray.put(j, new ArrayList());
                        }
                    }
                    // Rewinds to before the first row so the second loop sees every row again.
                    query.moveToPosition(-1);
                    // One call with all ids, made between the two passes, so the tags for every
                    // group are loaded before any row is wrapped.
                    pelraVanFilterGroupDao.loadTagsByGroupIds(longSparseArray);
                    // Sized to the row count, because each row adds exactly one element.
                    ArrayList arrayList2 = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        PelraVanFilterGroupDB pelraVanFilterGroupDB = null;
                        // The entity stays null only when all eight columns are NULL; a single
                        // non-null column is enough to build a full entity.
                        if (!query.isNull(columnIndexOrThrow) || !query.isNull(columnIndexOrThrow2) || !query.isNull(columnIndexOrThrow3) || !query.isNull(columnIndexOrThrow4) || !query.isNull(columnIndexOrThrow5) || !query.isNull(columnIndexOrThrow6) || !query.isNull(columnIndexOrThrow7) || !query.isNull(columnIndexOrThrow8)) {
                            int i = query.getInt(columnIndexOrThrow);
                            int i2 = query.getInt(columnIndexOrThrow2);
                            String string = query.getString(columnIndexOrThrow3);
                            int i3 = query.getInt(columnIndexOrThrow4);
                            // Flags are read as integers, so any non-zero value, such as 1 or 2,
                            // counts as true.
                            boolean z = query.getInt(columnIndexOrThrow5) != 0;
                            boolean z2 = query.getInt(columnIndexOrThrow6) != 0;
                            String string2 = query.getString(columnIndexOrThrow7);
                            boolean z3 = query.getInt(columnIndexOrThrow8) != 0;
                            // Values go to the constructor in the table's column order: id, event
                            // id, name, order, then the flags, with the question placed before the
                            // last flag.
                            pelraVanFilterGroupDB = new PelraVanFilterGroupDB(i, i2, string, i3, z, z2, string2, z3);
                        }
                        // Looks up the list by the row's id. If there is no entry, it falls back
                        // to a new empty list, so every wrapper gets a non-null list.
                        ArrayList arrayList3 = (ArrayList) longSparseArray.get(query.getLong(columnIndexOrThrow));
                        if (arrayList3 == null) {
                            arrayList3 = new ArrayList();
                        }
                        arrayList2.add(new BmFilterGroupWithTags(pelraVanFilterGroupDB, arrayList3));
                    }
                    return arrayList2;
                } finally {
                    // This close also runs when a column lookup or the tag load throws.
                    query.close();
                }
            // The same two-pass read as case 0, using its own local variables.
            default:
                PelraVanFilterGroupDao pelraVanFilterGroupDao2 = this.database;
                RoomSQLiteQuery roomQuery2 = this.statement;
                Cursor query2 = DBUtil.query(pelraVanFilterGroupDao2.__db, roomQuery2, true, (CancellationSignal) null);
                try {
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "eventId");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "name");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "order");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "multiChoice");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "required");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "question");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "questionVisible");
                    LongSparseArray longSparseArray2 = new LongSparseArray();
                    while (query2.moveToNext()) {
                        long j2 = query2.getLong(columnIndexOrThrow9);
                        if (((ArrayList) longSparseArray2.get(j2)) == null) {
                            longSparseArray2.put(j2, new ArrayList());
                        }
                    }
                    query2.moveToPosition(-1);
                    pelraVanFilterGroupDao2.loadTagsByGroupIds(longSparseArray2);
                    ArrayList arrayList4 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        PelraVanFilterGroupDB pelraVanFilterGroupDB2 = null;
                        if (!query2.isNull(columnIndexOrThrow9) || !query2.isNull(columnIndexOrThrow10) || !query2.isNull(columnIndexOrThrow11) || !query2.isNull(columnIndexOrThrow12) || !query2.isNull(columnIndexOrThrow13) || !query2.isNull(columnIndexOrThrow14) || !query2.isNull(columnIndexOrThrow15) || !query2.isNull(columnIndexOrThrow16)) {
                            int i4 = query2.getInt(columnIndexOrThrow9);
                            int i5 = query2.getInt(columnIndexOrThrow10);
                            String string3 = query2.getString(columnIndexOrThrow11);
                            int i6 = query2.getInt(columnIndexOrThrow12);
                            boolean z4 = query2.getInt(columnIndexOrThrow13) != 0;
                            boolean z5 = query2.getInt(columnIndexOrThrow14) != 0;
                            String string4 = query2.getString(columnIndexOrThrow15);
                            boolean z6 = query2.getInt(columnIndexOrThrow16) != 0;
                            pelraVanFilterGroupDB2 = new PelraVanFilterGroupDB(i4, i5, string3, i6, z4, z5, string4, z6);
                        }
                        ArrayList arrayList5 = (ArrayList) longSparseArray2.get(query2.getLong(columnIndexOrThrow9));
                        if (arrayList5 == null) {
                            arrayList5 = new ArrayList();
                        }
                        arrayList4.add(new BmFilterGroupWithTags(pelraVanFilterGroupDB2, arrayList5));
                    }
                    return arrayList4;
                } finally {
                    query2.close();
                }
        }
    }

    /**
     * Set once in the constructor and only used in switches whose branches are identical.
     */
    public final int mode;

    /**
     * Returns the list from queryFilterGroups for every mode, so each call opens a fresh cursor on
     * the same statement.
     */
    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return queryFilterGroups();
            default:
                return queryFilterGroups();
        }
    }

    /**
     * Releases the RoomSQLiteQuery when this object is finalized, so the statement stays usable
     * for every call made before then.
     */
    @Override
    public final void finalize() {
        switch (this.mode) {
            case 0:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
