/*
 * Abstract HttpClientHolder that keeps its image view only through a weak reference and reports
 * the view's width and height as the frame size. viewName gives the view's resource name for debug
 * text and falls back to a fixed name.
 */
package com.opensource.svgaplayer

import app.strings.ReviewConfig
import com.opensource.svgaplayer.Animation2.HttpClientHolder
import java.lang.ref.WeakReference

/**
 * description ： 视图的状态回调接口封装
 */
abstract class Frame( val viewRef: WeakReference<SVGAImageView> ) :
    HttpClientHolder {
    private val active = true
    fun viewName(): String {
        try {
            // A cleared reference throws on purpose so that it reaches the same fallback as a
            // failed resource lookup.
            return viewRef.get()?.run {
                context.resources.getResourceName( id )
            } ?: throw RuntimeException()
        }catch (ex:Exception){
            ex.printStackTrace()
            // Decodes the obfuscated fallback name in place
            val chars = CharArray(7)
            for (i in 0 until 7) {
                var code = "yrors{r"[i].code
                // Same shift as the error label: printable codes drop by 37 and wrap modulo 94
                // into 33..126.
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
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

    constructor( view: SVGAImageView) : this(WeakReference(view))
    override fun frameSize(): HttpClientHolder.Size? {
        if( !active ) return null
        // This returns null once the view has been collected, and the size is logged only when one
        // is returned.
        return viewRef.get()?.run {
            HttpClientHolder.Size(width, height)
        }?.also {
            debugInfo { ReviewConfig.decode("kixXevkixFmxqetWm~i> mhA") + viewName() + ReviewConfig.decode("0 wm~iA") + it }
        }
    }
}
