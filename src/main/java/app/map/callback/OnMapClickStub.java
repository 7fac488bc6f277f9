/*
 * Receives map-click callbacks over Binder and clears the taxi order marker selection, but only
 * while the screen shows its default state.
 */
package app.map.callback;

import android.os.Parcel;
import android.os.Parcelable;

import binder.BinderStub;
import com.google.android.gms.maps.model.LatLng;
import com.quaderel.app.ui.event.taxi.order.TaxiOrderFragment;
import kotlin.jvm.internal.Intrinsics;
import mapsinternal.ParcelHelper;
import parcel.MapClickParcelHolder;
import app.taxi.TaxiOrderDefaultState;
import app.taxi.TaxiOrderMarkerListener;

public abstract class OnMapClickStub extends BinderStub {

    public OnMapClickStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener", 3);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            Parcelable.Creator<LatLng> creator = LatLng.CREATOR;
            int parcelInitMarker = ParcelHelper.INIT_MARKER;
            // a zero flag means no LatLng was written
            LatLng latLng = (LatLng) (data.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(data));
            // The cast requires this stub to be a MapClickParcelHolder. Its delegate leads to the
            // fragment whose view model decides the outcome.
            TaxiOrderMarkerListener taxiOrderMarkerListener = ((MapClickParcelHolder) this).delegate;
            int fragmentInitMarker = TaxiOrderFragment.INIT_MARKER;
            TaxiOrderFragment taxiOrderFragment = taxiOrderMarkerListener.fragment;
            // Compares the current view state with the TaxiOrderDefaultState singleton using
            // equals. A null state, before anything is posted, counts as not default and leaves
            // the selection alone.
            boolean isDefaultState = Intrinsics.areEqual(taxiOrderFragment.getViewModel().getViewLiveData().getValue(),
                    TaxiOrderDefaultState.INSTANCE);
            if (isDefaultState) {
                // Only the default state reaches this call. In any other state the click changes
                // nothing apart from the reply.
                taxiOrderFragment.getViewModel().onMarkerSelection(null);
            }
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
