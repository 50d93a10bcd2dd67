package config

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lite.vibe.app.internal.fragment.game.GameTabsFragment

/**
 * GameTabsFragment's tab titles (kind 5): each tab shows the title of the page at its position,
 * from the same list the pager's pages follow.
 */
class RoomConfig(private val fragment: GameTabsFragment, private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(GameTabsFragment.tabTitles[position])
    }
}
