/*
 * Maps each PelraVanFilterTagResponse through RestModelMapper.toPelraVanFilterTagDomainModel and
 * keeps the order. The declared result is List<Any>, so callers see no element type.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.pelravan.PelraVanFilterTagResponse

internal class GetCommonFilterTagListMapper : (List<PelraVanFilterTagResponse>) -> List<Any> {

    override fun invoke(
        restFilterTagList: List<PelraVanFilterTagResponse>
    ): List<Any> {
        return restFilterTagList.map(RestModelMapper::toPelraVanFilterTagDomainModel)
    }
}
