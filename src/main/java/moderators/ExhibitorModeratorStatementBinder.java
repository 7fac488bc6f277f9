/*
 * Binds an ExhibitorModeratorDB entity to either a delete or an update statement on
 * exhibitor_moderators, chosen once by adapterType. Room calls createQuery for the SQL and bind
 * for each entity. bind passes the entity to bindEntity, whose argument positions must stay in
 * step with the placeholders in createQuery.
 */
package moderators;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.moderator.ExhibitorModeratorDB;

public final class ExhibitorModeratorStatementBinder extends EntityDeletionOrUpdateAdapter {
    // 0 binds the delete statement, any other value the update statement
    public final int adapterType;

    public ExhibitorModeratorStatementBinder(RoomDatabase roomDatabase, int adapterType) {
        super(roomDatabase);
        this.adapterType = adapterType;
    }

    /**
     * Delete fills userId then exhibitorId. Update fills the SET pair (exhibitorId, userId) and
     * then the WHERE pair (userId, exhibitorId), all from the same entity, so a matching row is
     * rewritten with its own key values.
     */
    public final void bindEntity(SupportSQLiteStatement supportSQLiteStatement, ExhibitorModeratorDB entity) {
        switch (this.adapterType) {
            case 0: {
                String userId = entity.userId;
                // A null userId is bound as SQL NULL; since `userId` = NULL is never true, such an
                // entity matches no row.
                if (userId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, userId);
                }
                supportSQLiteStatement.bindLong(2, entity.exhibitorId);
                return;
            }
            default: {
                supportSQLiteStatement.bindLong(1, entity.exhibitorId);
                String userId = entity.userId;
                if (userId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, userId);
                }
                if (userId == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, userId);
                }
                supportSQLiteStatement.bindLong(4, entity.exhibitorId);
                return;
            }
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        int type = this.adapterType;
        ExhibitorModeratorDB value = (ExhibitorModeratorDB) obj;
        // Both branches are the same; the delete-or-update choice is made inside bindEntity.
        switch (type) {
            case 0:
                bindEntity(supportSQLiteStatement, value);
                return;
            default:
                bindEntity(supportSQLiteStatement, value);
                return;
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        int type = this.adapterType;
        switch (type) {
            case 0:
                return "DELETE FROM `exhibitor_moderators` WHERE `userId` = ? AND `exhibitorId` = ?";
            default:
                // OR ABORT makes a constraint conflict stop the statement with an error instead of
                // being ignored or replaced.
                return "UPDATE OR ABORT `exhibitor_moderators` SET `exhibitorId` = ?,`userId` = ? WHERE `userId` = ? AND `exhibitorId` = ?";
        }
    }
}
