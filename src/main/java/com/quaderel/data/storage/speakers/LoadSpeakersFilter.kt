/*
 * Accepts every list of speaker categories, including an empty one, so nothing is filtered out.
 */
package com.quaderel.data.storage.speakers

import speaker.SpeakerCategoryWithSpeakers

internal object LoadSpeakersFilter : (List<SpeakerCategoryWithSpeakers>) -> Boolean {
    override fun invoke(categoryWithSpeakers: List<SpeakerCategoryWithSpeakers>): Boolean {
        return true
    }
}
