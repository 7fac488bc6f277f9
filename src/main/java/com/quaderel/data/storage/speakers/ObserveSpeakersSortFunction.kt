package com.quaderel.data.storage.speakers

import speaker.SpeakerWithSpeakerDetails

internal object ObserveSpeakersSortFunction : (List<SpeakerWithSpeakerDetails>) -> List<SpeakerWithSpeakerDetails> {
    override
    /**
     * Keys are applied in turn: VIP speakers first, then order, then lowercase last name.
     */
    fun invoke(speakersWithSpeakerDetails: List<SpeakerWithSpeakerDetails>): List<SpeakerWithSpeakerDetails> = speakersWithSpeakerDetails.sortedWith(
        compareBy(
            ObserveSpeakersNotHiddenSelector,
            ObserveSpeakersFeaturedSelector,
            ObserveSpeakersNameSelector
        )
    )
}
