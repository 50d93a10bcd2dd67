/*
 * Helpers to move a view into a ViewGroup and to read an activity's decor view as a FrameLayout.
 */
package overlay

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/***
 * attach a view to a parent viewGroup
 */
fun attachView(parent: ViewGroup, child: View?, params: ViewGroup.LayoutParams?) {
    if (child == null) return
    if (child.parent == parent) return
    (child.parent as? ViewGroup)?.removeView(child)
    if (params == null)
        parent.addView(child)
    else
        parent.addView(child, params)
}


fun getDecorView2(activity: Activity): FrameLayout? {
    return try {
        // A decor view that is not a FrameLayout throws ClassCastException, which the catch turns
        // into null.
        activity.window.decorView as FrameLayout
    } catch (e: Exception) {
        null
    }
}
