/*
 * Caches the set of native app packages for a provider and warns when none are found on apps
 * targeting API 30 or higher. loadNativeApps is synchronized, so the cached set is read and
 * replaced by one thread at a time.
 */
package app.tracking;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import safety.SafeGuard;
import sdk.SdkRuntime;

import java.util.Collection;
import java.util.TreeSet;

public abstract class NativeAppChecker {
    public TreeSet nativeAppPackages;

    public abstract String getProviderName();

    public final synchronized void loadNativeApps(boolean load) {
        String tag = null;
        TreeSet currentPackages;
        // Refetches when forced, or when the cache is null or empty; a non-empty cache is reused
        // as is.
        if (load || (currentPackages = this.nativeAppPackages) == null || !Intrinsics.areEqual(Boolean.valueOf(currentPackages.isEmpty()), Boolean.FALSE)) {
            ExhibitorDetailsModule module = ExhibitorDetailsModule.INSTANCE;
            TreeSet nativeAppPkgs;
            if (!SafeGuard.isObjectCrashing(ExhibitorDetailsModule.class)) {
                try {
                    // A throwable from the fetch is reported to SafeGuard and leaves the cache
                    // null, so the next call fetches again.
                    nativeAppPkgs = module.fetchNativeAppPackages(this);
                } catch (Throwable e) {
                    SafeGuard.handleThrowable(ExhibitorDetailsModule.class, e);
                    nativeAppPkgs = null;
                }
            } else {
                nativeAppPkgs = null;
            }
            this.nativeAppPackages = nativeAppPkgs;
        }

        Collection packages = this.nativeAppPackages;
        if (packages == null || packages.isEmpty()) {
            // Assumes this is an InjectorImpl; only its type 2 can log the warning, and the tag
            // stays null if SafeGuard flags the module.
            switch (((InjectorImpl) this).type) {
                case 2:
                    if (SdkRuntime.getApplicationContext().getApplicationInfo().targetSdkVersion >= 30) {
                        if (!SafeGuard.isObjectCrashing(ExhibitorDetailsModule.class)) {
                            try {
                                tag = "a1.i0";
                            } catch (Throwable e) {
                                SafeGuard.handleThrowable(ExhibitorDetailsModule.class, e);
                            }
                        }
                        Log.w(tag, "Apps that target Android API 30+ (Android 11+) cannot call Facebook native apps unless the package visibility needs are declared. Please follow https://developers.facebook.com/docs/android/troubleshooting/#faq_267321845055988 to make the declaration.");
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
