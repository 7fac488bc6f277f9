/*
 * A Runnable whose type picks one action on its target. It can fail a SignInCoordinator's
 * callbacks with ConnectionResult 4, or cancel an availability notification for an
 * AdminPanelFragmentTag only on the first run across all runners. It can also resume a
 * ConnectionState, or disconnect a signed-out client with a message naming its class. For any
 * other type, it runs ClientConnector.handleResults under the connector's lock.
 */
package api.internal;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;

import availability.AvailabilityChecker;
import availability.AvailabilityUtils;
import client.BaseClient;

public final class TaskRunner implements Runnable {

    public final int type;

    /**
     * The target's class must match the type, because each case casts it unchecked and a mismatch
     * throws ClassCastException.
     */
    public final Object target;

    public TaskRunner(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((SignInCoordinator) target).callbacks.onFailure(new ConnectionResult(4));
                return;
            case 1: {
                AdminPanelFragmentTag adminPanelFragmentTag = (AdminPanelFragmentTag) target;
                AvailabilityChecker availabilityChecker = adminPanelFragmentTag.availabilityChecker;
                Context context = adminPanelFragmentTag.context;
                availabilityChecker.getClass();
                // Cancel the availability error notification only once
                if (!AvailabilityUtils.notificationsCanceled.getAndSet(true)) {
                    try {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                        // When getSystemService returns null, nothing is canceled, yet the flag
                        // stays set.
                        if (notificationManager != null) {
                            notificationManager.cancel(10436);
                        }
                    } catch (SecurityException e) {
                        // The SecurityException is logged at debug level and swallowed.
                        Log.d("GooglePlayServicesUtil",
                                "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.", e);
                    }
                }
                return;
            }
            case 2:
                ((ConnectionState) target).resume();
                return;
            case 3: {
                BaseClient baseClient = ((ConnectionState) ((SignOutCallback) target).connectionState).client;
                baseClient.disconnect(baseClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            default: {
                ClientConnector clientConnector = (ClientConnector) target;
                Lock lock = clientConnector.lock;
                Lock lock1 = clientConnector.lock;
                lock.lock();
                try {
                    // The finally block releases the lock even if handleResults throws.
                    ClientConnector.handleResults((ClientConnector) target);
                } finally {
                    lock1.unlock();
                }
                return;
            }
        }
    }
}
