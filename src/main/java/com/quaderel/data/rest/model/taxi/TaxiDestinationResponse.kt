/*
 * Holds a taxi destination read by Gson, with name, address and lat/lon coordinates parsed as
 * Doubles.
 */
package com.quaderel.data.rest.model.taxi

import com.google.gson.annotations.SerializedName

data class TaxiDestinationResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("address") val address: String,
    @SerializedName("name") val name: String,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lon") val lon: Double,
)
