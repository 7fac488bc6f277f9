/*
 * Brings the stored social media channels of one component in line with a fresh list. It reads the
 * channel ids stored under argument.componentId and takes the list of ids to delete from intsNotIn
 * over the stored and incoming ids. It removes those rows in one transaction and then hands the
 * incoming entities to dao.insertNewEntities. Everything runs synchronously on whichever thread
 * calls run().
 */
package app.storage.socialmedia

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import app.socialmedia.SocialMediaChannelsRequestBody
import com.quaderel.data.database.model.socialmedia.SocialMediaChannelDB
import com.quaderel.data.storage.socialmedia.SocialMediaStorage
import app.ui.util.CommonUtils

class SocialMediaChannelDeleteTask(
    private val storage: SocialMediaStorage,
    private val argument: SocialMediaChannelsRequestBody,
    private val socialMediaChannels: List<SocialMediaChannelDB>,
) : Runnable {
    override fun run() {
        val dao = storage.channelDao
        val query = RoomSQLiteQuery.acquire(
            "SELECT social_media_channel_id FROM social_media_channel WHERE componentId = ?",
            1
        )
        query.bindLong(1, argument.componentId.toLong())
        val db: RoomDatabase = dao.database
        // Room throws here if the call happens inside a suspending transaction, because this
        // blocking query would run outside it.
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = DBUtil.query(db, query, false, null)
        // The finally block closes the cursor and returns the query to Room's pool even if reading
        // a row fails.
        val storedIds: ArrayList<Int?> = try {
            val ids = ArrayList<Int?>(cursor.count)
            while (cursor.moveToNext()) {
                // A NULL column is kept as null rather than read as 0.
                ids.add(if (cursor.isNull(0)) null else cursor.getInt(0))
            }
            ids
        } finally {
            cursor.close()
            query.release()
        }
        val newIds = ArrayList<Int>(socialMediaChannels.size)
        for (channel in socialMediaChannels) {
            newIds.add(channel.id)
        }
        val removedIds = urlutil.e_2.intsNotIn(storedIds, newIds)
        val statement: SupportSQLiteStatement = CommonUtils.compileInStatement(
            removedIds,
            CommonUtils.newQueryBuilder(db, "DELETE FROM social_media_channel WHERE social_media_channel_id IN ("),
            ")",
            db,
        )
        // SQLite placeholders are 1-based. Values are bound in the same order as the ids used to
        // compile the IN list, and null ids are bound as NULL.
        var index = 1
        for (id in removedIds) {
            if (id == null) {
                statement.bindNull(index)
            } else {
                statement.bindLong(index, (id as Int).toLong())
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
        // The insert runs only after the delete transaction has ended, and it is not part of that
        // transaction.
        dao.insertNewEntities(socialMediaChannels)
    }
}
