package com.syradex.lite.vibe.app.lib_commons.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * The app's WebView. It tells the screens around it when its page takes a vertical scroll
 * ([webConsumesScroll], which the parent's gesture end clears) and, while a finger rests on a
 * game view ([nu]), keeps its parents from taking the touch away.
 */
open class BaseWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // A scroll that the page could take, not one that hit its edge, belongs to the page.
        if (!clampedY) webConsumesScroll = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (nu) parent?.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A page that is not to be kept alive stops loading once its view leaves the window.
        if (!keepAlive) stopLoading()
    }

    companion object {
        /** Whether a detached web view's page may go on loading. */
        @JvmField
        var keepAlive: Boolean = false

        /** Whether a finger is down on a game view that hosts a web page. */
        @JvmField
        var nu: Boolean = false

        /** Whether a web page took the current gesture's scroll. */
        @JvmField
        var webConsumesScroll: Boolean = false
    }
}
