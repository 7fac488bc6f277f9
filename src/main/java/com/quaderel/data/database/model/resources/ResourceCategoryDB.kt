package com.quaderel.data.database.model.resources

/**
 * Resource category under one event component; timestamps are kept as strings.
 */
data class ResourceCategoryDB(
    val id: Int,
    val name: String,
    val eventComponentId: Int,
    val order: Int,
    val createdAt: String,
    val updatedAt: String
)
