/*
 * Single-argument failure callback for one URL: it logs an error line that includes the URL, then
 * forwards the exception and key to the error dispatcher for the held client.
 */
package com.opensource.svgaplayer

import android.util.Log
import app.strings.ReviewConfig
import com.opensource.svgaplayer.Animation2.HttpClientHolder
import runtime.flags.RuntimeFlags
import java.net.URL
import kotlin.jvm.internal.Lambda

class Logger3(
    private val url: URL,
    private val animation: Animation2,
    private val client: HttpClientHolder,
    private val key: String,
) : Lambda<Unit>(1), Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        val tag = ReviewConfig.decode("WZKETevwiv")
        val message = ReviewConfig.decode("AAAAAAAAAAAAAAAA wzke jmpi> ") + url + ReviewConfig.decode(" hs{rpseh jemp AAAAAAAAAAAAAAAA")
        if (RuntimeFlags.logEnabled) {
            // Passing null as the throwable means only the message is logged; the exception itself
            // goes to dispatchError.
            Log.e(tag, message, null)
        }
        Animation2.dispatchError(e, client, key)
    }

}
