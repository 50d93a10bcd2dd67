/*
 * Tells each registered listener whether the network is available or lost on every
 * connectivity-change broadcast except the first one this instance receives.
 */
package app.network7

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ConnectivityReceiver : BroadcastReceiver() {

    val listeners = mutableListOf<NetworkChangeListener>()
    private var skipFirst = true

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != "android.net.conn.CONNECTIVITY_CHANGE") return
        if (skipFirst) {
            skipFirst = false
            return
        }
        // With a null context, no listener is notified.
        context?.let {
            val networkAvailable = NetworkUtils.isNetworkConnected(it)
            listeners.forEach {
                if (networkAvailable) it.onNetworkAvailable() else it.onNetworkLost()
            }
        }
    }
}
