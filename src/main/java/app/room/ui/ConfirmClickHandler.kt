/*
 * On click, opens the room tab screen for the pay dialog's room with its source type and mode,
 * then dismisses the dialog.
 */
package app.room.ui

import android.view.View

class ConfirmClickHandler(
    private val fragment: RoomPayDialogFragment,
) : (View) -> Unit {
    override fun invoke(view: View): Unit {
        RoomTabFragment.Launcher.show(
            fragment.requireActivity(),
            fragment.roomId,
            1,
            false,
            false,
            fragment.sourceType,
            fragment.modeValue
        )
        fragment.dismiss()
    }
}
