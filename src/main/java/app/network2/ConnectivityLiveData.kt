package app.network2

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData

/**
 * Whether the device has a network: true or false, posted by a NetworkStateCallback while someone
 * observes; it starts from the connection state at the time observing begins.
 */
class ConnectivityLiveData(context: Context) : MutableLiveData<Boolean>() {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val callback = NetworkStateCallback(this)

    override fun onActive() {
        super.onActive()
        postValue(connectivityManager.activeNetworkInfo?.isConnected == true)
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
