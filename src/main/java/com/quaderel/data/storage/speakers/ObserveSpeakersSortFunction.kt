package com.quaderel.data.storage.speakers

import speaker.SpeakerWithSpeakerDetails

internal object ObserveSpeakersSortFunction : (List<SpeakerWithSpeakerDetails>) -> List<SpeakerWithSpeakerDetails> {
    override
    /**
     * Keys are applied in turn: not-hidden first, then featured, then lowercase name. Each Boolean
     * key puts false before true.
     */
    fun invoke(speakersWithSpeakerDetails: List<SpeakerWithSpeakerDetails>): List<SpeakerWithSpeakerDetails> = speakersWithSpeakerDetails.sortedWith(
        compareBy(
            ObserveSpeakersNotHiddenSelector,
            ObserveSpeakersFeaturedSelector,
            ObserveSpeakersNameSelector
        )
    )
}
