/*
 * Maps the taxi order returned by a cancel request to the domain taxi order model through
 * RestModelMapper, and holds no state.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.taxi.TaxiOrderResponse
import com.quaderel.domain.taxi.model.TaxiOrderDomainModel

internal class CancelTaxiMapper :
    Function1<TaxiOrderResponse, TaxiOrderDomainModel> {
    override fun invoke(response: TaxiOrderResponse): TaxiOrderDomainModel =
        RestModelMapper.toDomainTaxiOrderDomainModel(response)
}
