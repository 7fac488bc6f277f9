package observer

import app.networkstate.LiveDataSingleObserver
import app.networkstate.NetworkErrorLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode

/**
 * Observer of a request whose result the screen doesn't read: it only drives the loading state
 * and reports errors, as far as the mode shows them.
 */
class NetworkSingleObserver<T>(
    networkLiveData: NetworkErrorLiveData,
    loadingScreenLiveData: NetworkErrorLiveData,
    mode: NetworkObserverMode = NetworkObserverMode.ALL
) : LiveDataSingleObserver<T>(networkLiveData, loadingScreenLiveData, mode) {

    override fun handleResult(t: T) = Unit
}
