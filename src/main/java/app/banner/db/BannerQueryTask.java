/*
 * Runs its RoomSQLiteQuery against the owning DAO's database and turns each result row into a
 * BannerDB, returned in cursor order as an ArrayList. Columns are found by name rather than
 * position, so the query may select them in any order but must include all sixteen banners
 * columns. The kind chosen at construction does not change the result, because both branches of
 * queryBanners run the same mapping. The query object is released only when the task is finalized,
 * not when call returns, so the same task can run the query more than once.
 */
package app.banner.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.AttachmentDb;

import com.quaderel.data.database.model.banner.BannerDB;

import converters.Converters;

import placement.BannerPlacement;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BannerQueryTask implements Callable {

    /**
     * Each value leads to the same code in queryBanners, call and finalize.
     */
    public final int kind;
    public final BannerDao dao;
    /**
     * Kept for the task's whole lifetime; call reads it and finalize releases it.
     */
    public final RoomSQLiteQuery query;

    public BannerQueryTask(BannerDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Runs on the calling thread; the first exception from the cursor or a converter ends the read
     * and no partial list is returned.
     */
    public final ArrayList queryBanners() {
        int kind = this.kind;
        BannerDao bannerDao = this.dao;
        RoomSQLiteQuery roomQuery = this.query;
        switch (kind) {
            case 0:
                // false asks DBUtil not to copy the cursor into memory and null passes no
                // cancellation signal, so this live cursor must be closed in the finally block.
                Cursor query = DBUtil.query(bannerDao.database, roomQuery, false, null);
                try {
                    // Each lookup throws IllegalArgumentException if the column is absent, so a
                    // query that selects too few columns fails before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "banner_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "componentId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "eventId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "targetComponentId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "order");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "placement");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "redirectUrl");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "image_id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "image_fileUrl");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "image_thumbnail200Url");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "image_thumbnail750Url");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "image_contentType");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "image_height");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "image_width");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "image_size");
                    // Sized from the row count up front; an empty result gives an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    // The cursor starts before the first row, so this loop visits each row exactly
                    // once and stops when moveToNext returns false.
                    while (query.moveToNext()) {
                        int bannerId = query.getInt(columnIndexOrThrow);
                        int componentId = query.getInt(columnIndexOrThrow2);
                        int eventId = query.getInt(columnIndexOrThrow3);
                        // isNull is checked first because getInt cannot signal NULL, and a stored
                        // NULL must stay null rather than become an id.
                        Integer targetComponentId = query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4));
                        int order = query.getInt(columnIndexOrThrow5);
                        String title = query.getString(columnIndexOrThrow6);
                        String placementValue = query.getString(columnIndexOrThrow7);
                        bannerDao.converters.getClass();
                        // The stored string is turned back into a BannerPlacement by the same
                        // Converters class that wrote it in BannerDeleteUpdateAdapter.
                        BannerPlacement placement = Converters.toPlacement(placementValue);
                        String redirectUrl = query.getString(columnIndexOrThrow8);
                        // Only a row whose eight image columns are all NULL gets a null image; if
                        // even one of them holds a value, an AttachmentDb is built from all eight.
                        // For example, a row with only image_fileUrl set still yields an image.
                        if (query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16)) {
                            arrayList.add(new BannerDB(bannerId, componentId, eventId, targetComponentId, order, title, placement, redirectUrl, (AttachmentDb) null));
                        } else {
                            // Arguments follow the AttachmentDb column order: id, fileUrl, the 200
                            // and 750 thumbnails, contentType, height, width, size.
                            arrayList.add(new BannerDB(bannerId, componentId, eventId, targetComponentId, order, title, placement, redirectUrl, new AttachmentDb(query.getInt(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.getString(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.getDouble(columnIndexOrThrow16))));
                        }
                    }
                    // Returned from inside try, so the finally block closes the cursor before the
                    // caller gets the list.
                    return arrayList;
                } finally {
                    // Runs on every exit, including a missing column or a converter exception, so
                    // the cursor is never left open.
                    query.close();
                }
            default:
                // Same mapping as the kind 0 branch, with its own cursor and its own column
                // indexes.
                Cursor query2 = DBUtil.query(bannerDao.database, roomQuery, false, null);
                try {
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query2, "banner_id");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "componentId");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query2, "eventId");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query2, "targetComponentId");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query2, "order");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query2, "title");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query2, "placement");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query2, "redirectUrl");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query2, "image_id");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query2, "image_fileUrl");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query2, "image_thumbnail200Url");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query2, "image_thumbnail750Url");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query2, "image_contentType");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query2, "image_height");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query2, "image_width");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query2, "image_size");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        int bannerId = query2.getInt(columnIndexOrThrow17);
                        int componentId = query2.getInt(columnIndexOrThrow18);
                        int eventId = query2.getInt(columnIndexOrThrow19);
                        Integer targetComponentId = query2.isNull(columnIndexOrThrow20) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow20));
                        int order = query2.getInt(columnIndexOrThrow21);
                        String title = query2.getString(columnIndexOrThrow22);
                        String placementValue = query2.getString(columnIndexOrThrow23);
                        bannerDao.converters.getClass();
                        BannerPlacement placement = Converters.toPlacement(placementValue);
                        String redirectUrl = query2.getString(columnIndexOrThrow24);
                        // Same rule as above: an image is attached unless all eight image columns
                        // are NULL.
                        if (query2.isNull(columnIndexOrThrow25) && query2.isNull(columnIndexOrThrow26) && query2.isNull(columnIndexOrThrow27) && query2.isNull(columnIndexOrThrow28) && query2.isNull(columnIndexOrThrow29) && query2.isNull(columnIndexOrThrow30) && query2.isNull(columnIndexOrThrow31) && query2.isNull(columnIndexOrThrow32)) {
                            arrayList2.add(new BannerDB(bannerId, componentId, eventId, targetComponentId, order, title, placement, redirectUrl, (AttachmentDb) null));
                        } else {
                            arrayList2.add(new BannerDB(bannerId, componentId, eventId, targetComponentId, order, title, placement, redirectUrl, new AttachmentDb(query2.getInt(columnIndexOrThrow25), query2.getString(columnIndexOrThrow26), query2.getString(columnIndexOrThrow27), query2.getString(columnIndexOrThrow28), query2.getString(columnIndexOrThrow29), query2.getInt(columnIndexOrThrow30), query2.getInt(columnIndexOrThrow31), query2.getDouble(columnIndexOrThrow32))));
                        }
                    }
                    return arrayList2;
                } finally {
                    // Closes this branch's cursor on every exit, as in the kind 0 branch.
                    query2.close();
                }
        }
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Every kind returns the freshly built list, and each call runs the query again.
                return queryBanners();
            default:
                return queryBanners();
        }
    }

    @Override
    public final void finalize() {
        int kind = this.kind;
        RoomSQLiteQuery roomQuery = this.query;
        switch (kind) {
            case 0:
                // release hands the query back to Room's shared pool; doing it at finalization
                // lets the task be called any number of times before it is collected.
                roomQuery.release();
                return;
            default:
                roomQuery.release();
                return;
        }
    }
}
