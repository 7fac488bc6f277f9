package com.quaderel.domain.resources

import java.io.Serializable

/** One web resource of a category: HTML (html + css) shown in the app, or a url to open. */
data class ResourceDomainModel(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val order: Int,
    @JvmField val categoryId: Int,
    @JvmField val type: ResourceType,
    @JvmField val url: String?,
    @JvmField val css: String?,
    @JvmField val html: String?,
    @JvmField val createdAt: String,
    @JvmField val updatedAt: String
) : Serializable
