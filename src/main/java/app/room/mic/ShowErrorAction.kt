/*
 * Callback taking Unit that shows a short toast and then dismisses the fragment's dialog, if any.
 */
package app.room.mic

import app.activity.ToastUtils
import com.syradex.lite.vibe.app.R

class ShowErrorAction(private val parentFragment: RoomMicFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        ToastUtils.showShortRes(R.string.sav)
        parentFragment.dialog?.dismiss()

    }
}
