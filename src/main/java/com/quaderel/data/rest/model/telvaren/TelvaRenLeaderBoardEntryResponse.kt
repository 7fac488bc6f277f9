/*
 * One leaderboard row: component id, exhibitor code, client name and a total amount parsed as a
 * Double.
 */
package com.quaderel.data.rest.model.telvaren

import com.google.gson.annotations.SerializedName

data class TelvaRenLeaderBoardEntryResponse(
    @SerializedName("event_component_id")
    val componentId: Int,
    @SerializedName("exhibitor_code")
    val exhibitorCode: String,
    @SerializedName("client_name")
    val clientName: String,
    @SerializedName("total_amount")
    val totalAmount: Double
)
