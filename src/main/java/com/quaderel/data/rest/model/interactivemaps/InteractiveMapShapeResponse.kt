/*
 * Gson model for the geometry of one map location, linked back to it by interactiveMapLocationId.
 */
package com.quaderel.data.rest.model.interactivemaps

import com.google.gson.annotations.SerializedName

/**
 * Center, radius, size, angle and polygonPoints are nullable, so any a shape lacks decode as null;
 * center, radius and size stay unparsed string lists.
 */
data class InteractiveMapShapeResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("interactive_map_location_id") val interactiveMapLocationId: Int,
    @SerializedName("color") val color: String,
    @SerializedName("thickness") val thickness: Int,
    @SerializedName("center") val center: ArrayList<String>?,
    @SerializedName("radius") val radius: ArrayList<String>?,
    @SerializedName("size") val size: ArrayList<String>?,
    @SerializedName("angle") val angle: Float?,
    @SerializedName("interactive_map_shape_polygon_points") val polygonPoints: List<InteractiveMapPolygonPointsResponse>?,
)
