/*
 * Gson maps a resources category belonging to an event component, with its nested
 * www_resources_items array as ResourceResponse objects.
 */
package com.quaderel.data.rest.model.resources

import com.google.gson.annotations.SerializedName

data class ResourcesCategoryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("event_component_id") val eventComponentId: Int,
    @SerializedName("www_resources_items") val items: List<ResourceResponse>,
    @SerializedName("order") val order: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String
)
