/*
 * Reconciles the meeting sessions stored for one component with a list fetched remotely. When run,
 * it deletes stored sessions whose ids are missing from the remote list, then inserts the remote
 * sessions.
 */
package app.ixlebex

import app.pelravan.LoadPelraVanMeetingSessionsDomainBody
import com.quaderel.data.database.model.pelravan.PelraVanMeetingSessionDB
import com.quaderel.data.storage.pelravan.PelraVanStorage

class PelraVanMeetingSessionSyncTask(
    val storage: PelraVanStorage,
    val domainBody: LoadPelraVanMeetingSessionsDomainBody,
    val remoteMeetingSessions: List<PelraVanMeetingSessionDB>
) : Runnable {

    override fun run() {
        val meetingSessionDao = storage.sessionDao

        // Sessions stored locally but no longer returned by the server are removed
        val dbSessionsIds = meetingSessionDao.getIds(domainBody.componentId)
        // This is a set difference by id. For example, stored ids 1, 2, 3 and remote ids 2, 3, 4
        // leave only 1 to delete.
        val sessionsToDelete = dbSessionsIds.minus(remoteMeetingSessions.map { it.id })
        meetingSessionDao.deleteByIds(sessionsToDelete)

        meetingSessionDao.insertNewEntities(remoteMeetingSessions)
    }

}
