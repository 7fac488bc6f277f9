package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import app.syveno.LoadPelraVanFiltersInput

/**
 * Groups filters under the componentId of the input passed at construction, not one taken from the
 * response.
 */
internal class LoadPelraVanFiltersFunction(private val filters: LoadPelraVanFiltersInput) :
    Function1<List<Filter>, List<PelraVanFilterGroup>> {
    override fun invoke(response: List<Filter>): List<PelraVanFilterGroup> {
        return RestModelMapper.toPelraVanFilterGroups(
            filters.componentId,
            response
        )
    }
}
