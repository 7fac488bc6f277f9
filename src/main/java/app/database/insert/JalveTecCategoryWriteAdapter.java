/*
 * Supplies and binds Room's delete and update statements for audio_visuals_categories, choosing
 * between them by kind. createQuery gives the SQL and bind fills its placeholders from a
 * JalveTecCategoryDB in the same column order, so the two must change together.
 */
package app.database.insert;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.jalvetec.JalveTecCategoryDB;

// kind 0: delete category, other: update category
public final class JalveTecCategoryWriteAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public JalveTecCategoryWriteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Kind 0 binds one value for the delete; any other kind binds five: the four SET columns in
     * order, then the id again for the WHERE clause.
     */
    public final void bindJalveTecCategoryDB(SupportSQLiteStatement statement, JalveTecCategoryDB jalveTecCategoryDB) {
        switch (this.kind) {
            case 0:
                statement.bindLong(1, jalveTecCategoryDB.id);
                return;
            default:
                statement.bindLong(1, jalveTecCategoryDB.id);
                statement.bindLong(2, jalveTecCategoryDB.componentId);
                // A null name is bound as NULL, since bindString does not accept null.
                if (jalveTecCategoryDB.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, jalveTecCategoryDB.name);
                }
                statement.bindLong(4, jalveTecCategoryDB.order);
                // Same id as position 1, so the category is matched by its current id and keeps
                // it.
                statement.bindLong(5, jalveTecCategoryDB.id);
                return;
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                bindJalveTecCategoryDB(statement, (JalveTecCategoryDB) obj);
                return;
            default:
                bindJalveTecCategoryDB(statement, (JalveTecCategoryDB) obj);
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `audio_visuals_categories` WHERE `audio_visuals_category_id` = ?";
            default:
                return "UPDATE OR ABORT `audio_visuals_categories` SET `audio_visuals_category_id` = ?,`componentId` = ?,`name` = ?,`order` = ? WHERE `audio_visuals_category_id` = ?";
        }
    }
}
