/*
 * Handles a click on the private room screen by logging the room call id, hiding the frame
 * container and branching on the fragment's dialogEnabled flag. While that flag is set, the click
 * clears it and shows a PkDialogFragment for the room call id. Otherwise it shows the fragment's
 * lazy dialog, starts a GuessStartJob in the view model's scope, and reports an analytics event
 * with the selected variant name and the room call id.
 */
package app.privateroom

import analytics.AnalyticsTracker
import eventparams.TrackerParams
import app.di.EventReporter
import logging.Logger
import app.fragment.DeviceUtils
import app.guess.GuessStartJob
import app.pk.ui.PkDialogFragment
import app.room.util.AppUtils
import app.strings.ReviewConfig
import app.ui6.ViewUtils
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CallRoomClickHandler(private val fragment: PrivateRoomFragment2) : (View) -> Unit {
    override fun invoke(view: View) {
        Logger.debugLine(ReviewConfig.decodeString("TvmzexiVssqFsxxsqFxrJvekqirx"), ReviewConfig.decodeString("vssqGeppMhA")+fragment.getPrivateCallInfo()?.roomCallId)
        ViewUtils.setGone(fragment.binding?.frameContainer)
        if (fragment.dialogEnabled) {
            // Clearing the flag first sends every later click to the else branch until
            // dialogEnabled is set true again.
            fragment.dialogEnabled = false
            PkDialogFragment.INITIAL_STATE
            val roomCallId = fragment.getPrivateCallInfo()?.roomCallId.orEmpty()
            val activity = fragment.hostActivity
            fun show(activity: FragmentActivity, roomId: String) {
                // Skips the transaction when the host activity is already destroyed.
                if (DeviceUtils.isActivityDestroyed(activity)) return
                val mng = activity.supportFragmentManager
                val trn = mng.beginTransaction()
                val tag = decodeShifted("MrzmxiVsgoWgmwwsvwKeqiHmepsk")
                // A PkDialogFragment already registered under this tag is re-attached instead of
                // adding a second one; a fragment of another type under the tag casts to null.
                val prev = mng.findFragmentByTag(tag) as? PkDialogFragment
                val frg = if (prev != null) {
                    trn.attach(prev)
                    prev.onDismissCallback = null
                    prev
                } else {
                    val frag = PkDialogFragment().apply {
                        arguments = Bundle().also { it.putString(decodeShifted("oi}cvssqcgeppcmh"), roomId)}
                        onDismissCallback = null
                    }
                    trn.add(frag, tag)
                    frag
                }
                // commitAllowingStateLoss lets the commit run even after the activity has saved
                // its state.
                trn.commitAllowingStateLoss()
            }
            show(activity, roomCallId)
        } else {
            fragment.dialogLazy.value?.show()
            val roomCallId = fragment.getPrivateCallInfo()?.roomCallId.orEmpty()
            val vm = fragment.viewModel
            vm.viewModelScope.launch(block = GuessStartJob(roomCallId, vm))
            val variant = AppUtils.selectVariantName()
            val tracker = AnalyticsTracker(ReviewConfig.decodeString("VTWcwxevx"))
            TrackerParams.putTwoMappings("vspi", tracker, variant, "glerripcmh", roomCallId)
            EventReporter.instance.applyFlag(tracker, false, 3)
        }
    }
}

// Undoes the character shift of the stored literal: printable characters move back by 4, wrapping within 33..126.
private fun decodeShifted(text: String): String = String(CharArray(text.length) { i ->
    var code = text[i].code
    if (code in 33..127) {
        // Only codes 33..127 are shifted; for example, code 100 gives floorMod(63, 94) + 33 = 96,
        // and code 33 wraps to floorMod(-4, 94) + 33 = 123.
        code = Math.floorMod(code - 37, 94) + 33
    }
    code.toChar()
})
