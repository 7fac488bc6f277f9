/*
 * Runs a prepared Room query over the `resources` columns and turns each result row into a
 * ResourceDB, as a Callable so the caller decides which thread runs it. Every kind reaches the
 * same queryResources. Kinds 0 and 1 map ten columns, while other kinds also look up a second
 * group of columns by name. The statement is bound before the task is built and stays with the
 * task until finalize returns it to Room, so call can run more than once with the same arguments.
 */
package app.resources.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.model.resources.ResourceDB;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import com.quaderel.domain.resources.ResourceType;

public final class ResourceQueryTask implements Callable {
    /**
     * Selects the mapping branch; only 0 and 1 are named, and every other value takes the default
     * branch.
     */
    public final int kind;
    /**
     * Supplies the Room database that the query runs on.
     */
    public final ResourceDao dao;
    /**
     * Prepared query with its arguments already bound; the task never rebinds it.
     */
    public final RoomSQLiteQuery roomStatement;

    public ResourceQueryTask(ResourceDao dao, RoomSQLiteQuery roomStatement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.roomStatement = roomStatement;
    }

    /**
     * Returns the ArrayList of ResourceDB built by queryResources; exceptions from the query pass
     * through to whoever runs the Callable.
     */
    @Override
    public final Object call() {
        // All three paths return the same method, and the real branching by kind happens inside
        // queryResources.
        int i = this.kind;
        if (i == 0) {
            return queryResources();
        }
        if (i == 1) {
            return queryResources();
        }
        return queryResources();
    }

    /**
     * Opens a cursor on the stored statement, resolves column indexes once, then builds one
     * ResourceDB per row in cursor order.
     */
    public final ArrayList queryResources() {
        switch (this.kind) {
            case 0: {
                // Passing maybeCopy as false reads rows straight from the live cursor, and the
                // null signal means the query cannot be cancelled.
                Cursor _cursor = DBUtil.query(this.dao.__db, this.roomStatement, false, null);
                try {
                    // Looking columns up by name lets the SELECT list them in any order; a missing
                    // column throws IllegalArgumentException before any row is read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfResourcesCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourcesCategoryId");
                    int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
                    int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
                    int _cursorIndexOfCss = CursorUtil.getColumnIndexOrThrow(_cursor, "css");
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // Sized by the row count so the list does not grow while filling; an empty
                    // result gives an empty list, never null.
                    ArrayList<ResourceDB> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Constructor arguments follow the field order id, title, category id,
                        // order, type, html, css, url, createdAt, updatedAt;
                        // ResourceType.fromString turns the stored type text into the enum.
                        _result.add(new ResourceDB(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfResourcesCategoryId), _cursor.getInt(_cursorIndexOfOrder), ResourceType.fromString(_cursor.getString(_cursorIndexOfResourceType)), _cursor.getString(_cursorIndexOfHtml), _cursor.getString(_cursorIndexOfCss), _cursor.getString(_cursorIndexOfUrl), _cursor.getString(_cursorIndexOfCreatedAt), _cursor.getString(_cursorIndexOfUpdatedAt)));
                    }
                    return _result;
                } finally {
                    // Closed in finally so a failed lookup or row conversion still frees the
                    // cursor, while the statement stays open for finalize.
                    _cursor.close();
                }
            }
            case 1: {
                // Same steps, columns and result shape as kind 0.
                Cursor _cursor = DBUtil.query(this.dao.__db, this.roomStatement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfResourcesCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourcesCategoryId");
                    int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
                    int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
                    int _cursorIndexOfCss = CursorUtil.getColumnIndexOrThrow(_cursor, "css");
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    ArrayList<ResourceDB> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new ResourceDB(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfResourcesCategoryId), _cursor.getInt(_cursorIndexOfOrder), ResourceType.fromString(_cursor.getString(_cursorIndexOfResourceType)), _cursor.getString(_cursorIndexOfHtml), _cursor.getString(_cursorIndexOfCss), _cursor.getString(_cursorIndexOfUrl), _cursor.getString(_cursorIndexOfCreatedAt), _cursor.getString(_cursorIndexOfUpdatedAt)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            default: {
                Cursor _cursor = DBUtil.query(this.dao.__db, this.roomStatement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfResourcesCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourcesCategoryId");
                    int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
                    int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
                    int _cursorIndexOfCss = CursorUtil.getColumnIndexOrThrow(_cursor, "css");
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // These lookups repeat the names used above on the same cursor, so each gets
                    // the same index as its counterpart above.
                    int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfOrderCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    int _cursorIndexOfCreatedAtCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAtCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    ArrayList<ResourceDB> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The second set of columns is read but not used.
                        _cursor.getInt(_cursorIndexOfId2);
                        _cursor.getInt(_cursorIndexOfOrderCategory);
                        _cursor.getString(_cursorIndexOfCreatedAtCategory);
                        _cursor.getString(_cursorIndexOfUpdatedAtCategory);
                        // The ResourceDB is built only from the first ten indexes, exactly as in
                        // the other kinds.
                        _result.add(new ResourceDB(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfResourcesCategoryId), _cursor.getInt(_cursorIndexOfOrder), ResourceType.fromString(_cursor.getString(_cursorIndexOfResourceType)), _cursor.getString(_cursorIndexOfHtml), _cursor.getString(_cursorIndexOfCss), _cursor.getString(_cursorIndexOfUrl), _cursor.getString(_cursorIndexOfCreatedAt), _cursor.getString(_cursorIndexOfUpdatedAt)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }
    }

    /**
     * Runs when the garbage collector reclaims the task, not when a query finishes, so the
     * statement stays bound and usable across calls until then.
     */
    @Override
    public final void finalize() {
        // Each kind releases the one statement it holds. After release, Room may hand that query
        // object to another caller, so the task must not run again.
        int i = this.kind;
        if (i == 0) {
            this.roomStatement.release();
        } else if (i == 1) {
            this.roomStatement.release();
        } else {
            this.roomStatement.release();
        }
    }
}
