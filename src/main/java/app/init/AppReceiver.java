/*
 * Broadcast receiver that, when a broadcast arrives, clears every FirebaseApp in the shared
 * instance map while holding the shared lock, then unregisters itself so further broadcasts are
 * not delivered to it.
 */
package app.init;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class AppReceiver extends BroadcastReceiver {
    public static final AtomicReference instance = new AtomicReference();
    public final Context context;

    public AppReceiver(Context context) {
        this.context = context;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        synchronized (FirebaseApp.lock) {
            Iterator it = FirebaseApp.instances.values().iterator();
            while (it.hasNext()) {
                ((FirebaseApp) it.next()).clear();
            }
        }
        // Unregistering uses the context captured at construction rather than the one passed in,
        // so it must be the context this receiver was registered on.
        this.context.unregisterReceiver(this);
    }
}
