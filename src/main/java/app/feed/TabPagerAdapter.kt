package app.feed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pager of a screen's sub-tabs: the host adds each page (a fragment factory under a stable
 * item id, a tab's title id) as its tab list arrives; [tabIds] are the tabs the host shows.
 */
class TabPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val tabIds: List<Int>?,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /** The page factories, in tab order. */
    val pages = mutableListOf<() -> Fragment>()

    /** The item id of each page, in tab order. */
    val itemIds = mutableListOf<Long>()

    /** The page factory of each item id. */
    val pageCache = HashMap<Long, () -> Fragment>()

    /** The fragment made for each item id. */
    val fragmentCache = HashMap<Long, Fragment>()

    fun addFragment(position: Int, fragmentFactory: () -> Fragment, itemId: Long) {
        val index = position.coerceIn(0, pages.size)
        pages.add(index, fragmentFactory)
        itemIds.add(index, itemId)
        pageCache[itemId] = fragmentFactory
    }

    override fun getItemCount(): Int = pages.size

    override fun getItemId(position: Int): Long = itemIds[position]

    override fun containsItem(itemId: Long): Boolean = itemIds.contains(itemId)

    override fun createFragment(position: Int): Fragment {
        val fragment = pages[position]()
        fragmentCache[itemIds[position]] = fragment
        return fragment
    }
}
