package com.quaderel.data.database.model.jalvetec

import app.db.AttachmentDb

/**
 * Row of the `audio_visuals` table. One item of an audio-visual category: a file or a link.
 */
data class AudioVisualDB(
    @JvmField val id: Int,
    @JvmField val jalveTecCategoryId: Int,
    @JvmField val order: Int,
    @JvmField val title: String,
    @JvmField val type: String,
    @JvmField val linkUrl: String?,
    @JvmField val attachment: AttachmentDb?
)
