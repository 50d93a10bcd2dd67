/*
 * Reports the current connection as a short label and whether the device has a usable transport.
 * getNetworkTypeName first consults a cached NetworkState. Otherwise it asks ConnectivityManager
 * for the active or any connected network, returns early when nothing usable exists or the active
 * network is Wi-Fi, and else passes TelephonyManager and the chosen NetworkInfo to
 * resolveNetworkType, caching each result. A network callback, registered on the first lookup,
 * clears the cache whenever a network appears or is lost, so the next call recomputes.
 */
package app.device

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import android.telephony.TelephonyManager
import app.config3.AppProvider
import app.network4.NetworkState
import codec.StringDecoder
import com.syradex.lib.ralratia.RalraTia

object NetworkTypeHelper {

    @Volatile
    private var cachedResult: NetworkState? = null

    /**
     * True means the callback has not been registered yet; ensureCallbackRegistered sets it to
     * false.
     */
    @Volatile
    private var initialized = true

    /**
     * Resolved on first access and throws IllegalStateException if no AppProvider instance is
     * found; ensureCallbackRegistered is its only reader here.
     */
    private val appContext by lazy {
        (RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java)
            ?: throw IllegalStateException("Riih mqtp ${AppProvider::class.java} mrxivjegi")).application
    }

    /**
     * Both events only drop the cache; the next getNetworkTypeName call computes the new value.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            cachedResult = null
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            cachedResult = null
        }
    }

    fun getNetworkTypeName(context: Context?): String {
        return try {
            ensureCallbackRegistered()

            // A stale entry is dropped so the code below rebuilds it, while a fresh one is
            // returned at once, the `return` leaving getNetworkTypeName from inside the lambda; a
            // null type from it yields the fallback label.
            cachedResult?.takeIf { it.isStale() }?.let { cachedResult = null }
            cachedResult?.takeIf { !it.isStale() }?.let { return it.getNetworkType() ?: shiftDecode("yrors{r") }

            // A null context returns the fallback label without caching anything.
            val ctx = context ?: return shiftDecode("yrors{r")

            val cm = ctx.getSystemService(shiftDecode("gsrrigxmzmx}")) as? ConnectivityManager

            // Falls back to any connected network; otherwise keeps the active (possibly disconnected) one
            val activeNetInfo = if (cm != null) {
                try {
                    var info = cm.activeNetworkInfo
                    if (info == null || !info.isConnected) {
                        info = cm.allNetworkInfo.firstOrNull { it?.isConnected == true } ?: info
                    }
                    info
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }

            // Requires all three: a manager, no usable transport and no NetworkInfo; with a null
            // manager this and the Wi-Fi check are skipped and resolveNetworkType receives null.
            if (cm != null && !hasUsableTransport(cm) && activeNetInfo == null) {
                val result = StringDecoder.decode("rscrix")
                cachedResult = NetworkState(result)
                return result
            }

            if (cm != null) {
                val activeNet = cm.activeNetwork
                if (activeNet != null) {
                    val caps = cm.getNetworkCapabilities(activeNet)
                    // Wi-Fi found through capabilities wins before any telephony query, so a
                    // device on Wi-Fi with a SIM still gets the Wi-Fi label.
                    if (caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                        val result = StringDecoder.decode("{mjm")
                        cachedResult = NetworkState(result)
                        return result
                    }
                }
            }

            val tm = ctx.getSystemService(shiftDecode("tlsri")) as? TelephonyManager

            val result = resolveNetworkType(tm, cm, activeNetInfo)
            cachedResult = NetworkState(result)
            result
        } catch (e: Exception) {
            cachedResult = NetworkState(StringDecoder.decode("yrors{r"))
            StringDecoder.decode("yrors{r")
        }
    }


    fun resolveNetworkType(
        tm: TelephonyManager?,
        cm: ConnectivityManager?,
        activeNetInfo: NetworkInfo?,
    ): String {
        // With carrier privileges on API 24 or later dataNetworkType is read, otherwise
        // networkType; any exception, such as a SecurityException, becomes UNKNOWN.
        var netType = try {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                        tm?.hasCarrierPrivileges() == true ->
                    tm.dataNetworkType
                tm != null -> tm.networkType
                else -> TelephonyManager.NETWORK_TYPE_UNKNOWN
            }
        } catch (e: Exception) {
            TelephonyManager.NETWORK_TYPE_UNKNOWN
        }

        // UNKNOWN falls back to the legacy NetworkInfo: a Wi-Fi type returns early, otherwise its
        // subtype feeds the mapping below.
        if (netType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
            try {
                val activeInfo = cm?.activeNetworkInfo
                if (activeInfo != null) {
                    if (activeInfo.type == ConnectivityManager.TYPE_WIFI) {
                        return shiftDecode("{mjm")
                    }
                    netType = activeInfo.subtype
                }
            } catch (e: Exception) { }
        }

        // Each group of radio types maps to one label; for example NETWORK_TYPE_HSPA lands in the
        // second group and NETWORK_TYPE_NR in the last named case.
        return when (netType) {
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_GSM         -> shiftDecode("6K")

            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA    -> shiftDecode("7K")

            TelephonyManager.NETWORK_TYPE_LTE,
            TelephonyManager.NETWORK_TYPE_IWLAN,
            19 /* hidden NETWORK_TYPE_LTE_CA */       -> shiftDecode("8K")

            TelephonyManager.NETWORK_TYPE_NR -> shiftDecode("9K")

            else -> {
                // A null subtypeName never equals a non-null string, so it gets the fallback
                // label; a name matching any of the three, ignoring case, gets the same label as
                // the UMTS group.
                val subtypeName = activeNetInfo?.subtypeName
                if (!subtypeName.equals(StringDecoder.decode("XH1WGHQE"), ignoreCase = true) &&
                    !subtypeName.equals(StringDecoder.decode("[GHQE"), ignoreCase = true) &&
                    !subtypeName.equals(StringDecoder.decode("GHQE6444"), ignoreCase = true)
                ) StringDecoder.decode("yrors{r") else StringDecoder.decode("7K")
            }
        }
    }

    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) return false
        val cm = context.getSystemService(StringDecoder.decode("gsrrigxmzmx}")) as ConnectivityManager
        return hasUsableTransport(cm)
    }

    /**
     * Needs both an active network and its capabilities; then any listed transport, or the
     * validated capability on its own, counts as usable, and exceptions give false.
     */
    fun hasUsableTransport(cm: ConnectivityManager): Boolean {
        return try {
            val activeNetwork = cm.activeNetwork ?: return false
            val caps = cm.getNetworkCapabilities(activeNetwork) ?: return false

            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    caps.hasTransport(12) ||
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    caps.hasTransport(7) ||
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                    caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } catch (e: Exception) {
            false
        }
    }

    fun ensureCallbackRegistered() {
        // The flag is cleared before the Application check and the registration, so later calls
        // return here even if that check fails or registration throws.
        if (!initialized) return
        initialized = false
        if (appContext !is Application) return
        // The request uses builder defaults, and this file never unregisters the callback, which
        // lives as long as the object.
        val cm = (appContext as Application)
            .getSystemService(StringDecoder.decode("gsrrigxmzmx}"))
        (cm as ConnectivityManager).registerNetworkCallback(
            NetworkRequest.Builder().build(),
            networkCallback,
        )
    }

    // Shifts each character in 33..127 back by 4, wrapping within the 94 printable characters
    private fun shiftDecode(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Only codes 33..127 are shifted; spaces, control and non-ASCII characters are copied
            // unchanged.
            if (code <= 127 && code >= 33) {
                // Kotlin's % keeps the dividend's sign, hence the correction below; '%' (37) gives
                // 0 and becomes '!' (33), while '!' (33) gives -4, plus 94 is 90, and becomes '{'
                // (123).
                var shifted = (code - 37) % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }

}
