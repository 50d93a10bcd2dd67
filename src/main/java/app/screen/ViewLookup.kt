/*
 * Defers findViewById to first read and caches that result, even null; the lazy is unsynchronized,
 * so read it from one thread.
 */
package app.screen

import android.app.Activity
import android.view.View

fun <T : View> findViewLazy(
    ctx: Activity,
    id: Int,
): Lazy<T?> = lazy(LazyThreadSafetyMode.NONE) {
    ctx.findViewById<T>(id)
}
