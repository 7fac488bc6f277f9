/*
 * Converts a list of stored speakers with details into domain speakers element by element, keeping
 * the input order; an empty list yields an empty list.
 */
package com.quaderel.data.storage.speakers

import speaker.SpeakerWithSpeakerDetails
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.speakers.SpeakerDomainModel

internal class ObserveSpeakersWithDetailsMapper : (List<SpeakerWithSpeakerDetails>) -> List<SpeakerDomainModel> {
    override fun invoke(speakersWithSpeakerDetails: List<SpeakerWithSpeakerDetails>): List<SpeakerDomainModel> = speakersWithSpeakerDetails.map { DataModelMapper.toDomainSpeakerWithDetails(it) }
}
