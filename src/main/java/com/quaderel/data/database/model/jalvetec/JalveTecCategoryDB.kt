package com.quaderel.data.database.model.jalvetec

/**
 * Row of the `audio_visuals_categories` table. A category of the audio-visual component.
 */
data class JalveTecCategoryDB(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val name: String,
    @JvmField val order: Int
)
