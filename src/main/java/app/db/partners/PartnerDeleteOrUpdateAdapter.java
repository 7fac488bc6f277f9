/*
 * Deletes or updates rows of the partners table through Room, with the choice fixed by the kind
 * value given at construction. Room asks createQuery for the SQL and calls bind for each entity,
 * and bind hands off to bindPartner, which fills the placeholders in the same order the SQL lists
 * them. Kind 0 binds only the id. Any other kind binds all 25 columns and then the id again for
 * the WHERE clause, flattening the embedded picture attachment into the picture_ columns.
 */
package app.db.partners;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.AttachmentDb;
import app.navigation.NavigationHelpers;

import com.quaderel.data.database.model.partners.PartnerDB;

/**
 * Because kind is final, the query text and the binding order chosen for an instance cannot drift
 * apart after construction.
 */
public final class PartnerDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<PartnerDB> {
    // 0 deletes a partner by id, any other value updates the whole row
    public final int kind;

    /**
     * The i12 argument becomes kind, so 0 builds a delete adapter and any other value, for example
     * 1, builds an update adapter.
     */
    public PartnerDeleteOrUpdateAdapter(RoomDatabase database, int i12) {
        super(database);
        this.kind = i12;
    }

    /**
     * Indexes are 1-based and must match the placeholder order in createQuery, so adding or moving
     * a column means changing both methods together.
     */
    public final void bindPartner(SupportSQLiteStatement statement, PartnerDB partnerDB) {
        switch (this.kind) {
            case 0:
                // The delete statement has a single placeholder, the id in its WHERE clause.
                statement.bindLong(1, partnerDB.id);
                return;
            default:
                // Index 1 is the id written by SET, and index 26 below is the id matched by WHERE.
                statement.bindLong(1, partnerDB.id);
                statement.bindLong(2, partnerDB.partnersCategoryId);
                statement.bindLong(3, partnerDB.order);
                String str = partnerDB.name;
                // A null string is bound as SQL NULL through bindNull instead of being passed to
                // bindString.
                if (str == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str);
                }
                String str2 = partnerDB.subname;
                if (str2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, str2);
                }
                String str3 = partnerDB.description;
                if (str3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, str3);
                }
                // Booleans are stored as integers, with true bound as 1 and false as 0.
                statement.bindLong(7, partnerDB.forLoggedContact ? 1 : 0);
                String str4 = partnerDB.phone;
                if (str4 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, str4);
                }
                String str5 = partnerDB.email;
                if (str5 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, str5);
                }
                String str6 = partnerDB.www;
                if (str6 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, str6);
                }
                statement.bindLong(11, partnerDB.forLoggedSocialMedia ? 1 : 0);
                String str7 = partnerDB.facebookProfile;
                if (str7 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, str7);
                }
                String str8 = partnerDB.twitterProfile;
                if (str8 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, str8);
                }
                String str9 = partnerDB.googleProfile;
                if (str9 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, str9);
                }
                String str10 = partnerDB.linkedProfile;
                if (str10 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, str10);
                }
                String str11 = partnerDB.youtubeProfile;
                if (str11 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, str11);
                }
                String str12 = partnerDB.instagramProfile;
                if (str12 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, str12);
                }
                // The attachment's fields map onto indexes 18 to 25, in the same order as the
                // picture_ columns in the update SQL.
                AttachmentDb attachmentDb = partnerDB.pictureAttachment;
                if (attachmentDb != null) {
                    statement.bindLong(18, attachmentDb.attachmentId);
                    String str13 = attachmentDb.fileUrl;
                    if (str13 == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindString(19, str13);
                    }
                    String str14 = attachmentDb.thumbnail200Url;
                    if (str14 == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, str14);
                    }
                    String str15 = attachmentDb.thumbnail750Url;
                    if (str15 == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, str15);
                    }
                    String str16 = attachmentDb.contentType;
                    if (str16 == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindString(22, str16);
                    }
                    statement.bindLong(23, attachmentDb.height);
                    statement.bindLong(24, attachmentDb.width);
                    // The size is bound as a double, unlike height and width, which are bound as
                    // longs.
                    statement.bindDouble(25, attachmentDb.size);
                } else {
                    // With no attachment, indexes 18 to 25 are passed to bindNulls in two groups
                    // of four, covering all eight picture columns.
                    NavigationHelpers.bindNulls(statement, 18, 19, 20, 21);
                    NavigationHelpers.bindNulls(statement, 22, 23, 24, 25);
                }
                // This id matches the row to update. Since index 1 receives the same value, a
                // partner with id 7 has row 7 rewritten and keeps id 7.
                statement.bindLong(26, partnerDB.id);
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, PartnerDB partnerDB) {
        // Both branches call bindPartner, which makes its own choice between the delete and update
        // bindings based on kind.
        switch (this.kind) {
            case 0:
                bindPartner(statement, partnerDB);
                return;
            default:
                bindPartner(statement, partnerDB);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `partners` WHERE `id` = ?";
            default:
                // This statement has 26 placeholders: 25 columns in SET followed by the id in
                // WHERE. OR ABORT makes SQLite stop the statement on a constraint violation.
                return "UPDATE OR ABORT `partners` SET `id` = ?,`partnersCategoryId` = ?,`order` = ?,`name` = ?,`subname` = ?,`description` = ?,`forLoggedContact` = ?,`phone` = ?,`email` = ?,`www` = ?,`forLoggedSocialMedia` = ?,`facebookProfile` = ?,`twitterProfile` = ?,`googleProfile` = ?,`linkedProfile` = ?,`youtubeProfile` = ?,`instagramProfile` = ?,`picture_id` = ?,`picture_fileUrl` = ?,`picture_thumbnail200Url` = ?,`picture_thumbnail750Url` = ?,`picture_contentType` = ?,`picture_height` = ?,`picture_width` = ?,`picture_size` = ? WHERE `id` = ?";
        }
    }
}
