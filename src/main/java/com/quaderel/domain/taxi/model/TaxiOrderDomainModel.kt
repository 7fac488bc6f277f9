package com.quaderel.domain.taxi.model

import java.io.Serializable

/** A taxi the user ordered: from the start address to a destination, at the creation time. */
data class TaxiOrderDomainModel(
    @JvmField val id: Int,
    @JvmField val date: String,
    @JvmField val startPoint: String,
    @JvmField val destination: TaxiDestinationDomainModel,
    @JvmField val isCancelled: Boolean
) : Serializable
