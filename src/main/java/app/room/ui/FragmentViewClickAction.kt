package app.room.ui

import android.view.View
import app.fragment.DeviceUtils

/**
 * Opens the main tabs for this room only when isActivityValid returns false. roomId.value is cast
 * to String, so a null value throws.
 */
class FragmentViewClickAction(private val fragment: RoomTaskFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!DeviceUtils.isActivityValid(fragment.activity)) {
            MainTabsFragment.FragmentLauncher.show(
                fragment.requireActivity(),
                fragment.roomId.value as String
            )
        }
    }
}
