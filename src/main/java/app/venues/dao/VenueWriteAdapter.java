/*
 * Binds a VenueDB to one of two Room statements on the venues table, chosen by mode: mode 0
 * deletes a row by venue_id, and any other mode runs a full UPDATE OR ABORT. Room calls
 * createQuery() to get the SQL and bind() for each entity; bind() passes the entity to
 * bindVenue(), which fills the placeholders. In the update case, the 1-based indexes 1 to 22 must
 * follow the column list in createQuery() exactly, and index 23 feeds the WHERE clause. Nested
 * image and icon objects spread over several columns, and a missing object is written as NULLs,
 * which VenueQueryCallable reads back as null.
 */
package app.venues.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.AttachmentDb;
import app.event.model.ComponentIconDb;
import app.navigation.NavigationHelpers;

import com.quaderel.data.database.model.venues.VenueDB;

public final class VenueWriteAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * 0 selects the delete statement and its one binding; any other value selects the 23-parameter
     * update.
     */
    public final int mode;

    public VenueWriteAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    /**
     * Requires a non-null venueDB, since venueDB.id is read in both branches before any null
     * check.
     */
    public final void bindVenue(SupportSQLiteStatement statement, VenueDB venueDB) {
        switch (this.mode) {
            case 0:
                // The delete statement has a single placeholder, so only the id is bound.
                statement.bindLong(1, venueDB.id);
                return;
            default:
                // Only an alias of the same statement; all bindings below go to the object Room
                // passed in.
                SupportSQLiteStatement frameworkStatement = statement;
                frameworkStatement.bindLong(1, venueDB.id);
                frameworkStatement.bindLong(2, venueDB.venuesCategoryId);
                String name = venueDB.name;
                // Each nullable string gets an explicit bindNull so the column is cleared, not
                // left with a value from an earlier bind.
                if (name == null) {
                    frameworkStatement.bindNull(3);
                } else {
                    frameworkStatement.bindString(3, name);
                }
                String websiteUrl = venueDB.websiteUrl;
                if (websiteUrl == null) {
                    frameworkStatement.bindNull(4);
                } else {
                    frameworkStatement.bindString(4, websiteUrl);
                }
                String address = venueDB.address;
                if (address == null) {
                    frameworkStatement.bindNull(5);
                } else {
                    frameworkStatement.bindString(5, address);
                }
                String latitude = venueDB.latitude;
                if (latitude == null) {
                    frameworkStatement.bindNull(6);
                } else {
                    frameworkStatement.bindString(6, latitude);
                }
                String longitude = venueDB.longitude;
                if (longitude == null) {
                    frameworkStatement.bindNull(7);
                } else {
                    frameworkStatement.bindString(7, longitude);
                }
                String description = venueDB.description;
                if (description == null) {
                    frameworkStatement.bindNull(8);
                } else {
                    frameworkStatement.bindString(8, description);
                }
                String pinHex = venueDB.pinHex;
                if (pinHex == null) {
                    frameworkStatement.bindNull(9);
                } else {
                    frameworkStatement.bindString(9, pinHex);
                }
                String iconHex = venueDB.iconHex;
                if (iconHex == null) {
                    frameworkStatement.bindNull(10);
                } else {
                    frameworkStatement.bindString(10, iconHex);
                }
                String iconBackgroundHex = venueDB.iconBackgroundHex;
                if (iconBackgroundHex == null) {
                    frameworkStatement.bindNull(11);
                } else {
                    frameworkStatement.bindString(11, iconBackgroundHex);
                }
                String deepLink = venueDB.deepLink;
                if (deepLink == null) {
                    frameworkStatement.bindNull(12);
                } else {
                    frameworkStatement.bindString(12, deepLink);
                }
                AttachmentDb attachmentDb = venueDB.headerImage;
                // With a header image, its eight fields fill indexes 13 to 20 in the same order as
                // the image_ columns in createQuery().
                if (attachmentDb != null) {
                    frameworkStatement.bindLong(13, attachmentDb.attachmentId);
                    String fileUrl = attachmentDb.fileUrl;
                    if (fileUrl == null) {
                        frameworkStatement.bindNull(14);
                    } else {
                        frameworkStatement.bindString(14, fileUrl);
                    }
                    String thumbnail200Url = attachmentDb.thumbnail200Url;
                    if (thumbnail200Url == null) {
                        frameworkStatement.bindNull(15);
                    } else {
                        frameworkStatement.bindString(15, thumbnail200Url);
                    }
                    String thumbnail750Url = attachmentDb.thumbnail750Url;
                    if (thumbnail750Url == null) {
                        frameworkStatement.bindNull(16);
                    } else {
                        frameworkStatement.bindString(16, thumbnail750Url);
                    }
                    String contentType = attachmentDb.contentType;
                    if (contentType == null) {
                        frameworkStatement.bindNull(17);
                    } else {
                        frameworkStatement.bindString(17, contentType);
                    }
                    frameworkStatement.bindLong(18, attachmentDb.height);
                    frameworkStatement.bindLong(19, attachmentDb.width);
                    frameworkStatement.bindDouble(20, attachmentDb.size);
                } else {
                    // Without a header image, indexes 13 to 20 go to NavigationHelpers.bindNulls
                    // in two groups of four.
                    NavigationHelpers.bindNulls(frameworkStatement, 13, 14, 15, 16);
                    NavigationHelpers.bindNulls(frameworkStatement, 17, 18, 19, 20);
                }
                ComponentIconDb componentIconDb = venueDB.icon;
                // A present icon fills icon_uuid and icon_url; if absent, both are bound NULL so
                // that reading back yields no icon.
                if (componentIconDb != null) {
                    frameworkStatement.bindLong(21, componentIconDb.uuid);
                    String url = componentIconDb.url;
                    if (url == null) {
                        frameworkStatement.bindNull(22);
                    } else {
                        frameworkStatement.bindString(22, url);
                    }
                } else {
                    frameworkStatement.bindNull(21);
                    frameworkStatement.bindNull(22);
                }
                // WHERE clause of the update
                frameworkStatement.bindLong(23, venueDB.id);
                return;
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.mode) {
            case 0:
                bindVenue(statement, (VenueDB) obj);
                return;
            default:
                bindVenue(statement, (VenueDB) obj);
                return;
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        // The column order in the update string is the contract for bindVenue's indexes; adding or
        // moving a column means renumbering every bind after it.
        switch (this.mode) {
            case 0:
                return "DELETE FROM `venues` WHERE `venue_id` = ?";
            default:
                // venue_id is set to the same id it is matched on, so the primary key never
                // changes; OR ABORT makes a constraint violation abort this statement.
                return "UPDATE OR ABORT `venues` SET `venue_id` = ?,`venuesCategoryId` = ?,`venue_name` = ?,`websiteUrl` = ?,`address` = ?,`latitude` = ?,`longitude` = ?,`description` = ?,`pinHex` = ?,`iconHex` = ?,`iconBackgroundHex` = ?,`deepLink` = ?,`image_id` = ?,`image_fileUrl` = ?,`image_thumbnail200Url` = ?,`image_thumbnail750Url` = ?,`image_contentType` = ?,`image_height` = ?,`image_width` = ?,`image_size` = ?,`icon_uuid` = ?,`icon_url` = ? WHERE `venue_id` = ?";
        }
    }
}
