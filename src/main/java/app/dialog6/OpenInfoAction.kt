/*
 * A click handler on a SuperWinFragment that records an analytics event and then opens
 * RoomDialogFragment with the fragment's first and second argument values. It reuses an instance
 * found under a fixed tag. Unlike in OpenChoiceAction, the event is recorded before any check, and
 * the source fragment stays open.
 */
package app.dialog6

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.DB
import app.fragment.DeviceUtils
import app.live.ui5.PipHelper
import app.strings.ReviewConfig

class OpenInfoAction(private val fragment: SuperWinFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.trackEvent(ReviewConfig.decodeString("gpmgocqiqfiv"))
        val activity = fragment.activity
        val firstValue = fragment.firstArg.value
        val secondValue = fragment.secondArg.value
        if (!DeviceUtils.isActivityDestroyed(activity)) {
            if (activity == null || !PipHelper.isInPipMode(activity)) {
                val manager = activity!!.supportFragmentManager
                val transaction = androidx.fragment.app.g(manager)
                // A found dialog is passed to kJ and loses its dismiss callback. A new dialog gets
                // its arguments only from DB.cN.
                var dialog = manager.findFragmentByTag(ReviewConfig.decodeString("Wytiv[mrMrzmxiHmepsk")) as? RoomDialogFragment
                if (dialog != null) {
                    transaction.kJ(dialog)
                    dialog.onDismissCallback = null
                } else {
                    dialog = RoomDialogFragment().apply {
                        this.onDismissCallback = null
                        val args = Bundle().apply {
                            DB.cN("oi}cpmzicmh", this, firstValue, "vssqcvspi", secondValue)
                        }
                        this.arguments = args
                    }
                    transaction.eI(0, dialog, ReviewConfig.decodeString("Wytiv[mrMrzmxiHmepsk"), 1)
                }
                transaction.i5(true, true)

            }
        }
    }
}
