/*
 * Observer for one start point request. It stores the coordinates it was created with, and when
 * the result arrives as a string it posts a TaxiOrderStartPoint built from those coordinates and
 * that string to the view model's start point LiveData.
 */
package app.taxi;

import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.taxi.order.TaxiOrderUIModel.TaxiOrderStartPoint;
import com.quaderel.app.ui.event.taxi.order.TaxiOrderViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class TaxiOrderStartPointRequest extends LiveDataSingleObserver {
    public final TaxiOrderViewModel viewModel;
    public final double latitude;
    public final double longitude;

    public TaxiOrderStartPointRequest(TaxiOrderViewModel viewModel, double latitude, double longitude, NetworkErrorLiveData networkLiveData, NetworkErrorLiveData loadingLiveData, NetworkObserverMode networkObserverMode) {
        super(networkLiveData, loadingLiveData, networkObserverMode);
        this.viewModel = viewModel;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void handleResult(Object result) {
        String response = (String) result;
        Intrinsics.checkNotNullParameter(response, "response");
        // An empty response posts nothing and leaves the previous start point value in place; a
        // non-String result fails the cast and a null one fails the parameter check.
        if (response.length() > 0) {
            this.viewModel.getStartPointLiveData().postValue(new TaxiOrderStartPoint(this.latitude, this.longitude, response));
        }

    }
}
