/*
 * Supplies Room with the SQL and parameter binding for deleting or updating one venue category
 * row, with the choice fixed by mode at construction. Room's handle and handleMultiple run the
 * statement from createQuery once per entity after bind fills it.
 */
package app.venues.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.venues.VenuesCategoryDB;

public final class VenuesCategoryWriteAdapter extends EntityDeletionOrUpdateAdapter<VenuesCategoryDB> {
    // 0 deletes by id, any other value updates the whole row.
    public final int mode;

    public VenuesCategoryWriteAdapter(final RoomDatabase database, final int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `venues_categories` WHERE `venues_category_id` = ?";
            default:
                return "UPDATE OR ABORT `venues_categories` SET `venues_category_id` = ?,`componentId` = ?,`name` = ?,`order` = ? WHERE `venues_category_id` = ?";
        }
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final VenuesCategoryDB entity) {
        switch (this.mode) {
            case 0:
                statement.bindLong(1, entity.id);
                return;
            default:
                // The id is bound twice, as the new value at 1 and the match key at 5, so a
                // category with id 3, componentId 7, name Bars and order 2 binds 3, 7, Bars, 2, 3.
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.componentId);
                // A null name becomes SQL NULL through bindNull instead of being passed to
                // bindString.
                if (entity.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.name);
                }
                statement.bindLong(4, entity.order);
                statement.bindLong(5, entity.id);
                return;
        }
    }
}
