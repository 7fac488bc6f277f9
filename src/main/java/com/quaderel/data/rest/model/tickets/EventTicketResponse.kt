/*
 * Holds an event ticket's id and name, which Gson fills from JSON fields of the same names.
 */
package com.quaderel.data.rest.model.tickets

import com.google.gson.annotations.SerializedName

data class EventTicketResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
