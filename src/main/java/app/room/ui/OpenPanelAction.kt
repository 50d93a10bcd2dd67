/*
 * On click, shows or toggles off the MainTabsFragment panel, passing the list fragment's roomId as
 * its tag.
 */
package app.room.ui

import android.view.View

class OpenPanelAction(
    private val fragment: RoomPayListFragment,
) : (View) -> Unit {
    override fun invoke(view: View): Unit {
        MainTabsFragment.FragmentLauncher.show(fragment.requireActivity(), fragment.roomId)
    }
}
