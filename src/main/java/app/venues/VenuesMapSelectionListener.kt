package app.venues

import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.venues.map.VenuesMapFragment
import com.quaderel.viamedica.R
import mapevents.SelectionEvent
import mapselection.OnSelectionChangedListener

class VenuesMapSelectionListener(
    val fragment: VenuesMapFragment
) : OnSelectionChangedListener {

    override fun onSelectionChanged(event: SelectionEvent) {
        // The selected value must be an Int venue id; any other type throws here.
        val venueId = event.selectedValue() as Int
        val venuesRecyclerView = fragment.findCachedViewById(R.id.venues_map_recycler_view) as RecyclerView

        // The recycler scrolls to the venue before the items are rebuilt, using positions from the
        // current list.
        val position = fragment._venuesAdapter.findPositionOfVenue(venueId)
        venuesRecyclerView.smoothScrollToPosition(position)

        fragment.selection = event
        // Every item is rebuilt, so exactly the venue matching the selection is highlighted and
        // all others become plain.
        fragment._venuesAdapter.items = fragment._venuesAdapter.items.map {
            val currentId = it.venue.venueId
            val lectureId = fragment.selection?.selectedValue() as Int?

            if (lectureId != null && currentId == lectureId) {
                HighlightedVenueItem(it.venue)
            } else {
                PlainVenueItem(it.venue)
            }
        }
    }

}
