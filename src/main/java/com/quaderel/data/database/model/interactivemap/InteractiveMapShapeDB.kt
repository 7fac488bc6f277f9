package com.quaderel.data.database.model.interactivemap

import androidx.room.ColumnInfo
import androidx.room.Embedded
import interactivemap2.InteractiveMapVector2D
import shape.ParameterlessItem

/**
 * One drawn shape of a location; the three embedded vectors use distinct prefixes so their columns
 * cannot collide, and any of them may be null.
 */
data class InteractiveMapShapeDB(
  val id: Int,
  val interactiveMapLocationId: Int,
  val type: ParameterlessItem,
  val color: String,
  val thickness: Int,
  val angle: Float? = null,
  val isTransparent: Boolean,
  @Embedded(prefix = "interactive_maps_map_location_shape_center_") val center: InteractiveMapVector2D? = null,
  @Embedded(prefix = "interactive_maps_map_location_shape_size_") val size: InteractiveMapVector2D? = null,
  @Embedded(prefix = "interactive_maps_map_location_shape_radius_") val radius: InteractiveMapVector2D? = null,
  @ColumnInfo(name = "interactive_maps_map_location_shape_points") val points: List<@JvmSuppressWildcards InteractiveMapVector2D>? = null
)
