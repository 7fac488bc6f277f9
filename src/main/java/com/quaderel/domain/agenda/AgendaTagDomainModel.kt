package com.quaderel.domain.agenda

import java.io.Serializable

/** A tag of agenda sessions (a room or a track), with its colour. */
data class AgendaTagDomainModel(
    @JvmField val id: Int,
    @JvmField val order: Int,
    @JvmField val name: String,
    @JvmField val hex: String,
    @JvmField val eventId: Int
) : Serializable
