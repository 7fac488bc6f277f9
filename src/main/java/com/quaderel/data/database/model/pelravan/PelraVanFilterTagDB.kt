package com.quaderel.data.database.model.pelravan

/**
 * Tag row; groupOrder repeats the parent group's order next to the tag's own order.
 */
data class PelraVanFilterTagDB(
    val id: Int,
    val pelraVanFilterGroupId: Int,
    val value: String,
    val order: Int,
    val groupOrder: Int,
    val hex: String,
    val selected: Boolean,
    val eventId: Int
)
