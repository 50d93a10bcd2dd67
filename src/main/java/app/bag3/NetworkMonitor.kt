package app.bag3

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.ViewModel
import app.core3.AppApplication

/**
 * Watches the default network while the live room screen that creates it lives; available tells
 * the room's video whether it may reconnect.
 */
class NetworkMonitor : ViewModel() {
    private val connectivity: ConnectivityManager? =
        AppApplication.instance?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            available = true
        }

        override fun onLost(network: Network) {
            available = false
        }
    }

    init {
        available = connectivity?.activeNetwork != null
        connectivity?.registerDefaultNetworkCallback(callback)
    }

    override fun onCleared() {
        connectivity?.unregisterNetworkCallback(callback)
    }

    companion object {
        /** Whether a default network is up, as last seen; true until a monitor says otherwise. */
        @JvmStatic
        var available: Boolean = true
    }
}
