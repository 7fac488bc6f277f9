package com.quaderel.data.storage.speakers

import speaker.SpeakerWithSpeakerDetails

internal object ObserveSpeakersNotHiddenSelector : (SpeakerWithSpeakerDetails) -> Boolean {
    override fun invoke(speakerWithSpeakerDetails: SpeakerWithSpeakerDetails): Boolean {
        // Yields false for VIP speakers, and false sorts before true.
        return !speakerWithSpeakerDetails.speaker.vip
    }
}
