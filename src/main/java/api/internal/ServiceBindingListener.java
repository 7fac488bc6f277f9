/*
 * Reports one Api's service-binding result to its AdminPanelFragmentTag, which is held only
 * weakly, so reports are dropped once the owner has been collected. Each report must arrive on the
 * ApiClient's looper thread and is handled under the owner's lock. Only at step 0 is a result
 * whose c() is false recorded with the Api and the optional flag, and once the owner reports
 * complete it proceeds.
 */
package api.internal;

import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;

import apis.Api;
import checks.DurationResult;
import client.ConnectionReportCallbacks;

public final class ServiceBindingListener implements ConnectionReportCallbacks {

    public final WeakReference<AdminPanelFragmentTag> ownerRef;

    public final Api api;

    /**
     * ConnectTask reads this flag to split clients into required and optional.
     */
    public final boolean optional;

    public ServiceBindingListener(AdminPanelFragmentTag adminPanelFragmentTag, Api api, boolean optional) {
        this.ownerRef = new WeakReference<>(adminPanelFragmentTag);
        this.api = api;
        this.optional = optional;
    }

    @Override // client.ConnectionReportCallbacks
    public final void onReportServiceBinding(ConnectionResult connectionResult) {
        AdminPanelFragmentTag adminPanelFragmentTag = this.ownerRef.get();
        if (adminPanelFragmentTag == null) {
            return;
        }
        DurationResult.checkState("onReportServiceBinding must be called on the GoogleApiClient handler thread", Looper.myLooper() == adminPanelFragmentTag.apiClient.clientImpl.looper);
        Lock lock = adminPanelFragmentTag.lock;
        lock.lock();
        try {
            if (!adminPanelFragmentTag.checkStep(0)) {
                return;
            }
            if (!connectionResult.c()) {
                adminPanelFragmentTag.handleFailure(connectionResult, this.api, this.optional);
            }
            if (adminPanelFragmentTag.isComplete()) {
                adminPanelFragmentTag.proceed();
            }
        } finally {
            lock.unlock();
        }
    }
}
