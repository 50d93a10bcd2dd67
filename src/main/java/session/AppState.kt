package session

import android.app.Activity
import app.contract.ActivityBridge
import java.lang.ref.WeakReference

/**
 * The ActivityBridge route (RalraTia): ActivityTracker attaches each created Activity, and calls
 * start() when the last tracked Activity has gone (the app went to the background). Active while
 * the last attached Activity is alive and the app has not gone to the background since.
 */
class AppState : ActivityBridge {

    @Volatile
    private var current: WeakReference<Activity>? = null

    @Volatile
    private var foreground = false

    override fun isActive(): Boolean {
        val activity = current?.get() ?: return false
        return foreground && !activity.isFinishing
    }

    override fun attach(activity: Activity) {
        current = WeakReference(activity)
        foreground = true
    }

    override fun start() {
        foreground = false
    }

    override fun detach() {
        current = null
        foreground = false
    }
}
