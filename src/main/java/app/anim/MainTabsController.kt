package app.anim

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.activity.Config
import app.binding2.LottieStatusBinding
import app.dispatch3.EventHandler
import app.fragment.PrefsStore
import app.offline.GarveFenHelper
import app.strings.ReviewConfig
import com.google.android.exoplayer2.offline.cD
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lite.vibe.app.R
import tabflow.TabSelectionSink

/**
 * The home screen's tabs: builds the tab list from the app's config (anchors and users get their
 * own), shows each tab's fragment (FragmentFactory) in the pager and keeps the current tab.
 */
class MainTabsController(
    @JvmField val hostActivity: FragmentActivity,
    @JvmField val viewPager: ViewPager2,
    @JvmField val tabLayout: TabLayout,
) {
    /** Receives (position, tab) pairs as the tabs are configured (LoadTabAnimations sets it). */
    @JvmField
    var tabSelectionCallback: TabSelectionSink? = null

    /** The page entered last and not yet reported (-1: none), when, and its title's string id as text. */
    @JvmField
    var lastPosition = -1

    @JvmField
    var pageState: Long? = null

    @JvmField
    var lastTabValue: String? = null

    /** Builds the tabs and shows them; the page at [initialTab] (if it is one) comes first. */
    fun attach(initialTab: Int) {
        val registry = buildTabs()
        config = registry
        viewPager.adapter = object : FragmentStateAdapter(hostActivity) {
            override fun getItemCount(): Int = registry.tabs.size

            override fun createFragment(position: Int): Fragment = FragmentFactory(registry.tabs[position])()
        }
        viewPager.offscreenPageLimit = registry.tabs.size
        val configure = EventHandler(this)
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.setText(registry.titles[position].first)
            configure.onConfigureTab(tab, position)
        }.attach()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                lastPosition = position
                pageState = System.currentTimeMillis()
                lastTabValue = registry.titles.getOrNull(position)?.first?.toString()
                (tabLayout.getTabAt(position)?.tag as? LottieStatusBinding)?.animation?.playAnimation()
                // Reported once the pager has settled on this page.
                viewPager.postDelayed(cD(this@MainTabsController, 2), 500L)
            }
        })
        initialized = true
        if (initialTab in registry.tabs.indices) {
            selectTab(initialTab)
        }
    }

    fun selectTab(index: Int) {
        if (index in 0 until (viewPager.adapter?.itemCount ?: 0)) {
            viewPager.setCurrentItem(index, false)
        }
    }

    /** Switches to the page at [index]. */
    fun setCurrentPage(index: Int) {
        selectTab(index)
    }

    /** Sets the animations of the tabs not on show back to their start. */
    fun resetInactiveTabs() {
        for (i in 0 until tabLayout.tabCount) {
            if (i != viewPager.currentItem) {
                (tabLayout.getTabAt(i)?.tag as? LottieStatusBinding)?.animation?.progress = 0f
            }
        }
    }

    companion object TabRegistry {
        private var config = app.anim.TabRegistry()

        /** The tab shown now. */
        var currentPage = 0

        @JvmField
        var initialized = false

        /** Whether the config shows the live tab. */
        var liveTabEnabled = false

        @JvmStatic
        fun getTabConfig(): app.anim.TabRegistry = config

        @JvmStatic
        fun tabIndexOf(tab: Config): Int = config.indexOf(tab)

        /**
         * Anchors (interviewees) get the photo wall, their profile, their tasks, messages and Me;
         * users the main wall, the live and game walls the config shows (one tab for both with the
         * new tab frame), follow, messages and Me.
         */
        private fun buildTabs(): app.anim.TabRegistry {
            val registry = app.anim.TabRegistry()
            liveTabEnabled = PrefsStore.getBooleanOrFalse(ReviewConfig.decodeString("wls{cpmzicxef"))
            val tabs = if (GarveFenHelper.isInterviewee()) {
                listOf(Config.ImageWall, Config.Edit, Config.AnchorTask, Config.Message, Config.Me)
            } else {
                val gameTab = PrefsStore.getBooleanOrFalse(ReviewConfig.decodeString("wls{ckeqicxef"))
                val newFrame = PrefsStore.getBooleanOrFalse(ReviewConfig.decodeString("wls{cri{cjveqi"))
                buildList {
                    add(Config.ImageWallMain)
                    if (newFrame && liveTabEnabled && gameTab) {
                        add(Config.LiveAndGameWall)
                    } else {
                        if (liveTabEnabled) add(Config.LiveWall)
                        if (gameTab) add(Config.GameWall)
                    }
                    add(Config.Follow)
                    add(Config.Message)
                    add(Config.Me)
                }
            }
            for (tab in tabs) {
                registry.setTabLabel(tab, labelOf(tab), R.raw.m19)
                registry.addTab(tab)
            }
            return registry
        }

        private fun labelOf(tab: Config): Int = when (tab) {
            Config.ImageWall, Config.ImageWallMain -> R.string.stl
            Config.LiveWall, Config.LiveAndGameWall, Config.Edit -> R.string.stg
            Config.GameWall -> R.string.si_
            Config.Follow -> R.string.nch
            Config.Message -> R.string.nc9
            Config.AnchorTask -> R.string.nhs
            else -> R.string.stj
        }
    }
}
