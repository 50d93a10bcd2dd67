package app.tasks2

import androidx.fragment.app.Fragment
import app.banner2.HomeTabsFragment
import app.collections.ListJoiner
import app.home4.HomeFragment
import app.ui.tabs.TabStyler
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * One object serves the callbacks its posters need, chosen by kind: the home tab titles (kind 4,
 * a HomeFragment or HomeTabsFragment) and the rewrite of each queued payload that the back-fill
 * job hands an EventQueue (kind 8).
 */
class StringMapper(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Each home tab shows the title of its string resource id; tabs start unselected. The target
     * is the home page (a HomeFragment) or the live tab host (a HomeTabsFragment).
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as Fragment
        val tabIds = if (fragment is HomeTabsFragment) fragment.tabTypes else (fragment as HomeFragment).tabIds
        val titleRes = ListJoiner.getOrNull(position, tabIds) ?: return
        TabStyler.inflateTabView(
            fragment.layoutInflater,
            tab,
            titleRes,
            false,
            TabStyler.getUnselectedTextColorRes(false),
            0
        )
    }

    /**
     * The payload to queue again in place of [item]; null drops it. The back-fill's own rewrite
     * of a payload is not in this build, so each payload is queued again as it was.
     */
    fun map(item: String): String? = item
}
