/*
 * Converts a raw list of TaxiOrderResponse into domain taxi orders, one per element, in the same
 * order.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.taxi.TaxiOrderResponse

internal class GetTaxiOrdersMapper : (Any) -> List<*> {

    override fun invoke(item: Any): List<*> {
        // toList copies the list before mapping.
        return (item as List<TaxiOrderResponse>).toList().map {
            RestModelMapper.toDomainTaxiOrderDomainModel(it)
        }
    }
}
