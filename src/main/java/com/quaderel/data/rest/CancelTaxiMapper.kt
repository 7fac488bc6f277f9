package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.taxi.TaxiOrderResponse
import com.quaderel.domain.taxi.model.TaxiOrderDomainModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CancelTaxiMapper :
    FunctionReferenceImpl(
        1,
        RestModelMapper,
        RestModelMapper::class.java,
        "toDomainTaxiOrderDomainModel",
        "toDomainTaxiOrderDomainModel(Lcom/quaderel/data/rest/model/taxi/TaxiOrderResponse;)Lcom/quaderel/domain/taxi/model/TaxiOrderDomainModel;",
        0
    ),
    Function1<TaxiOrderResponse, TaxiOrderDomainModel> {
    /**
     * Result goes straight to the domain model, with no database form in between.
     */
    override fun invoke(response: TaxiOrderResponse): TaxiOrderDomainModel =
        (receiver as RestModelMapper).toDomainTaxiOrderDomainModel(response)
}
