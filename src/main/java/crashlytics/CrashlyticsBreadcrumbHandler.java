/*
 * Breadcrumb handler that registers nothing. It ignores the receiver and only logs a debug notice
 * when the FirebaseCrashlytics tag allows DEBUG.
 */
package crashlytics;

import android.util.Log;

import breadcrumb.BreadcrumbReceiver;

public final class CrashlyticsBreadcrumbHandler implements BreadcrumbHandler {

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbReceiver breadcrumbHandler) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
