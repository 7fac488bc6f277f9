/*
 * Runs a Room query on the DAO's database when called, reading the result's first column.
 * Depending on kind, it returns a list of values or a single Integer from the first row. The query
 * is kept for the callable's lifetime and released only in finalize, so call can run more than
 * once on one instance.
 */
package com.quaderel.data.database.dao.notification;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NotificationQueryCallable implements Callable<Object> {
    // 0: list of Integer values, 1: list of Long values, otherwise a single Integer
    public final int kind;
    public final NotificationDao_Impl dao;
    public final RoomSQLiteQuery query;

    public NotificationQueryCallable(NotificationDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    /**
     * Kind 0 reads Integers; every other kind, including 1, reads Longs. The list is presized to
     * the row count, and a NULL cell becomes a null element rather than 0.
     */
    public final ArrayList<Object> queryValues() {
        switch (this.kind) {
            case 0:
                {
                    Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                    ArrayList<Object> arrayList;
                    try {
                        arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            arrayList.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
                        }
                    } finally {
                        // The cursor is closed in finally, so a throw while reading still frees
                        // it.
                        cursor.close();
                    }
                    return arrayList;
                }
            default:
                {
                    Cursor cursor2 = DBUtil.query(this.dao.database, this.query, false, null);
                    ArrayList<Object> arrayList2;
                    try {
                        arrayList2 = new ArrayList<>(cursor2.getCount());
                        while (cursor2.moveToNext()) {
                            arrayList2.add(cursor2.isNull(0) ? null : Long.valueOf(cursor2.getLong(0)));
                        }
                    } finally {
                        cursor2.close();
                    }
                    return arrayList2;
                }
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return queryValues();
            case 1:
                return queryValues();
            default:
                {
                    Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                    try {
                        // Returns null both for an empty result and for a NULL first cell. For a
                        // single row holding 7 it returns Integer 7, and rows after the first are
                        // ignored.
                        return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                    } finally {
                        cursor.close();
                    }
                }
        }
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                // Every kind releases alike, returning the query to Room's shared pool once the
                // callable is garbage-collected.
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
