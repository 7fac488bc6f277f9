/*
 * Gson model of one event component and its icon. Because each property has its own
 * @SerializedName key, such as default or visible_in_app, renaming a property leaves the JSON
 * unchanged.
 */
package com.quaderel.data.rest.model.component

import com.google.gson.annotations.SerializedName

/** One component (module) of an event, as the side menu lists it. */
data class RestComponent(
    @SerializedName("id") val id: Int,
    @SerializedName("event_id") val eventId: Int,
    @SerializedName("label") val label: String,
    @SerializedName("icon") val icon: RestComponentIcon,
    @SerializedName("component_name") val componentName: String,
    @SerializedName("order") val order: Int,
    @SerializedName("default") val isDefault: Boolean,
    @SerializedName("visible_in_app") val isVisibleInApp: Boolean,
    @SerializedName("additional_info") val additionalInfo: String,
    @SerializedName("uuid") val uuid: String
)

/**
 * The icon's uuid is an Int, while the component's uuid is a String.
 */
data class RestComponentIcon(
    @SerializedName("uuid") val uuid: Int,
    @SerializedName("url") val url: String
)
