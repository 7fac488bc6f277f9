/*
 * Casts the raw result to a list of SpeakerResponse and returns, as List<*>, the list that
 * RestModelMapper.toSpeakerDBs builds from it.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.speakers.SpeakerResponse

internal class GetSpeakersMapper : (Any) -> List<*> {

    override fun invoke(item: Any): List<*> {
        val response: List<SpeakerResponse> = item as List<SpeakerResponse>
        return RestModelMapper.toSpeakerDBs(response)
    }
}
