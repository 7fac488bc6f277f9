package com.quaderel.data.database.model.interactivemap

import androidx.room.Embedded
import app.db.AttachmentDb

/**
 * Room row for an interactive map; the embedded image columns carry the "interactive_maps_image_"
 * prefix, and a null image means all of those columns are null.
 */
data class InteractiveMapDB(
  val id: Int,
  val componentId: Int,
  val name: String,
  val order: Int,
  @Embedded(prefix = "interactive_maps_image_") val image: AttachmentDb?
)
