/*
 * Binder proxy that addresses the remote Maps camera-update-factory delegate, using its interface
 * descriptor through BinderProxy.
 */
package app.map.callback;

import android.os.IBinder;

import binder.BinderProxy;

public final class CameraUpdateFactoryProxy extends BinderProxy {

    public CameraUpdateFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 4);
    }
}
