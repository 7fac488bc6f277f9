package com.quaderel.data.storage.speakers

import speaker.SpeakerWithSpeakerDetails
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.speakers.SpeakerDomainModel

internal class ObserveSpeakerMapper : (SpeakerWithSpeakerDetails) -> SpeakerDomainModel {
    /**
     * Maps a single stored speaker with its details to the domain model.
     */
    override fun invoke(speakerWithSpeakerDetails: SpeakerWithSpeakerDetails): SpeakerDomainModel = DataModelMapper.toDomainSpeakerWithDetails(speakerWithSpeakerDetails)
}
