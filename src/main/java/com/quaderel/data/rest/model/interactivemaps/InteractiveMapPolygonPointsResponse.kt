/*
 * Gson model wrapping a polygon's points as raw JSON strings.
 */
package com.quaderel.data.rest.model.interactivemaps

import com.google.gson.annotations.SerializedName

data class InteractiveMapPolygonPointsResponse(
    @SerializedName("points") val points: List<String>,
)
