package com.quaderel.data.database.model.user

import app.db.AttachmentDb

/**
 * User id is a String here, while tag lists hold Int ids.
 */
data class UserDB(
    val id: String,
    val firstName: String,
    val lastName: String,
    val qrCode: String,
    val position: String?,
    val company: String?,
    val tags: List<Int>,
    val pelraVanFilterTags: List<Int>,
    val avatarAttachment: AttachmentDb?
)
