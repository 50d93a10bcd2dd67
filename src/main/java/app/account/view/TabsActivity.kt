/*
 * Hosts two FollowListFragment pages in a ViewPager2 linked to a TabLayout. Launcher.start puts
 * the starting page index into the launch intent under a key computed at run time, and initData
 * reads it back into initialTab. afterInitConfig then picks the tab labels from a flag read once
 * at construction, adds the tab styling listener, the adapter and the mediator, and finally moves
 * the pager to initialTab.
 */
package app.account.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.DB
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.account.PlayerClickListener
import app.account.HomeFragment as PreviewListenerAdapter
import app.binding2.TabBarBinding2
import app.guide.ChatTextStyler
import app.offline.GarveFenHelper
import app.profile.FollowListFragment
import app.share.util.ShareUtil
import app.strings.ReviewConfig
import app.ui5.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lite.vibe.app.R

class TabsActivity : BaseActivity() {
    private val binding = lazy(LazyThreadSafetyMode.NONE) {
        TabBarBinding2.inflate(layoutInflater)
    }
    var initialTab: Int = DEFAULT_INDEX
    /**
     * Read once when the activity object is constructed, so later changes to the flag do not
     * relabel the tabs.
     */
    private val isAltMode: Boolean = ReviewConfig.checkSecondaryFlag()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    object Launcher {
        fun start(index: Int, context: FragmentActivity) {
            // Decodes the extra key character by character
            val keyChars = CharArray(5)
            // Each code c in 33..127 becomes ((c - 37) mod 94) + 33, with negative remainders
            // lifted by 94, and other codes pass through unchanged.
            for (i in 0 until 5) {
                var code = "mrhi|"[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                keyChars[i] = code.toChar()
            }
            val intent = Intent(
                context,
                TabsActivity::class.java
            ).apply {
                putExtra(String(keyChars), index)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = DEFAULT_INDEX
    override fun createContentView(): View {
        return getBinding().root
    }

    override fun isEdgeToEdge(): Boolean = true

    override fun initData() {
        val launchIntent = intent
        // Decodes the extra key character by character
        val keyChars = CharArray(5)
        // This key has to equal the one built in Launcher.start; if they differ, getIntExtra finds
        // nothing and initialTab stays DEFAULT_INDEX.
        for (i in 0 until 5) {
            var code = "mrhi|"[i].code
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            keyChars[i] = code.toChar()
        }
        initialTab = launchIntent.getIntExtra(
            String(keyChars),
            DEFAULT_INDEX
        )
    }

    override fun initViews() {
        getBinding().iconView.setOnClickListener(PlayerClickListener(this, 0))
    }

    override fun afterInitConfig() {
        val labels = arrayOf(
            ChatTextStyler.getStringById(
                if (isAltMode) R.string.n8x
                else R.string.sco
            ),
            ChatTextStyler.getStringById(
                if (isAltMode) R.string.n8r
                else R.string.sct
            )
        )
        val tabNames = ShareUtil.newArrayListFromArray(labels)
        // hideIndicator turns false only when a code equals 0x3e and
        // GarveFenHelper.isInterviewee() is true; otherwise the selected-tab indicator is removed.
        val codes = intArrayOf(0x7, 0x8, 0x9)
        var hideIndicator = true
        for (code in codes) {
            if (code == 0x3e && GarveFenHelper.isInterviewee()) {
                hideIndicator = false
                break
            }
        }
        if (hideIndicator) {
            getBinding().tabLayout.setSelectedTabIndicator(null)
        }
        getBinding().tabLayout.addOnTabSelectedListener(TabSelectListener())
        getBinding().pager.adapter = PagerAdapter(this)
        // With swiping off, the user changes pages by tapping tabs, which the mediator forwards to
        // the pager.
        getBinding().pager.setUserInputEnabled(false)
        // autoRefresh true rebuilds the tabs when the adapter's data changes, and smoothScroll
        // false makes tab taps jump without animation; the strategy built from tabNames sets up
        // each tab.
        val mediator = TabLayoutMediator(
            getBinding().tabLayout,
            getBinding().pager,
            true,
            false,
            PreviewListenerAdapter(tabNames)
        )
        mediator.attach()
        // Runs after attach so the tabs follow the pager; ViewPager2 clamps an out-of-range
        // initialTab into 0..1.
        getBinding().pager.setCurrentItem(initialTab)
    }

    fun getBinding(): TabBarBinding2 = binding.value
    override fun initListeners() = Unit

    /**
     * Restyles a tab's font through ChatTextStyler when it gains or loses selection, and does
     * nothing on reselection.
     */
    private class TabSelectListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            ChatTextStyler.applyTabFont(tab, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            ChatTextStyler.applyTabFont(tab, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }

    /**
     * Creates a new FollowListFragment for each position, with a bundle holding that page's id and
     * a false boolean. Position 0 gets id 1 and position 1 gets id 2, matching the two labels.
     */
    private class PagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        private val tabIds = ShareUtil.newArrayListFromArray(
            arrayOf(1, 2)
        )

        override fun getItemCount(): Int = tabIds.size

        override fun createFragment(position: Int): Fragment {
            val tabId = tabIds[position]
            val bundle = Bundle()
            bundle.putInt(ReviewConfig.decodeString("jspps{cx}ti"), tabId)
            bundle.putBoolean(ReviewConfig.decodeString("mwcjvsqcqemr"), false)
            val fragment: Fragment = FollowListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
