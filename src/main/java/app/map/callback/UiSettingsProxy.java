/*
 * Binder proxy that addresses a remote IUiSettingsDelegate binder through BinderProxy with its
 * descriptor.
 */
package app.map.callback;

import android.os.IBinder;

import binder.BinderProxy;

public final class UiSettingsProxy extends BinderProxy {

    public UiSettingsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 4);
    }
}
