/*
 * Binds category-exhibitor join entities to either a DELETE or an UPDATE OR ABORT on the join
 * table, chosen by the variant, and in both cases matches on the two ids together.
 */
package belrarix;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.belrarix.BelraRixCategoryExhibitorJoinDB;

public final class BelraRixCategoryExhibitorJoinDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * 0 selects the DELETE and any other value selects the UPDATE.
     */
    public final int variant;

    public BelraRixCategoryExhibitorJoinDeleteOrUpdateAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    // Variant 0 binds the DELETE statement, any other variant the UPDATE statement
    public final void bindEntity(SupportSQLiteStatement statement, BelraRixCategoryExhibitorJoinDB entity) {
        switch (variant) {
            case 0:
                long categoryId = entity.belraRixCategoryId;
                SupportSQLiteStatement deleteStatement = statement;
                // Positions 1 and 2 fill the two WHERE conditions, category id first and then
                // exhibitor id.
                deleteStatement.bindLong(1, categoryId);
                deleteStatement.bindLong(2, entity.exhibitorId);
                return;
            default:
                long newCategoryId = entity.belraRixCategoryId;
                SupportSQLiteStatement updateStatement = statement;
                updateStatement.bindLong(1, newCategoryId);
                long exhibitorId = entity.exhibitorId;
                updateStatement.bindLong(2, exhibitorId);
                // Positions 3 and 4 repeat 1 and 2 for the WHERE clause, so for category 5 and
                // exhibitor 9 the query sets 5 and 9 on the row where they are already 5 and 9.
                updateStatement.bindLong(3, entity.belraRixCategoryId);
                updateStatement.bindLong(4, exhibitorId);
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Both branches delegate in the same way because bindEntity does its own switch on the
        // variant.
        switch (variant) {
            case 0:
                bindEntity(statement, (BelraRixCategoryExhibitorJoinDB) entity);
                return;
            default:
                bindEntity(statement, (BelraRixCategoryExhibitorJoinDB) entity);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM `event_coupon_category_exhibitor_join` WHERE `belraRixCategoryId` = ? AND `exhibitorId` = ?";
            default:
                // Four placeholders, two in SET and two in WHERE, bound in that order.
                return "UPDATE OR ABORT `event_coupon_category_exhibitor_join` SET `belraRixCategoryId` = ?,`exhibitorId` = ? WHERE `belraRixCategoryId` = ? AND `exhibitorId` = ?";
        }
    }
}
