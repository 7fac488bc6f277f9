package com.quaderel.data.database.model.user

import app.db.AttachmentDb

/**
 * User id is a String here, while tag lists hold Int ids.
 */
data class UserDB(
    @JvmField val id: String,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val qrCode: String,
    @JvmField val position: String?,
    @JvmField val company: String?,
    @JvmField val tags: List<Int>,
    @JvmField val pelraVanFilterTags: List<Int>,
    @JvmField val avatarAttachment: AttachmentDb?
)
