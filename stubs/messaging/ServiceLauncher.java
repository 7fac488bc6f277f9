package messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Stand-in for firebase-messaging's ServiceStarter (its members are package-private in the served
 * library): the one instance that queues the messages for the messaging service, caches the
 * resolved service class name, and tells whether the app may hold a wake lock.
 */
public final class ServiceLauncher {

    private static ServiceLauncher instance;

    public final Queue<Intent> pendingMessages = new ArrayDeque<>();

    public Object serviceClassName;

    private Boolean wakeLockPermission;

    private ServiceLauncher() {
    }

    public static synchronized ServiceLauncher getInstance() {
        if (instance == null) {
            instance = new ServiceLauncher();
        }
        return instance;
    }

    public boolean hasWakeLockPermission(Context context) {
        if (wakeLockPermission == null) {
            wakeLockPermission = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
        }
        return wakeLockPermission;
    }
}
