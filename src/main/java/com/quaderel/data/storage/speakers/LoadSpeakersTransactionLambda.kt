/*
 * Persists a loaded list of speaker categories by handing it, together with the request body, to
 * LoadSpeakersTransaction run through the storage database's runInTransaction.
 */
package com.quaderel.data.storage.speakers

import app.speaker.requests.LoadSpeakersDomainBody
import speaker.SpeakerCategoryWithSpeakers

internal class LoadSpeakersTransactionLambda(private val storage: SpeakersStorage,
                                            private val body: LoadSpeakersDomainBody) : (List<SpeakerCategoryWithSpeakers>) -> Unit {
    override fun invoke(categoryWithSpeakers: List<SpeakerCategoryWithSpeakers>) {
        return storage.database.runInTransaction(LoadSpeakersTransaction(storage, body, categoryWithSpeakers))
    }
}
