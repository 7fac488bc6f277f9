/*
 * Holds the like count that Gson reads from the JSON "rates" key.
 */
package com.quaderel.data.rest.model.privario

import com.google.gson.annotations.SerializedName

data class PrivaRioLikeResponse(
    @SerializedName("rates")
    val likesCount: Int
)
