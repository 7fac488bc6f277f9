package app.taxi

import com.quaderel.app.ui.event.taxi.order.TaxiOrderFragment
import map.MapMarker
import parcel.MarkerListener

class TaxiOrderMarkerListener(val fragment: TaxiOrderFragment) : MarkerListener {
    /**
     * The marker value must hold an Int, or the cast throws.
     */
    override fun onMarkerSelected(marker: MapMarker) {
        fragment.viewModel.onMarkerSelection(marker.value as Int)
    }
}
