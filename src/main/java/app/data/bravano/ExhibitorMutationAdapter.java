/*
 * Builds the delete and update statements that Room runs against the exhibitor table `bravano`,
 * and binds an ExhibitorDB into them. Besides plain fields, an exhibitor carries a nullable
 * soldOut flag stored as 1, 0 or NULL, and two embedded attachments, the picture and the VIP
 * picture, each flattened into eight prefixed columns. Room's EntityDeletionOrUpdateAdapter
 * prepares the string from createQuery and calls bind per entity. bind forwards to bindValues,
 * which fills 40 positions and ends with the WHERE id. The DAO is consulted only for its tags
 * converter.
 */
package app.data.bravano;

import app.navigation.NavigationHelpers;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.AttachmentDb;

import com.quaderel.data.database.model.bravano.ExhibitorDB;

import converters.Converters;

/**
 * Binds and names the SQL for one of two statements on `bravano`, chosen by kind; placeholder
 * numbers in bindValues must match the column order in createQuery.
 */
public final class ExhibitorMutationAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 binds the delete statement, any other value the update statement
    public final int kind;
    /**
     * Back-reference used only to reach tagsConverter while binding tags.
     */
    public final ExhibitorDao dao;

    /**
     * kind is final, so one instance issues the same statement for its whole life.
     */
    public ExhibitorMutationAdapter(ExhibitorDao dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    public final void bindValues(SupportSQLiteStatement statement, ExhibitorDB entity) {
        // Starts null so that a null soldOut reaches position 23 as NULL rather than as 0.
        Integer soldOutValue = null;
        switch (this.kind) {
            case 0:
                // id is a primitive long, so the delete binds it with no null branch and only this
                // one placeholder.
                statement.bindLong(1, entity.id);
                return;
            default:
                // Position 1 and position 40 both take entity.id, so the update keeps the key and
                // rewrites the other columns of that row.
                statement.bindLong(1, entity.id);
                if (entity.uuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.uuid);
                }
                // eventComponentId is a primitive long and is bound at 3 without a null check.
                long eventComponentId = entity.eventComponentId;
                SupportSQLiteStatement frameworkStatement = statement;
                frameworkStatement.bindLong(3, eventComponentId);
                // vip is stored as an integer flag: true binds 1, false binds 0.
                long vip = entity.vip ? 1 : 0;
                frameworkStatement.bindLong(4, vip);
                // The backticks in createQuery keep the `order` column name from being read as the
                // SQL ORDER keyword.
                frameworkStatement.bindLong(5, entity.order);
                if (entity.name == null) {
                    frameworkStatement.bindNull(6);
                } else {
                    frameworkStatement.bindString(6, entity.name);
                }
                if (entity.subname == null) {
                    frameworkStatement.bindNull(7);
                } else {
                    frameworkStatement.bindString(7, entity.subname);
                }
                if (entity.description == null) {
                    frameworkStatement.bindNull(8);
                } else {
                    frameworkStatement.bindString(8, entity.description);
                }
                // forLoggedContact here and forLoggedSocialMedia at 13 use the same 1 or 0
                // encoding.
                frameworkStatement.bindLong(9, entity.forLoggedContact ? 1 : 0);
                if (entity.phone == null) {
                    frameworkStatement.bindNull(10);
                } else {
                    frameworkStatement.bindString(10, entity.phone);
                }
                if (entity.email == null) {
                    frameworkStatement.bindNull(11);
                } else {
                    frameworkStatement.bindString(11, entity.email);
                }
                if (entity.www == null) {
                    frameworkStatement.bindNull(12);
                } else {
                    frameworkStatement.bindString(12, entity.www);
                }
                frameworkStatement.bindLong(13, entity.forLoggedSocialMedia ? 1 : 0);
                if (entity.facebookProfile == null) {
                    frameworkStatement.bindNull(14);
                } else {
                    frameworkStatement.bindString(14, entity.facebookProfile);
                }
                if (entity.twitterProfile == null) {
                    frameworkStatement.bindNull(15);
                } else {
                    frameworkStatement.bindString(15, entity.twitterProfile);
                }
                if (entity.googleProfile == null) {
                    frameworkStatement.bindNull(16);
                } else {
                    frameworkStatement.bindString(16, entity.googleProfile);
                }
                if (entity.linkedProfile == null) {
                    frameworkStatement.bindNull(17);
                } else {
                    frameworkStatement.bindString(17, entity.linkedProfile);
                }
                if (entity.youtubeProfile == null) {
                    frameworkStatement.bindNull(18);
                } else {
                    frameworkStatement.bindString(18, entity.youtubeProfile);
                }
                if (entity.instagramProfile == null) {
                    frameworkStatement.bindNull(19);
                } else {
                    frameworkStatement.bindString(19, entity.instagramProfile);
                }
                // The result is unused; the call only throws NullPointerException if the DAO's
                // tagsConverter is null, as fromTags is called statically.
                this.dao.tagsConverter.getClass();
                String jsonArray = Converters.fromTags(entity.tags);
                // Tags are stored as the one string fromTags returns, at position 20.
                frameworkStatement.bindString(20, jsonArray);
                if (entity.videoCallUrl == null) {
                    frameworkStatement.bindNull(21);
                } else {
                    frameworkStatement.bindString(21, entity.videoCallUrl);
                }
                if (entity.promotionVideoUrl == null) {
                    frameworkStatement.bindNull(22);
                } else {
                    frameworkStatement.bindString(22, entity.promotionVideoUrl);
                }
                // Three states map to three column values: true gives 1, false gives 0, and null
                // leaves soldOutValue null so NULL is bound.
                Boolean soldOut = entity.soldOut;
                if (soldOut != null) {
                    int soldOutFlag = soldOut ? 1 : 0;
                    soldOutValue = Integer.valueOf(soldOutFlag);
                }
                if (soldOutValue == null) {
                    frameworkStatement.bindNull(23);
                } else {
                    // The int is widened to long for bindLong; for soldOut true this binds 1.
                    frameworkStatement.bindLong(23, soldOutValue.intValue());
                }
                // The picture fills positions 24 to 31: id, file URL, the two thumbnail URLs,
                // content type, height, width and size.
                AttachmentDb picture = entity.pictureAttachment;
                if (picture != null) {
                    frameworkStatement.bindLong(24, picture.attachmentId);
                    if (picture.fileUrl == null) {
                        frameworkStatement.bindNull(25);
                    } else {
                        frameworkStatement.bindString(25, picture.fileUrl);
                    }
                    if (picture.thumbnail200Url == null) {
                        frameworkStatement.bindNull(26);
                    } else {
                        frameworkStatement.bindString(26, picture.thumbnail200Url);
                    }
                    if (picture.thumbnail750Url == null) {
                        frameworkStatement.bindNull(27);
                    } else {
                        frameworkStatement.bindString(27, picture.thumbnail750Url);
                    }
                    if (picture.contentType == null) {
                        frameworkStatement.bindNull(28);
                    } else {
                        frameworkStatement.bindString(28, picture.contentType);
                    }
                    frameworkStatement.bindLong(29, picture.height);
                    frameworkStatement.bindLong(30, picture.width);
                    // size is bound as a double, unlike the integer height and width.
                    frameworkStatement.bindDouble(31, picture.size);
                } else {
                    // With no picture, all eight picture columns are bound NULL: 24 to 27 in the
                    // first call, 28 to 31 in the second.
                    NavigationHelpers.bindNulls(frameworkStatement, 24, 25, 26, 27);
                    NavigationHelpers.bindNulls(frameworkStatement, 28, 29, 30, 31);
                }
                // The VIP picture uses the same eight-field layout shifted by eight, positions 32
                // to 39.
                AttachmentDb vipPicture = entity.vipPictureAttachment;
                if (vipPicture != null) {
                    frameworkStatement.bindLong(32, vipPicture.attachmentId);
                    if (vipPicture.fileUrl == null) {
                        frameworkStatement.bindNull(33);
                    } else {
                        frameworkStatement.bindString(33, vipPicture.fileUrl);
                    }
                    if (vipPicture.thumbnail200Url == null) {
                        frameworkStatement.bindNull(34);
                    } else {
                        frameworkStatement.bindString(34, vipPicture.thumbnail200Url);
                    }
                    if (vipPicture.thumbnail750Url == null) {
                        frameworkStatement.bindNull(35);
                    } else {
                        frameworkStatement.bindString(35, vipPicture.thumbnail750Url);
                    }
                    if (vipPicture.contentType == null) {
                        frameworkStatement.bindNull(36);
                    } else {
                        frameworkStatement.bindString(36, vipPicture.contentType);
                    }
                    frameworkStatement.bindLong(37, vipPicture.height);
                    frameworkStatement.bindLong(38, vipPicture.width);
                    frameworkStatement.bindDouble(39, vipPicture.size);
                } else {
                    // Same NULL fill for the VIP picture: 32 to 35, then 36 to 39.
                    NavigationHelpers.bindNulls(frameworkStatement, 32, 33, 34, 35);
                    NavigationHelpers.bindNulls(frameworkStatement, 36, 37, 38, 39);
                }
                // Position 40 is the WHERE id, so the update targets the row whose id matches the
                // entity.
                frameworkStatement.bindLong(40, entity.id);
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Both cases cast and forward alike; the statement-specific binding is decided in
        // bindValues by the same kind.
        switch (this.kind) {
            case 0:
                bindValues(statement, (ExhibitorDB) entity);
                return;
            default:
                bindValues(statement, (ExhibitorDB) entity);
                return;
        }
    }

    @Override
    public final String createQuery() {
        String str;
        switch (this.kind) {
            case 0:
                // Deletes the single exhibitor row whose id is bound at position 1.
                str = "DELETE FROM `bravano` WHERE `id` = ?";
                break;
            default:
                // 39 SET columns plus the WHERE id give the 40 placeholders bindValues fills; OR
                // ABORT makes a constraint conflict undo this statement and throw.
                str = "UPDATE OR ABORT `bravano` SET `id` = ?,`uuid` = ?,`eventComponentId` = ?,`vip` = ?,`order` = ?,`name` = ?,`subname` = ?,`description` = ?,`forLoggedContact` = ?,`phone` = ?,`email` = ?,`www` = ?,`forLoggedSocialMedia` = ?,`facebookProfile` = ?,`twitterProfile` = ?,`googleProfile` = ?,`linkedProfile` = ?,`youtubeProfile` = ?,`instagramProfile` = ?,`tags` = ?,`videoCallUrl` = ?,`promotionVideoUrl` = ?,`soldOut` = ?,`picture_id` = ?,`picture_fileUrl` = ?,`picture_thumbnail200Url` = ?,`picture_thumbnail750Url` = ?,`picture_contentType` = ?,`picture_height` = ?,`picture_width` = ?,`picture_size` = ?,`vippicture_id` = ?,`vippicture_fileUrl` = ?,`vippicture_thumbnail200Url` = ?,`vippicture_thumbnail750Url` = ?,`vippicture_contentType` = ?,`vippicture_height` = ?,`vippicture_width` = ?,`vippicture_size` = ? WHERE `id` = ?";
                break;
        }
        return str;
    }
}
