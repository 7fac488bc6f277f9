/*
 * Writes a fetched speaker and its details into the speakers storage, serving as the success side
 * effect of remote loads.
 */
package com.quaderel.data.storage.speakers

import speaker.SpeakerWithSpeakerDetails

internal class LoadSpeakerSaveLambda(private val storage: SpeakersStorage) : (SpeakerWithSpeakerDetails) -> Unit {
    override
    fun invoke(speakerWithSpeakerDetails: SpeakerWithSpeakerDetails) {
        storage.insertSpeakerWithDetails(speakerWithSpeakerDetails)
    }
}
