package com.quaderel.data.database.model.resources

import com.quaderel.domain.resources.ResourceType

/**
 * One resource in a category; html, css and url are nullable, so each may be absent depending on
 * resourceType.
 */
data class ResourceDB(
    val id: Int,
    val title: String,
    val resourcesCategoryId: Int,
    val order: Int,
    val resourceType: ResourceType,
    val html: String?,
    val css: String?,
    val url: String?,
    val createdAt: String,
    val updatedAt: String
)
