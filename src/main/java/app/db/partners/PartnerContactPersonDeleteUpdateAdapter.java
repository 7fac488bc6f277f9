/*
 * Binds a PartnerContactPersonDB to one of two SQL statements on partner_contact_persons, chosen
 * once by the kind field: a delete by id when kind is 0, otherwise a full-row UPDATE OR ABORT
 * keyed on id. Room's EntityDeletionOrUpdateAdapter takes its SQL from createQuery and then calls
 * the Object bind overload for each entity. That overload casts the entity and hands it to the
 * typed bind. Because both methods switch on the same kind, the placeholders that are bound always
 * match the statement Room prepared.
 */
package app.db.partners;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.partners.PartnerContactPersonDB;

import app.db.AttachmentDb;
import app.navigation.NavigationHelpers;

public final class PartnerContactPersonDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 selects the delete statement, any other value the update statement
    public final int kind;

    public PartnerContactPersonDeleteUpdateAdapter(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `partner_contact_persons` WHERE `id` = ?";
            default:
                // OR ABORT makes a constraint violation stop the statement with an error, backing
                // out its changes. The 16 SET columns plus the WHERE id give 17 placeholders,
                // which the update branch of bind fills.
                return "UPDATE OR ABORT `partner_contact_persons` SET `id` = ?,`partnerId` = ?,`order` = ?,`firstName` = ?,`lastName` = ?,`description` = ?,`phone` = ?,`email` = ?,`attachment_id` = ?,`attachment_fileUrl` = ?,`attachment_thumbnail200Url` = ?,`attachment_thumbnail750Url` = ?,`attachment_contentType` = ?,`attachment_height` = ?,`attachment_width` = ?,`attachment_size` = ? WHERE `id` = ?";
        }
    }

    public final void bind(SupportSQLiteStatement statement, PartnerContactPersonDB entity) {
        switch (this.kind) {
            case 0:
                // The delete statement has a single placeholder, the id.
                statement.bindLong(1, entity.id);
                return;
            default:
                // Positions follow the SET list: 1 to 16 for the columns and 17 for the WHERE id.
                // The id is therefore bound twice, and the row keeps its key.
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.partnerId);
                statement.bindLong(3, entity.order);
                // Nullable text needs bindNull, since bindString does not accept null; the same
                // pattern repeats for each text column.
                String str = entity.firstName;
                if (str == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str);
                }
                String str2 = entity.lastName;
                if (str2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, str2);
                }
                String str3 = entity.description;
                if (str3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, str3);
                }
                String str4 = entity.phone;
                if (str4 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, str4);
                }
                String str5 = entity.email;
                if (str5 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, str5);
                }
                // The embedded picture attachment maps to placeholders 9 to 16. When it is
                // present, each of its fields is bound, with size bound as a double.
                AttachmentDb attachmentDb = entity.pictureAttachment;
                if (attachmentDb != null) {
                    statement.bindLong(9, attachmentDb.attachmentId);
                    String str6 = attachmentDb.fileUrl;
                    if (str6 == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, str6);
                    }
                    String str7 = attachmentDb.thumbnail200Url;
                    if (str7 == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, str7);
                    }
                    String str8 = attachmentDb.thumbnail750Url;
                    if (str8 == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, str8);
                    }
                    String str9 = attachmentDb.contentType;
                    if (str9 == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, str9);
                    }
                    statement.bindLong(14, attachmentDb.height);
                    statement.bindLong(15, attachmentDb.width);
                    statement.bindDouble(16, attachmentDb.size);
                } else {
                    // With no attachment, the eight attachment placeholders 9 to 16 are handed to
                    // bindNulls in two groups of four, before the WHERE id at 17 is bound.
                    NavigationHelpers.bindNulls(statement, 9, 10, 11, 12);
                    NavigationHelpers.bindNulls(statement, 13, 14, 15, 16);
                }
                statement.bindLong(17, entity.id);
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object partnerContactPersonDB) {
        switch (this.kind) {
            case 0:
                bind(statement, (PartnerContactPersonDB) partnerContactPersonDB);
                return;
            default:
                bind(statement, (PartnerContactPersonDB) partnerContactPersonDB);
                return;
        }
    }
}
