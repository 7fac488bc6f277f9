/*
 * Reports speaker category data as loaded exactly when the list has at least one entry.
 */
package com.quaderel.data.storage.speakers

import speaker.SpeakerCategoryWithSpeakers

internal object IsComponentDataLoadedPredicate : (List<SpeakerCategoryWithSpeakers>) -> Boolean {
    override
    fun invoke(data: List<SpeakerCategoryWithSpeakers>): Boolean = data.isNotEmpty()
}
