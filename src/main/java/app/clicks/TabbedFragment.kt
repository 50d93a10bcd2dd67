/*
 * Bottom dialog that shows two rank-list pages in a ViewPager2 linked to a TabLayout. setupView
 * builds the pages and the view model and wires page changes to new searches. observeData needs
 * the viewModel and pager that setupView sets; it subscribes to results and issues the first
 * search. Search keys, start page and height live in shared companion fields.
 */
package app.clicks

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lite.vibe.app.R
import app.bag3.SearchViewModel
import app.dispatch3.CallbackAdapter
import app.fragment.AppUtils
import app.image3.ImageLoader
import app.live.model2.AvatarDisplayInfo
import app.live.model2.AnchorLinkList as LiveIconDataT_SearchResult
import app.live.room3.RankListFragment
import app.strings.ReviewConfig
import app.ui5.BaseBottomDialog
import app.ui6.ViewUtils

class TabbedFragment : BaseBottomDialog() {
    var pager: ViewPager2? = null
    var tabLayout: TabLayout? = null
    val tabItems = ArrayList<RankListFragment>()
    /**
     * Page number sent with each search. It is reset to 1 on every page switch, and nothing here
     * increments it.
     */
    var pageIndex = 1
    var viewModel: SearchViewModel? = null

    /**
     * Height is the shared companion pageCount, which starts at 0.
     */
    override fun getWindowHeight(): Int {
        return pageCount
    }

    override fun getWindowWidth(): Int {
        return -1
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getGravity(): Int {
        return 80
    }

    override fun getLayoutRes(): Int {
        return R.layout.ojd
    }

    override fun setupView() {
        pager = rootView?.findViewById(R.id.oda)
        tabLayout = rootView?.findViewById(R.id.ic5)
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        // Both pages use firstKey as their title. The subtitle is firstKey for page 0 and
        // secondKey for page 1, matching the key pairs searched for each page.
        tabItems.add(RankListFragment().apply {
            title = firstKey
            subtitle = firstKey
        })
        tabItems.add(RankListFragment().apply {
            title = firstKey
            subtitle = secondKey
        })
        pager?.adapter = TabPagerAdapter(childFragmentManager, lifecycle, tabItems)
        pager?.let {
            // tabLayout!! throws if that view was not found. The mediator is attached only when a
            // pager exists.
            TabLayoutMediator(tabLayout!!, it, true, false, CallbackAdapter(this, 9)).attach()
        }
        // The current item is set before the callback is registered, so this selection triggers no
        // search. observeData issues the first search instead.
        pager?.setCurrentItem(if (startAtFirst) 0 else 1)
        pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pageIndex = 1
                if (position == 0) {
                    viewModel!!.search(pageIndex, firstKey, firstKey)
                } else if (position == 1) {
                    viewModel!!.search(pageIndex, firstKey, secondKey)
                }
            }
        })
    }

    override fun observeData() {
        viewModel!!.results.observe(viewLifecycleOwner) { t_SearchResult: LiveIconDataT_SearchResult? ->
            if (t_SearchResult == null) {
                return@observe
            }
            if (t_SearchResult.slfAnchor != null) {
                bindTabView(0, t_SearchResult.slfAnchor)
            }
            if (t_SearchResult.targetAnchor != null) {
                bindTabView(1, t_SearchResult.targetAnchor)
            }
            if (t_SearchResult.list != null) {
                if (pager != null) {
                    // Results fill whichever page is current when they arrive, so a reply that
                    // lands after a page switch goes to the newly selected page.
                    val rankListFragment = tabItems[pager!!.currentItem]
                    rankListFragment.page = 1
                    rankListFragment.adapter.setNewData(t_SearchResult.list)
                    // The empty view shows only for an empty list. A null list leaves the page
                    // untouched.
                    AppUtils.setVisible(rankListFragment.emptyView, t_SearchResult.list.isEmpty())
                }
            }
        }
        // Page 1 searches with secondKey. Any other case, including a null pager, searches with
        // firstKey.
        if (pager != null && pager!!.currentItem == 1) {
            viewModel!!.search(pageIndex, firstKey, secondKey)
        } else {
            viewModel!!.search(pageIndex, firstKey, firstKey)
        }
    }

    /**
     * Fills the tab header at the given position with the avatar and a compact coin count. It does
     * nothing if that tab has no custom view.
     */
    fun bindTabView(position: Int, avatarDisplayInfo: AvatarDisplayInfo) {
        val tabAt = tabLayout?.getTabAt(position)
        val customView = tabAt?.customView
        if (customView != null) {
            val ivAvatar = customView.findViewById<ImageView>(R.id.ivAvatar)
            val jf = customView.findViewById<TextView>(R.id.ijf)
            ImageLoader.loadUrlWithDefaults(
                requireActivity(), ivAvatar, avatarDisplayInfo.avatar,
                0f, R.mipmap.px5, 40
            )
            jf.text = AppUtils.formatCompactCount(avatarDisplayInfo.displayCoins)
            ViewUtils.setVisible(jf)
        }
    }

    class TabPagerAdapter(
        fm: FragmentManager, lifecycle: Lifecycle,
        val items: List<RankListFragment>
    ) : FragmentStateAdapter(fm, lifecycle) {
        /**
         * Returns the stored instances, so the pages are the same objects that tabItems holds and
         * observeData updates.
         */
        override fun createFragment(position: Int) = items[position]
        override fun getItemCount() = items.size
    }

    companion object {
        @JvmField
        var pageCount = 0
        @JvmField
        var instance: TabbedFragment? = null
        @JvmField
        var firstKey = ReviewConfig.decodeString("")
        @JvmField
        var secondKey = ReviewConfig.decodeString("")
        /**
         * Chooses page 0 instead of page 1 when setupView runs.
         */
        @JvmField
        var startAtFirst = true
    }
}
