/*
 * Gson serializes this order body: start as address text, end as a numeric id.
 */
package com.quaderel.data.rest.model.taxi

import com.google.gson.annotations.SerializedName

data class TaxiOrderRequestBody(
    @SerializedName("start_point_address")
    val startPointAddress: String,
    @SerializedName("end_point_address_id")
    val endPointAddressId: Int,
)
