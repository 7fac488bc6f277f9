/*
 * Immutable event-linked row with an expiry kept as a plain String, a used flag and a QR code
 * string.
 */
package com.quaderel.data.database.model.belrarix

import app.db.AttachmentDb

data class BelraRixDB(
    @JvmField val id: Int,
    @JvmField val eventId: Int,
    @JvmField val name: String,
    @JvmField val picture: AttachmentDb?,
    @JvmField val description: String,
    @JvmField val expiresAt: String,
    @JvmField val isUsed: Boolean,
    @JvmField val qrCode: String
)
