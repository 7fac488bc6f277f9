/*
 * Makes the stored forms for one component match the given list. It reads the ids stored for
 * domainBody.componentId and deletes the ones that are absent from forms. Then it hands all of
 * forms to the DAO for insertion.
 */
package app.forms.cleanup

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil

import app.domain.body.LoadFormsDomainBody

import com.quaderel.data.database.model.forms.FormDB
import com.quaderel.data.storage.forms.FormsStorage

import app.pelravan.dao.RoomQueryHelpers

class FormsCleanupTask(
    val formsStorage: FormsStorage,
    val domainBody: LoadFormsDomainBody,
    val forms: List<FormDB>
): Runnable {
    override fun run() {
        val formsDao = formsStorage.formDao
        // The second argument is the number of bind slots, one here for componentId, which is
        // bound as a long at index 1.
        val query = RoomSQLiteQuery.acquire("SELECT id FROM forms WHERE componentId=?", 1)
        query.bindLong(1, domainBody.componentId.toLong())
        val database = formsDao.database
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, query, false, null)
        val storedIds = try {
            // Ids are collected as nullable Ints because a NULL in the id column is kept as null
            // rather than read as 0.
            val ids = ArrayList<Int?>(cursor.count)
            while (cursor.moveToNext()) {
                ids.add(if (cursor.isNull(0)) null else cursor.getInt(0))
            }
            ids
        } finally {
            // The cursor and the pooled query are released even when reading throws.
            cursor.close()
            query.release()
        }
        val formIds = forms.map { it.id }
        // List minus removes every element found in formIds, so stored [1, 2, 3] with forms ids
        // [2] leaves stale [1, 3].
        val staleIds = storedIds - formIds
        if (!staleIds.isEmpty()) {
            // Builds "DELETE FROM forms WHERE id IN (?, ?, ...)" with one placeholder per id
            val statement = RoomQueryHelpers.compileWithPlaceholders(
                staleIds,
                RoomQueryHelpers.newQueryBuilder(database, "DELETE FROM forms WHERE id IN ("),
                ")",
                database
            )
            // SQLite placeholders are 1-based and are bound in the same order that
            // compileWithPlaceholders emitted them.
            var index = 1
            for (id in staleIds) {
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
        }
        // This runs even when nothing was deleted, and only after the delete transaction has
        // ended.
        formsDao.insertNewEntities(forms)
    }
}
