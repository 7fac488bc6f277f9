/*
 * Room row model for an interactive map that belongs to a component, with an optional image.
 */
package com.quaderel.data.database.model.interactivemap

import androidx.room.Embedded
import app.db.AttachmentDb

/**
 * The image's columns carry the interactive_maps_image_ prefix; Room yields null here when all of
 * them are null.
 */
data class InteractiveMapDB(
  @JvmField val id: Int,
  @JvmField val componentId: Int,
  @JvmField val name: String,
  @JvmField val order: Int,
  @Embedded(prefix = "interactive_maps_image_") @JvmField val image: AttachmentDb?
)
