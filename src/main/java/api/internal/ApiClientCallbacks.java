/*
 * Connection callbacks bound to one ApiClient. execute queues a request with the client's request
 * queue and points the request's result reference at the queue's result listener. It then either
 * runs the request against the matching Client or fails it at once. A DeadObjectException from the
 * run is recorded on the request and rethrown to the outer handler, which posts a ResultCallbacks
 * task to the ApiClient instead of propagating. isConnectionReady and onConnectionSuspended both
 * reset the ApiClient's state, and the other callbacks do nothing.
 */
package api.internal;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import apis.Api;
import apis.Client;
import apis.ClientKey;
import checks.DurationResult;

public final class ApiClientCallbacks implements ConnectionCallbacks {

    public final ApiClient apiClient;

    public ApiClientCallbacks(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override // api.internal.ConnectionCallbacks
    public final ApiRequest execute(ApiRequest apiRequest) {
        ApiClient apiClient = this.apiClient;
        try {
            RequestQueue requestQueue = apiClient.clientImpl.requestQueue;
            // The request is added to the queue before anything else, so it stays tracked even
            // when it is failed immediately below.
            requestQueue.requests.add(apiRequest);
            apiRequest.resultReference.set(requestQueue.resultListener);
            ClientKey clientKey = apiRequest.clientKey;
            Client client = apiClient.clientImpl.clients.get(clientKey);
            // A missing Client for the request's key is a precondition failure, and by then the
            // request is already in the queue.
            DurationResult.checkNotNull(client, "Appropriate Api was not requested.");
            // A disconnected client whose key already has an entry in connectionResults gets
            // status 17 without running, while a disconnected client with no recorded entry still
            // runs.
            if (!client.isConnected() && apiClient.connectionResults.containsKey(clientKey)) {
                apiRequest.setFailedResult(new Status(17, null, null, null));
            } else {
                try {
                    apiRequest.run(client);
                } catch (DeadObjectException e) {
                    // The failure is recorded on the request and then rethrown so that the outer
                    // catch posts the ResultCallbacks task.
                    apiRequest.setFailedResult(new Status(8, e.getLocalizedMessage(), null, null));
                    throw e;
                } catch (RemoteException e2) {
                    // Other remote failures only fail this request, and nothing is posted.
                    apiRequest.setFailedResult(new Status(8, e2.getLocalizedMessage(), null, null));
                }
            }
        } catch (DeadObjectException unused) {
            apiClient.postTask(new ResultCallbacks(this, this, 0));
        }
        // The same request object is returned on every path.
        return apiRequest;
    }

    @Override // api.internal.ConnectionCallbacks
    public final boolean isConnectionReady() {
        ApiClient apiClient = this.apiClient;
        ApiManagerState apiManagerState = apiClient.clientImpl;
        apiManagerState.getClass();
        // Always reports ready after resetting the state.
        apiClient.resetState();
        return true;
    }

    @Override // api.internal.ConnectionCallbacks
    public final void onConnectionFailed(ConnectionResult connectionResult, Api api, boolean isOptional) {
    }

    @Override // api.internal.ConnectionCallbacks
    public final void onConnectionSuspended(int cause) {
        ApiClient apiClient = this.apiClient;
        // State is reset before the listener hears of the suspension.
        apiClient.resetState();
        apiClient.connectionListener.onConnectionSuspended(cause, false);
    }

    @Override // api.internal.ConnectionCallbacks
    public final void onConnectionPaused() {
    }

    @Override // api.internal.ConnectionCallbacks
    public final void onConnectionResumed() {
    }

    @Override // api.internal.ConnectionCallbacks
    public final void onConnected(Bundle bundle) {
    }
}
