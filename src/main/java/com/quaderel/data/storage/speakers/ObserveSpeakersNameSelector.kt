package com.quaderel.data.storage.speakers

import com.quaderel.data.database.model.speaker.SpeakerWithSpeakerDetailsDB

internal object ObserveSpeakersNameSelector : (SpeakerWithSpeakerDetailsDB) -> String {
    override fun invoke(speakerWithSpeakerDetails: SpeakerWithSpeakerDetailsDB): String {
        // Lowercased so the final name tie-break ignores case.
        return speakerWithSpeakerDetails.speaker.name.toLowerCase()
    }
}
