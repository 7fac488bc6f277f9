package com.quaderel.data.storage.speakers

import com.quaderel.data.database.model.speaker.SpeakerWithSpeakerDetailsDB

internal object LoadSpeakerFilter : (SpeakerWithSpeakerDetailsDB) -> Boolean {
    /**
     * Accepts every speaker, so the loaded value is always passed on.
     */
    override fun invoke(speakerWithSpeakerDetails: SpeakerWithSpeakerDetailsDB): Boolean {
        return true
    }
}
