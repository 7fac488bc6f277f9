/*
 * Gson model of one partner category, holding its PartnerResponse entries from the partners array.
 */
package com.quaderel.data.rest.model.partners

import com.google.gson.annotations.SerializedName

/**
 * partnersComponentId is read from the "event_component_id" key.
 */
data class PartnersCategoryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_component_id") val partnersComponentId: Int,
    @SerializedName("level") val level: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("name") val name: String?,

    @SerializedName("partners") val partners: List<PartnerResponse>
)
