@file:JvmName("LayoutSizes")

package app.util

import android.view.View

/** Sets this view's layout width and height in pixels and asks for a new layout. */
fun View.setLayoutSize(width: Int, height: Int) {
    val params = layoutParams ?: return
    params.width = width
    params.height = height
    layoutParams = params
}
