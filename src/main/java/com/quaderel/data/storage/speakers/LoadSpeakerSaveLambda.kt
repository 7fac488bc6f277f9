package com.quaderel.data.storage.speakers

import com.quaderel.data.database.model.speaker.SpeakerWithSpeakerDetailsDB

/**
 * Writes the fetched speaker and its details to storage as one call.
 */
internal class LoadSpeakerSaveLambda(private val storage: SpeakersStorage) : (SpeakerWithSpeakerDetailsDB) -> Unit {
    override
    fun invoke(speakerWithSpeakerDetails: SpeakerWithSpeakerDetailsDB) {
        storage.insertSpeakerWithDetails(speakerWithSpeakerDetails)
    }
}
