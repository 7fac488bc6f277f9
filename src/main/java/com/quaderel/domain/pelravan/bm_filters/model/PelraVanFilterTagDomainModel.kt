package com.quaderel.domain.pelravan.bm_filters.model

import java.io.Serializable

/**
 * A business-matching filter tag (what a user offers or looks for) within its group; selected
 * when the user has chosen it.
 */
data class PelraVanFilterTagDomainModel(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val order: Int,
    @JvmField val hex: String,
    @JvmField val pelraVanFilterGroupId: Int,
    @JvmField val selected: Boolean,
    @JvmField val eventId: Int
) : Serializable
