/*
 * Turns a raw list of TreasureHuntTreasureResponse into domain treasure models, mapping each
 * element separately through RestModelMapper and keeping the input order.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntTreasureResponse

internal class GetTreasureHuntMyPointsMapper : (Any) -> List<*> {

    override fun invoke(item: Any): List<*> {
        // The annotation only silences the generic cast warning.
        @Suppress("UNCHECKED_CAST")
        val treasureResponses = item as List<TreasureHuntTreasureResponse>
        return treasureResponses.map {
            RestModelMapper.toDomainTreasureHuntTreasureDomainModel(it)
        }
    }
}
