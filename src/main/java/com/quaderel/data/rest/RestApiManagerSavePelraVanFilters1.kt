/*
 * Maps the filter groups returned after saving into an insert model through
 * RestModelMapper.toPelraVanFilterGroups. They are tagged with the component id from the input
 * given at construction; no other part of that input is read.
 */
package com.quaderel.data.rest

import app.syveno.SavePelraVanFiltersInput
import business.matching.models.PelraVanFilterGroupsInsertModel
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.pelravan.PelraVanFilterGroupResponse

internal class RestApiManagerSavePelraVanFilters(
    private val filtersModel: SavePelraVanFiltersInput
) : Function1<List<PelraVanFilterGroupResponse>,
        PelraVanFilterGroupsInsertModel> {

    override fun invoke(
        response: List<PelraVanFilterGroupResponse>
    ): PelraVanFilterGroupsInsertModel {
        return RestModelMapper.toPelraVanFilterGroups(filtersModel.componentId, response)
    }

}
