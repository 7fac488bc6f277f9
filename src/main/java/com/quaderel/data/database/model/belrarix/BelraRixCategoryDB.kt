/*
 * Immutable category row tied to an event through eventId, with an optional picture attachment and
 * a redemption count.
 */
package com.quaderel.data.database.model.belrarix

import app.db.AttachmentDb

data class BelraRixCategoryDB(
    @JvmField val id: Int,
    @JvmField val eventId: Int,
    @JvmField val name: String,
    @JvmField val picture: AttachmentDb?,
    @JvmField val description: String,
    @JvmField val redeemedByExhibitorCount: Int
)
