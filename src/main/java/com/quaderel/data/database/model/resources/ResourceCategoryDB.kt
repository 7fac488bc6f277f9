/*
 * Holds one resource category for an event component, with timestamps kept as strings.
 */
package com.quaderel.data.database.model.resources

data class ResourceCategoryDB(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val eventComponentId: Int,
    @JvmField val order: Int,
    @JvmField val createdAt: String,
    @JvmField val updatedAt: String
)
