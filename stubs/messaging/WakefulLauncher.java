package messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * Stand-in for firebase-messaging's WakeLockHolder (package-private in the served library):
 * starts the service while holding a partial wake lock, released after at most a minute.
 */
public final class WakefulLauncher {

    private WakefulLauncher() {
    }

    public static ComponentName startWakefulService(Context context, Intent intent) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.messaging").acquire(60_000L);
        }
        return context.startService(intent);
    }
}
