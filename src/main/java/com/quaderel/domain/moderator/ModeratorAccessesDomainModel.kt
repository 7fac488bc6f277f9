package com.quaderel.domain.moderator

import app.exhibitor.items.ExhibitorDomainModel
import com.quaderel.domain.speakers.SpeakerDomainModel

/** The exhibitors and speakers the logged-in user moderates. */
data class ModeratorAccessesDomainModel(
    @JvmField val bravano: List<ExhibitorDomainModel>,
    @JvmField val speakers: List<SpeakerDomainModel>
)
