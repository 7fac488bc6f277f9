/*
 * Room statement adapter for meeting_filter_groups. In mode 0 it deletes a row by id; in any other
 * mode it rewrites all eight columns of the row with that id. bind casts the row and delegates to
 * bindEntity, whose placeholder positions follow the column order in createQuery.
 */
package app.pelravan.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupDB;

public final class FilterGroupDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0: delete statement, otherwise: update statement
    public final int mode;

    public FilterGroupDeleteUpdateAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.mode) {
            case 0:
                bindEntity(statement, (PelraVanFilterGroupDB) obj);
                return;
            default:
                bindEntity(statement, (PelraVanFilterGroupDB) obj);
                return;
        }
    }

    public final void bindEntity(SupportSQLiteStatement statement, PelraVanFilterGroupDB entity) {
        switch (this.mode) {
            case 0:
                // A delete needs only the id, which matches the single placeholder.
                statement.bindLong(1, (long) entity.id);
                return;
            default:
                statement.bindLong(1, (long) entity.id);
                statement.bindLong(2, (long) entity.eventId);
                String str = entity.name;
                // A null name is bound as SQL NULL, because bindString does not accept null.
                if (str == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str);
                }
                statement.bindLong(4, (long) entity.order);
                // Booleans are stored as 1 or 0, since SQLite has no boolean type.
                statement.bindLong(5, entity.multiChoice ? 1 : 0);
                statement.bindLong(6, entity.required ? 1 : 0);
                String str2 = entity.question;
                if (str2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, str2);
                }
                statement.bindLong(8, entity.questionVisible ? 1 : 0);
                // Position 9 is the WHERE id, taken from the same field as position 1.
                statement.bindLong(9, (long) entity.id);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `meeting_filter_groups` WHERE `id` = ?";
            default:
                // The column order here must stay in step with positions 1 to 8 in bindEntity.
                return "UPDATE OR ABORT `meeting_filter_groups` SET `id` = ?,`eventId` = ?,`name` = ?,`order` = ?,`multiChoice` = ?,`required` = ?,`question` = ?,`questionVisible` = ? WHERE `id` = ?";
        }
    }
}
