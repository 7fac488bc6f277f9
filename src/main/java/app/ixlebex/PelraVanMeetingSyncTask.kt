/*
 * Reconciles the meetings stored for one component with a remote snapshot and records reminder
 * changes in a list the caller supplies. When run, it deletes stale meetings, saves the remote
 * users, inserts the remote meetings and then appends MeetingDeleted entries for removed and
 * rescheduled meetings. It appends MeetingAdded entries for accepted meetings last. The
 * rescheduled and accepted queries run after the insert, so they see the newly synced data.
 */
package app.ixlebex

import app.pelravan.LoadPelraVanMeetingsDomainBody
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.storage.pelravan.PelraVanStorage
import app.schedule.models.MeetingAdded
import app.schedule.models.MeetingDeleted
import app.schedule.models.MeetingChange
import business.matching.models.PelraVanMeetingsWithUsers

class PelraVanMeetingSyncTask(
    val storage: PelraVanStorage,
    val domainBody: LoadPelraVanMeetingsDomainBody,
    val remoteMeetingsWithUsers: PelraVanMeetingsWithUsers,
    val meetingReminderUpdates: ArrayList<MeetingChange>
) : Runnable {

    override fun run() {
        val meetingDao = storage.meetingDao

        // Meetings stored locally but no longer returned by the server are removed
        val dbMeetingIds = meetingDao.getIds(domainBody.componentId)
        // This gives the ids stored locally but missing from the remote meetings. For example,
        // stored 5 and 6 with remote 6 leaves 5.
        val meetingsToDelete = dbMeetingIds.minus(remoteMeetingsWithUsers.meetings.map { it.id })
        meetingDao.deleteByIds(meetingsToDelete)

        storage.userDao.saveUsers(remoteMeetingsWithUsers.users)

        meetingDao.insertNewEntities(remoteMeetingsWithUsers.meetings)

        // The caller's list is filled in place, so entries arrive in this order: removed meetings,
        // then rescheduled ones, then accepted ones.
        val deletedMeetingIds = meetingsToDelete.map { MeetingDeleted(it) }
        meetingReminderUpdates.addAll(deletedMeetingIds)

        // Rescheduled meetings lose their reminders until accepted again
        val rescheduledMeetingIds = meetingDao
            .getMeetingsRescheduled(domainBody.componentId)
            .map { MeetingDeleted(it.meeting.id) }
        meetingReminderUpdates.addAll(rescheduledMeetingIds)

        val acceptedMeetings = meetingDao
            .getMeetingsAccepted(domainBody.componentId)
            .map { MeetingAdded(DataModelMapper.toDomainPelraVanMeeting(it)) }
        meetingReminderUpdates.addAll(acceptedMeetings)
    }

}
