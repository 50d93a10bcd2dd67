package com.syradex.lib.gartatia.largeimagemonitor

import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.MessageQueue
import android.widget.ImageView
import app.dispatch3.ActionRunnable
import java.lang.ref.WeakReference

/**
 * The large-image check of one monitored view: it keeps the image and background last set on the
 * view (with their resource ids) and, once the main thread is idle after a change, checks them
 * against the view's size (ActionRunnable kind 8). [active] holds while a check is pending.
 */
class IdleDrawableWatcher(@JvmField val viewRef: WeakReference<ImageView>) : MessageQueue.IdleHandler {
    @JvmField
    var active: Boolean = false
    @JvmField
    var imageDrawable: Drawable? = null
    @JvmField
    var imageRes: Int = 0
    @JvmField
    var background: Drawable? = null
    @JvmField
    var backgroundRes: Int = 0

    /** A drawable changed: the check runs at the next idle moment of the calling thread's queue. */
    fun scan() {
        active = true
        val looper = Looper.myLooper() ?: return
        val queue = looper.queue
        queue.removeIdleHandler(this)
        queue.addIdleHandler(this)
    }

    /** Runs the check once; the handler is then dropped until the next change. */
    override fun queueIdle(): Boolean {
        active = false
        ActionRunnable(this, 8).run()
        return false
    }
}
