/*
 * Holds one venue category, linked to a component id, with a numeric order value.
 */
package com.quaderel.data.database.model.venues

internal data class VenuesCategoryDB(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val name: String,
    @JvmField val order: Int
)
