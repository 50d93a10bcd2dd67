package app.live.room4

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import logging.Logger

/**
 * Room dialogs: shows a dialog unless its activity is going away, and keeps the dialogs that are
 * showing so that the room can dismiss them all (on leaving for picture-in-picture) or drop them
 * (on closing).
 */
object DialogUtils {
    /** The dialogs shown through showSafely and not yet dismissed. */
    @JvmField
    val dialogs: MutableList<Dialog> = ArrayList()

    /** Fragment managers whose dialogs the room dismisses; dropped when the room closes. */
    @JvmField
    val fragmentManagers: MutableList<FragmentManager> = ArrayList()

    /**
     * Shows the dialog, when its activity is still alive, and tracks it until it is dismissed;
     * onDismiss, when given, runs on dismissal. A failure to show is logged, not thrown.
     */
    @JvmStatic
    fun showSafely(dialog: Dialog?, onDismiss: DialogInterface.OnDismissListener?) {
        if (dialog == null) return
        var context = dialog.context
        while (context is ContextWrapper && context !is Activity) {
            context = context.baseContext
        }
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        dialog.setOnDismissListener {
            dialogs.remove(dialog)
            onDismiss?.onDismiss(it)
        }
        try {
            dialog.show()
            dialogs.add(dialog)
        } catch (e: Exception) {
            Logger.e("DialogUtils", "show failed: $e")
        }
    }

    /** Dismisses each dialog fragment of the list. */
    @JvmStatic
    fun dismissFragments(fragments: List<Fragment>) {
        for (fragment in fragments) {
            if (fragment is DialogFragment) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
