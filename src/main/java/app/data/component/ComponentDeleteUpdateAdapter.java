/*
 * Binds a ComponentDB to one of two statements on the components table, which Room's
 * EntityDeletionOrUpdateAdapter then runs. Mode 0 gives a delete by component_id, and any other
 * mode gives an UPDATE OR ABORT of every column. createQuery supplies the SQL and bind fills its
 * placeholders, so both switches must keep the same cases. The positions in bind must also follow
 * the column order of the SQL.
 */
package app.data.component;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.event.ComponentDB;

import app.event.model.ComponentIconDb;

public final class ComponentDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 binds the delete statement, any other value the full-row update
    public final int mode;

    public ComponentDeleteUpdateAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.mode = i;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ComponentDB componentDB = (ComponentDB) obj;
        switch (this.mode) {
            case 0:
                // The DELETE has one placeholder, the row key.
                statement.bindLong(1, componentDB.id);
                return;
            default:
                // Positions 1 to 11 follow the SET list. The same id goes to 1 and to the WHERE at
                // 12, so the row key itself never changes.
                statement.bindLong(1, componentDB.id);
                statement.bindLong(2, componentDB.eventId);
                String label = componentDB.label;
                // Null strings go through bindNull so that the column stores SQL NULL; the same
                // pattern repeats for each nullable text column below.
                if (label == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, label);
                }
                String componentName = componentDB.componentName;
                if (componentName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, componentName);
                }
                statement.bindLong(5, componentDB.order);
                // SQLite has no boolean type, so flags are stored as 1 or 0 and read back as true
                // when nonzero.
                statement.bindLong(6, componentDB.isDefault ? 1L : 0L);
                statement.bindLong(7, componentDB.isVisibleInApp ? 1L : 0L);
                String uuid = componentDB.uuid;
                if (uuid == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, uuid);
                }
                String additionalInfoJson = componentDB.additionalInfoJson;
                if (additionalInfoJson == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, additionalInfoJson);
                }
                ComponentIconDb componentIconDb = componentDB.icon;
                // A missing icon nulls both icon columns, and EventDao rebuilds the icon as null
                // only when both are NULL, so an absent icon survives the round trip. An icon with
                // a null url still stores its uuid.
                if (componentIconDb != null) {
                    statement.bindLong(10, componentIconDb.uuid);
                    String url = componentIconDb.url;
                    if (url == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, url);
                    }
                } else {
                    statement.bindNull(10);
                    statement.bindNull(11);
                }
                statement.bindLong(12, componentDB.id);
                return;
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `components` WHERE `component_id` = ?";
            default:
                // OR ABORT makes a constraint violation undo this statement and throw, which rolls
                // back the caller's transaction.
                return "UPDATE OR ABORT `components` SET `component_id` = ?,`eventId` = ?,`label` = ?,`componentName` = ?,`order` = ?,`isDefault` = ?,`isVisibleInApp` = ?,`uuid` = ?,`additionalInfoJson` = ?,`icon_uuid` = ?,`icon_url` = ? WHERE `component_id` = ?";
        }
    }
}
