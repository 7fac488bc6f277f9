/*
 * Body that Gson serializes to save filter selections, sent under the responses key as
 * BMFilterResponse entries that each pair a group id with tag ids.
 */
package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName

data class SavePelraVanFiltersRequestBody(
    @SerializedName("responses")
    val responses: List<BMFilterResponse>
)

/** The tags chosen in one filter group. */
data class BMFilterResponse(
    @SerializedName("business_matching_filter_group_id") val filterGroupId: Int,
    @SerializedName("business_matching_filter_tag_ids") val filterTagIds: List<Int>
)
