/*
 * Supplies the lowercased last name as the final sort key, making name ordering ignore case.
 */
package com.quaderel.data.storage.speakers

import speaker.SpeakerWithSpeakerDetails

internal object ObserveSpeakersNameSelector : (SpeakerWithSpeakerDetails) -> String {
    override fun invoke(speakerWithSpeakerDetails: SpeakerWithSpeakerDetails): String {
        return speakerWithSpeakerDetails.speaker.lastName.toLowerCase()
    }
}
