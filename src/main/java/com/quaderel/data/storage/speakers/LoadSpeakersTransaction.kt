package com.quaderel.data.storage.speakers

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import app.speaker.requests.LoadSpeakersDomainBody
import speaker.SpeakerWithSpeakerDetails

/**
 * Replaces the component's stored speakers with the loaded ones: stored speakers of the component
 * that are not in the list are deleted (their details and session joins go with them), then every
 * loaded speaker and its details are written.
 */
internal class LoadSpeakersTransaction(
    private val storage: SpeakersStorage,
    private val body: LoadSpeakersDomainBody,
    private val speakers: List<*>
) : Runnable {

    override fun run() {
        val database = storage.speakerDao.database
        val query = RoomSQLiteQuery.acquire("SELECT speaker_id FROM speakers WHERE speakerComponentId = ?", 1)
        query.bindLong(1, body.componentId.toLong())
        val cursor = DBUtil.query(database, query, false, null)
        val storedIds = try {
            val ids = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0))
            }
            ids
        } finally {
            cursor.close()
            query.release()
        }
        val loaded = speakers.map { it as SpeakerWithSpeakerDetails }
        val staleIds = storedIds - loaded.map { it.speaker.id }.toSet()
        if (staleIds.isNotEmpty()) {
            val sql = StringUtil.newStringBuilder().append("DELETE FROM speakers WHERE speaker_id IN (")
            StringUtil.appendPlaceholders(sql, staleIds.size)
            val statement = database.compileStatement(sql.append(")").toString())
            staleIds.forEachIndexed { index, id -> statement.bindString(index + 1, id) }
            statement.executeUpdateDelete()
        }
        loaded.forEach { storage.insertSpeakerWithDetails(it) }
    }
}
