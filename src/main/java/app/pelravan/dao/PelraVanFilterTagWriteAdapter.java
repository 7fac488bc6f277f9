/*
 * Binds filter tag rows for the two statements this adapter can run. Operation 0 deletes a
 * meeting_filter_tags row by id. Any other value rewrites all eight columns of the row with that
 * id.
 */
package app.pelravan.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB;

public final class PelraVanFilterTagWriteAdapter extends EntityDeletionOrUpdateAdapter {
    
    /**
     * 0 selects the delete statement, and every other value selects the update.
     */
    public final int operation;
    
    public PelraVanFilterTagWriteAdapter(RoomDatabase database, int operation) {
        super(database);
        this.operation = operation;
    }
    
    public final void bindEntity(final SupportSQLiteStatement statement,
            final PelraVanFilterTagDB entity) {
        switch (operation) {
            case 0:
                statement.bindLong(1, (long) entity.id);
                return;
            default:
                // Parameters follow the SET order in createQuery. The id is bound twice: at 1 as
                // the new value and at 9 for the WHERE clause, so the row keeps its key.
                statement.bindLong(1, (long) entity.id);
                statement.bindLong(2, (long) entity.pelraVanFilterGroupId);
                // Null strings go in as SQL NULL because bindString does not accept null.
                if (entity.value == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.value);
                }
                statement.bindLong(4, (long) entity.order);
                statement.bindLong(5, (long) entity.groupOrder);
                if (entity.hex == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.hex);
                }
                // true is stored as 1 and false as 0, which the tag reader in the group DAO turns
                // back into a boolean.
                final int _tmp1 = entity.selected ? 1 : 0;
                statement.bindLong(7, (long) _tmp1);
                statement.bindLong(8, (long) entity.eventId);
                statement.bindLong(9, (long) entity.id);
                return;
        }
    }
    
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (operation) {
            case 0:
                bindEntity(statement, (PelraVanFilterTagDB) entity);
                return;
            default:
                bindEntity(statement, (PelraVanFilterTagDB) entity);
                return;
        }
    }
    
    @Override
    public final String createQuery() {
        switch (operation) {
            case 0: return "DELETE FROM `meeting_filter_tags` WHERE `id` = ?";
            // OR ABORT makes a constraint conflict, such as setting an id another row already
            // holds, fail the statement and undo its change.
            default: return "UPDATE OR ABORT `meeting_filter_tags` SET `id` = ?,`pelraVanFilterGroupId` = ?,`value` = ?,`order` = ?,`groupOrder` = ?,`hex` = ?,`selected` = ?,`eventId` = ? WHERE `id` = ?";
        }
    }
}
