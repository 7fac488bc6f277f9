/*
 * Runs a prepared Room query against the DAO's database and maps each result row to a FormDB,
 * returning them from call as an ArrayList. All three kinds run an identical read path, and the
 * kind only picks the switch branch. The query is released in finalize, not after each call, so
 * repeated calls on one instance reuse the same query.
 */
package data.database.forms;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.model.forms.FormDB;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FormsQueryCallable implements Callable {

    public final int kind;
    public final FormDaoImpl dao;
    public final RoomSQLiteQuery query;

    /**
     * The kind is the last argument here, although it is assigned first.
     */
    public FormsQueryCallable(FormDaoImpl formDaoImpl, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = formDaoImpl;
        this.query = query;
    }

    public final ArrayList queryForms() {
        int kind = this.kind;
        RoomSQLiteQuery query = this.query;
        FormDaoImpl formDaoImpl = this.dao;
        switch (kind) {
            case 0: {
                boolean completed;
                // With false, Room returns the live cursor instead of copying the rows into memory
                // first. The null means no cancellation signal is used.
                Cursor cursor = DBUtil.query(formDaoImpl.database, query, false, null);
                try {
                    // The column indexes are looked up once before the loop. getColumnIndexOrThrow
                    // throws if the query's result lacks a column, so the query must select all
                    // seven names.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int componentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "componentId");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
                    int jsonConfigIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jsonConfig");
                    int completedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completed");
                    // The list is sized to the row count, so an empty result gives an empty list,
                    // never null.
                    ArrayList forms = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        int componentId = cursor.getInt(componentIdIndex);
                        int order = cursor.getInt(orderIndex);
                        // The string columns can come back null, matching the nulls that
                        // FormEntityAdapter binds.
                        String title = cursor.getString(titleIndex);
                        String subtitle = cursor.getString(subtitleIndex);
                        String jsonConfig = cursor.getString(jsonConfigIndex);
                        // Example: a stored 1 maps to true and a stored 0 maps to false. Any other
                        // nonzero value also maps to true.
                        if (cursor.getInt(completedIndex) != 0) {
                            completed = true;
                        } else {
                            completed = false;
                        }
                        // The constructor arguments follow the column order used by the adapter's
                        // UPDATE: id, componentId, order, title, subtitle, jsonConfig, completed.
                        forms.add(new FormDB(id, componentId, order, title, subtitle, jsonConfig, completed));
                    }
                    return forms;
                } finally {
                    // The cursor is closed even when a column lookup or a row read throws.
                    cursor.close();
                }
            }
            // Kind 1 uses the same mapping as kind 0 against the same stored query.
            case 1: {
                boolean completed;
                Cursor cursor = DBUtil.query(formDaoImpl.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int componentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "componentId");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
                    int jsonConfigIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jsonConfig");
                    int completedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completed");
                    ArrayList forms = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        int componentId = cursor.getInt(componentIdIndex);
                        int order = cursor.getInt(orderIndex);
                        String title = cursor.getString(titleIndex);
                        String subtitle = cursor.getString(subtitleIndex);
                        String jsonConfig = cursor.getString(jsonConfigIndex);
                        if (cursor.getInt(completedIndex) != 0) {
                            completed = true;
                        } else {
                            completed = false;
                        }
                        forms.add(new FormDB(id, componentId, order, title, subtitle, jsonConfig, completed));
                    }
                    return forms;
                } finally {
                    cursor.close();
                }
            }
            // Every other kind repeats the same mapping once more.
            default: {
                boolean completed;
                Cursor cursor = DBUtil.query(formDaoImpl.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int componentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "componentId");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
                    int jsonConfigIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jsonConfig");
                    int completedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completed");
                    ArrayList forms = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        int componentId = cursor.getInt(componentIdIndex);
                        int order = cursor.getInt(orderIndex);
                        String title = cursor.getString(titleIndex);
                        String subtitle = cursor.getString(subtitleIndex);
                        String jsonConfig = cursor.getString(jsonConfigIndex);
                        if (cursor.getInt(completedIndex) != 0) {
                            completed = true;
                        } else {
                            completed = false;
                        }
                        forms.add(new FormDB(id, componentId, order, title, subtitle, jsonConfig, completed));
                    }
                    return forms;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return queryForms();
            case 1:
                return queryForms();
            default:
                return queryForms();
        }
    }

    @Override
    public final void finalize() {
        int kind = this.kind;
        RoomSQLiteQuery query = this.query;
        switch (kind) {
            case 0:
                query.release();
                return;
            case 1:
                query.release();
                return;
            default:
                query.release();
                return;
        }
    }
}
