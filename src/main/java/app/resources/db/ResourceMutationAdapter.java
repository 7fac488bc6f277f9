/*
 * Binds ResourceDB fields to a Room delete or update statement chosen by kind, for use by
 * ResourceDao. Room's base adapter compiles the SQL from createQuery and calls bind once per
 * entity before executing it. The bind positions here must therefore follow the placeholder order
 * of that SQL.
 */
package app.resources.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.resources.ResourceDB;

// kind 0 deletes a resource by id, any other kind updates it.
public final class ResourceMutationAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;
    public final ResourceDao dao;

    public ResourceMutationAdapter(ResourceDao dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    public final void bindResource(SupportSQLiteStatement statement, ResourceDB entity) {
        // Delete has a single placeholder, the id. Update has eleven: the ten SET columns in
        // createQuery's order, followed by the WHERE id.
        switch (this.kind) {
            case 0:
                statement.bindLong(1, (long) entity.id);
                return;
            default:
                statement.bindLong(1, (long) entity.id);
                // Nullable strings go through bindNull because Android's statement binding rejects
                // a null passed to bindString.
                if (entity.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.title);
                }
                statement.bindLong(3, (long) entity.resourcesCategoryId);
                statement.bindLong(4, (long) entity.order);
                String _tmp = entity.resourceType.getValue();
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                if (entity.html == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.html);
                }
                if (entity.css == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.css);
                }
                if (entity.url == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.url);
                }
                if (entity.createdAt == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.createdAt);
                }
                if (entity.updatedAt == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.updatedAt);
                }
                // Position 11 is the WHERE id. Binding the same id as at position 1 rewrites row
                // 5, say, while keeping its id 5.
                statement.bindLong(11, (long) entity.id);
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Both kinds delegate, and bindResource itself branches on kind; the cast throws
        // ClassCastException for an entity that is not a ResourceDB.
        switch (this.kind) {
            case 0:
                bindResource(statement, (ResourceDB) entity);
                return;
            default:
                bindResource(statement, (ResourceDB) entity);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `resources` WHERE `id` = ?";
            default:
                // With OR ABORT, a constraint conflict fails this statement and undoes the changes
                // it made.
                return "UPDATE OR ABORT `resources` SET `id` = ?,`title` = ?,`resourcesCategoryId` = ?,`order` = ?,`resourceType` = ?,`html` = ?,`css` = ?,`url` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
        }
    }
}
