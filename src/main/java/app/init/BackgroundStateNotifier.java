/*
 * Relays a background-state change to the listeners of FirebaseApp instances. Under the shared
 * lock it walks a snapshot of all instances and only visits apps whose inBackground flag is set.
 * For each listener it takes the listener's app: a false argument flushes that app's heartbeat
 * controller, and a true argument does nothing beyond a null check.
 */
package app.init;

import android.util.Log;

import api.internal.BackgroundStateListener;

import app.heartbeat.HeartBeatController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateNotifier implements BackgroundStateListener {
    public static final AtomicReference instance = new AtomicReference();

    @Override // api.internal.BackgroundStateListener
    public final void onBackgroundStateChanged(boolean z) {
        synchronized (FirebaseApp.lock) {
            // Iterates a new list copied from the map values rather than the live view.
            Iterator it = new ArrayList(FirebaseApp.instances.values()).iterator();
            while (it.hasNext()) {
                FirebaseApp firebaseApp = (FirebaseApp) it.next();
                if (firebaseApp.inBackground.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    Iterator it2 = firebaseApp.listeners.iterator();
                    while (it2.hasNext()) {
                        AppListener appListener = (AppListener) it2.next();
                        FirebaseApp firebaseApp2 = appListener.app;
                        if (z) {
                            // getClass only forces a null check on the listener's app; no other
                            // work is done for true.
                            firebaseApp2.getClass();
                        } else {
                            ((HeartBeatController) firebaseApp2.heartBeatProvider.get()).flushHeartBeats();
                        }
                    }
                }
            }
        }
    }
}
