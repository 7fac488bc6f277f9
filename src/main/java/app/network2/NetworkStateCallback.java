/*
 * Relays connectivity callbacks as booleans: onAvailable posts true and onLost posts false to the
 * wrapped live data, after checking that the network argument is not null and running the base
 * callback.
 */
package app.network2;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityLiveData liveData;

    public NetworkStateCallback(ConnectivityLiveData connectivityLiveData) {
        this.liveData = connectivityLiveData;
    }

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        this.liveData.postValue(Boolean.TRUE);
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        // The value follows only the most recent event, so with several networks a single loss
        // posts false.
        this.liveData.postValue(Boolean.FALSE);
    }
}
