/*
 * Runs a prepared Room query inside a transaction and turns each result row into a
 * VenueWithCategoryDB that pairs an optional venue with an optional category. call() hands off to
 * queryVenues(), which looks up all 26 column indexes first and then walks the cursor. For each
 * row it builds the venue, with its nested image attachment and icon, and the category from
 * separate groups of columns. The cursor is closed and the transaction ended in nested finally
 * blocks. The bound statement is released only when the object is finalized.
 */
package app.venues.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.model.venues.VenueDB;
import com.quaderel.data.database.model.venues.VenuesCategoryDB;

import app.db.AttachmentDb;
import app.event.model.ComponentIconDb;
import venues.model.VenueWithCategoryDB;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class VenueQueryCallable implements Callable {
    /**
     * Chooses a branch in call() and finalize(), but every branch there does the same thing, so
     * the value has no effect on the result.
     */
    public final int mode;
    /**
     * Supplies the RoomDatabase, through its __db field, that the query runs against.
     */
    public final VenueDao database;
    /**
     * The already-bound query, reused on every call() and released only in finalize().
     */
    public final RoomSQLiteQuery statement;

    public VenueQueryCallable(VenueDao database, RoomSQLiteQuery statement, int mode) {
        this.mode = mode;
        this.database = database;
        this.statement = statement;
    }

    public final ArrayList queryVenues() {
        // The transaction wraps only this one read, so all rows come from a single consistent view
        // of the database.
        RoomDatabase roomDatabase = this.database.__db;
        roomDatabase.beginTransaction();
        try {
            Cursor query = DBUtil.query(roomDatabase, this.statement, false, null);
            try {
                // getColumnIndexOrThrow throws IllegalArgumentException if the statement's result
                // lacks any of these 26 names, so a query missing a column fails before any row is
                // read.
                int venueIdColumn = CursorUtil.getColumnIndexOrThrow(query, "venue_id");
                int venuesCategoryIdColumn = CursorUtil.getColumnIndexOrThrow(query, "venuesCategoryId");
                int venueNameColumn = CursorUtil.getColumnIndexOrThrow(query, "venue_name");
                int websiteUrlColumn = CursorUtil.getColumnIndexOrThrow(query, "websiteUrl");
                int addressColumn = CursorUtil.getColumnIndexOrThrow(query, "address");
                int latitudeColumn = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                int longitudeColumn = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                int descriptionColumn = CursorUtil.getColumnIndexOrThrow(query, "description");
                int pinHexColumn = CursorUtil.getColumnIndexOrThrow(query, "pinHex");
                int iconHexColumn = CursorUtil.getColumnIndexOrThrow(query, "iconHex");
                int iconBackgroundHexColumn = CursorUtil.getColumnIndexOrThrow(query, "iconBackgroundHex");
                int deepLinkColumn = CursorUtil.getColumnIndexOrThrow(query, "deepLink");
                int imageIdColumn = CursorUtil.getColumnIndexOrThrow(query, "image_id");
                int imageFileUrlColumn = CursorUtil.getColumnIndexOrThrow(query, "image_fileUrl");
                int imageThumbnail200UrlColumn = CursorUtil.getColumnIndexOrThrow(query, "image_thumbnail200Url");
                int imageThumbnail750UrlColumn = CursorUtil.getColumnIndexOrThrow(query, "image_thumbnail750Url");
                int imageContentTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "image_contentType");
                int imageHeightColumn = CursorUtil.getColumnIndexOrThrow(query, "image_height");
                int imageWidthColumn = CursorUtil.getColumnIndexOrThrow(query, "image_width");
                int imageSizeColumn = CursorUtil.getColumnIndexOrThrow(query, "image_size");
                int iconUuidColumn = CursorUtil.getColumnIndexOrThrow(query, "icon_uuid");
                int iconUrlColumn = CursorUtil.getColumnIndexOrThrow(query, "icon_url");
                int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(query, "venues_category_id");
                int componentIdColumn = CursorUtil.getColumnIndexOrThrow(query, "componentId");
                int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
                int orderColumn = CursorUtil.getColumnIndexOrThrow(query, "order");
                // Sized to the row count because each row adds exactly one element below.
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    VenueDB venueDB = null;
                    AttachmentDb attachmentDb = null;
                    ComponentIconDb componentIconDb = null;
                    // A venue is only built when at least one of its columns is set
                    if (!query.isNull(venueIdColumn) || !query.isNull(venuesCategoryIdColumn) || !query.isNull(venueNameColumn) || !query.isNull(websiteUrlColumn) || !query.isNull(addressColumn) || !query.isNull(latitudeColumn) || !query.isNull(longitudeColumn) || !query.isNull(descriptionColumn) || !query.isNull(pinHexColumn) || !query.isNull(iconHexColumn) || !query.isNull(iconBackgroundHexColumn) || !query.isNull(deepLinkColumn) || !query.isNull(imageIdColumn) || !query.isNull(imageFileUrlColumn) || !query.isNull(imageThumbnail200UrlColumn) || !query.isNull(imageThumbnail750UrlColumn) || !query.isNull(imageContentTypeColumn) || !query.isNull(imageHeightColumn) || !query.isNull(imageWidthColumn) || !query.isNull(imageSizeColumn) || !query.isNull(iconUuidColumn) || !query.isNull(iconUrlColumn)) {
                        // The venue columns are read without a per-column null check; the string
                        // fields come back as whatever the cursor returns for NULL.
                        int id = query.getInt(venueIdColumn);
                        int venuesCategoryId = query.getInt(venuesCategoryIdColumn);
                        String name = query.getString(venueNameColumn);
                        String websiteUrl = query.getString(websiteUrlColumn);
                        String address = query.getString(addressColumn);
                        String latitude = query.getString(latitudeColumn);
                        String longitude = query.getString(longitudeColumn);
                        String description = query.getString(descriptionColumn);
                        String pinHex = query.getString(pinHexColumn);
                        String iconHex = query.getString(iconHexColumn);
                        String iconBackgroundHex = query.getString(iconBackgroundHexColumn);
                        String deepLink = query.getString(deepLinkColumn);
                        // The header image exists only if at least one of its eight image_ columns
                        // is non-null; otherwise headerImage stays null.
                        if (!query.isNull(imageIdColumn) || !query.isNull(imageFileUrlColumn) || !query.isNull(imageThumbnail200UrlColumn) || !query.isNull(imageThumbnail750UrlColumn) || !query.isNull(imageContentTypeColumn) || !query.isNull(imageHeightColumn) || !query.isNull(imageWidthColumn) || !query.isNull(imageSizeColumn)) {
                            // Height and width are read as ints and size as a double, matching how
                            // VenueWriteAdapter binds indexes 18 to 20.
                            attachmentDb = new AttachmentDb(query.getInt(imageIdColumn), query.getString(imageFileUrlColumn), query.getString(imageThumbnail200UrlColumn), query.getString(imageThumbnail750UrlColumn), query.getString(imageContentTypeColumn), query.getInt(imageHeightColumn), query.getInt(imageWidthColumn), query.getDouble(imageSizeColumn));
                        }
                        // The icon exists only if icon_uuid or icon_url is non-null, mirroring the
                        // null bindings for 21 and 22 in VenueWriteAdapter.
                        if (!query.isNull(iconUuidColumn) || !query.isNull(iconUrlColumn)) {
                            componentIconDb = new ComponentIconDb(query.getInt(iconUuidColumn), query.getString(iconUrlColumn));
                        }
                        // The argument order differs from the column order: the attachment goes
                        // after description, and the icon goes between iconHex and
                        // iconBackgroundHex.
                        venueDB = new VenueDB(id, venuesCategoryId, name, websiteUrl, address, latitude, longitude, description, attachmentDb, pinHex, iconHex, componentIconDb, iconBackgroundHex, deepLink);
                    }
                    VenuesCategoryDB venuesCategoryDB = null;
                    // The category is built independently of the venue, so a row can yield a venue
                    // without a category, a category without a venue, both or neither.
                    if (!query.isNull(categoryIdColumn) || !query.isNull(componentIdColumn) || !query.isNull(categoryNameColumn) || !query.isNull(orderColumn)) {
                        int categoryId = query.getInt(categoryIdColumn);
                        int componentId = query.getInt(componentIdColumn);
                        String categoryName = query.getString(categoryNameColumn);
                        int order = query.getInt(orderColumn);
                        venuesCategoryDB = new VenuesCategoryDB(categoryId, componentId, categoryName, order);
                    }
                    // Added unconditionally, so a row whose 26 columns are all NULL still yields
                    // an entry holding two nulls.
                    arrayList.add(new VenueWithCategoryDB(venueDB, venuesCategoryDB));
                }
                // Reached only if every row was read; any exception skips it, and endTransaction
                // then rolls back instead of committing.
                roomDatabase.setTransactionSuccessful();
                return arrayList;
            } finally {
                // The cursor is closed before the outer finally ends the transaction, including
                // when an exception is thrown.
                query.close();
            }
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void finalize() {
        // The statement is released here at garbage collection rather than after a query, which is
        // what lets call() run the same statement repeatedly.
        switch (this.mode) {
            case 0:
            default:
                this.statement.release();
                return;
        }
    }

    @Override
    public final Object call() {
        // Both branches run the same query, so every mode returns the same list of
        // VenueWithCategoryDB.
        switch (this.mode) {
            case 0:
                return queryVenues();
            default:
                return queryVenues();
        }
    }
}
