/*
 * Answers whether any network is connected, checking the active network first and then every
 * network. The service name and log messages are decoded at runtime with a character shift.
 */
package app.network7

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import logging.Logger

object NetworkUtils {
    fun isNetworkConnected(context: Context?): Boolean {
        var info: NetworkInfo? = null
        try {
            val cm = context?.applicationContext?.getSystemService(decodeString("gsrrigxmzmx}")) as ConnectivityManager?
            if (cm == null) {
                Logger.logMessage(decodeString("Gsrrigxmzmx}Qerekiv mw rypp"))
            } else {
                info = cm.activeNetworkInfo
                // A missing or disconnected active network falls back to the first connected one;
                // if none is connected, info becomes null and the result is false.
                if (info == null || !info.isConnected) {
                    info = findConnectedNetwork(cm)
                }
            }
        } catch (e: Exception) {
            Logger.logMessage(decodeString("kixEgxmziRix{svoMrjs ivvsv0 ") + e)
        }
        return info != null
    }

    fun findConnectedNetwork(cm: ConnectivityManager): NetworkInfo? {
        val infos: List<NetworkInfo?> = cm.allNetworks.map { network: Network? -> network?.let { cm.getNetworkInfo(it) } }
        return infos.firstOrNull { it?.isConnected == true }
    }

    // 对可打印字符做循环移位还原
    private fun decodeString(value: String): String {
        val chars = CharArray(value.length)
        for (i in value.indices) {
            var c = value[i].code
            if (c <= 127 && c >= 33) {
                // Codes 33 to 127 move down 37 places and wrap modulo 94 back into 33..126; all
                // other characters are kept.
                c -= 37
                var shifted = c % 94
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        return String(chars)
    }
}
