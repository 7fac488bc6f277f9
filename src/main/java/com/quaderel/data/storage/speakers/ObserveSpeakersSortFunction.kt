package com.quaderel.data.storage.speakers

import com.quaderel.data.database.model.speaker.SpeakerWithSpeakerDetailsDB

internal object ObserveSpeakersSortFunction : (List<SpeakerWithSpeakerDetailsDB>) -> List<SpeakerWithSpeakerDetailsDB> {
    override
    /**
     * Keys are applied in turn: not-hidden first, then featured, then lowercase name. Each Boolean
     * key puts false before true.
     */
    fun invoke(speakersWithSpeakerDetails: List<SpeakerWithSpeakerDetailsDB>): List<SpeakerWithSpeakerDetailsDB> = speakersWithSpeakerDetails.sortedWith(
        compareBy(
            ObserveSpeakersNotHiddenSelector,
            ObserveSpeakersFeaturedSelector,
            ObserveSpeakersNameSelector
        )
    )
}
