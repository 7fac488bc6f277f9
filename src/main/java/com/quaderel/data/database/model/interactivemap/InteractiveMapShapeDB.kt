/*
 * Room row model for one shape drawn on a map location: its type, colour, stroke thickness,
 * transparency and optional angle, plus optional geometry.
 */
package com.quaderel.data.database.model.interactivemap

import androidx.room.ColumnInfo
import androidx.room.Embedded
import interactivemap2.InteractiveMapVector2D
import items.ParameterlessItem

/**
 * Center, size and radius use the same vector type, so each gets its own column prefix to keep
 * them from colliding. Points is one named column, so Room needs a type converter to store the
 * list.
 */
data class InteractiveMapShapeDB(
  @JvmField val id: Int,
  @JvmField val interactiveMapLocationId: Int,
  @JvmField val type: ParameterlessItem,
  @JvmField val color: String,
  @JvmField val thickness: Int,
  @JvmField val angle: Float? = null,
  @JvmField val isTransparent: Boolean,
  @Embedded(prefix = "interactive_maps_map_location_shape_center_") @JvmField val center: InteractiveMapVector2D? = null,
  @Embedded(prefix = "interactive_maps_map_location_shape_size_") @JvmField val size: InteractiveMapVector2D? = null,
  @Embedded(prefix = "interactive_maps_map_location_shape_radius_") @JvmField val radius: InteractiveMapVector2D? = null,
  @ColumnInfo(name = "interactive_maps_map_location_shape_points") @JvmField val points: List<@JvmSuppressWildcards InteractiveMapVector2D>? = null
)
