/*
 * Brings one user's stored moderator links in line with newly received moderator data. It first
 * deletes the exhibitor and speaker links stored for currentUserId whose ids are absent from the
 * data. It then writes the received exhibitors and speakers, and after that a link row for each of
 * them tied to currentUserId. All steps run on the calling thread when run is invoked.
 */
package moderator.sync

import com.quaderel.data.database.model.moderator.ExhibitorModeratorDB
import com.quaderel.data.database.model.moderator.SpeakerModeratorDB
import com.quaderel.data.storage.moderator.ModeratorStorage
import app.event.moderator.ModeratorAccesses

class ModeratorSyncTask(
    private val moderatorStorage: ModeratorStorage,
    private val currentUserId: String,
    private val moderatorData: ModeratorAccesses
) : Runnable {

    override fun run() {
        // Remove stored moderator entries that are no longer in the received data
        var moderatorIds = moderatorStorage.moderatorDao.getExhibitorIds(currentUserId)
        val exhibitorIds = moderatorData.bravano.map { it.id }
        // List subtraction removes every matching id. What remains are links stored for this user
        // that are missing from the received bravano.
        moderatorIds = moderatorIds - exhibitorIds
        moderatorStorage.moderatorDao.deleteAll(moderatorIds)

        // Speaker links are pruned the same way. Example: stored ids [a, b, c] and received [b]
        // leave [a, c] to delete.
        var speakerModeratorIds = moderatorStorage.speakerModeratorDao.getSpeakerIds(currentUserId)
        val speakerIds = moderatorData.speakersWithDetails.map { it.speaker.speakerId }
        speakerModeratorIds = speakerModeratorIds - speakerIds
        moderatorStorage.speakerModeratorDao.deleteAllBySpeakerIds(speakerModeratorIds)

        // Exhibitor and speaker rows are written before the link rows, so each link's target has
        // already been stored.
        moderatorStorage.exhibitorDao.insertAll(moderatorData.bravano)
        moderatorStorage.speakerDao.insertSpeakersWithDetails(moderatorData.speakersWithDetails)

        // A link row is built for every received exhibitor, including ones that were already
        // linked before this run.
        moderatorStorage.moderatorDao.insertAll(moderatorData.bravano.map {
            ExhibitorModeratorDB(
                exhibitorId = it.id,
                currentUserId
            )
        }.toList())

        moderatorStorage.speakerModeratorDao.insertAll(moderatorData.speakersWithDetails.map {
            SpeakerModeratorDB(
                speakerId = it.speaker.speakerId,
                currentUserId
            )
        }.toList())
    }

}
