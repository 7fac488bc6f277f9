/*
 * Holds one filter tag decoded by Gson from a server response, with each JSON key mapped to the
 * property beside it.
 */
package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key missing from the JSON can leave a non-null String here
 * null.
 */
data class PelraVanFilterTagResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("business_matching_filter_group_id") val pelraVanFilterGroupId: Int,
    @SerializedName("value") val value: String,
    @SerializedName("order") val order: Int,
    @SerializedName("group_order") val groupOrder: Int,
    @SerializedName("hex") val hex: String,
    @SerializedName("selected") val selected: Boolean,
    @SerializedName("event_id") val eventId: Int
)
