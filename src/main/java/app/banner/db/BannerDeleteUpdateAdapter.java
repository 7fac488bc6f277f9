/*
 * Fills the prepared statements that Room's EntityDeletionOrUpdateAdapter runs against the banners
 * table with values from a BannerDB. The kind fixed at construction chooses both the SQL in
 * createQuery and the bindings in bindEntity, so the two must change together. Kind 0 binds one
 * placeholder for banner_id. Every other kind binds seventeen: sixteen columns plus the WHERE key.
 * The nested image is spread over the image_-prefixed columns.
 */
package app.banner.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.AttachmentDb;

import com.quaderel.data.database.model.banner.BannerDB;

import converters.Converters;

import app.navigation.NavigationHelpers;

// Kind 0 deletes a banner by id; any other kind updates the whole row.
public final class BannerDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    /**
     * Read by createQuery and bindEntity alike, so the SQL and the bound positions always follow
     * the same branch.
     */
    public final int kind;
    /**
     * Only the DAO's converters are used from here, to turn placement into a column value.
     */
    public final BannerDao dao;

    public BannerDeleteUpdateAdapter(BannerDao dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    public final void bindEntity(SupportSQLiteStatement query, BannerDB entity) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // One bound value, matching the single placeholder in the DELETE statement.
                query.bindLong(1, entity.id);
                return;
            default:
                // Positions 1 to 16 follow the SET column order in createQuery; reordering either
                // side would write values into the wrong columns.
                query.bindLong(1, entity.id);
                query.bindLong(2, entity.componentId);
                query.bindLong(3, entity.eventId);
                Integer targetComponentId = entity.targetComponentId;
                // Nullable column: a null Integer is bound as SQL NULL instead of being unboxed,
                // which would throw.
                if (targetComponentId == null) {
                    query.bindNull(4);
                } else {
                    query.bindLong(4, targetComponentId.intValue());
                }
                query.bindLong(5, entity.order);
                String title = entity.title;
                if (title == null) {
                    query.bindNull(6);
                } else {
                    query.bindString(6, title);
                }
                this.dao.converters.getClass();
                // placement is stored as the string from Converters.fromPlacement, and
                // BannerQueryTask turns it back with Converters.toPlacement.
                query.bindString(7, Converters.fromPlacement(entity.placement));
                String redirectUrl = entity.redirectUrl;
                if (redirectUrl == null) {
                    query.bindNull(8);
                } else {
                    query.bindString(8, redirectUrl);
                }
                AttachmentDb image = entity.image;
                // With an image present its eight fields fill positions 9 to 16: height and width
                // as integers, size as a double, and each null string as NULL.
                if (image != null) {
                    query.bindLong(9, image.attachmentId);
                    String fileUrl = image.fileUrl;
                    if (fileUrl == null) {
                        query.bindNull(10);
                    } else {
                        query.bindString(10, fileUrl);
                    }
                    String thumbnail200Url = image.thumbnail200Url;
                    if (thumbnail200Url == null) {
                        query.bindNull(11);
                    } else {
                        query.bindString(11, thumbnail200Url);
                    }
                    String thumbnail750Url = image.thumbnail750Url;
                    if (thumbnail750Url == null) {
                        query.bindNull(12);
                    } else {
                        query.bindString(12, thumbnail750Url);
                    }
                    String contentType = image.contentType;
                    if (contentType == null) {
                        query.bindNull(13);
                    } else {
                        query.bindString(13, contentType);
                    }
                    query.bindLong(14, image.height);
                    query.bindLong(15, image.width);
                    query.bindDouble(16, image.size);
                } else {
                    // With no image, positions 9 to 16 go to NavigationHelpers.bindNulls in two
                    // groups of four, so no image position is left unbound.
                    NavigationHelpers.bindNulls(query, 9, 10, 11, 12);
                    NavigationHelpers.bindNulls(query, 13, 14, 15, 16);
                }
                // Position 17 is the WHERE key and repeats the id bound at position 1, so an
                // update keeps the row under the same banner_id.
                query.bindLong(17, entity.id);
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                bindEntity(statement, (BannerDB) obj);
                return;
            default:
                bindEntity(statement, (BannerDB) obj);
                return;
        }
    }

    @Override
    public final String createQuery() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return "DELETE FROM `banners` WHERE `banner_id` = ?";
            default:
                // OR ABORT makes a constraint violation stop this statement and undo its changes,
                // leaving the surrounding transaction for the caller to end.
                return "UPDATE OR ABORT `banners` SET `banner_id` = ?,`componentId` = ?,`eventId` = ?,`targetComponentId` = ?,`order` = ?,`title` = ?,`placement` = ?,`redirectUrl` = ?,`image_id` = ?,`image_fileUrl` = ?,`image_thumbnail200Url` = ?,`image_thumbnail750Url` = ?,`image_contentType` = ?,`image_height` = ?,`image_width` = ?,`image_size` = ? WHERE `banner_id` = ?";
        }
    }
}
