package com.quaderel.data.storage.speakers

import com.quaderel.data.database.model.speaker.SpeakerWithSpeakerDetailsDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.speakers.SpeakerDomainModel

internal class ObserveSpeakersWithDetailsMapper : (List<SpeakerWithSpeakerDetailsDB>) -> List<SpeakerDomainModel> {
    /**
     * Maps each speaker one by one, keeping the input order and size.
     */
    override fun invoke(speakersWithSpeakerDetails: List<SpeakerWithSpeakerDetailsDB>): List<SpeakerDomainModel> = speakersWithSpeakerDetails.map { DataModelMapper.toSpeakerDomainModel(it) }
}
