/*
 * Paging metadata: a total item count and whether more items remain.
 */
package com.quaderel.data.rest.model.notification

import com.google.gson.annotations.SerializedName

data class LastIdMetaResponse(
    @SerializedName("all_items")
    val allItems: Int,
    @SerializedName("is_more")
    val isMore: Boolean
)
