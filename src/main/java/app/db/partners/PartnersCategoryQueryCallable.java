/*
 * Runs a prepared category query as a Callable and returns either categories paired with their
 * partners or plain categories, depending on kind. With kind 0 the cursor is read twice inside one
 * transaction. The first pass collects the category ids,
 * PartnersCategoryDao.loadPartnersByCategory fills a partner list for each, and the second pass
 * builds a PartnersCategoryWithPartnersDB per row. Any other kind maps each row to a
 * PartnersCategoryDB without a transaction. call returns an Object, so the caller must know which
 * list shape its kind yields.
 */
package app.db.partners;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.model.partners.PartnerDB;
import com.quaderel.data.database.model.partners.PartnersCategoryDB;

import app.partners.PartnersCategoryWithPartnersDB;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PartnersCategoryQueryCallable implements Callable<Object> {
    // 0 loads the categories with their partners, any other value only the categories
    public final int kind;
    /**
     * Owned by this callable: it is read on each call and released only in finalize.
     */
    public final RoomSQLiteQuery _statement;
    public final PartnersCategoryDao dao;

    public PartnersCategoryQueryCallable(PartnersCategoryDao partnersCategoryDao, RoomSQLiteQuery statement, int i) {
        this.kind = i;
        this.dao = partnersCategoryDao;
        this._statement = statement;
    }

    @Override
    public final void finalize() {
        int i = this.kind;
        RoomSQLiteQuery statement = this._statement;
        switch (i) {
            case 0:
                statement.release();
                return;
            default:
                statement.release();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return loadCategories();
            default:
                return loadCategories();
        }
    }

    public final ArrayList loadCategories() {
        switch (this.kind) {
            case 0: {
                RoomDatabase database = this.dao.database;
                // One transaction spans the category query and the partner query, so both read the
                // same database state.
                database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(database, this._statement, true, null);
                    try {
                        int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int cursorIndexOfPartnersComponentId = CursorUtil.getColumnIndexOrThrow(cursor, "partnersComponentId");
                        int cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                        int cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                        int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        LongSparseArray<ArrayList<PartnerDB>> partnersByCategory = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            long longValue = cursor.getLong(cursorIndexOfId);
                            // Duplicate ids share one entry, and each distinct category id gets an
                            // empty list for loadPartnersByCategory to fill.
                            ArrayList<PartnerDB> arrayList = partnersByCategory.get(longValue);
                            if (arrayList == null) {
                                partnersByCategory.put(longValue, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row so that the second loop reads every row
                        // again.
                        cursor.moveToPosition(-1);
                        this.dao.loadPartnersByCategory(partnersByCategory);
                        ArrayList result = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            PartnersCategoryDB category = null;
                            // A category is left null only when all five of its columns are NULL;
                            // its partner list is still looked up and added with it.
                            if (!(cursor.isNull(cursorIndexOfId) && cursor.isNull(cursorIndexOfPartnersComponentId) && cursor.isNull(cursorIndexOfLevel) && cursor.isNull(cursorIndexOfOrder) && cursor.isNull(cursorIndexOfName))) {
                                category = new PartnersCategoryDB(cursor.getInt(cursorIndexOfId), cursor.getInt(cursorIndexOfPartnersComponentId), cursor.getInt(cursorIndexOfLevel), cursor.getInt(cursorIndexOfOrder), cursor.getString(cursorIndexOfName));
                            }
                            ArrayList<PartnerDB> categoryPartners = partnersByCategory.get(cursor.getLong(cursorIndexOfId));
                            if (categoryPartners == null) {
                                categoryPartners = new ArrayList<>();
                            }
                            result.add(new PartnersCategoryWithPartnersDB(category, categoryPartners));
                        }
                        // Marked successful only after every row is built. If anything throws, the
                        // inner finally closes the cursor first, and endTransaction in the outer
                        // finally then rolls back.
                        database.setTransactionSuccessful();
                        return result;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                RoomDatabase database = this.dao.database;
                // Without the partners there is only one query, so no transaction is opened and
                // the cursor is read once.
                Cursor cursor = DBUtil.query(database, this._statement, false, null);
                try {
                    int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int cursorIndexOfPartnersComponentId = CursorUtil.getColumnIndexOrThrow(cursor, "partnersComponentId");
                    int cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    int cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Rows are mapped directly with no all-NULL check, so every row yields a
                        // PartnersCategoryDB.
                        result.add(new PartnersCategoryDB(cursor.getInt(cursorIndexOfId), cursor.getInt(cursorIndexOfPartnersComponentId), cursor.getInt(cursorIndexOfLevel), cursor.getInt(cursorIndexOfOrder), cursor.getString(cursorIndexOfName)));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
        }
    }
}
