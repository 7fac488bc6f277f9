package androidx.navigation;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.maps.model.LatLng;
import com.quaderel.app.ui.event.taxi.order.TaxiOrderFragment;
import com.quaderel.app.ui.event.taxi.order.TaxiOrderUIModel;
import com.quaderel.app.ui.event.taxi.order.TaxiOrderViewModel;
import com.quaderel.domain.component.info.ComponentInfoDomainModel;
import com.quaderel.domain.taxi.model.TaxiDestinationDomainModel;

import app.taxi.ActionTaxiOrderFragmentToTaxiOrderSummaryFragment;
import app.taxi.TaxiOrderLoadingState;

/**
 * R8 lambda group of click listeners (target, kind). The only one built is kind 28, the taxi
 * order screen's bottom button: in the destination view a chosen destination moves on to the
 * pickup view; in the pickup view the map's centre is taken as the start point, and once its
 * address is known a second click opens the order summary.
 */
public final class TaxiOrderButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TaxiOrderButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        TaxiOrderFragment fragment = (TaxiOrderFragment) target;
        TaxiOrderViewModel viewModel = fragment.getViewModel();
        TaxiDestinationDomainModel endPoint = viewModel.getEndPointLiveData().getValue();
        if (viewModel.getViewLiveData().getValue() != TaxiOrderLoadingState.INSTANCE) {
            if (endPoint != null) {
                viewModel.setPickupView();
            }
            return;
        }
        TaxiOrderUIModel.TaxiOrderStartPoint startPoint = viewModel.getStartPointLiveData().getValue();
        if (startPoint == null) {
            LatLng center = fragment._googleMap.getCameraPosition().target;
            ComponentInfoDomainModel.Taxi info = fragment.get_componentInfo();
            viewModel.selectStartPoint(center.latitude, center.longitude,
                    info.getAreaCenterLat(), info.getAreaCenterLon(), info.getAreaRadius());
        } else if (endPoint != null) {
            TaxiDestinationDomainModel start = new TaxiDestinationDomainModel(
                    0, startPoint.getAddress(), startPoint.getAddress(), startPoint.getLat(), startPoint.getLon());
            NavHostFragment.findNavController(fragment).navigate(new ActionTaxiOrderFragmentToTaxiOrderSummaryFragment(
                    fragment.getNavArgs().component, start, endPoint));
        }
    }
}
