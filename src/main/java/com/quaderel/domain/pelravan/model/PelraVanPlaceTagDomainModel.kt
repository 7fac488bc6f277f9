package com.quaderel.domain.pelravan.model

import java.io.Serializable

/** A place where business-matching meetings are held, shown as a coloured tag. */
data class PelraVanPlaceTagDomainModel(
    @JvmField val id: Int,
    @JvmField val hex: String,
    @JvmField val value: String,
    @JvmField val priority: Int
) : Serializable
