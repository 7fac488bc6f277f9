package com.quaderel.data.database.model.checkin

import app.db.AttachmentDb

/**
 * Check-in attendee row; groupTags are the user group tags, stored as JSON text.
 */
data class CheckInUserDB(
    @JvmField val id: String,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val qrCode: String,
    @JvmField val position: String?,
    @JvmField val company: String?,
    @JvmField val avatarAttachment: AttachmentDb?,
    @JvmField val checkedIn: Boolean,
    @JvmField val groupTags: List<com.quaderel.data.database.model.user.UserTagDB>,
    @JvmField val ticketName: String?
)
