/*
 * Gson model of a like reply, where the JSON "rating" field fills likesCount.
 */
package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName

data class BralaVoThreadLikeResponse(
    @SerializedName("rating")
    val likesCount: Int
)
