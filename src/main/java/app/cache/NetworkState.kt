package app.cache

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.core3.AppApplication
import app.network7.NetworkUtils

/**
 * The downloader's view of the network (DownloadRegistry, DownloadCoroutine): whether any network
 * or a Wi-Fi one is connected now, and the listener form network changes reach it through
 * (DownloadRegistry.taskCallback retries the tasks waiting for a network).
 */
object NetworkState {
    val appContext: Context
        get() = AppApplication.instance

    @JvmStatic
    fun isConnected(): Boolean = NetworkUtils.isNetworkConnected(appContext)

    @JvmStatic
    fun isWifi(): Boolean {
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    interface Listener {
        fun onAvailable()

        fun onLost()
    }
}
