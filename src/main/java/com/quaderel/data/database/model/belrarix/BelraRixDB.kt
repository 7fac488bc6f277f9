package com.quaderel.data.database.model.belrarix

import app.db.AttachmentDb

/**
 * Coupon row for one event; expiresAt is kept as text, and isUsed records whether it was redeemed.
 */
data class BelraRixDB(
    val id: Int,
    val eventId: Int,
    val name: String,
    val picture: AttachmentDb?,
    val description: String,
    val expiresAt: String,
    val isUsed: Boolean,
    val qrCode: String
)
