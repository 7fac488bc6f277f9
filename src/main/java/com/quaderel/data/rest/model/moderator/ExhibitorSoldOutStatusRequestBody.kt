/*
 * Request body carrying one nullable sold-out flag under the JSON key sold_out.
 */
package com.quaderel.data.rest.model.moderator

import com.google.gson.annotations.SerializedName

data class ExhibitorSoldOutStatusRequestBody(
    @SerializedName("sold_out")
    val soldOut: Boolean?
)
