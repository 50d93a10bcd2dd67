/*
 * Click handler that opens a confirmation with its own message and button strings and
 * CancelRequestDialogAction as the confirm step. It then closes the bottom list dialog, ignoring
 * the clicked view.
 */
package app.room.ui

import android.view.View
import app.activity.AppResources
import app.camera.ActivityHolder
import app.ui.dialog3.BottomListDialogFragment
import com.syradex.lite.vibe.app.R

class RoomExitDialogAction(
    private val fragment: RoomTabFragment,
    private val dialog: BottomListDialogFragment
) : (View) -> Unit {
    override fun invoke(_p: View) {
        ActivityHolder.showConfirm(
            fragment.activity,
            msg = AppResources.getStringById(R.string.sc6),
            confirmText = AppResources.getStringById(R.string.sc3),
            confirm = CancelRequestDialogAction(fragment)
        )
        // Closed right after the confirmation is requested, without waiting for the user's answer.
        dialog.dismiss()
    }
}
