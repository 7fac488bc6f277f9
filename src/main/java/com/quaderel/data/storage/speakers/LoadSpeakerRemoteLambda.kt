/*
 * Fetches one speaker's full details from the REST API, keyed by the event id plus the component
 * id and id taken from the given record, and saves the result locally.
 */
package com.quaderel.data.storage.speakers

import speaker.SpeakerWithSpeakerDetails
import io.reactivex.Single
import com.quaderel.data.rest.RestApiManager

internal class LoadSpeakerRemoteLambda(private val storage: SpeakersStorage,
                                      private val eventId: Int,
                                      private val speakerUuid: String) : (SpeakerWithSpeakerDetails) -> Single<SpeakerWithSpeakerDetails> {
    override fun invoke(speakerWithSpeakerDetails: SpeakerWithSpeakerDetails): Single<SpeakerWithSpeakerDetails> {
        // The save runs in doOnSuccess, so a failed request leaves storage untouched and the error
        // still reaches the subscriber.
        return (storage
            .api as RestApiManager)
            .getSpeaker(eventId, speakerWithSpeakerDetails.speaker.speakerComponentId, speakerWithSpeakerDetails.speaker.id.toInt())
            .doOnSuccess(LoadSpeakerSaveLambda(storage))
    }
}
