/*
 * A click handler that closes a SuperWinFragment and opens GridDialogFragment in its place. It
 * copies the fragment's lazily held game code, target id and index into the new dialog's
 * arguments. It adds an instance under a fixed tag only if none is there already; otherwise it
 * passes the found one to kJ with its dismiss callback cleared. The analytics event and the
 * dismissal of the source fragment happen even when the activity is destroyed or in
 * picture-in-picture mode and no dialog is opened.
 */
package app.dialog6

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.DB
import app.fragment.DeviceUtils
import app.live.ui5.PipHelper
import app.strings.ReviewConfig

class OpenChoiceAction(private val fragment: SuperWinFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = fragment.activity
        val gameCode = fragment.firstArg.value
        val channel = ReviewConfig.decodeString("jvsqcwytivc{mr")
        val targetId = fragment.secondArg.value
        val index = fragment.indexArg.value
        if (!DeviceUtils.isActivityDestroyed(activity)) {
            if (activity == null || !PipHelper.isInPipMode(activity)) {
                val fragmentManager = activity!!.supportFragmentManager
                val transaction = androidx.fragment.app.g(fragmentManager)
                val found = fragmentManager.findFragmentByTag(ReviewConfig.decodeString("KeqiPmwxHmepsk")) as? GridDialogFragment
                if (found == null) {
                    GridDialogFragment().apply {
                        this.onDismissCallback = null
                        val args = Bundle().apply {
                            DB.cN("oi}cpmzicmh", this, gameCode, "oi}cjvsq", channel)
                            putString(ReviewConfig.decodeString("vssqcvspi"), targetId)
                            // This key string matches the one GridDialogFragment reads for
                            // argIndex, which falls back to -1 when the key is missing.
                            putInt(ReviewConfig.decodeString("vssqcx}ti"), index)
                        }
                        this.arguments = args
                    }.apply {
                        val tag = ReviewConfig.decodeString("KeqiPmwxHmepsk")
                        transaction.eI(0, this, tag, 1)
                    }
                } else {
                    transaction.kJ(found)
                    found.onDismissCallback = null
                }
                transaction.i5(true, true)
            }
        }
        fragment.trackEvent(ReviewConfig.decodeString("gpmgocnsmr"))
        fragment.dismiss()
    }
}
