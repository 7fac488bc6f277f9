package com.quaderel.data.storage.moderator

import bravano.ExhibitorWithJoins
import com.quaderel.data.database.model.bravano.ExhibitorDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.moderator.ModeratorAccessesDomainModel
import com.quaderel.data.database.model.speaker.SpeakerDB

/**
 * The exhibitors and speakers the logged-in user moderates, from their stored rows; the moderator
 * list shows neither contacts nor map locations, so none are joined.
 */
object ObserveModeratorAccessesCombiner : (List<ExhibitorDB>, List<SpeakerDB>) -> ModeratorAccessesDomainModel {
    override fun invoke(bravano: List<ExhibitorDB>, speakers: List<SpeakerDB>) = ModeratorAccessesDomainModel(
        bravano.map { DataModelMapper.toDomainExhibitorWithJoins(ExhibitorWithJoins(it, ArrayList<Any>(), ArrayList<Any>(), ArrayList<Any>(), ArrayList<Any>()), 0) },
        speakers.map { DataModelMapper.toDomainSpeaker(it) }
    )
}
