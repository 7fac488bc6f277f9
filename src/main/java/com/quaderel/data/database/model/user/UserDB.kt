package com.quaderel.data.database.model.user

import app.db.AttachmentDb
import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB

/**
 * User id is a String here; the tag lists are stored as JSON text.
 */
data class UserDB(
    @JvmField val id: String,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val qrCode: String,
    @JvmField val position: String?,
    @JvmField val company: String?,
    @JvmField val tags: List<UserTagDB>,
    @JvmField val pelraVanFilterTags: List<PelraVanFilterTagDB>,
    @JvmField val avatarAttachment: AttachmentDb?
)
