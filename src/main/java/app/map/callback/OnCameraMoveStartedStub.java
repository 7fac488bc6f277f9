/*
 * Receives camera-move-started callbacks from the Maps service over Binder. When a move starts
 * from a user gesture, it clears the taxi order start point through the fragment's view model.
 */
package app.map.callback;

import android.os.Parcel;

import binder.BinderStub;
import com.quaderel.app.ui.event.taxi.order.TaxiOrderFragment;
import parcel.CameraMoveParcelHolder;
import app.taxi.TaxiOrderMarkerListener;

public abstract class OnCameraMoveStartedStub extends BinderStub {

    public OnCameraMoveStartedStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener", 3);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            int reason = data.readInt();
            TaxiOrderMarkerListener taxiOrderMarkerListener = ((CameraMoveParcelHolder) this).delegate;
            int fragmentInitMarker = TaxiOrderFragment.INIT_MARKER;
            TaxiOrderFragment taxiOrderFragment = taxiOrderMarkerListener.fragment;
            // reason 1: the move was started by a user gesture
            if (reason == 1) {
                taxiOrderFragment.getViewModel().deselectStartPoint();
            }
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
