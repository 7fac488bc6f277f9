package com.quaderel.data.storage.speakers

import speaker.SpeakerWithSpeakerDetails

internal object ObserveSpeakersFeaturedSelector : (SpeakerWithSpeakerDetails) -> Boolean {
    override fun invoke(speakerWithSpeakerDetails: SpeakerWithSpeakerDetails): Boolean {
        // Used as a Boolean sort key, where false sorts before true.
        return speakerWithSpeakerDetails.speaker.featured
    }
}
