/*
 * Holds one stored resource within a category, typed by ResourceType, where html, css and url may
 * be null and timestamps are strings.
 */
package com.quaderel.data.database.model.resources

import com.quaderel.domain.resources.ResourceType

data class ResourceDB(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val resourcesCategoryId: Int,
    @JvmField val order: Int,
    @JvmField val resourceType: ResourceType,
    @JvmField val html: String?,
    @JvmField val css: String?,
    @JvmField val url: String?,
    @JvmField val createdAt: String,
    @JvmField val updatedAt: String
)
