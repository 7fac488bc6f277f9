/*
 * Accepts every speaker record unconditionally, so no loaded speaker is ever filtered out.
 */
package com.quaderel.data.storage.speakers

import speaker.SpeakerWithSpeakerDetails

internal object LoadSpeakerFilter : (SpeakerWithSpeakerDetails) -> Boolean {
    override fun invoke(speakerWithSpeakerDetails: SpeakerWithSpeakerDetails): Boolean {
        return true
    }
}
