/*
 * Room statement adapter for one row of meeting_filter_groups_component_joins, where the mode
 * picks either a DELETE or an UPDATE. Room's handle calls take the SQL from createQuery and then
 * call bind. bind casts the row and fills the placeholders through bindEntity. Both statements
 * find the row by its group id and component id pair.
 */
package app.pelravan.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupComponentJoinDB;

public final class ComponentJoinDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0: delete statement, otherwise: update statement
    public final int mode;

    public ComponentJoinDeleteUpdateAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Both branches cast and delegate the same way; only bindEntity and createQuery differ by
        // mode.
        switch (this.mode) {
            case 0:
                bindEntity(statement, (PelraVanFilterGroupComponentJoinDB) obj);
                return;
            default:
                bindEntity(statement, (PelraVanFilterGroupComponentJoinDB) obj);
                return;
        }
    }

    public final void bindEntity(SupportSQLiteStatement statement, PelraVanFilterGroupComponentJoinDB entity) {
        switch (this.mode) {
            case 0:
                statement.bindLong(1, entity.pelraVanFilterGroupId);
                statement.bindLong(2, entity.componentId);
                return;
            default:
                // Positions 1 and 2 fill the SET clause and positions 3 and 4 fill the WHERE
                // clause, all four taken from the same two fields.
                statement.bindLong(1, entity.pelraVanFilterGroupId);
                statement.bindLong(2, entity.componentId);
                statement.bindLong(3, entity.pelraVanFilterGroupId);
                statement.bindLong(4, entity.componentId);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `meeting_filter_groups_component_joins` WHERE `pelraVanFilterGroupId` = ? AND `componentId` = ?";
            default:
                // OR ABORT makes a constraint conflict abort this statement and undo its changes.
                return "UPDATE OR ABORT `meeting_filter_groups_component_joins` SET `pelraVanFilterGroupId` = ?,`componentId` = ? WHERE `pelraVanFilterGroupId` = ? AND `componentId` = ?";
        }
    }
}
