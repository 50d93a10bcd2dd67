/*
 * Zero-argument callback that finishes a successful load: it writes one info log line only while
 * the runtime log flag is on, then reports success.
 */
package com.opensource.svgaplayer

import android.util.Log
import app.strings.ReviewConfig
import com.opensource.svgaplayer.Animation2.HttpClientHolder
import runtime.flags.RuntimeFlags
import kotlin.jvm.internal.Lambda

class CardLoader(
    private val animation: Animation2,
    private val entity: SVGAVideoEntity,
    private val client: HttpClientHolder,
    private val key: String,
) : Lambda<Unit>(0), Function0<Unit>{
    override fun invoke() {
        val tag = ReviewConfig.decode("WZKETevwiv")
        val message = ReviewConfig.decode("WZKEZmhisIrxmx} tvitevi wyggiww")
        if (RuntimeFlags.logEnabled) {
            Log.i(tag, message)
        }
        // This runs whether or not logging is on, passing the held entity and key to the success
        // dispatcher for the held client.
        Animation2.dispatchSuccess(client, entity, key)
    }

}
