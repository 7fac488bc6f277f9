/*
 * Maps each TaxiDestinationResponse in the raw list, in order, to a domain model through
 * RestModelMapper; an empty list gives an empty result.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.taxi.TaxiDestinationResponse

internal class GetTaxiDestinationsMapper : (Any) -> List<*> {

    override fun invoke(item: Any): List<*> {
        return (item as List<TaxiDestinationResponse>).map {
            RestModelMapper.toTaxiDestinationDomainModel(it)
        }
    }
}
