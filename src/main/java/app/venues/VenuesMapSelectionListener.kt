/*
 * Keeps the map's selected marker and the venue list's highlighting in step. Each marker's tag
 * holds a venue id as an Int. Selecting a marker scrolls the list to that venue and rebuilds the
 * adapter items so only the matching venue is highlighted. A tap on the map clears selectedMarker
 * and makes every item plain. Every adapter item must be a VenueListItem, or the casts fail.
 */
package app.venues

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.quaderel.app.ui.event.venues.map.VenuesMapFragment
import com.quaderel.viamedica.R

class VenuesMapSelectionListener(
    val fragment: VenuesMapFragment
) : GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener {

    // A tapped marker selects its venue (the map still centres it and opens its window); a tap on
    // the map itself clears the selection.
    override fun onMarkerClick(marker: Marker): Boolean {
        onSelectionChanged(marker)
        return false
    }

    override fun onMapClick(point: LatLng) {
        fragment.selectedMarker = null
        fragment._venuesAdapter.items = fragment._venuesAdapter.items.map { PlainVenueItem((it as VenueListItem).venue) }
    }

    private fun onSelectionChanged(event: Marker) {
        // The marker's tag must hold an Int venue id; any other tag fails the cast.
        val venueId = event.tag as Int
        val venuesRecyclerView = fragment.findCachedViewById(R.id.venues_map_recycler_view) as RecyclerView

        val position = fragment._venuesAdapter.findPositionOfVenue(venueId)
        venuesRecyclerView.smoothScrollToPosition(position)

        fragment.selectedMarker = event
        fragment._venuesAdapter.items = fragment._venuesAdapter.items.map {
            val currentId = (it as VenueListItem).venue.venueId
            // Read back from the selectedMarker set just above, so it equals venueId for every
            // item.
            val lectureId = fragment.selectedMarker?.tag as Int?

            if (lectureId != null && currentId == lectureId) {
                HighlightedVenueItem(it.venue)
            } else {
                PlainVenueItem(it.venue)
            }
        }
    }

}
