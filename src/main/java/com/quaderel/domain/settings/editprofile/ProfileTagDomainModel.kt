package com.quaderel.domain.settings.editprofile

import com.quaderel.domain.common.ITag
import java.io.Serializable

/** A tag an attendee can put on a profile for one event; color is a "#RRGGBB" string. */
data class ProfileTagDomainModel(
    override val id: Int,
    override val name: String,
    override val priority: Int,
    @JvmField val color: String,
    @JvmField val eventId: Int
) : Serializable, ITag {
    override val colorHex: String
        get() = color
}
