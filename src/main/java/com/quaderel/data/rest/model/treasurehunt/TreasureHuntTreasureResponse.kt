/*
 * Holds one treasure-hunt treasure as Gson reads it: its id, name, point value and whether the
 * current user has scanned it.
 */
package com.quaderel.data.rest.model.treasurehunt

import com.google.gson.annotations.SerializedName

/**
 * The scan limit, scans left and availability times are nullable, so any of them may be absent;
 * the times stay as unparsed strings.
 */
data class TreasureHuntTreasureResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("points")
    val points: Int,
    @SerializedName("scanned_by_me")
    val scannedByMe: Boolean,
    @SerializedName("scan_limit")
    val scanLimit: Int?,
    @SerializedName("scans_left")
    val scansLeft: Int?,
    @SerializedName("date_time_start_available")
    val availableStartDate: String?,
    @SerializedName("date_time_end_available")
    val availableEndDate: String?
)
