package com.quaderel.data.database.model.banner

import app.db.AttachmentDb
import placement.BannerPlacement

/** Row of the `banners` table; the image fills the image_* columns. */
data class BannerDB(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val eventId: Int,
    @JvmField val targetComponentId: Int?,
    @JvmField val order: Int,
    @JvmField val title: String,
    @JvmField val placement: BannerPlacement,
    @JvmField val redirectUrl: String,
    @JvmField val image: AttachmentDb?
)
