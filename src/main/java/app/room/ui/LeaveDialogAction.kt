/*
 * Click handler that opens a confirmation with fixed message and button strings and
 * MuteConfirmAction as its confirm step. It then closes the bottom list dialog; the clicked view
 * is unused.
 */
package app.room.ui

import android.view.View
import app.activity.AppResources
import app.camera.ActivityHolder
import app.ui.dialog3.BottomListDialogFragment
import com.syradex.lite.vibe.app.R

class LeaveDialogAction(
    private val fragment: RoomTabFragment,
    private val dialog: BottomListDialogFragment
) : (View) -> Unit {
    override fun invoke(_p: View) {
        ActivityHolder.showConfirm(
            fragment.activity,
            msg = AppResources.getStringById(R.string.sc2),
            confirmText = AppResources.getStringById(R.string.shw),
            confirm = MuteConfirmAction(fragment)
        )
        // The list dialog closes without waiting for the answer; the confirm step needs only the
        // fragment.
        dialog.dismiss()
    }
}
