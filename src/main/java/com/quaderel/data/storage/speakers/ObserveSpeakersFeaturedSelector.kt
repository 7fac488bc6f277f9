/*
 * Supplies a speaker's order value as the second sort key in ObserveSpeakersSortFunction's
 * comparator.
 */
package com.quaderel.data.storage.speakers

import speaker.SpeakerWithSpeakerDetails

internal object ObserveSpeakersFeaturedSelector : (SpeakerWithSpeakerDetails) -> Int {
    override fun invoke(speakerWithSpeakerDetails: SpeakerWithSpeakerDetails): Int {
        return speakerWithSpeakerDetails.speaker.order
    }
}
