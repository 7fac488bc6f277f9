package com.quaderel.data.database.model.speaker

import app.db.AttachmentDb

/**
 * Speaker id is a String, matching speakerId in the join and details rows.
 */
data class SpeakerDB(
    val id: String,
    val speakerComponentId: Int,
    val uuid: String,
    val order: Int,
    val firstName: String,
    val lastName: String,
    val vip: Boolean,
    val position: String?,
    val company: String?,
    val avatarAttachment: AttachmentDb?
)
