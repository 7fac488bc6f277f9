/*
 * Binder proxy for the remote Maps IGoogleMapDelegate; OnMapReadyCallbackStub creates or reuses
 * one.
 */
package app.map.callback;

import android.os.IBinder;

import binder.BinderProxy;

public final class GoogleMapProxy extends BinderProxy {

    public GoogleMapProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 4);
    }
}
