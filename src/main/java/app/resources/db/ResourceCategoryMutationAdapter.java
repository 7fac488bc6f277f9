/*
 * Room adapter for ResourceCategoryDB rows. kind decides both the SQL and the binding, so
 * createQuery and bind must agree on the placeholders: kind 0 is a delete by id with one
 * placeholder, any other kind an update with seven.
 */
package app.resources.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.resources.ResourceCategoryDB;

// kind 0 deletes a resource category by id, any other kind updates it.
public final class ResourceCategoryMutationAdapter extends EntityDeletionOrUpdateAdapter<ResourceCategoryDB> {
    public final int kind;

    public ResourceCategoryMutationAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ResourceCategoryDB entity) {
        // Index 1 is the id in both statements: the delete's WHERE value and the update's SET id
        // value.
        statement.bindLong(1, entity.id);
        if (this.kind == 0) {
            return;
        }
        statement.bindString(2, entity.name);
        statement.bindLong(3, entity.eventComponentId);
        statement.bindLong(4, entity.order);
        statement.bindString(5, entity.createdAt);
        statement.bindString(6, entity.updatedAt);
        // The seventh placeholder is the WHERE id, bound from the same entity as index 1, so an
        // update rewrites the row's id with its own value.
        statement.bindLong(7, entity.id);
    }

    @Override
    public final String createQuery() {
        if (this.kind == 0) {
            return "DELETE FROM `resource_categories` WHERE `id` = ?";
        }
        // OR ABORT makes a constraint conflict abort this statement instead of replacing or
        // ignoring rows.
        return "UPDATE OR ABORT `resource_categories` SET `id` = ?,`name` = ?,`eventComponentId` = ?,`order` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
    }
}
