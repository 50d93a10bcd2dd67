/*
 * Forwards a nullable drawable to the Glide target, calling onLoadCleared when target.fg() is true
 * and onLoadFailed when it is false.
 */
package app.image

import android.graphics.drawable.Drawable
import dg2.eh
import com.bumptech.glide.request.target.Target as g2

internal class ClearedDrawableHandler(
    private val target: eh<*>,
    private val callback: g2<*>
) : Function1<Any?, Unit> {
    override fun invoke(any: Any?) {
        val drawable = any as Drawable?
        val loaded = target.fg()
        if (!loaded) {
            callback.onLoadFailed(drawable)
        } else {
            callback.onLoadCleared(drawable)
        }
    }
}
