package com.quaderel.domain.settings.editprofile

import java.io.Serializable

/** A tag an attendee can put on a profile for one event; color is a "#RRGGBB" string. */
data class ProfileTagDomainModel(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val priority: Int,
    @JvmField val color: String,
    @JvmField val eventId: Int
) : Serializable
