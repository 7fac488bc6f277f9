package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.taxi.TaxiOrderResponse
import com.quaderel.domain.taxi.model.TaxiOrderDomainModel

/**
 * Delegates taxi order mapping straight to the domain model, with no database step.
 */
internal class RestApiManagerOrderTaxi :
    Function1<TaxiOrderResponse, TaxiOrderDomainModel> {

    override fun invoke(response: TaxiOrderResponse): TaxiOrderDomainModel =
        RestModelMapper.toDomainTaxiOrderDomainModel(response)

}
