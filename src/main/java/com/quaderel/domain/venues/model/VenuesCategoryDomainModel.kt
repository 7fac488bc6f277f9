/*
 * Describes a venue category as a Serializable value that also serves as a Filterable entry,
 * giving filtering code its id, name and a colour.
 */
package com.quaderel.domain.venues.model

import app.filter.Filterable

import java.io.Serializable

class VenuesCategoryDomainModel(
    val categoryId: Int,
    val componentId: Int,
    val name: String,
    val order: Int
) : Filterable, Serializable {

    /**
     * Converts the int id to its decimal text; for example, categoryId 7 gives "7".
     */
    override fun getFilterId(): String = categoryId.toString()

    override fun getFilterName(): String = name

    /**
     * Every category reports the same colour, whatever its id.
     */
    override fun getFilterColor(): String = "#E00000"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VenuesCategoryDomainModel) return false

        if (categoryId != other.categoryId) return false
        if (componentId != other.componentId) return false
        if (name != other.name) return false
        if (order != other.order) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same 31-based folding, over categoryId, componentId, name and order in the
        // order equals checks them.
        var result = categoryId
        result = 31 * result + componentId
        result = 31 * result + name.hashCode()
        result = 31 * result + order
        return result
    }

    override fun toString(): String =
        "VenuesCategoryDomainModel(" +
                "id=$categoryId, " +
                "componentId=$componentId, " +
                "name=$name, " +
                "order=$order" +
                ")"
}
