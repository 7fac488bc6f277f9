package com.quaderel.data.storage.speakers

import com.quaderel.data.database.model.speaker.SpeakerDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.speakers.SpeakerDomainModel

internal class SearchSpeakersMapper : (List<SpeakerDB>) -> List<SpeakerDomainModel> {
    /**
     * Plain speaker rows without details, converted in one batch by the shared mapper.
     */
    override fun invoke(speakers: List<SpeakerDB>): List<SpeakerDomainModel> = DataModelMapper.toDomainSpeakers(speakers)
}
