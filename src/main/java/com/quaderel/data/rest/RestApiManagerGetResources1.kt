/*
 * Flattens resource categories and their items into two lists, returned as one
 * CyteZaWithResources. Categories are copied field by field, and their timestamps pass through
 * unconverted. Each item's resourceType string is turned into a ResourceType by
 * ResourceType.fromString.
 */
package com.quaderel.data.rest

import app.cyteza.CyteZaWithResources
import com.quaderel.data.database.model.resources.ResourceCategoryDB
import com.quaderel.data.database.model.resources.ResourceDB
import com.quaderel.data.rest.model.resources.ResourcesCategoryResponse
import com.quaderel.domain.resources.ResourceType

class RestApiManagerGetResources1 : Function1<List<ResourcesCategoryResponse>, CyteZaWithResources> {
  override fun invoke(p1: List<ResourcesCategoryResponse>) = p1.run {
    val categories = mutableListOf<ResourceCategoryDB>()
    val resources = mutableListOf<ResourceDB>()
    forEach { resourceCategoryResponse ->
      categories.add(
        ResourceCategoryDB(
          id = resourceCategoryResponse.id,
          eventComponentId = resourceCategoryResponse.eventComponentId,
          name = resourceCategoryResponse.name,
          order = resourceCategoryResponse.order,
          createdAt = resourceCategoryResponse.createdAt,
          updatedAt = resourceCategoryResponse.updatedAt
        )
      )
      // Items are appended per category in response order. Each item keeps the resourcesCategoryId
      // sent with it rather than the enclosing category's id, and an empty items list adds
      // nothing.
      resources.addAll(
        resourceCategoryResponse.items.map { resource ->
          ResourceDB(
            id = resource.id,
            resourcesCategoryId = resource.resourcesCategoryId,
            resourceType = ResourceType.fromString(resource.resourceType),
            order = resource.order,
            createdAt = resource.createdAt,
            updatedAt = resource.updatedAt,
            title = resource.title,
            html = resource.html,
            css = resource.css,
            url = resource.url
          )
        }
      )
    }
    // Copies both lists into new ArrayLists for the result.
    CyteZaWithResources(ArrayList(categories), ArrayList(resources))
  }
}
