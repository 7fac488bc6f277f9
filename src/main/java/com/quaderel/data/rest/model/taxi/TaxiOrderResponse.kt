/*
 * Holds a taxi order read by Gson: the end point nests a full TaxiDestinationResponse, while start
 * address and createdAt stay strings.
 */
package com.quaderel.data.rest.model.taxi

import com.google.gson.annotations.SerializedName

data class TaxiOrderResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("start_point_address") val startPointAddress: String,
    @SerializedName("end_point_address") val endPointAddress: TaxiDestinationResponse,
    @SerializedName("canceled") val canceled: Boolean,
)
