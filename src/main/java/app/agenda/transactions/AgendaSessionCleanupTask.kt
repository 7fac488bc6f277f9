package app.agenda.transactions

import app.agenda.AgendaSessionInsertModel
import com.quaderel.data.database.model.session.SessionDB
import com.quaderel.data.storage.agenda.GeneralScheduleStorage
import com.quaderel.data.storage.agenda.SessionsStorage

/**
 * target and data are untyped; taskType picks which storage and payload types they must be, and a
 * mismatch throws ClassCastException in run.
 */
internal class AgendaSessionCleanupTask(
    private val target: Any,
    private val data: Any,
    private val componentId: Int,
    private val taskType: Int,
) : Runnable {

    override fun run() {
        when (taskType) {

            // Type 0 needs a SessionsStorage and a List<SessionDB>; every other value takes the
            // full schedule path.
            0 -> {
                target as SessionsStorage
                @Suppress("UNCHECKED_CAST")
                data as List<SessionDB>

                target.sessionDao.insertList(data)
                target.mySessionDao.deleteAndUpsert(componentId, data)
            }

            else -> {
                target as GeneralScheduleStorage
                data as AgendaSessionInsertModel

                target.scheduleDao.insertList(data.eventDays)

                // Sessions registered in database
                val savedSessions = target.sessionDao
                    .getSessionIdsFromComponentId(componentId)
                    .toMutableList()

                // New list of Sessions
                val gotSessions = data.sessions

                // Ids of the new sessions
                val gotIds = gotSessions.map { it.id }

                // Check the two arrays with the ids to see what sessions have been deleted
                val idsForPrune = savedSessions
                    .plus(gotIds)
                    .groupBy { it }
                    .filterValues { it.size <= 1 }
                    .keys
                    .toMutableList()

                // Delete the sessions
                if (idsForPrune.isNotEmpty()) {
                    // Pruning runs before the insert, so fresh rows are never removed by the
                    // delete.
                    target.sessionDao.deleteSessionsWithIds(idsForPrune)
                }
                target.sessionDao.insertList(gotSessions)

                val savedAttachments = target.attachmentDao.getAttachmentIds(componentId)
                    .toMutableList()

                val gotAttachments = data.attachments
                val gotAttachmentIds = gotAttachments.map { it.id }

                // Same symmetric-difference prune as for sessions, applied to attachments of this
                // component.
                val idsForAttachmentPrune = savedAttachments
                    .plus(gotAttachmentIds)
                    .groupBy { it }
                    .filterValues { it.size <= 1 }
                    .keys.toMutableList()

                if (idsForAttachmentPrune.isNotEmpty()) {
                    target.attachmentDao.deleteAttachmentsWithIds(idsForAttachmentPrune)
                }
                target.attachmentDao.insertList(gotAttachments)

                val savedSessionTickets = target.sessionParentDao
                    .getSessionTicketIds(componentId)
                    .toMutableList()

                val gotSessionTickets = data.tickets
                val gotSessionTicketIds = gotSessionTickets.map { it.id }

                // Same prune again for session tickets from sessionParentDao.
                val idsForSessionTicketPrune = savedSessionTickets
                    .plus(gotSessionTicketIds)
                    .groupBy { it }
                    .filterValues { it.size <= 1 }
                    .keys.toMutableList()

                if (idsForSessionTicketPrune.isNotEmpty()) {
                    target.sessionParentDao.deleteSessionTicketsWithIds(idsForSessionTicketPrune)
                }
                target.sessionParentDao.insertList(gotSessionTickets)

                val speakerSessionJoinList = data.speakerSessionJoin
                // Speakers and categories are stored only when join rows exist; the join table for
                // the component is cleared in both branches, so an empty list leaves no joins.
                if (speakerSessionJoinList.isNotEmpty()) {
                    target.speakerDao.insertList(data.speakers)
                    target.speakerCategoryDao.insertList(data.speakerCategories)
                    target.sessionTicketDao.deleteByComponentId(componentId)
                    target.sessionTicketDao.insertList(speakerSessionJoinList)
                } else {
                    target.sessionTicketDao.deleteByComponentId(componentId)
                }
            }
        }
    }
}
