/*
 * Holds a chosen pickup point's coordinates and address as a serializable view state.
 */
package com.quaderel.app.ui.event.taxi.order

import java.io.Serializable
import app.taxi.TaxiOrderViewState

class TaxiOrderUIModel {

    data class TaxiOrderStartPoint(
        val lat: Double,
        val lon: Double,
        val address: String
    ) : TaxiOrderViewState(), Serializable
}
