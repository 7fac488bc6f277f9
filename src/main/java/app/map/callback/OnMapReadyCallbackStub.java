/*
 * Receives the map-ready callback over Binder, turns the supplied map binder into a
 * GoogleMapProxy, and hands it to the holder's delegate wrapped in h3_2.
 */
package app.map.callback;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import binder.BinderStub;
import com.google.android.gms.internal.measurement.h3_2;
import app.parcel.ParcelHolder;

public abstract class OnMapReadyCallbackStub extends BinderStub {

    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 3);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            IBinder binder = data.readStrongBinder();
            GoogleMapProxy googleMapProxy;
            // A null binder yields a null proxy, which is still passed on to h3_2.
            if (binder == null) {
                googleMapProxy = null;
            } else {
                // queryLocalInterface returns an object only when the binder lives in this
                // process, and that object is reused if it is already a GoogleMapProxy. Any other
                // result, including null for a remote binder, gets a new proxy.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                googleMapProxy = localInterface instanceof GoogleMapProxy ? (GoogleMapProxy) localInterface : new GoogleMapProxy(binder);
            }
            // The cast requires the concrete stub to be a ParcelHolder.
            ParcelHolder parcelHolder = (ParcelHolder) this;
            h3_2 map = new h3_2(googleMapProxy);
            parcelHolder.delegate.onMapReady(map);
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
