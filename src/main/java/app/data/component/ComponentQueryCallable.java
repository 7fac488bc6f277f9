/*
 * Runs one prepared Room query against the database held by a ComponentDao and turns the resulting
 * cursor rows into a list. The constructor stores the DAO, the prepared query and an integer
 * selector, and call() hands off to query(), which picks a branch by that selector. Every branch
 * except selector 6 reads eleven named columns per row into ComponentDB objects with an optional
 * ComponentIconDb. Selector 6 returns the nullable integers of the first column instead. Each
 * branch closes its cursor in a finally block, but the prepared query is released only from
 * finalize(), so it stays usable for every call() made before the object is collected.
 */
package app.data.component;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.event.model.ComponentIconDb;

import com.quaderel.data.database.model.event.ComponentDB;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * call() returns Object, so callers must cast the result to the list type that matches their
 * selector: a list of ComponentDB for most selectors, or a list of Integer, possibly with null
 * entries, for selector 6.
 */
public final class ComponentQueryCallable implements Callable {
    /**
     * Selects the branch in query(). Values 0 to 7 have their own case. Any other value, negatives
     * included, reaches the default branch, which maps rows to ComponentDB like most cases do.
     */
    public final int queryIndex;
    /**
     * Only its __db field is read, as the database handed to DBUtil.query. No DAO method is
     * called.
     */
    public final ComponentDao dao;
    /**
     * Holds the SQL and its bound arguments. Every call to query() reads it, so each run reuses
     * the same bindings, and finalize() releases it once.
     */
    public final RoomSQLiteQuery roomQuery;

    /**
     * Stores the three values unchanged and checks none of them. A null dao or roomQuery only
     * fails later, with a NullPointerException when query() or finalize() dereferences it. The
     * selector is the last argument here, although it is the first field.
     */
    public ComponentQueryCallable(ComponentDao dao, RoomSQLiteQuery roomQuery, int queryIndex) {
        super();
        this.queryIndex = queryIndex;
        this.dao = dao;
        this.roomQuery = roomQuery;
    }

