package ext

import android.view.View

/**
 * Makes room for the status bar above this view's content: the top padding grows by [height],
 * and so does a fixed layout height.
 */
fun View.fitStatusBar(height: Int) {
    val params = layoutParams
    if (params != null && params.height > 0) {
        params.height += height
        layoutParams = params
    }
    setPadding(paddingLeft, paddingTop + height, paddingRight, paddingBottom)
}
