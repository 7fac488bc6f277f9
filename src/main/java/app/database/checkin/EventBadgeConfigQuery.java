/*
 * Runs a prepared Room query against the database held by an EventBadgeConfigDao and turns the
 * first row of the result into an EventBadgeConfigDB. The variant chosen at construction only
 * changes what an empty result means: variant 0 yields null, and every other value throws
 * EmptyResultSetException carrying the query's SQL. As a Callable it can be handed to an executor,
 * and call delegates straight to loadConfig. The query object is released back to Room only in
 * finalize, so the same instance can run call repeatedly until it is garbage-collected.
 */
package app.database.checkin;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.model.checkin.EventBadgeConfigDB;

import java.util.concurrent.Callable;

public final class EventBadgeConfigQuery implements Callable {
    // 0 returns null for an empty result, any other value throws EmptyResultSetException
    public final int variant;
    /**
     * Only its database field is used; the query never touches the DAO's adapters.
     */
    public final EventBadgeConfigDao dao;
    /**
     * Never rebound here, so every call reruns the same SQL with whatever arguments it already
     * carries.
     */
    public final RoomSQLiteQuery sqliteQuery;

    public EventBadgeConfigQuery(EventBadgeConfigDao eventBadgeConfigDao, RoomSQLiteQuery roomSQLiteQuery, int variant) {
        this.variant = variant;
        this.dao = eventBadgeConfigDao;
        this.sqliteQuery = roomSQLiteQuery;
    }

    /**
     * Both branches read the same 25 columns in the same way and differ only after the cursor is
     * mapped, in how a missing row is reported.
     */
    public final EventBadgeConfigDB loadConfig() {
        EventBadgeConfigDB eventBadgeConfigDB;
        EventBadgeConfigDB eventBadgeConfigDB2;
        switch (this.variant) {
            case 0:
                // false turns off copying the cursor into memory and null passes no cancellation
                // signal, so the cursor reads from the database until it is closed.
                Cursor query = DBUtil.query(this.dao.database, this.sqliteQuery, false, null);
                try {
                    // Indices are looked up by column name, not position, so the SELECT may list
                    // columns in any order; a missing column throws IllegalArgumentException
                    // before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "event_badge_config_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "eventId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "printerDeviceName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "printerLabelSize");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "automaticPrinting");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "topText");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "topTextFontSize");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "topTextFontStyle");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "bottomText");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "bottomTextSize");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "bottomTextStyle");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "userNameFontSize");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "userNameFontStyle");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "userPositionFontSize");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "userPositionFontStyle");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "userCompanyFontSize");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "userCompanyFontStyle");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "qrCodeSize");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "isEnabled");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "userPositionVisible");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "userCompanyVisible");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "userFirstNameVisible");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "userLastNameVisible");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "qrCodeVisible");
                    // Only the first row is mapped; any further rows the query returns are
                    // ignored.
                    if (query.moveToFirst()) {
                        // Integer columns become booleans through != 0, so a stored 1 or 2 both
                        // give true and 0 gives false. updatedAt is looked up nineteenth but
                        // passed last, after the six flags, because the constructor's parameter
                        // order differs from the lookup order; keep both in step when adding a
                        // column.
                        eventBadgeConfigDB2 = new EventBadgeConfigDB(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5) != 0, query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getInt(columnIndexOrThrow12), query.getString(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.getString(columnIndexOrThrow15), query.getInt(columnIndexOrThrow16), query.getString(columnIndexOrThrow17), query.getInt(columnIndexOrThrow18), query.getInt(columnIndexOrThrow20) != 0, query.getInt(columnIndexOrThrow21) != 0, query.getInt(columnIndexOrThrow22) != 0, query.getInt(columnIndexOrThrow23) != 0, query.getInt(columnIndexOrThrow24) != 0, query.getInt(columnIndexOrThrow25) != 0, query.getString(columnIndexOrThrow19));
                    } else {
                        // An empty result is not an error in this variant, so callers must handle
                        // null.
                        eventBadgeConfigDB2 = null;
                    }
                    return eventBadgeConfigDB2;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or the
                    // constructor throws; the RoomSQLiteQuery itself is not released here.
                    query.close();
                }
            // Mapping is identical to variant 0; only the empty case below differs.
            default:
                Cursor query2 = DBUtil.query(this.dao.database, this.sqliteQuery, false, null);
                try {
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query2, "event_badge_config_id");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query2, "eventId");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query2, "printerDeviceName");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query2, "printerLabelSize");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query2, "automaticPrinting");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query2, "topText");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query2, "topTextFontSize");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query2, "topTextFontStyle");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query2, "bottomText");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query2, "bottomTextSize");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query2, "bottomTextStyle");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query2, "userNameFontSize");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query2, "userNameFontStyle");
                    int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query2, "userPositionFontSize");
                    int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query2, "userPositionFontStyle");
                    int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query2, "userCompanyFontSize");
                    int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query2, "userCompanyFontStyle");
                    int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query2, "qrCodeSize");
                    int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(query2, "updatedAt");
                    int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(query2, "isEnabled");
                    int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(query2, "userPositionVisible");
                    int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(query2, "userCompanyVisible");
                    int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(query2, "userFirstNameVisible");
                    int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(query2, "userLastNameVisible");
                    int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(query2, "qrCodeVisible");
                    if (query2.moveToFirst()) {
                        eventBadgeConfigDB = new EventBadgeConfigDB(query2.getInt(columnIndexOrThrow26), query2.getInt(columnIndexOrThrow27), query2.getString(columnIndexOrThrow28), query2.getString(columnIndexOrThrow29), query2.getInt(columnIndexOrThrow30) != 0, query2.getString(columnIndexOrThrow31), query2.getInt(columnIndexOrThrow32), query2.getString(columnIndexOrThrow33), query2.getString(columnIndexOrThrow34), query2.getInt(columnIndexOrThrow35), query2.getString(columnIndexOrThrow36), query2.getInt(columnIndexOrThrow37), query2.getString(columnIndexOrThrow38), query2.getInt(columnIndexOrThrow39), query2.getString(columnIndexOrThrow40), query2.getInt(columnIndexOrThrow41), query2.getString(columnIndexOrThrow42), query2.getInt(columnIndexOrThrow43), query2.getInt(columnIndexOrThrow45) != 0, query2.getInt(columnIndexOrThrow46) != 0, query2.getInt(columnIndexOrThrow47) != 0, query2.getInt(columnIndexOrThrow48) != 0, query2.getInt(columnIndexOrThrow49) != 0, query2.getInt(columnIndexOrThrow50) != 0, query2.getString(columnIndexOrThrow44));
                    } else {
                        eventBadgeConfigDB = null;
                    }
                    // Only the null left by an empty cursor reaches the throw; a mapped row is
                    // returned unchanged.
                    if (eventBadgeConfigDB != null) {
                        return eventBadgeConfigDB;
                    }
                    // The message includes the SQL text from getSql, which shows which query found
                    // no row.
                    throw new EmptyResultSetException("Query returned empty result set: " + this.sqliteQuery.getSql());
                } finally {
                    query2.close();
                }
        }
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                return loadConfig();
            default:
                return loadConfig();
        }
    }

    @Override
    public final void finalize() {
        switch (this.variant) {
            case 0:
                this.sqliteQuery.release();
                return;
            default:
                this.sqliteQuery.release();
                return;
        }
    }
}
