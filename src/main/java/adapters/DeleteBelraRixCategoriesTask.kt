/*
 * Reconciles the coupon categories stored for one exhibitor with a new list. It reads the category
 * ids linked to the exhibitor, deletes the stored ones that are absent from the new list, and then
 * inserts the new categories together with a join row per category that links it to this
 * exhibitor. All work runs synchronously on the calling thread when run() is invoked. In this
 * method only the delete is wrapped in an explicit transaction.
 */
package adapters

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import coupon.ExhibitorCouponCategoriesBody
import com.quaderel.data.database.model.belrarix.BelraRixCategoryDB
import com.quaderel.data.database.model.belrarix.BelraRixCategoryExhibitorJoinDB
import com.quaderel.data.storage.melrovio.BelraRixStorage

class DeleteBelraRixCategoriesTask(
    private val storage: BelraRixStorage,
    private val domainBody: ExhibitorCouponCategoriesBody,
    private val data: List<BelraRixCategoryDB>,
) : Runnable {

    override fun run() {
        val dataSource = storage.dataSource
        val exhibitorId = domainBody.exhibitorId
        // The WHERE on exhibitorId limits the result to categories joined to this exhibitor. The
        // single placeholder is bound just below.
        val query = RoomSQLiteQuery.acquire(
            "SELECT id FROM event_coupon_categories LEFT JOIN event_coupon_category_exhibitor_join ON event_coupon_category_exhibitor_join.belraRixCategoryId = event_coupon_categories.id  WHERE exhibitorId = ?",
            1
        )
        query.bindLong(1, exhibitorId.toLong())
        val database = dataSource.__db
        // This is Room's guard against running this blocking query inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, query, false, null)
        val allCategoryIds = try {
            val ids = ArrayList<Int?>(cursor.count)
            while (cursor.moveToNext()) {
                // A NULL id is kept as null so that it can still be bound as NULL in the delete
                // below.
                ids.add(if (cursor.isNull(0)) null else cursor.getInt(0))
            }
            ids
        } finally {
            cursor.close()
            query.release()
        }
        val toDeleteCategoryIds = data.map { it.id }
        // List minus drops every occurrence of any id found in the new data. For example, stored
        // [1, 2, 3] and new ids [2, 4] give [1, 3]. Id 4 is not deleted; it is only inserted
        // later.
        val toRemoveCategoryIds = allCategoryIds - toDeleteCategoryIds

        // Remove this exhibitor's categories that are missing from the new data
        database.assertNotSuspendingTransaction()
        val sql = StringBuilder("DELETE FROM event_coupon_categories WHERE id IN (")
        // This adds one "?" per id to remove. With nothing to remove the list is empty, and SQLite
        // then matches no rows.
        StringUtil.appendPlaceholders(sql, toRemoveCategoryIds.size)
        sql.append(")")
        val statement = database.compileStatement(sql.toString())
        // SQLite bind indexes start at 1 and follow the placeholder order produced above.
        var index = 1
        for (id in toRemoveCategoryIds) {
            if (id == null) {
                statement.bindNull(index)
            } else {
                statement.bindLong(index, id.toLong())
            }
            index++
        }
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }

        // The inserts come after the delete, so categories kept in the new data are written again
        // rather than removed.
        dataSource.insertNewEntities(data)
        // Each new category is paired with this exhibitor's id to form its join row.
        val joint = data.map { BelraRixCategoryExhibitorJoinDB(it.id, exhibitorId) }
        storage.couponCategoryJoin.insertNewEntities(joint)
    }
}