    /**
     * Opens a cursor for roomQuery, converts every row and closes the cursor before returning, so
     * the returned list holds plain objects that stay valid after the cursor is gone. An empty
     * result gives an empty list, never null. A missing column name throws from
     * getColumnIndexOrThrow before any row is read, and the finally block still closes the cursor.
     */
    public final ArrayList query() {
        // These locals mirror final fields, so they hold the same values the fields would give
        // anywhere in the method.
        int queryIndex = this.queryIndex;
        RoomSQLiteQuery roomQuery = this.roomQuery;
        ComponentDao dao = this.dao;
        // Every case returns from inside its try block, so no case falls through to the next. The
        // cursor variable is declared in case 0 and only assigned in later cases, which Java
        // allows because all cases share the switch block's scope.
        switch(queryIndex) {
            case 0:
                // The false argument turns off DBUtil's optional cursor copy, and null passes no
                // cancellation signal. The query therefore runs on the calling thread and cannot
                // be cancelled through this call.
                Cursor cursor = androidx.room.util.DBUtil.query(dao.__db, roomQuery, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, not once per
                    // row. The names must match the column names or aliases that the SQL in
                    // roomQuery produces, including the two icon_ columns.
                    int componentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "component_id");
                    int eventIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                    int labelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int componentNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "componentName");
                    int orderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int isDefaultIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
                    int isVisibleInAppIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isVisibleInApp");
                    int uuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int additionalInfoJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "additionalInfoJson");
                    // icon_uuid is later read with getInt and icon_url with getString. These two
                    // columns feed only the ComponentIconDb, while the other nine feed ComponentDB
                    // directly.
                    int iconUuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon_uuid");
                    int iconUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                    // The list is presized to the row count, so adding every row never makes it
                    // grow. With 0 rows the loop body never runs and this empty list is returned.
                    java.util.ArrayList components = new java.util.ArrayList(cursor.getCount());
                    // moveToNext starts before the first row and returns false after the last, so
                    // each row is visited once, in the order the SQL returns them.
                    while(cursor.moveToNext()) {
                        // the icon is absent only when both icon columns are null
                        boolean hasIcon = !(cursor.isNull(iconUuidIndex) && cursor.isNull(iconUrlIndex));
                        // Argument order must match the ComponentDB constructor: uuid comes before
                        // the icon, and additionalInfoJson comes last even though its column index
                        // was resolved before the icon columns. The two flag columns become
                        // booleans by comparing with zero, so a stored 1 gives true, 0 gives
                        // false, and any other nonzero value such as 2 also gives true. A row with
                        // only icon_url set still gets a ComponentIconDb, and its uuid argument
                        // then comes from getInt on a null column.
                        components.add(
                                new ComponentDB(
                                        cursor.getInt(componentIdIndex),
                                        cursor.getInt(eventIdIndex),
                                        cursor.getString(labelIndex),
                                        cursor.getString(componentNameIndex),
                                        cursor.getInt(orderIndex),
                                        cursor.getInt(isDefaultIndex) != 0,
                                        cursor.getInt(isVisibleInAppIndex) != 0,
                                        cursor.getString(uuidIndex),
                                        hasIcon ? new ComponentIconDb(cursor.getInt(iconUuidIndex), cursor.getString(iconUrlIndex)) : null,
                                        cursor.getString(additionalInfoJsonIndex)
                                )
                        );
                    }
                    // Returning inside try still runs the finally block, so the cursor is closed
                    // after the list is complete but before the caller receives it.
                    return components;
                } finally {
                    // Runs on both normal return and exception, so a failing column lookup or row
                    // conversion does not leave the cursor open. roomQuery is not released here
                    // and can be run again.
                    cursor.close();
                }

            // Cases 1 through 5, case 7 and default repeat case 0 line for line, with the same
            // eleven columns, the same mapping and the same icon rule. They differ only in which
            // selector value reaches them, so only the SQL in roomQuery can make their results
            // differ. A change to the column mapping has to be made in each of these branches to
            // keep them alike.
            case 1:
                cursor = androidx.room.util.DBUtil.query(dao.__db, roomQuery, false, null);
                try {
                    int componentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "component_id");
                    int eventIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                    int labelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int componentNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "componentName");
                    int orderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int isDefaultIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
                    int isVisibleInAppIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isVisibleInApp");
                    int uuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int additionalInfoJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "additionalInfoJson");
                    int iconUuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon_uuid");
                    int iconUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                    java.util.ArrayList components = new java.util.ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        boolean hasIcon = !(cursor.isNull(iconUuidIndex) && cursor.isNull(iconUrlIndex));
                        components.add(
                                new ComponentDB(
                                        cursor.getInt(componentIdIndex),
                                        cursor.getInt(eventIdIndex),
                                        cursor.getString(labelIndex),
                                        cursor.getString(componentNameIndex),
                                        cursor.getInt(orderIndex),
                                        cursor.getInt(isDefaultIndex) != 0,
                                        cursor.getInt(isVisibleInAppIndex) != 0,
                                        cursor.getString(uuidIndex),
                                        hasIcon ? new ComponentIconDb(cursor.getInt(iconUuidIndex), cursor.getString(iconUrlIndex)) : null,
                                        cursor.getString(additionalInfoJsonIndex)
                                )
                        );
                    }
                    return components;
                } finally {
                    cursor.close();
                }

            case 2:
                cursor = androidx.room.util.DBUtil.query(dao.__db, roomQuery, false, null);
                try {
                    int componentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "component_id");
                    int eventIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                    int labelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int componentNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "componentName");
                    int orderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int isDefaultIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
                    int isVisibleInAppIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isVisibleInApp");
                    int uuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int additionalInfoJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "additionalInfoJson");
                    int iconUuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon_uuid");
                    int iconUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                    java.util.ArrayList components = new java.util.ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        boolean hasIcon = !(cursor.isNull(iconUuidIndex) && cursor.isNull(iconUrlIndex));
                        components.add(
                                new ComponentDB(
                                        cursor.getInt(componentIdIndex),
                                        cursor.getInt(eventIdIndex),
                                        cursor.getString(labelIndex),
                                        cursor.getString(componentNameIndex),
                                        cursor.getInt(orderIndex),
                                        cursor.getInt(isDefaultIndex) != 0,
                                        cursor.getInt(isVisibleInAppIndex) != 0,
                                        cursor.getString(uuidIndex),
                                        hasIcon ? new ComponentIconDb(cursor.getInt(iconUuidIndex), cursor.getString(iconUrlIndex)) : null,
                                        cursor.getString(additionalInfoJsonIndex)
                                )
                        );
                    }
                    return components;
                } finally {
                    cursor.close();
                }

            case 3:
                cursor = androidx.room.util.DBUtil.query(dao.__db, roomQuery, false, null);
                try {
                    int componentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "component_id");
                    int eventIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                    int labelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int componentNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "componentName");
                    int orderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int isDefaultIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
                    int isVisibleInAppIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isVisibleInApp");
                    int uuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int additionalInfoJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "additionalInfoJson");
                    int iconUuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon_uuid");
                    int iconUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                    java.util.ArrayList components = new java.util.ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        boolean hasIcon = !(cursor.isNull(iconUuidIndex) && cursor.isNull(iconUrlIndex));
                        components.add(
                                new ComponentDB(
                                        cursor.getInt(componentIdIndex),
                                        cursor.getInt(eventIdIndex),
                                        cursor.getString(labelIndex),
                                        cursor.getString(componentNameIndex),
                                        cursor.getInt(orderIndex),
                                        cursor.getInt(isDefaultIndex) != 0,
                                        cursor.getInt(isVisibleInAppIndex) != 0,
                                        cursor.getString(uuidIndex),
                                        hasIcon ? new ComponentIconDb(cursor.getInt(iconUuidIndex), cursor.getString(iconUrlIndex)) : null,
                                        cursor.getString(additionalInfoJsonIndex)
                                )
                        );
                    }
                    return components;
                } finally {
                    cursor.close();
                }

            case 4:
                cursor = androidx.room.util.DBUtil.query(dao.__db, roomQuery, false, null);
                try {
                    int componentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "component_id");
                    int eventIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                    int labelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int componentNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "componentName");
                    int orderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int isDefaultIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
                    int isVisibleInAppIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isVisibleInApp");
                    int uuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int additionalInfoJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "additionalInfoJson");
                    int iconUuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon_uuid");
                    int iconUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                    java.util.ArrayList components = new java.util.ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        boolean hasIcon = !(cursor.isNull(iconUuidIndex) && cursor.isNull(iconUrlIndex));
                        components.add(
                                new ComponentDB(
                                        cursor.getInt(componentIdIndex),
                                        cursor.getInt(eventIdIndex),
                                        cursor.getString(labelIndex),
                                        cursor.getString(componentNameIndex),
                                        cursor.getInt(orderIndex),
                                        cursor.getInt(isDefaultIndex) != 0,
                                        cursor.getInt(isVisibleInAppIndex) != 0,
                                        cursor.getString(uuidIndex),
                                        hasIcon ? new ComponentIconDb(cursor.getInt(iconUuidIndex), cursor.getString(iconUrlIndex)) : null,
                                        cursor.getString(additionalInfoJsonIndex)
                                )
                        );
                    }
                    return components;
                } finally {
                    cursor.close();
                }

            case 5:
                cursor = androidx.room.util.DBUtil.query(dao.__db, roomQuery, false, null);
                try {
                    int componentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "component_id");
                    int eventIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                    int labelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int componentNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "componentName");
                    int orderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int isDefaultIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
                    int isVisibleInAppIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isVisibleInApp");
                    int uuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int additionalInfoJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "additionalInfoJson");
                    int iconUuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon_uuid");
                    int iconUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                    java.util.ArrayList components = new java.util.ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        boolean hasIcon = !(cursor.isNull(iconUuidIndex) && cursor.isNull(iconUrlIndex));
                        components.add(
                                new ComponentDB(
                                        cursor.getInt(componentIdIndex),
                                        cursor.getInt(eventIdIndex),
                                        cursor.getString(labelIndex),
                                        cursor.getString(componentNameIndex),
                                        cursor.getInt(orderIndex),
                                        cursor.getInt(isDefaultIndex) != 0,
                                        cursor.getInt(isVisibleInAppIndex) != 0,
                                        cursor.getString(uuidIndex),
                                        hasIcon ? new ComponentIconDb(cursor.getInt(iconUuidIndex), cursor.getString(iconUrlIndex)) : null,
                                        cursor.getString(additionalInfoJsonIndex)
                                )
                        );
                    }
                    return components;
                } finally {
                    cursor.close();
                }

            // Selector 6 is the only branch that builds no ComponentDB objects. It resolves no
            // named columns and reads column position 0 of each row, so it works with any SQL
            // whose first column holds integers or nulls.
            case 6:
                cursor = androidx.room.util.DBUtil.query(dao.__db, roomQuery, false, null);
                try {
                    // Presized like the other branches, so zero rows give an empty list.
                    java.util.ArrayList values = new java.util.ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        // isNull is checked first, so a SQL NULL becomes a null list entry, and a
                        // non-null value is boxed to Integer. For example, rows 4, NULL and 9
                        // produce the list [4, null, 9].
                        values.add(
                                cursor.isNull(0) ? null : cursor.getInt(0)
                        );
                    }
                    // Callers using selector 6 receive a list of Integer, unlike every other
                    // selector, so the cast they apply to call()'s result must match.
                    return values;
                } finally {
                    cursor.close();
                }

            // Selector 7 is mapped exactly as case 0. Its place after the integer branch does not
            // change what it returns.
            case 7:
                cursor = androidx.room.util.DBUtil.query(dao.__db, roomQuery, false, null);
                try {
                    int componentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "component_id");
                    int eventIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                    int labelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int componentNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "componentName");
                    int orderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int isDefaultIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
                    int isVisibleInAppIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isVisibleInApp");
                    int uuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int additionalInfoJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "additionalInfoJson");
                    int iconUuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon_uuid");
                    int iconUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                    java.util.ArrayList components = new java.util.ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        boolean hasIcon = !(cursor.isNull(iconUuidIndex) && cursor.isNull(iconUrlIndex));
                        components.add(
                                new ComponentDB(
                                        cursor.getInt(componentIdIndex),
                                        cursor.getInt(eventIdIndex),
                                        cursor.getString(labelIndex),
                                        cursor.getString(componentNameIndex),
                                        cursor.getInt(orderIndex),
                                        cursor.getInt(isDefaultIndex) != 0,
                                        cursor.getInt(isVisibleInAppIndex) != 0,
                                        cursor.getString(uuidIndex),
                                        hasIcon ? new ComponentIconDb(cursor.getInt(iconUuidIndex), cursor.getString(iconUrlIndex)) : null,
                                        cursor.getString(additionalInfoJsonIndex)
                                )
                        );
                    }
                    return components;
                } finally {
                    cursor.close();
                }

            // Reached by any selector outside 0 to 7 and mapped like case 0. An unexpected
            // selector therefore still yields a ComponentDB list rather than an error, as long as
            // the SQL returns the expected columns.
            default:
                cursor = androidx.room.util.DBUtil.query(dao.__db, roomQuery, false, null);
                try {
                    int componentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "component_id");
                    int eventIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                    int labelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int componentNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "componentName");
                    int orderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int isDefaultIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
                    int isVisibleInAppIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isVisibleInApp");
                    int uuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int additionalInfoJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "additionalInfoJson");
                    int iconUuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon_uuid");
                    int iconUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                    java.util.ArrayList components = new java.util.ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        boolean hasIcon = !(cursor.isNull(iconUuidIndex) && cursor.isNull(iconUrlIndex));
                        components.add(
                                new ComponentDB(
                                        cursor.getInt(componentIdIndex),
                                        cursor.getInt(eventIdIndex),
                                        cursor.getString(labelIndex),
                                        cursor.getString(componentNameIndex),
                                        cursor.getInt(orderIndex),
                                        cursor.getInt(isDefaultIndex) != 0,
                                        cursor.getInt(isVisibleInAppIndex) != 0,
                                        cursor.getString(uuidIndex),
                                        hasIcon ? new ComponentIconDb(cursor.getInt(iconUuidIndex), cursor.getString(iconUrlIndex)) : null,
                                        cursor.getString(additionalInfoJsonIndex)
                                )
                        );
                    }
                    return components;
                } finally {
                    cursor.close();
                }

        }
    }

    /**
     * Each arm calls query() with no extra work, so the selector only matters inside query(). As a
     * Callable this can run on an executor, and any runtime exception from the cursor code reaches
     * whoever waits on the result.
     */
    @Override
    public final Object call() {
        int idx = queryIndex;
        // Each arm does the same thing, so a new selector value needs no change here, only in
        // query().
        switch (idx) {
            case 0:
                return query();
            case 1:
                return query();
            case 2:
                return query();
            case 3:
                return query();
            case 4:
                return query();
            case 5:
                return query();
            case 6:
                return query();
            case 7:
                return query();
            default:
                return query();
        }
    }

    /**
     * Releases roomQuery when the garbage collector finalizes this object, and this is the only
     * place it is released. query() must not run after this, because a released RoomSQLiteQuery
     * goes back to Room's shared pool and may be rebound for another statement. The JVM decides
     * when finalization happens, so the release can come long after the last call().
     */
    @Override
    public final void finalize() {
        int idx = queryIndex;
        RoomSQLiteQuery localRoomQuery = roomQuery;
        // Every selector releases the same way, so cleanup does not depend on which query branch
        // ran.
        switch (idx) {
            case 0:
                localRoomQuery.release();
                break;
            case 1:
                localRoomQuery.release();
                break;
            case 2:
                localRoomQuery.release();
                break;
            case 3:
                localRoomQuery.release();
                break;
            case 4:
                localRoomQuery.release();
                break;
            case 5:
                localRoomQuery.release();
                break;
            case 6:
                localRoomQuery.release();
                break;
            case 7:
                localRoomQuery.release();
                break;
            default:
                // A null roomQuery would throw here, and Java's finalization rules make the
                // finalizer thread ignore that exception.
                localRoomQuery.release();
                break;
        }
    }
}
