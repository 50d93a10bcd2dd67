/*
 * Passes a nullable drawable to the Glide target's onLoadStarted, only while target.isRunning() is
 * true; otherwise nothing is called.
 */
package app.image

import android.graphics.drawable.Drawable
import dg2.eh
import com.bumptech.glide.request.target.Target as g2

internal class StartedDrawableHandler(
    private val target: eh<*>,
    private val callback: g2<*>
) : Function1<Any?, Unit> {
    override fun invoke(any: Any?) {
        val drawable = any as Drawable?
        if (target.isRunning()) {
            callback.onLoadStarted(drawable)
        }
    }
}
