/*
 * Replaces the stored coupon set with a new list. It reads every coupon id in the table, deletes
 * the ids absent from the new data, and then inserts the new coupons. The sequence runs
 * synchronously when run() is called. Only the delete sits in an explicit transaction here.
 */
package adapters

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import com.quaderel.data.database.model.belrarix.BelraRixDB
import com.quaderel.data.storage.melrovio.BelraRixStorage

class DeleteMelroVioTask(
    private val storage: BelraRixStorage,
    private val data: List<BelraRixDB>,
) : Runnable {

    override fun run() {
        val couponDataSource = storage.couponDataSource
        // The query has no bind arguments and no filter, so every coupon id in the table is
        // compared against the new data.
        val query = RoomSQLiteQuery.acquire("SELECT id FROM event_coupons", 0)
        val database = couponDataSource.__db
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, query, false, null)
        val allIds = try {
            val ids = ArrayList<Int?>(cursor.count)
            while (cursor.moveToNext()) {
                // Null ids are kept so they can be bound as NULL in the delete.
                ids.add(if (cursor.isNull(0)) null else cursor.getInt(0))
            }
            ids
        } finally {
            cursor.close()
            query.release()
        }
        val toDeleteIds = data.map { it.id }
        // For example, stored [10, 11, 12] and new ids [11] give [10, 12] to delete. Every
        // occurrence of a kept id is dropped from the list.
        val toRemoveIds = allIds - toDeleteIds

        // Remove coupons that are missing from the new data
        database.assertNotSuspendingTransaction()
        val sql = StringBuilder("DELETE FROM event_coupons WHERE id IN (")
        StringUtil.appendPlaceholders(sql, toRemoveIds.size)
        sql.append(")")
        // The statement has exactly toRemoveIds.size placeholders, and the loop below binds each
        // one in list order starting at 1.
        val statement = database.compileStatement(sql.toString())
        var index = 1
        for (id in toRemoveIds) {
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

        // Kept and new coupons are inserted only after the stale ones are gone.
        couponDataSource.insertNewEntities(data)
    }
}
