package com.quaderel.data.database.model.pelravan

/**
 * Filter group row of an event; its tags point back to it through their group id.
 */
data class PelraVanFilterGroupDB(
    val id: Int,
    val eventId: Int,
    val name: String,
    val order: Int,
    val multiChoice: Boolean,
    val required: Boolean,
    val question: String,
    val questionVisible: Boolean
)
