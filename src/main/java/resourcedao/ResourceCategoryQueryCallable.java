/*
 * Runs a prepared Room query on the DAO's database and turns each row into a ResourceCategoryDB,
 * pairing it with its resources when asked. The kind fixed at construction picks the path in call,
 * and both paths share readCategories, which always closes the cursor it gets. The callable owns
 * the statement and releases it only when it is finalized, so one instance can run its query more
 * than once.
 */
package resourcedao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.cyteza.ResourceCategoryWithResources;
import app.resources.db.ResourceCategoryDao;

import com.quaderel.data.database.model.resources.ResourceCategoryDB;
import com.quaderel.data.database.model.resources.ResourceDB;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Room callable over resource_categories rows: kind 0 reads the categories alone (ResourcesStorage
 * .isComponentDataLoaded), any other kind reads each category with its resources, in one
 * transaction (ResourcesStorage.observeResources).
 */
public final class ResourceCategoryQueryCallable implements Callable<Object> {
    public final ResourceCategoryDao dao;
    public final RoomSQLiteQuery statement;
    public final int kind;

    public ResourceCategoryQueryCallable(ResourceCategoryDao dao, RoomSQLiteQuery statement, int kind) {
        this.dao = dao;
        this.statement = statement;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // Kind 0 runs without a transaction, and the null map makes readCategories return bare
        // categories.
        if (kind == 0) {
            return readCategories(DBUtil.query(dao.__db, statement, false, null), null);
        }
        RoomDatabase database = dao.__db;
        // Both reads happen inside one transaction, so they see the same data.
        // setTransactionSuccessful comes only after the result is built, so an exception on the
        // way leaves the transaction unmarked when endTransaction runs.
        database.beginTransaction();
        try {
            // The cursor is walked twice: once for the category ids, once to build the pairs.
            Cursor cursor = DBUtil.query(database, statement, true, null);
            LongSparseArray<ArrayList<ResourceDB>> resourcesByCategory = new LongSparseArray<>();
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            while (cursor.moveToNext()) {
                // Each category id gets an empty list first; a duplicate id replaces its earlier
                // list with a new empty one.
                resourcesByCategory.put(cursor.getLong(idIndex), new ArrayList<>());
            }
            // Rewinding to -1 lets the moveToNext loop in readCategories start again at the first
            // row.
            cursor.moveToPosition(-1);
            // The map goes to the DAO before any pair is built, so each category gets whatever
            // list the map holds for its id after this call.
            dao.attachResources(resourcesByCategory);
            ArrayList result = readCategories(cursor, resourcesByCategory);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** The categories, or with resourcesByCategory given, each category with its resources. */
    private static ArrayList readCategories(Cursor cursor, LongSparseArray<ArrayList<ResourceDB>> resourcesByCategory) {
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int componentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventComponentId");
            int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            // Sizing by getCount avoids growing the list; a query with no rows yields an empty
            // list.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ResourceCategoryDB category = new ResourceCategoryDB(cursor.getInt(idIndex), cursor.getString(nameIndex),
                        cursor.getInt(componentIdIndex), cursor.getInt(orderIndex), cursor.getString(createdAtIndex),
                        cursor.getString(updatedAtIndex));
                if (resourcesByCategory == null) {
                    result.add(category);
                } else {
                    // The lookup uses the row's id as a long, the same key used to fill the map,
                    // so every row finds the list put in for it.
                    result.add(new ResourceCategoryWithResources(category, resourcesByCategory.get(cursor.getLong(idIndex))));
                }
            }
            return result;
        } finally {
            // Closing here covers both paths, including the case where getColumnIndexOrThrow
            // throws because a column is missing.
            cursor.close();
        }
    }

    /** Hands the pooled query back once the callable is collected, so repeated calls can reuse it. */
    @Override
    protected final void finalize() {
        statement.release();
    }
}
