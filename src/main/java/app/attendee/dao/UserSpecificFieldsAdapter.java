/*
 * Binds UserSpecificFieldsDB rows into Room delete and update statements on user_specific_fields,
 * both keyed by the pair userId and eventId. Kind 0 deletes, and any other kind updates.
 * createQuery and bindFields switch on the same kind, so the placeholder order of each SQL string
 * has to match its bind branch.
 */
package app.attendee.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.Converters;

import com.quaderel.data.database.model.user.UserSpecificFieldsDB;

public final class UserSpecificFieldsAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;
    public final UserSpecificFieldsDao dao;

    public UserSpecificFieldsAdapter(UserSpecificFieldsDao userSpecificFieldsDao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = userSpecificFieldsDao;
    }

    /**
     * Kind 0 binds the two WHERE placeholders. The update branch binds eventId, userId and the
     * converted specificFields for SET, then binds userId and eventId again for WHERE, so the row
     * keeps its key and only specificFields changes.
     */
    public final void bindFields(SupportSQLiteStatement statement, UserSpecificFieldsDB fields) {
        switch (this.kind) {
            case 0: {
                String userId = fields.userId;
                if (userId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userId);
                }
                statement.bindLong(2, fields.eventId);
                return;
            }
            default: {
                SupportSQLiteStatement stmt = statement;
                stmt.bindLong(1, fields.eventId);
                String userId = fields.userId;
                if (userId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, userId);
                }
                // The getClass call only forces a null check on the converters field; fromSpecificFields
                // is static.
                this.dao.converters.getClass();
                stmt.bindString(3, Converters.fromSpecificFields(fields.specificFields));
                // The same local userId feeds the WHERE clause, so a null userId binds NULL here
                // too and the update matches no row.
                if (userId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, userId);
                }
                stmt.bindLong(5, fields.eventId);
                return;
            }
        }
    }

    /**
     * Both kinds cast to UserSpecificFieldsDB and defer to bindFields, which makes the choice by
     * kind.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                bindFields(statement, (UserSpecificFieldsDB) obj);
                return;
            default:
                bindFields(statement, (UserSpecificFieldsDB) obj);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `user_specific_fields` WHERE `userId` = ? AND `eventId` = ?";
            default:
                return "UPDATE OR ABORT `user_specific_fields` SET `eventId` = ?,`userId` = ?,`specificFields` = ? WHERE `userId` = ? AND `eventId` = ?";
        }
    }
}
