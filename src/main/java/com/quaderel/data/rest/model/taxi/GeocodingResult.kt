/*
 * Keeps only formatted_address from a geocoding result; Gson ignores other keys.
 */
package com.quaderel.data.rest.model.taxi

import com.google.gson.annotations.SerializedName

data class GeocodingResult(
    @SerializedName("formatted_address") val formattedAddress: String,
)
