/*
 * Single-argument callback that passes each received input stream, together with the held cache
 * key, client and source name, to the animation's stream loader.
 */
package com.opensource.svgaplayer

import com.opensource.svgaplayer.Animation2.HttpClientHolder
import java.io.InputStream
import kotlin.jvm.internal.Lambda

/**
 * description ： 加载动画流
 */
class AppEntry(
    private val client: HttpClientHolder,
    private val animation: Animation2,
    private val cacheKey: String,
    private val sourceName: String,
) : Lambda<Unit>(1), Function1<InputStream, Unit> {
    override fun invoke(it: InputStream) {
        // The boolean passed here is the constant false on every call.
        animation.loadStream(it, cacheKey, client, false, sourceName )
    }

}
