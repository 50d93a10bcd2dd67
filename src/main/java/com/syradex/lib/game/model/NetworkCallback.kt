/*
 * Listens for ConnectivityManager network events and reports an integer code to an optional
 * callback. When a network becomes available, it maps the type name from NetworkTypeHelper to a
 * code. When a network is lost, it reports 1 only if NetworkTypeHelper says no network remains.
 * Exceptions on either path are logged and not rethrown.
 */
package com.syradex.lib.game.model

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.device.NetworkTypeHelper
import app.game3.Logger

// Shifts each printable ASCII character of an obfuscated string back into readable text
private fun build(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (index in encoded.indices) {
        var code = encoded[index].code
        if (code <= 127 && code >= 33) {
            // Subtracting 37 and then wrapping by 94 moves each code down by 4 within 33 to 126.
            // For example, 33 gives -4, and Kotlin's % keeps the sign, so 94 is added to give 90,
            // and adding 33 gives 123.
            code -= 37
            var shifted = code % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[index] = code.toChar()
    }
    return String(chars)
}

class NetworkCallback(private val context: Context, private val handle: ((Int) -> Unit)?) :
        ConnectivityManager.NetworkCallback() {
    companion object {
        private const val TAG = "NetworkCallback"
    }

    override fun onAvailable(network: Network) {
        try {
            val networkType = when (NetworkTypeHelper.getNetworkTypeName(context)) {
                build("rscrix") -> 1
                build("yrors{r") -> 0
                build("7K"), build("6K"), build("8K"), build("9K") -> 3
                build("{mjm") -> 2
                else -> 0
            }
            handle?.invoke(networkType)
        } catch (e: Exception) {
            Logger.instance.error("504a372c20b", "b75c89e" + e)
        }
    }

    override fun onLost(network: Network) {
        try {
            if (!NetworkTypeHelper.isNetworkAvailable(context)) {
                handle?.invoke(1)
            }
        } catch (e: Exception) {
            Logger.instance.error("504a372c20b", "f515b83eb" + e)
        }

    }
}
