package com.quaderel.domain.bravano.model

import java.io.Serializable

/** A coloured tag of an exhibitor. */
data class ExhibitorTagDomainModel(
    @JvmField val id: Int,
    @JvmField val hex: String,
    @JvmField val value: String,
    @JvmField val priority: Int
) : Serializable
