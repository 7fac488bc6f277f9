/*
 * Builds the filter groups insert model by delegating the response to RestModelMapper. It pairs
 * the groups with the component id taken from the input passed at construction, so one instance
 * always maps for that single component.
 */
package com.quaderel.data.rest

import business.matching.models.PelraVanFilterGroupsInsertModel
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.pelravan.PelraVanFilterGroupResponse
import app.syveno.LoadPelraVanFiltersInput

internal class LoadPelraVanFiltersFunction(private val filters: LoadPelraVanFiltersInput) :
    Function1<List<PelraVanFilterGroupResponse>, PelraVanFilterGroupsInsertModel> {
    override fun invoke(response: List<PelraVanFilterGroupResponse>): PelraVanFilterGroupsInsertModel {
        return RestModelMapper.toPelraVanFilterGroups(
            filters.componentId,
            response
        )
    }
}
