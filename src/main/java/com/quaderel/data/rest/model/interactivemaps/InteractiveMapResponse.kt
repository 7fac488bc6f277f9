/*
 * Gson model for one interactive map, nesting its image attachment and its location list; the
 * event_component_id key lands in a property named componentId, so the names differ.
 */
package com.quaderel.data.rest.model.interactivemaps

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

data class InteractiveMapResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_component_id") val componentId: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: AttachmentResponse,
    @SerializedName("interactive_map_locations") val interactiveMapLocations: List<InteractiveMapLocationResponse>,
)
