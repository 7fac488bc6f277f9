package com.quaderel.data.database.model.checkin

import app.db.AttachmentDb

/**
 * Check-in attendee row; groupTags is List<Nothing> and so always empty.
 */
data class CheckInUserDB(
    val id: String,
    val firstName: String,
    val lastName: String,
    val qrCode: String,
    val position: String?,
    val company: String?,
    val avatarAttachment: AttachmentDb?,
    val checkedIn: Boolean,
    val groupTags: List<Nothing>,
    val ticketName: String?
)
