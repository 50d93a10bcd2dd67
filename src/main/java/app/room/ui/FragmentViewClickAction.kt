package app.room.ui

import android.view.View
import app.fragment.DeviceUtils

/**
 * Opens the main tabs for this room only when isActivityValid returns false.
 */
class FragmentViewClickAction(private val fragment: RoomTaskFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!DeviceUtils.isActivityValid(fragment.activity)) {
            MainTabsFragment.FragmentLauncher.show(
                fragment.requireActivity(),
                fragment.roomId
            )
        }
    }
}
