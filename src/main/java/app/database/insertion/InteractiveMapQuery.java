/*
 * Runs one of several Room read queries as a Callable, with the query shape chosen by the type
 * fixed at construction. Types 0 and 1 return each map row paired with its location list. For
 * those, a first cursor pass collects the map ids, the DAO's loadLocations fills the lists in one
 * batch, and a second pass builds the results. Type 2 returns exactly one component or throws. Any
 * other type returns plain map rows without locations. The RoomSQLiteQuery belongs to this object
 * and is released to Room's query pool in finalize.
 */
package app.database.insertion;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapDB;

import app.db.AttachmentDb;

import app.event.model.ComponentIconDb;

import interactivemap2.InteractiveMapWithLocationsDB;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class InteractiveMapQuery implements Callable<Object> {
    // Selects which query this instance runs.
    public final int type;
    /**
     * Supplies the database handle for every query. It also provides loadLocations, the batch
     * loader used by types 0 and 1.
     */
    public final InteractiveMapDaoImpl dao;
    /**
     * Holds the SQL text and its bound arguments. It is kept until finalize releases it.
     */
    public final RoomSQLiteQuery sqlQuery;

    public InteractiveMapQuery(InteractiveMapDaoImpl dao, RoomSQLiteQuery sqlQuery, int type) {
        this.type = type;
        this.dao = dao;
        this.sqlQuery = sqlQuery;
    }

    /**
     * Turns each cursor row into an InteractiveMapDB. Types 0 and 1 also attach locations; they
     * run the same steps and differ only in how the image attachment is written. In every branch
     * the cursor is closed in finally, including when a column lookup throws.
     */
    public final ArrayList queryMaps() {
        switch (this.type) {
            case 0:
                {
                    // Unlike the plain branch, this passes true, which allows DBUtil to copy the
                    // cursor into memory before it is walked twice around the location load.
                    Cursor query = DBUtil.query(this.dao.__db, this.sqlQuery, true, null);
                    ArrayList mapsWithLocations;
                    try {
                        // getColumnIndexOrThrow fails fast if the result lacks any expected
                        // column, before a single row is read.
                        int mapIdColumn = CursorUtil.getColumnIndexOrThrow(query, "interactive_map_id");
                        int componentIdColumn = CursorUtil.getColumnIndexOrThrow(query, "componentId");
                        int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
                        int orderColumn = CursorUtil.getColumnIndexOrThrow(query, "order");
                        int imageIdColumn = CursorUtil.getColumnIndexOrThrow(query, "image_id");
                        int imageFileUrlColumn = CursorUtil.getColumnIndexOrThrow(query, "image_fileUrl");
                        int imageThumbnail200UrlColumn = CursorUtil.getColumnIndexOrThrow(query, "image_thumbnail200Url");
                        int imageThumbnail750UrlColumn = CursorUtil.getColumnIndexOrThrow(query, "image_thumbnail750Url");
                        int imageContentTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "image_contentType");
                        int imageHeightColumn = CursorUtil.getColumnIndexOrThrow(query, "image_height");
                        int imageWidthColumn = CursorUtil.getColumnIndexOrThrow(query, "image_width");
                        int imageSizeColumn = CursorUtil.getColumnIndexOrThrow(query, "image_size");
                        // Keys are map ids and values are the location lists that loadLocations
                        // fills. There is one list per distinct id.
                        LongSparseArray locationsByMapId = new LongSparseArray();
                        // Collect the map ids first so the related locations are loaded in one pass.
                        while (query.moveToNext()) {
                            long mapKey = query.getLong(mapIdColumn);
                            // A repeated id keeps its first list. Every row with that id then
                            // shares the same loaded locations.
                            if (locationsByMapId.get(mapKey) == null) {
                                locationsByMapId.put(mapKey, new ArrayList());
                            }
                        }
                        // Rewinds to before the first row, so the second loop's first moveToNext
                        // lands on row 0 again.
                        query.moveToPosition(-1);
                        // This must run before the second loop, which reads the lists filled here.
                        this.dao.loadLocations(locationsByMapId);
                        // Sized to the row count, because the loop adds exactly one result per
                        // cursor row.
                        mapsWithLocations = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            InteractiveMapDB interactiveMapDB;
                            // Only a row whose twelve map columns are all null yields a null map.
                            // Its pair is still added, with its location list.
                            if (query.isNull(mapIdColumn) && query.isNull(componentIdColumn)
                                    && query.isNull(nameColumn) && query.isNull(orderColumn)
                                    && query.isNull(imageIdColumn) && query.isNull(imageFileUrlColumn)
                                    && query.isNull(imageThumbnail200UrlColumn) && query.isNull(imageThumbnail750UrlColumn)
                                    && query.isNull(imageContentTypeColumn) && query.isNull(imageHeightColumn)
                                    && query.isNull(imageWidthColumn) && query.isNull(imageSizeColumn)) {
                                interactiveMapDB = null;
                            } else {
                                int mapId = query.getInt(mapIdColumn);
                                int componentId = query.getInt(componentIdColumn);
                                String name = query.getString(nameColumn);
                                int order = query.getInt(orderColumn);
                                AttachmentDb attachmentDb;
                                // The image is null only when all eight image columns are null. If
                                // even one is non-null, an attachment is built from all eight
                                // columns as they read.
                                if (query.isNull(imageIdColumn) && query.isNull(imageFileUrlColumn)
                                        && query.isNull(imageThumbnail200UrlColumn) && query.isNull(imageThumbnail750UrlColumn)
                                        && query.isNull(imageContentTypeColumn) && query.isNull(imageHeightColumn)
                                        && query.isNull(imageWidthColumn) && query.isNull(imageSizeColumn)) {
                                    attachmentDb = null;
                                } else {
                                    attachmentDb = new AttachmentDb(query.getInt(imageIdColumn), query.getString(imageFileUrlColumn), query.getString(imageThumbnail200UrlColumn), query.getString(imageThumbnail750UrlColumn), query.getString(imageContentTypeColumn), query.getInt(imageHeightColumn), query.getInt(imageWidthColumn), query.getDouble(imageSizeColumn));
                                }
                                interactiveMapDB = new InteractiveMapDB(mapId, componentId, name, order, attachmentDb);
                            }
                            // Looks up the list by the row's map id. The fallback to a fresh empty
                            // list means the pair never holds a null list.
                            ArrayList locations = (ArrayList) locationsByMapId.get(query.getLong(mapIdColumn));
                            if (locations == null) {
                                locations = new ArrayList();
                            }
                            // Results keep cursor order, so the query's ORDER BY, if any, carries
                            // through.
                            mapsWithLocations.add(new InteractiveMapWithLocationsDB(interactiveMapDB, locations));
                        }
                    } finally {
                        query.close();
                    }
                    return mapsWithLocations;
                }
            case 1:
                {
                    // Same two-pass flow as type 0: gather ids, rewind, load locations, then build
                    // pairs.
                    Cursor query = DBUtil.query(this.dao.__db, this.sqlQuery, true, null);
                    ArrayList mapsWithLocations;
                    try {
                        int mapIdColumn = CursorUtil.getColumnIndexOrThrow(query, "interactive_map_id");
                        int componentIdColumn = CursorUtil.getColumnIndexOrThrow(query, "componentId");
                        int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
                        int orderColumn = CursorUtil.getColumnIndexOrThrow(query, "order");
                        int imageIdColumn = CursorUtil.getColumnIndexOrThrow(query, "image_id");
                        int imageFileUrlColumn = CursorUtil.getColumnIndexOrThrow(query, "image_fileUrl");
                        int imageThumbnail200UrlColumn = CursorUtil.getColumnIndexOrThrow(query, "image_thumbnail200Url");
                        int imageThumbnail750UrlColumn = CursorUtil.getColumnIndexOrThrow(query, "image_thumbnail750Url");
                        int imageContentTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "image_contentType");
                        int imageHeightColumn = CursorUtil.getColumnIndexOrThrow(query, "image_height");
                        int imageWidthColumn = CursorUtil.getColumnIndexOrThrow(query, "image_width");
                        int imageSizeColumn = CursorUtil.getColumnIndexOrThrow(query, "image_size");
                        LongSparseArray locationsByMapId = new LongSparseArray();
                        // Collect the map ids first so the related locations are loaded in one pass.
                        while (query.moveToNext()) {
                            long mapKey = query.getLong(mapIdColumn);
                            if (locationsByMapId.get(mapKey) == null) {
                                locationsByMapId.put(mapKey, new ArrayList());
                            }
                        }
                        query.moveToPosition(-1);
                        this.dao.loadLocations(locationsByMapId);
                        mapsWithLocations = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            InteractiveMapDB interactiveMapDB;
                            if (query.isNull(mapIdColumn) && query.isNull(componentIdColumn)
                                    && query.isNull(nameColumn) && query.isNull(orderColumn)
                                    && query.isNull(imageIdColumn) && query.isNull(imageFileUrlColumn)
                                    && query.isNull(imageThumbnail200UrlColumn) && query.isNull(imageThumbnail750UrlColumn)
                                    && query.isNull(imageContentTypeColumn) && query.isNull(imageHeightColumn)
                                    && query.isNull(imageWidthColumn) && query.isNull(imageSizeColumn)) {
                                interactiveMapDB = null;
                            } else {
                                int mapId = query.getInt(mapIdColumn);
                                int componentId = query.getInt(componentIdColumn);
                                String name = query.getString(nameColumn);
                                int order = query.getInt(orderColumn);
                                // Builds the attachment inline using the same rule as type 0: null
                                // only when all eight image columns are null.
                                interactiveMapDB = new InteractiveMapDB(mapId, componentId, name, order, (query.isNull(imageIdColumn) && query.isNull(imageFileUrlColumn) && query.isNull(imageThumbnail200UrlColumn) && query.isNull(imageThumbnail750UrlColumn) && query.isNull(imageContentTypeColumn) && query.isNull(imageHeightColumn) && query.isNull(imageWidthColumn) && query.isNull(imageSizeColumn)) ? null : new AttachmentDb(query.getInt(imageIdColumn), query.getString(imageFileUrlColumn), query.getString(imageThumbnail200UrlColumn), query.getString(imageThumbnail750UrlColumn), query.getString(imageContentTypeColumn), query.getInt(imageHeightColumn), query.getInt(imageWidthColumn), query.getDouble(imageSizeColumn)));
                            }
                            ArrayList locations = (ArrayList) locationsByMapId.get(query.getLong(mapIdColumn));
                            if (locations == null) {
                                locations = new ArrayList();
                            }
                            mapsWithLocations.add(new InteractiveMapWithLocationsDB(interactiveMapDB, locations));
                        }
                    } finally {
                        query.close();
                    }
                    return mapsWithLocations;
                }
            default:
                {
                    // False requests no cursor copy, since this branch reads the cursor once and
                    // loads no related rows.
                    Cursor query = DBUtil.query(this.dao.__db, this.sqlQuery, false, null);
                    ArrayList maps;
                    try {
                        int mapIdColumn = CursorUtil.getColumnIndexOrThrow(query, "interactive_map_id");
                        int componentIdColumn = CursorUtil.getColumnIndexOrThrow(query, "componentId");
                        int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
                        int orderColumn = CursorUtil.getColumnIndexOrThrow(query, "order");
                        int imageIdColumn = CursorUtil.getColumnIndexOrThrow(query, "image_id");
                        int imageFileUrlColumn = CursorUtil.getColumnIndexOrThrow(query, "image_fileUrl");
                        int imageThumbnail200UrlColumn = CursorUtil.getColumnIndexOrThrow(query, "image_thumbnail200Url");
                        int imageThumbnail750UrlColumn = CursorUtil.getColumnIndexOrThrow(query, "image_thumbnail750Url");
                        int imageContentTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "image_contentType");
                        int imageHeightColumn = CursorUtil.getColumnIndexOrThrow(query, "image_height");
                        int imageWidthColumn = CursorUtil.getColumnIndexOrThrow(query, "image_width");
                        int imageSizeColumn = CursorUtil.getColumnIndexOrThrow(query, "image_size");
                        maps = new ArrayList(query.getCount());
                        // This branch has no all-null check on the map columns, so every row
                        // yields a non-null map with no location list.
                        while (query.moveToNext()) {
                            int mapId = query.getInt(mapIdColumn);
                            int componentId = query.getInt(componentIdColumn);
                            String name = query.getString(nameColumn);
                            int order = query.getInt(orderColumn);
                            AttachmentDb attachmentDb;
                            if (query.isNull(imageIdColumn) && query.isNull(imageFileUrlColumn)
                                    && query.isNull(imageThumbnail200UrlColumn) && query.isNull(imageThumbnail750UrlColumn)
                                    && query.isNull(imageContentTypeColumn) && query.isNull(imageHeightColumn)
                                    && query.isNull(imageWidthColumn) && query.isNull(imageSizeColumn)) {
                                attachmentDb = null;
                            } else {
                                attachmentDb = new AttachmentDb(query.getInt(imageIdColumn), query.getString(imageFileUrlColumn), query.getString(imageThumbnail200UrlColumn), query.getString(imageThumbnail750UrlColumn), query.getString(imageContentTypeColumn), query.getInt(imageHeightColumn), query.getInt(imageWidthColumn), query.getDouble(imageSizeColumn));
                            }
                            maps.add(new InteractiveMapDB(mapId, componentId, name, order, attachmentDb));
                        }
                    } finally {
                        query.close();
                    }
                    return maps;
                }
        }
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return queryMaps();
            case 1:
                return queryMaps();
            case 2:
                {
                    ComponentDB componentDB = null;
                    Cursor query = DBUtil.query(this.dao.__db, this.sqlQuery, false, null);
                    try {
                        int componentIdColumn = CursorUtil.getColumnIndexOrThrow(query, "component_id");
                        int eventIdColumn = CursorUtil.getColumnIndexOrThrow(query, "eventId");
                        int labelColumn = CursorUtil.getColumnIndexOrThrow(query, "label");
                        int componentNameColumn = CursorUtil.getColumnIndexOrThrow(query, "componentName");
                        int orderColumn = CursorUtil.getColumnIndexOrThrow(query, "order");
                        int isDefaultColumn = CursorUtil.getColumnIndexOrThrow(query, "isDefault");
                        int isVisibleInAppColumn = CursorUtil.getColumnIndexOrThrow(query, "isVisibleInApp");
                        int uuidColumn = CursorUtil.getColumnIndexOrThrow(query, "uuid");
                        int additionalInfoJsonColumn = CursorUtil.getColumnIndexOrThrow(query, "additionalInfoJson");
                        int iconUuidColumn = CursorUtil.getColumnIndexOrThrow(query, "icon_uuid");
                        int iconUrlColumn = CursorUtil.getColumnIndexOrThrow(query, "icon_url");
                        // Only the first row is read. Any further rows are ignored.
                        if (query.moveToFirst()) {
                            int componentId = query.getInt(componentIdColumn);
                            int eventId = query.getInt(eventIdColumn);
                            String label = query.getString(labelColumn);
                            String componentName = query.getString(componentNameColumn);
                            int order = query.getInt(orderColumn);
                            // Booleans are stored as integers, and any non-zero value reads as
                            // true.
                            boolean isDefault = query.getInt(isDefaultColumn) != 0;
                            boolean isVisibleInApp = query.getInt(isVisibleInAppColumn) != 0;
                            String uuid = query.getString(uuidColumn);
                            String additionalInfoJson = query.getString(additionalInfoJsonColumn);
                            ComponentIconDb icon;
                            // The icon is null only when both icon columns are null. Otherwise it
                            // is built from both columns.
                            if (query.isNull(iconUuidColumn) && query.isNull(iconUrlColumn)) {
                                icon = null;
                            } else {
                                icon = new ComponentIconDb(query.getInt(iconUuidColumn), query.getString(iconUrlColumn));
                            }
                            componentDB = new ComponentDB(componentId, eventId, label, componentName, order, isDefault, isVisibleInApp, uuid, icon, additionalInfoJson);
                        }
                        // An empty cursor leaves componentDB null. The method then throws
                        // EmptyResultSetException carrying the SQL text, so this branch never
                        // returns null. The throw happens inside try, so the cursor is still
                        // closed.
                        if (componentDB == null) {
                            throw new EmptyResultSetException("Query returned empty result set: " + this.sqlQuery.getSql());
                        }
                    } finally {
                        query.close();
                    }
                    return componentDB;
                }
            default:
                return queryMaps();
        }
    }

    @Override
    public final void finalize() {
        // All four branches do the same thing: the query is released whatever the type. Release
        // happens only when the object is finalized, so the pooled query stays held until then.
        switch (this.type) {
            case 0:
                this.sqlQuery.release();
                return;
            case 1:
                this.sqlQuery.release();
                return;
            case 2:
                this.sqlQuery.release();
                return;
            default:
                this.sqlQuery.release();
                return;
        }
    }
}
