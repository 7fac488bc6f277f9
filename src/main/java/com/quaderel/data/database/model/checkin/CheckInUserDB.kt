package com.quaderel.data.database.model.checkin

import app.db.AttachmentDb

/**
 * Check-in attendee row; groupTags is List<Nothing> and so always empty.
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
    @JvmField val groupTags: List<Nothing>,
    @JvmField val ticketName: String?
)
