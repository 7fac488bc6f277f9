/*
 * Receives the install referrer client's setup result, reads the referrer string when setup
 * succeeded, and saves it to the app event preferences if it looks like a Facebook referrer. Both
 * the OK and FEATURE_NOT_SUPPORTED outcomes end in ReferrerEvents.onReferrerHandled(); other
 * response codes, and a RemoteException while reading, leave it uncalled. SafeGuard wraps the
 * whole callback: a flagged instance returns at once, and any throwable is handed to it instead of
 * escaping.
 */
package app.tracking;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import appevents.AppEventsQueue;
import callbacks.ReferrerCallback;
import installer.ReferrerClientImpl;
import referrer.ReferrerEvents;
import safety.SafeGuard;
import sdk.SdkRuntime;

/**
 * Reads the install referrer once the referrer client is set up and stores it when it comes from Facebook.
 */
public final class InstallReferrerListener implements InstallReferrerStateListener {

    public final ReferrerCallback callback;
    public final InstallReferrerClient referrerClient;

    public InstallReferrerListener(ReferrerClientImpl referrerClient, ReferrerCallback callback) {
        this.referrerClient = referrerClient;
        this.callback = callback;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if(SafeGuard.isObjectCrashing(this)) return;
        try {
            boolean isFacebookReferrerUrl=false;
            // Empty until a referrer is read; the match below also tolerates a null referrer from
            // getInstallReferrer().
            String referrerUrl="";
            switch (responseCode) {
                case InstallReferrerClient.InstallReferrerResponse.OK:
                    ReferrerDetails installReferrer;
                    try {
                        installReferrer = referrerClient.getInstallReferrer();
                        referrerUrl = installReferrer.getInstallReferrer();
                    } catch (RemoteException e) {
                        return;
                    }
                    // Case-sensitive substring match, so a referrer such as utm_source=fbads
                    // matches while one containing only FB does not.
                    if(referrerUrl != null && (kotlin.text.StringsKt.contains(referrerUrl, "fb", false) || kotlin.text.StringsKt.contains(referrerUrl, "facebook", false))) {
                        isFacebookReferrerUrl = true;
                    }
                    if (isFacebookReferrerUrl) {
                        callback.getClass();
                        // the app events executor is read before the referrer is stored
                        ScheduledThreadPoolExecutor executor = AppEventsQueue.executor;
                        // apply() writes asynchronously, so the stored referrer may not yet be on
                        // disk when onReferrerHandled runs.
                        SdkRuntime.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit()
                                .putString("install_referrer", referrerUrl).apply();
                    }
                    ReferrerEvents.onReferrerHandled();
                    break;
                case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                    ReferrerEvents.onReferrerHandled();
                    break;
            }
        } catch (Throwable th) {
            SafeGuard.handleThrowable(this, th);
        }
    }
}
