package com.quaderel.data.database.model.belrarix

import app.db.AttachmentDb

/**
 * Coupon category row for one event, and a picture that may be absent.
 */
data class BelraRixCategoryDB(
    val id: Int,
    val eventId: Int,
    val name: String,
    val picture: AttachmentDb?,
    val description: String,
    val redeemedByExhibitorCount: Int
)
