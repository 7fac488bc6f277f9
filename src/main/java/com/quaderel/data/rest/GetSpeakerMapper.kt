/*
 * Casts the raw result to a SpeakerResponse and leaves the whole conversion to
 * RestModelMapper.toSpeakerWithDetails, which returns the speaker together with its details.
 */
package com.quaderel.data.rest

import speaker.SpeakerWithSpeakerDetails
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.speakers.SpeakerResponse

internal class GetSpeakerMapper : (Any) -> SpeakerWithSpeakerDetails {

    override fun invoke(item: Any): SpeakerWithSpeakerDetails {
        val response: SpeakerResponse = item as SpeakerResponse
        return RestModelMapper.toSpeakerWithDetails(response)
    }
}
