/*
 * Binds Room delete or update statements for interactive map location rows, identified by the
 * location id. The type fixed at construction chooses both the SQL returned by createQuery and the
 * slot layout in bindValues. bind only casts each entity and forwards it.
 */
package app.database.insertion;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationDB;

public final class InteractiveMapLocationDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a location, any other value updates it.
    public final int type;

    public InteractiveMapLocationDeleteUpdateAdapter(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    public final void bindValues(SupportSQLiteStatement statement, InteractiveMapLocationDB db) {
        switch (this.type) {
            case 0:
                {
                    // The delete has a single placeholder, the location id.
                    statement.bindLong(1, db.id);
                    return;
                }
            default:
                {
                    SupportSQLiteStatement program = statement;
                    // Slots 1 to 3 fill the SET list and slot 4 the WHERE key, so the id is bound
                    // twice. An update therefore rewrites a row under the same id it is found by.
                    program.bindLong(1, db.id);
                    program.bindLong(2, db.interactiveMapId);
                    String name = db.name;
                    // A null name is bound as SQL NULL through bindNull. bindString is used only
                    // for non-null values.
                    if (name == null) {
                        program.bindNull(3);
                    } else {
                        program.bindString(3, name);
                    }
                    program.bindLong(4, db.id);
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "DELETE FROM `interactive_map_locations` WHERE `interactive_map_location_id` = ?";
            default:
                // OR ABORT makes a constraint conflict abort the statement rather than replace or
                // skip the row.
                return "UPDATE OR ABORT `interactive_map_locations` SET `interactive_map_location_id` = ?,`interactiveMapId` = ?,`name` = ? WHERE `interactive_map_location_id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.type) {
            case 0:
                bindValues(statement, (InteractiveMapLocationDB) obj);
                return;
            default:
                bindValues(statement, (InteractiveMapLocationDB) obj);
                return;
        }
    }
}
