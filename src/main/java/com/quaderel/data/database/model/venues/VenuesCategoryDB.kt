package com.quaderel.data.database.model.venues

/**
 * Order is a plain integer field; the code here does not check uniqueness.
 */
internal data class VenuesCategoryDB(
    val id: Int,
    val componentId: Int,
    val name: String,
    val order: Int
)
