/*
 * Takes the formatted address of the first geocoding result, or an empty string when the results
 * list is empty.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.taxi.GeocodingResponse

internal object GetAddressFromLatLonMapper : (GeocodingResponse) -> String {

    override fun invoke(p1: GeocodingResponse): String {
        return p1.results.takeIf { it.isNotEmpty() }
            ?.let { it[0].formattedAddress }
            .orEmpty()
    }

}
