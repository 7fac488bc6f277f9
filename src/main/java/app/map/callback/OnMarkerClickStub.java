/*
 * Receives marker-click callbacks over Binder, wraps the marker binder as a MapMarker and forwards
 * it to the holder's delegate. It then replies with no exception followed by an int result.
 */
package app.map.callback;

import android.os.Parcel;

import binder.BinderStub;
import mapmodel.MapMarker;
import mapsinternal.MarkerDelegate;
import mapsinternal.MarkerDelegateStub;
import mapsinternal.ParcelHelper;
import parcel.MarkerClickParcelHolder;

public abstract class OnMarkerClickStub extends BinderStub {

    public OnMarkerClickStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 3);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            // asInterface turns the raw strong binder into a MarkerDelegate before MapMarker wraps
            // it. The cast below requires this stub to be a MarkerClickParcelHolder.
            MarkerDelegate markerDelegate = MarkerDelegateStub.asInterface(data.readStrongBinder());
            MarkerClickParcelHolder parcelHolder = (MarkerClickParcelHolder) this;
            MapMarker marker = new MapMarker(markerDelegate);
            parcelHolder.delegate.onMarkerClick(marker);
            reply.writeNoException();
            int parcelInitMarker = ParcelHelper.INIT_MARKER;
            // the click is always reported as not consumed
            reply.writeInt(0);
            return true;
        }
        return false;
    }
}
