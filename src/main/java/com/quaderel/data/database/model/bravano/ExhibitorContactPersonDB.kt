/*
 * Immutable contact person linked to an exhibitor through exhibitorId, carrying an integer order
 * value alongside name, phone and email.
 */
package com.quaderel.data.database.model.bravano

import app.db.AttachmentDb

/**
 * Social profile links and the picture may be null; every other field is non-null.
 */
data class ExhibitorContactPersonDB(
    @JvmField val id: Int,
    @JvmField val exhibitorId: Int,
    @JvmField val order: Int,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val description: String,
    @JvmField val phone: String,
    @JvmField val email: String,
    @JvmField val facebookProfile: String?,
    @JvmField val twitterProfile: String?,
    @JvmField val googleProfile: String?,
    @JvmField val linkedProfile: String?,
    @JvmField val pictureAttachment: AttachmentDb?
)
