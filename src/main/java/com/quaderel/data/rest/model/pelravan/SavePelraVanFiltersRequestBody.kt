package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName

/**
 * Serializes to a single "responses" array; an empty list sends an empty array.
 */
data class SavePelraVanFiltersRequestBody(
    @SerializedName("responses")
    val responses: List<BMFilterResponse>
)
