/*
 * Writes agenda data into local storage as a Runnable whose taskType picks the path. Type 0 stores
 * a plain session list and hands the same list to MySessionDao.replaceForEvent for the component.
 * Any other value stores event days and then, for sessions, attachments and tickets in turn,
 * deletes ids found in only one of the stored and incoming lists before inserting the incoming
 * rows. The component's speaker joins are then cleared and, when new joins arrive, written again
 * with their speakers and categories.
 */
package app.agenda.transactions

import app.agenda.AgendaSessionInsertModel
import com.quaderel.data.database.dao.session.MySessionDao
import com.quaderel.data.database.model.session.AgendaSessionTicketDB
import com.quaderel.data.database.model.session.SessionAttachmentDB
import com.quaderel.data.database.model.session.SessionDB
import com.quaderel.data.database.model.speaker.SessionSpeakerJoinDB
import com.quaderel.data.storage.agenda.GeneralScheduleStorage
import com.quaderel.data.storage.agenda.SessionsStorage

/**
 * target and data are untyped and cast inside run, so a value that does not match taskType fails
 * with ClassCastException when the task runs, not when it is built.
 */
internal class AgendaSessionCleanupTask(
    private val target: Any,
    private val data: Any,
    private val componentId: Int,
    private val taskType: Int,
) : Runnable {

    override fun run() {
        when (taskType) {

            0 -> {
                target as SessionsStorage
                @Suppress("UNCHECKED_CAST")
                data as List<SessionDB>

                target.sessionDao.insertNewEntities(data)
                MySessionDao.replaceForEvent(target.mySessionDao, componentId, data)
            }

            else -> {
                target as GeneralScheduleStorage
                data as AgendaSessionInsertModel

                target.scheduleDao.insertNewEntities(data.eventDays)

                // Sessions registered in database
                val savedSessions = target.sessionDao
                    .getSessionIdsFromComponentId(componentId)
                    .toMutableList()

                // New list of Sessions
                @Suppress("UNCHECKED_CAST")
                val gotSessions = data.sessions as List<SessionDB>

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
                    // The prune list is the symmetric difference: stored [1,2,3] and incoming
                    // [2,3,4] give [1,4], so 4 is passed to the delete even though it is not
                    // stored yet. An id repeated within one list counts twice and is not pruned.
                    target.sessionDao.deleteSessionsWithIds(idsForPrune)
                }
                // Inserting after the delete matters, since the prune list can hold incoming ids;
                // in the reverse order those new sessions would be removed again.
                target.sessionDao.insertNewEntities(gotSessions)

                val savedAttachments = target.attachmentDao.getAttachmentIds(componentId)
                    .toMutableList()

                @Suppress("UNCHECKED_CAST")
                val gotAttachments = data.attachments as List<SessionAttachmentDB>
                val gotAttachmentIds = gotAttachments.map { it.id }

                // Same rule as for sessions, applied to the component's attachment ids.
                val idsForAttachmentPrune = savedAttachments
                    .plus(gotAttachmentIds)
                    .groupBy { it }
                    .filterValues { it.size <= 1 }
                    .keys.toMutableList()

                if (idsForAttachmentPrune.isNotEmpty()) {
                    target.attachmentDao.deleteAttachmentsWithIds(idsForAttachmentPrune)
                }
                target.attachmentDao.insertNewEntities(gotAttachments)

                val savedSessionTickets = target.sessionTicketDao
                    .getSessionTicketIds(componentId)
                    .toMutableList()

                @Suppress("UNCHECKED_CAST")
                val gotSessionTickets = data.tickets as List<AgendaSessionTicketDB>
                val gotSessionTicketIds = gotSessionTickets.map { it.id }

                // Ticket ids go through the same prune-then-insert order.
                val idsForSessionTicketPrune = savedSessionTickets
                    .plus(gotSessionTicketIds)
                    .groupBy { it }
                    .filterValues { it.size <= 1 }
                    .keys.toMutableList()

                if (idsForSessionTicketPrune.isNotEmpty()) {
                    target.sessionTicketDao.deleteSessionTicketsWithIds(idsForSessionTicketPrune)
                }
                target.sessionTicketDao.insertNewEntities(gotSessionTickets)

                @Suppress("UNCHECKED_CAST")
                val speakerSessionJoinList = data.speakerSessionJoin as List<SessionSpeakerJoinDB>
                // With no incoming joins only the delete runs, so the component is left with no
                // speaker links while speakers and categories are not touched.
                if (speakerSessionJoinList.isNotEmpty()) {
                    target.speakerDao.insertNewEntities(data.speakers)
                    target.speakerCategoryDao.insertNewEntities(data.speakerCategories)
                    // Existing joins are cleared before the new ones are inserted, so the insert
                    // is not undone.
                    target.sessionSpeakerJoinDao.deleteByComponentId(componentId)
                    target.sessionSpeakerJoinDao.insertNewEntities(speakerSessionJoinList)
                } else {
                    target.sessionSpeakerJoinDao.deleteByComponentId(componentId)
                }
            }
        }
    }
}
