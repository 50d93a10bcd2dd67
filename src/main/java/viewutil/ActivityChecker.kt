package viewutil

import android.app.Activity

/** Whether a fragment's host can still be shown to. */
object ActivityChecker {
    /** True when [host] is an activity that is neither finishing nor destroyed. */
    @JvmStatic
    fun isHostUsable(host: Any?): Boolean =
        host is Activity && !host.isFinishing && !host.isDestroyed
}
