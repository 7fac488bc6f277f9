/*
 * Runs as a Runnable that replaces the stored child rows of one event, choosing the table by kind:
 * 0 for user tags, 1 for unavailability, and any other value for components. For user tags and
 * components it reads the ids stored for the event, deletes the ones missing from the new list in
 * a transaction, and then inserts the whole new list through the DAO. Unavailability is cleared by
 * event id and then re-inserted. The owner, payload and items are cast to the types each branch
 * expects, so a mismatched combination fails with ClassCastException.
 */
package app.event.sync

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import app.event.domain.EventIdDomainBody
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.database.model.user.UserTagDB
import com.quaderel.data.storage.events.EventsStorageImpl
import com.quaderel.data.storage.events.UnavailabilityStorageImpl
import event.tags.domain.LoadEventUserTagsDomainBody

/**
 * Replaces the stored user tags, unavailability or components of an event,
 * depending on [kind].
 */
class EventRelationsSyncTask<A, B>(
    val owner: Any,
    val payload: A,
    val items: List<B>,
    val kind: Int,
) : Runnable {

    /**
     * The list casts are unchecked, so a wrong element type surfaces only when an element is read,
     * for example in the map over ids.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val storage = owner as EventsStorageImpl
                val request = payload as LoadEventUserTagsDomainBody
                val userTags = items as List<UserTagDB>
                val userTagDao = storage.userTagDao
                // The acquired query holds one bind slot and is released in the finally block
                // below, after the cursor is closed.
                val query = RoomSQLiteQuery.acquire("SELECT user_tag_id FROM user_tags WHERE eventId = ?", 1)
                query.bindLong(1, request.eventId.toLong())
                val db = userTagDao.database
                // Room fails here if this blocking call is made inside a suspending transaction.
                db.assertNotSuspendingTransaction()
                val cursor = DBUtil.query(db, query, false, null)
                val storedIds = try {
                    // The list is presized from the row count, and NULL ids are kept as null
                    // entries so they can be matched and deleted too.
                    val ids = ArrayList<Int?>(cursor.count)
                    while (cursor.moveToNext()) {
                        ids.add(if (cursor.isNull(0)) null else cursor.getInt(0))
                    }
                    ids
                } finally {
                    cursor.close()
                    query.release()
                }
                // Tags stored for the event but absent from the new list
                val removedIds = storedIds - userTags.map { it.id }
                // When nothing is stale, no DELETE statement is built and only the insert runs.
                if (removedIds.isNotEmpty()) {
                    db.assertNotSuspendingTransaction()
                    val sql = StringUtil.newStringBuilder()
                    sql.append("DELETE FROM user_tags WHERE user_tag_id IN (")
                    // Writes one comma-separated placeholder per id, for example "?,?" for two
                    // ids.
                    StringUtil.appendPlaceholders(sql, removedIds.size)
                    sql.append(")")
                    val statement = db.compileStatement(sql.toString())
                    // Bind indexes are 1-based and follow the order of removedIds, matching the
                    // placeholders.
                    var index = 1
                    for (id in removedIds) {
                        if (id == null) {
                            statement.bindNull(index)
                        } else {
                            statement.bindLong(index, id.toLong())
                        }
                        index++
                    }
                    // Only the delete is inside this transaction; the insert that follows runs
                    // after it commits.
                    db.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                }
                userTagDao.insertNewEntities(userTags)
            }
            1 -> {
                val storage = owner as UnavailabilityStorageImpl
                val request = payload as EventIdDomainBody
                val unavailabilityDao = storage.unavailabilityDao
                // Unavailability rows are removed by event id without reading them first, and
                // items are passed on uncast.
                unavailabilityDao.deleteById(request.eventId)
                unavailabilityDao.insertNewEntities(items)
            }
            else -> {
                val storage = owner as EventsStorageImpl
                val event = payload as EventDB
                val components = items as List<ComponentDB>
                val componentDao = storage.componentDao
                val query = RoomSQLiteQuery.acquire("SELECT component_id FROM components WHERE eventId=?", 1)
                query.bindLong(1, event.id.toLong())
                // This DAO exposes its database as __db, while the user tag DAO uses database.
                val db = componentDao.__db
                db.assertNotSuspendingTransaction()
                val cursor = DBUtil.query(db, query, false, null)
                val storedIds = try {
                    val ids = ArrayList<Int?>(cursor.count)
                    while (cursor.moveToNext()) {
                        ids.add(if (cursor.isNull(0)) null else cursor.getInt(0))
                    }
                    ids
                } finally {
                    cursor.close()
                    query.release()
                }
                // Components stored for the event but absent from the new list
                val removedIds = storedIds - components.map { it.id }
                // The event is written through insertIfMissing before any component rows are
                // deleted or inserted.
                storage.eventDao.insertIfMissing(event)
                db.assertNotSuspendingTransaction()
                val sql = StringUtil.newStringBuilder()
                sql.append("DELETE FROM components WHERE component_id IN (")
                // This branch has no empty check, so with no stale ids the placeholder count is 0
                // and the statement still runs.
                StringUtil.appendPlaceholders(sql, removedIds.size)
                sql.append(")")
                val statement = db.compileStatement(sql.toString())
                var index = 1
                for (id in removedIds) {
                    if (id == null) {
                        statement.bindNull(index)
                    } else {
                        statement.bindLong(index, id.toLong())
                    }
                    index++
                }
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                // The full new component list is inserted only after the delete transaction has
                // ended.
                componentDao.insertNewEntities(components)
            }
        }
    }
}
