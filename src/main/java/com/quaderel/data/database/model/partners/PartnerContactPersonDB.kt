package com.quaderel.data.database.model.partners

import app.db.AttachmentDb

/**
 * Only firstName is required; every other contact field and the picture may be null.
 */
data class PartnerContactPersonDB(
    val id: Int,
    val partnerId: Int,
    val order: Int,
    val firstName: String,
    val lastName: String?,
    val description: String?,
    val phone: String?,
    val email: String?,
    val pictureAttachment: AttachmentDb?
)
