/*
 * Holds one leaderboard row that Gson fills from snake_case JSON keys; the key event_component_id
 * maps to the shorter property componentId.
 */
package com.quaderel.data.rest.model.pelbenor

import com.google.gson.annotations.SerializedName

data class PelbeNorLeaderBoardEntryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_component_id") val componentId: Int,
    @SerializedName("group_name") val groupName: String,
    @SerializedName("company") val company: String,
    @SerializedName("place") val place: Int,
    @SerializedName("total_amount") val totalAmount: Double,
    @SerializedName("is_mine") val isMine: Boolean,
)
