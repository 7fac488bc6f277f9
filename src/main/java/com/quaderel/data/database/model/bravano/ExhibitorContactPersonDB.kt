package com.quaderel.data.database.model.bravano

import app.db.AttachmentDb

/**
 * Contact person shown for an exhibitor; order holds their position, and social profiles and
 * picture may be null.
 */
data class ExhibitorContactPersonDB(
    val id: Int,
    val exhibitorId: Int,
    val order: Int,
    val firstName: String,
    val lastName: String,
    val description: String,
    val phone: String,
    val email: String,
    val facebookProfile: String?,
    val twitterProfile: String?,
    val googleProfile: String?,
    val linkedProfile: String?,
    val pictureAttachment: AttachmentDb?
)
