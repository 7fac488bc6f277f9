package com.quaderel.data.storage.speakers

import com.quaderel.data.database.model.speaker.SpeakerWithSpeakerDetailsDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.speakers.SpeakerDomainModel

internal class ObserveSpeakerMapper : (SpeakerWithSpeakerDetailsDB) -> SpeakerDomainModel {
    /**
     * Maps a single stored speaker with its details to the domain model.
     */
    override fun invoke(speakerWithSpeakerDetails: SpeakerWithSpeakerDetailsDB): SpeakerDomainModel = DataModelMapper.toSpeakerDomainModel(speakerWithSpeakerDetails)
}
