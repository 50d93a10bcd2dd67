package app.camera

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContextWrapper
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.lang.ref.WeakReference

/** The activity in front (ActivityTracker keeps it), and helpers that need a live activity. */
object ActivityHolder {

    @JvmField
    var activityRef: WeakReference<Activity>? = null

    /** Glide's request manager for the view while its activity is alive; null otherwise. */
    @JvmStatic
    fun findManager(view: View): RequestManager? {
        var context = view.context
        while (context is ContextWrapper && context !is Activity) {
            context = context.baseContext
        }
        val activity = context as? Activity ?: return null
        if (activity.isFinishing || activity.isDestroyed) {
            return null
        }
        return Glide.with(view)
    }

    /** Asks the user to confirm; [confirm] runs with the dialog when the confirm button is pressed. */
    @JvmStatic
    fun showConfirm(activity: Activity?, msg: String, confirmText: String, confirm: (Dialog) -> Unit) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        AlertDialog.Builder(activity)
            .setMessage(msg)
            .setPositiveButton(confirmText) { dialog, _ -> confirm(dialog as Dialog) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
