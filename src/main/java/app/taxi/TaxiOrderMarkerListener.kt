package app.taxi

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.quaderel.app.ui.event.taxi.order.TaxiOrderFragment

class TaxiOrderMarkerListener(val fragment: TaxiOrderFragment) :
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener,
    GoogleMap.OnCameraMoveStartedListener {
    /**
     * The marker's tag must hold an Int, or the cast throws. The click is always reported as not
     * consumed.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        fragment.viewModel.onMarkerSelection(marker.tag as Int)
        return false
    }

    /**
     * The selection is only cleared while the taxi order screen is in its default state, so other
     * states keep their marker.
     */
    override fun onMapClick(latLng: LatLng) {
        if (fragment.viewModel.viewLiveData.value == TaxiOrderDefaultState.INSTANCE) {
            fragment.viewModel.onMarkerSelection(null)
        }
    }

    /**
     * A move started by a user gesture deselects the start point.
     */
    override fun onCameraMoveStarted(reason: Int) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            fragment.viewModel.deselectStartPoint()
        }
    }
}
