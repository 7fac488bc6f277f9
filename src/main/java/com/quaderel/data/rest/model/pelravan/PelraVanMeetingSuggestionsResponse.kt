/*
 * Gson model of a meeting-suggestions reply with two lists of PelraVanMeetingSuggestionResponse,
 * read from the common_part_list and mismatched_list keys.
 */
package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName

data class PelraVanMeetingSuggestionsResponse(
    @SerializedName("common_part_list")
    val commonPart: List<PelraVanMeetingSuggestionResponse>,
    @SerializedName("mismatched_list")
    val mismatchedList: List<PelraVanMeetingSuggestionResponse>
)
