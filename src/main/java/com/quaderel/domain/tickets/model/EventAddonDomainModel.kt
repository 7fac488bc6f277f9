package com.quaderel.domain.tickets.model

import java.io.Serializable

/** An extra bought with an event ticket. */
data class EventAddonDomainModel(
    @JvmField val id: Int,
    @JvmField val name: String
) : Serializable
