package app.tasks2

import app.collections.ListJoiner
import app.home4.HomeFragment
import app.ui.tabs.TabStyler
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * One object serves the callbacks its posters need, chosen by kind: the home tab titles (kind 4,
 * a HomeFragment) and the rewrite of each queued payload that the back-fill job hands an
 * EventQueue (kind 8).
 */
class StringMapper(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : TabLayoutMediator.TabConfigurationStrategy {

    /** Each home tab shows the title of its string resource id; tabs start unselected. */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as HomeFragment
        val titleRes = ListJoiner.getOrNull(position, fragment.tabIds) ?: return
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
