@file:JvmName("ViewExtensions")

package extensions

import android.view.View

/** Shows this view when [visible], else removes it from layout. */
fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
