/*
 * Hosts a tabbed game section in which a TabLayoutMediator links a TabLayout to a ViewPager2 whose
 * pages come from GamePagerAdapter. An extra image entry is shown or hidden from
 * ThemeState.showAudioTabEntrance. initLogic looks the views up from rootView and sets the entry's
 * starting visibility, and the observer registered in initViews keeps it updated afterwards.
 * Because that observer uses a safe call, changes that arrive before the view is found are
 * ignored.
 */
package com.syradex.lite.vibe.app.internal.fragment.game

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.chat4.BaseFragment
import common.setThrottledClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lite.vibe.app.R
import config.RoomConfig
import app.core2.LogSettings
import app.game4.LobbyClickHandler
import app.bootstrap2.ThemeState
import app.ui.tabs.TabStyler
import app.ui3.ViewUtils
import unnamed.MediaExtractorFactory
import app.ext.setVisible

class GameTabsFragment : BaseFragment() {

    private var imageView: ImageView? = null
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private var tabLayoutMediator: TabLayoutMediator? = null


    override fun initViews() {
        val enabled = ThemeState.enabled
        ThemeState.showAudioTabEntrance.observeValue(this) { isShow ->
            imageView?.setVisible(isShow)
        }
    }

    override fun getLayoutId() = R.layout.pd1
    override fun initData() {
        imageView.setThrottledClickListener(LobbyClickHandler(this))
    }

    override fun onResume() {
        super.onResume()
        val primaryTag = LogSettings.primaryTag
        // Undo the character shift of the encoded string
        val chars = CharArray(9)
        for (i in 0 until 9) {
            var code = "pmzickeqi"[i].code
            // Only codes 33 to 127 are rotated: subtract 37, wrap into 0..93 (Kotlin's % can give
            // a negative result, hence the +94), then add 33. For code 40 this gives 3, then 36.
            // Other characters are copied unchanged.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        MediaExtractorFactory.forwardToSettings(chars, null, 2)

    }

    override fun initLogic() {
        // Without a root view nothing is bound, and the lateinit viewPager and tabLayout stay
        // unset.
        rootView?.let {
            tabLayout = it.findViewById(R.id.ic4)
            viewPager = it.findViewById(R.id.o81)
            imageView = it.findViewById(R.id.lf5)
            ViewUtils.applyTabConfig(tabLayout, tabConfig())
            viewPager.adapter = if (activity != null) GamePagerAdapter(childFragmentManager, lifecycle) else null
            // With autoRefresh true, tabs are rebuilt when the adapter's data changes, and with
            // smoothScroll false a tab click jumps straight to its page. attach must come after
            // the adapter is set, because the mediator requires ViewPager2 to have one.
            val mediator = TabLayoutMediator(
                tabLayout,
                viewPager,
                true,
                false,
                RoomConfig(this, 5)
            )
            tabLayoutMediator = mediator
            TabStyler.bindTabSelection(tabLayout, false)
            mediator.attach()
            imageView?.setVisible(ThemeState.showAudioTabEntrance.currentValue() == true)
        }
    }

    companion object {
        internal val tabTitles: ArrayList<Int> = arrayListOf(R.string.si_)
    }


    class GamePagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(manager, lifecycle) {

        /**
         * There is one page per entry in tabTitles, which holds a single title, so only position 0
         * is created.
         */
        override fun getItemCount(): Int = tabTitles.size

        override fun createFragment(position: Int): Fragment {
            return when (tabTitles[position]) {
                R.string.si_ -> {
                    GameWallFragment.Companion(GameWallFragment.From.GameGroup)
                }

                else -> {
                    GameWallFragment.Companion(GameWallFragment.From.GameGroup)
                }
            }
        }
    }
}
