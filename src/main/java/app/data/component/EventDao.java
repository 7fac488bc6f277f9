/*
 * Reads and writes events rows for EventDB objects and fills component lists keyed by event id.
 * Every write follows one pattern: begin, run, mark successful, and end in finally, so an
 * exception leaves nothing committed. loadComponentsByEventIds takes a caller-owned
 * LongSparseArray that maps event ids to lists, splits large key sets, and appends the matching
 * components rows to those lists. observeEvent returns an RxJava Observable that Room re-runs when
 * events or components change, while getEventIds and getEvent run their queries through
 * EventQueryTask.fetchEvents.
 */
package app.data.component;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.database.model.event.EventDB;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import app.pelravan.dao.RoomQueryHelpers;
import app.database.dao.BaseEntityDao;
import app.database.insert.EntityInsertAdapter;
import app.event.model.ComponentIconDb;
import app.ui.util.CommonUtils;

public final class EventDao extends BaseEntityDao {
    public final RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfEventDB;
    public final EventDeleteUpdateAdapter __updateAdapterOfEventDB;

    public EventDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfEventDB = new EntityInsertAdapter(this, roomDatabase, 12);
        // the deletion adapter is built but not kept
        new EventDeleteUpdateAdapter(roomDatabase, 0);
        // Mode 1 selects the full-row UPDATE keyed on event_id in EventDeleteUpdateAdapter.
        this.__updateAdapterOfEventDB = new EventDeleteUpdateAdapter(roomDatabase, 1);
    }

    @Override
    public final void insertEntity(Object obj) {
        EventDB eventDB = (EventDB) obj;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // This write is an UPDATE OR ABORT, so only an event_id that is already stored changes
            // a row.
            this.__updateAdapterOfEventDB.handle(eventDB);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList arrayList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfEventDB.handleMultiple(arrayList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertIfMissing(Object obj) {
        EventDB eventDB = (EventDB) obj;
        this.__db.beginTransaction();
        try {
            // Whatever the base-class insertIfMissing writes commits in this one transaction or
            // rolls back with it.
            super.insertIfMissing(eventDB);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List list) {
        this.__db.beginTransaction();
        try {
            super.insertNewEntities(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public final void loadComponentsByEventIds(LongSparseArray<ArrayList<ComponentDB>> map) {
        // With no keys there is nothing to fill, and no empty IN list is built.
        if (map.isEmpty()) {
            return;
        }
        // Large key sets are split into batches of 999 bound variables
        if (map.size() > 999) {
            // Each batch reuses the caller's lists as its values, so rows that the recursive call
            // appends land in the original map. For example, 2500 keys run as batches of 999, 999
            // and 502.
            LongSparseArray<ArrayList<ComponentDB>> batch = new LongSparseArray<>(999);
            int size = map.size();
            int i = 0;
            int batchCount = 0;
            while (i < size) {
                batch.put(map.keyAt(i), map.valueAt(i));
                i++;
                batchCount++;
                if (batchCount == 999) {
                    loadComponentsByEventIds(batch);
                    batch = new LongSparseArray<>(999);
                    batchCount = 0;
                }
            }
            // The remainder, under 999 keys, gets its own call; an exact multiple of 999 leaves no
            // remainder.
            if (batchCount > 0) {
                loadComponentsByEventIds(batch);
                return;
            }
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        // Appends one placeholder per key inside the IN list; the returned count sizes the query's
        // arguments.
        int keyCount = RoomQueryHelpers.appendKeyPlaceholders(builder,
                "SELECT `component_id`,`eventId`,`label`,`componentName`,`order`,`isDefault`,`isVisibleInApp`,`uuid`,`additionalInfoJson`,`icon_uuid`,`icon_url` FROM `components` WHERE `eventId` IN (",
                map, builder, ")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
        int argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            // Keys are bound in map index order, and each call yields the position for the next
            // key.
            argIndex = RoomQueryHelpers.bindLongKey(map, i, query, argIndex, argIndex, 1);
        }
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        // The cursor is closed in finally, even when the early return below is taken.
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "eventId");
            // Without an eventId column no row can be matched to a list, so nothing is filled.
            if (keyIndex == -1) {
                return;
            }
            int componentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "component_id");
            int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int componentNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "componentName");
            int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
            int isVisibleInAppIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVisibleInApp");
            int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int additionalInfoJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additionalInfoJson");
            int iconUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_uuid");
            int iconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
            while (cursor.moveToNext()) {
                // Rows are matched to their list by eventId. The query has no ORDER BY, so list
                // order is whatever SQLite returns.
                ArrayList<ComponentDB> components = map.get(cursor.getLong(keyIndex));
                if (components != null) {
                    // The constructor takes the icon before additionalInfoJson, the reverse of the
                    // column order. The icon stays null only when both icon columns are NULL.
                    ComponentDB componentDB = new ComponentDB(cursor.getInt(componentIdIndex), cursor.getInt(eventIdIndex), cursor.getString(labelIndex), cursor.getString(componentNameIndex), cursor.getInt(orderIndex), cursor.getInt(isDefaultIndex) != 0, cursor.getInt(isVisibleInAppIndex) != 0, cursor.getString(uuidIndex), (cursor.isNull(iconUuidIndex) && cursor.isNull(iconUrlIndex)) ? null : new ComponentIconDb(cursor.getInt(iconUuidIndex), cursor.getString(iconUrlIndex)), cursor.getString(additionalInfoJsonIndex));
                    components.add(componentDB);
                }
            }
        } finally {
            cursor.close();
        }
    }

    public final void deleteEventsByIds(List<Integer> list) {
        RoomDatabase roomDatabase = this.__db;
        // There is one placeholder per id. For example, [3, null, 5] builds IN (?,?,?) and binds
        // 3, NULL and 5; a NULL never equals event_id, so events 3 and 5 are removed.
        StringBuilder builder = CommonUtils.newQueryBuilder(roomDatabase, "DELETE FROM events WHERE event_id IN (");
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        SupportSQLiteStatement statement = roomDatabase.compileStatement(builder.toString());
        int i = 1;
        for (Integer id : list) {
            if (id == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, (long) id.intValue());
            }
            i++;
        }
        // The statement is compiled and bound before the transaction and only executed inside it.
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public final Observable observeEvent(int i) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE event_id = ?", 1);
        query.bindLong(1, i);
        // Room re-runs the query when either table changes, so a change to components alone also
        // re-emits, not only a change to this event row.
        String[] tableNames = {"components", "events"};
        EventQueryTask callable = new EventQueryTask(this, query, 0);
        // The true flag runs each query inside a transaction.
        return RxRoom.createObservable(this.__db, true, tableNames, callable);
    }

    @Override
    public final long getIdOf(Object obj) {
        EventDB eventDB = (EventDB) obj;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The id from the insert adapter is handed back only after the transaction is marked
            // successful.
            long id = this.__insertAdapterOfEventDB.insertAndReturnId(eventDB);
            this.__db.setTransactionSuccessful();
            return id;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final List getIds(List list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All inserts share one transaction, so a failure partway through keeps none of the
            // list.
            List<Long> ids = this.__insertAdapterOfEventDB.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return ids;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Ids of all stored events.
     */
    public final List<Integer> getEventIds() {
        // The query has no placeholders, so it takes zero arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT event_id FROM events", 0);
        return new EventQueryTask(this, query, 5).fetchEvents();
    }

    /**
     * The stored event with the given id, as a list that is empty when the event is not stored.
     */
    public final List<EventDB> getEvent(int eventId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE event_id = ?", 1);
        query.bindLong(1, eventId);
        return new EventQueryTask(this, query, 1).fetchEvents();
    }
}
