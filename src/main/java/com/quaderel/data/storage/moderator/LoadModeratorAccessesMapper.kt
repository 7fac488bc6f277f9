/*
 * Stores the moderator accesses returned by the server: first the exhibitor and speaker rows
 * themselves, then one link row per entity tying it to the logged-in user id. Everything is
 * written in one Room transaction, so the entities and their links appear together.
 */
package com.quaderel.data.storage.moderator

import app.event.moderator.ModeratorAccesses
import app.storage.AppPreferences
import com.quaderel.data.database.model.bravano.ExhibitorDB
import com.quaderel.data.database.model.moderator.ExhibitorModeratorDB
import com.quaderel.data.database.model.moderator.SpeakerModeratorDB
import speaker.SpeakerWithSpeakerDetails

/**
 * Stores the exhibitors and speakers the server says the logged-in user moderates, and links each
 * to that user, in one transaction.
 */
class LoadModeratorAccessesMapper(private val storage: ModeratorStorage) : (ModeratorAccesses) -> Unit {
    override fun invoke(accesses: ModeratorAccesses) {
        // Without a logged-in user id, nothing is stored at all, because the link rows need that
        // id.
        val userId = (storage.preferences as AppPreferences).currentLoggedInUserId ?: return
        @Suppress("UNCHECKED_CAST")
        val bravano = accesses.bravano as List<ExhibitorDB>
        @Suppress("UNCHECKED_CAST")
        val speakers = accesses.speakersWithDetails as List<SpeakerWithSpeakerDetails>
        storage.database.runInTransaction {
            // Entity rows are written before the link rows that refer to them by id.
            storage.exhibitorDao.insertNewEntities(bravano)
            storage.speakerDao.insertNewEntities(speakers.map { it.speaker })
            storage.moderatorDao.insertNewEntities(bravano.map { ExhibitorModeratorDB(it.id, userId) })
            // Each speaker's link uses the id of its nested speaker row, the same row stored just
            // above.
            storage.speakerModeratorDao.insertNewEntities(speakers.map { SpeakerModeratorDB(it.speaker.id, userId) })
        }
    }
}
