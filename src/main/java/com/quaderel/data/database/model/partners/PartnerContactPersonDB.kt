/*
 * Holds one contact person of a partner, linked by partnerId and placed by order.
 */
package com.quaderel.data.database.model.partners

import app.db.AttachmentDb

/**
 * Only firstName is required; every other detail and the picture may be null.
 */
data class PartnerContactPersonDB(
    @JvmField val id: Int,
    @JvmField val partnerId: Int,
    @JvmField val order: Int,
    @JvmField val firstName: String,
    @JvmField val lastName: String?,
    @JvmField val description: String?,
    @JvmField val phone: String?,
    @JvmField val email: String?,
    @JvmField val pictureAttachment: AttachmentDb?
)
