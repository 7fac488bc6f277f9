/*
 * Binds Room delete or update statements for rows of the table joining map locations to
 * exhibitors, where a row is identified by the pair of exhibitor id and location id. The type
 * fixed at construction picks both the SQL text returned by createQuery and the slot layout used
 * by bindValues, so the two switches must stay in step. bind only casts each entity and forwards
 * it to bindValues.
 */
package app.database.insertion;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationExhibitorJoinDB;

public final class ExhibitorJoinDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a join row, any other value updates it.
    public final int type;

    public ExhibitorJoinDeleteUpdateAdapter(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    public final void bindValues(SupportSQLiteStatement statement, InteractiveMapLocationExhibitorJoinDB db) {
        switch (this.type) {
            case 0:
                {
                    SupportSQLiteStatement program = statement;
                    // Slot 1 takes exhibitorId and slot 2 the location id, matching the order of
                    // the two placeholders in the delete query's WHERE clause.
                    program.bindLong(1, db.exhibitorId);
                    program.bindLong(2, db.interactiveMapLocationId);
                    return;
                }
            default:
                {
                    SupportSQLiteStatement program = statement;
                    // Slots 1 and 2 fill the SET list and slots 3 and 4 the WHERE key. The WHERE
                    // clause lists exhibitorId first, so the location id goes to slots 1 and 4 and
                    // exhibitorId to slots 2 and 3.
                    program.bindLong(1, db.interactiveMapLocationId);
                    long exhibitorId = db.exhibitorId;
                    program.bindLong(2, exhibitorId);
                    program.bindLong(3, exhibitorId);
                    program.bindLong(4, db.interactiveMapLocationId);
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "DELETE FROM `interactive_map_location_exhibitor_join` WHERE `exhibitorId` = ? AND `interactiveMapLocationId` = ?";
            default:
                // OR ABORT makes a constraint conflict abort this statement instead of replacing
                // or ignoring the row.
                return "UPDATE OR ABORT `interactive_map_location_exhibitor_join` SET `interactiveMapLocationId` = ?,`exhibitorId` = ? WHERE `exhibitorId` = ? AND `interactiveMapLocationId` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.type) {
            case 0:
                bindValues(statement, (InteractiveMapLocationExhibitorJoinDB) obj);
                return;
            default:
                bindValues(statement, (InteractiveMapLocationExhibitorJoinDB) obj);
                return;
        }
    }
}
