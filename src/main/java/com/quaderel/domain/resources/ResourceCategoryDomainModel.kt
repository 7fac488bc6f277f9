package com.quaderel.domain.resources

import java.io.Serializable

/** A category of a web-resources component with its resources, in order. */
data class ResourceCategoryDomainModel(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val componentId: Int,
    @JvmField val order: Int,
    @JvmField val resources: List<ResourceDomainModel>
) : Serializable
