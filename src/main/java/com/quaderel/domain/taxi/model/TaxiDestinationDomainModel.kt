package com.quaderel.domain.taxi.model

import java.io.Serializable

/** A place a taxi can be ordered from or to. */
data class TaxiDestinationDomainModel(
    @JvmField val id: Int,
    @JvmField val address: String,
    @JvmField val name: String,
    @JvmField val lat: Double,
    @JvmField val lon: Double
) : Serializable
