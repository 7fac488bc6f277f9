/*
 * Binds a PartnersCategoryDB to one of two SQL statements on partners_categories, chosen by kind:
 * a delete by id for 0, otherwise an UPDATE OR ABORT of every column keyed on id. createQuery and
 * both bind overloads switch on the same kind, so the bound placeholders match the statement Room
 * prepares.
 */
package app.db.partners;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.partners.PartnersCategoryDB;

public final class PartnersCategoryDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 selects the delete statement, any other value the update statement
    public final int kind;

    public PartnersCategoryDeleteUpdateAdapter(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `partners_categories` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `partners_categories` SET `id` = ?,`partnersComponentId` = ?,`level` = ?,`order` = ?,`name` = ? WHERE `id` = ?";
        }
    }

    public final void bind(SupportSQLiteStatement statement, PartnersCategoryDB entity) {
        switch (this.kind) {
            case 0:
                statement.bindLong(1, entity.id);
                return;
            default:
                // Update placeholders run 1 to 5 for id, partnersComponentId, level, order and
                // name, then 6 for the WHERE id, so the row keeps its key.
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.partnersComponentId);
                statement.bindLong(3, entity.level);
                statement.bindLong(4, entity.order);
                String str = entity.name;
                // A null name needs bindNull, since bindString does not accept null.
                if (str == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, str);
                }
                statement.bindLong(6, entity.id);
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object partnersCategoryDB) {
        switch (this.kind) {
            case 0:
                // Both branches cast and hand off to the typed overload, which switches on kind
                // itself.
                bind(statement, (PartnersCategoryDB) partnersCategoryDB);
                return;
            default:
                bind(statement, (PartnersCategoryDB) partnersCategoryDB);
                return;
        }
    }
}
