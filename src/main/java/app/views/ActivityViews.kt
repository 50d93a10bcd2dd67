package app.views

import android.app.Activity
import android.view.View

object ActivityViews {
    /** The root of the activity's window view tree; null without an activity or window. */
    @JvmStatic
    fun getRootView(activity: Activity?): View? = activity?.window?.decorView?.rootView
}
