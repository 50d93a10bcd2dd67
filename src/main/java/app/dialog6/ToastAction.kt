/*
 * A callback that shows a short toast from a string resource and then dismisses the
 * RoomDialogFragment.
 */
package app.dialog6

import app.activity.ToastUtils
import com.syradex.lite.vibe.app.R

class ToastAction(private val dialog: RoomDialogFragment) : (Unit) -> Unit {
    override fun invoke(closed: Unit) {
        ToastUtils.showShortRes(R.string.sav)
        dialog.dismiss()
    }
}
