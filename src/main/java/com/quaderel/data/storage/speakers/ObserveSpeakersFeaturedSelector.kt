package com.quaderel.data.storage.speakers

import com.quaderel.data.database.model.speaker.SpeakerWithSpeakerDetailsDB

internal object ObserveSpeakersFeaturedSelector : (SpeakerWithSpeakerDetailsDB) -> Boolean {
    override fun invoke(speakerWithSpeakerDetails: SpeakerWithSpeakerDetailsDB): Boolean {
        // Used as a Boolean sort key, where false sorts before true.
        return speakerWithSpeakerDetails.speaker.featured
    }
}
