package com.quaderel.data.storage.speakers

import com.quaderel.data.database.model.speaker.SpeakerWithSpeakerDetailsDB
import io.reactivex.Single

internal class LoadSpeakerRemoteLambda(private val storage: SpeakersStorage,
                                      private val eventId: Int,
                                      private val speakerUuid: String) : (SpeakerWithSpeakerDetailsDB) -> Single<SpeakerWithSpeakerDetailsDB> {
    /**
     * Refetches using the id of the cached row plus the given uuid, and stores the result only on
     * success; an error leaves the stored copy as it is.
     */
    override fun invoke(speakerWithSpeakerDetails: SpeakerWithSpeakerDetailsDB): Single<SpeakerWithSpeakerDetailsDB> {
        return storage
            .api
            .getSpeaker(eventId, speakerWithSpeakerDetails.speaker.id, speakerUuid)
            .doOnSuccess(LoadSpeakerSaveLambda(storage))
    }
}
