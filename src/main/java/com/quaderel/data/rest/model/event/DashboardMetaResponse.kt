/*
 * Gson model of paging metadata: the "all_item" count, the current page and the page limit.
 */
package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName

data class DashboardMetaResponse (
    @SerializedName("all_item") val allItems : Int,
    @SerializedName("current_page") val currentPage : Int,
    @SerializedName("limit") val limit : Int,
)
