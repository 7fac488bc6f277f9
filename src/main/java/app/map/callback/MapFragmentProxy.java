/*
 * Binder proxy that addresses a remote IMapFragmentDelegate binder through BinderProxy with its
 * descriptor.
 */
package app.map.callback;

import android.os.IBinder;

import binder.BinderProxy;

public final class MapFragmentProxy extends BinderProxy {

    public MapFragmentProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate", 4);
    }
}
