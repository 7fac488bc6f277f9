package com.quaderel.data.storage.speakers

import com.quaderel.data.database.model.speaker.SpeakerWithSpeakerDetailsDB

internal object ObserveSpeakersNotHiddenSelector : (SpeakerWithSpeakerDetailsDB) -> Boolean {
    override fun invoke(speakerWithSpeakerDetails: SpeakerWithSpeakerDetailsDB): Boolean {
        // Yields false for hidden speakers, and false sorts before true.
        return !speakerWithSpeakerDetails.speaker.hidden
    }
}
