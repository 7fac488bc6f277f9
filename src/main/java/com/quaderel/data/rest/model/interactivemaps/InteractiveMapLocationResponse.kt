package com.quaderel.data.rest.model.interactivemaps

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.bravano.ExhibitorResponse

/**
 * Gson response model for one map location. The shape_type key lands in a property named type, so
 * the Kotlin name and the JSON key differ. Bravano is a list and may be empty.
 */
data class InteractiveMapLocationResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("interactive_map_id") val interactiveMapId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("shape") val shape: InteractiveMapShapeResponse,
    @SerializedName("shape_type") val type: String,
    @SerializedName("is_transparent") val isTransparent: Boolean,
    @SerializedName("bravano") val bravano: List<ExhibitorResponse>,
)
