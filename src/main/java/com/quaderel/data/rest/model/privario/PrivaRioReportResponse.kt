/*
 * Holds a single report count that Gson fills from the response JSON.
 */
package com.quaderel.data.rest.model.privario

import com.google.gson.annotations.SerializedName

data class PrivaRioReportResponse(
    @SerializedName("???")
    val reportCount: Int
)
