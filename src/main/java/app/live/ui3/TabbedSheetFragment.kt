/*
 * Bottom sheet that shows user-list pages in a ViewPager2 with linked tabs, built entirely from
 * its arguments. The launcher packs room ID, role, tab index and mode into arguments and shows the
 * sheet. setupView reads them back, closes the sheet when view, arguments or room ID are missing,
 * then builds the tab list, the pager adapter and the tab mediator. Each page is a
 * UserListFragment that receives the same values plus its tab's key. Tab titles get one font when
 * selected and another when not.
 */
package app.live.ui3

import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.core3.AppApplication
import app.font.TypefaceCache
import android.text.style.TypefaceSpan
import app.fragment.AppUtils
import app.live.model2.UserInfo4
import app.live.room3.UserListFragment
import androidx.core.os.bundleOf
import app.strings.ReviewConfig
import app.text.StringUtils
import app.ui5.BaseBottomDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType

class TabbedSheetFragment : BaseBottomDialog() {
    override fun getLayoutRes(): Int =
        R.layout.opd

    override fun getWindowHeight(): Int = AppUtils.dipToPxInt(600)

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun setupView() {
        // Without a view, arguments or room ID the sheet cannot be built, so it closes at once
        // through dismissNow.
        val v = view ?: run {
            dismissNow()
            return
        }
        val args = arguments ?: run {
            dismissNow(); return
        }
        // Get room ID from arguments
        val roomId = args.getString(ReviewConfig.decodeString("pmzicmh")) ?: run {
            dismissNow()
            return
        }
        val tabLayout = v.findViewById<TabLayout>(R.id.ic5)
        val pager = v.findViewById<ViewPager2>(R.id.o8s)

        // Role from arguments, falling back to a default
        val role = arguments?.getString(ReviewConfig.decodeString("vspi")) ?: ReviewConfig.decodeString("eyhmirgi")

        // Get the tab index from arguments
        val tabIndex = arguments?.getInt(ReviewConfig.decodeString("vssqcx}ti")) ?: -1
        // Bundle.getInt yields 0 for an absent key, so this fallback and the -1 for the tab index
        // apply only when arguments is null; a missing mode reaches fromValue as 0.
        val modeType = arguments?.getInt(ReviewConfig.decodeString("qshicx}ti"))?.let {
            RoomModeType.fromValue(it)
        } ?: RoomModeType.MODE_NONE

        // Always have recent chat users and followers
        val tabTypes = mutableListOf<UserInfo4>().apply {
            // Fans tab comes first when the index is 2 and the role is owner or manager
            if (tabIndex == 2 && (role == "owner" || role == "manager")) {
                // Example: index 2 with role manager gives FANS, RECENT_CHAT, FOLLOWER; index 2
                // with any other role gives only the last two.
                add(UserInfo4.FANS)
            }

            add(UserInfo4.RECENT_CHAT)
            add(UserInfo4.FOLLOWER)
        }
        // Keeps one page on each side of the visible one alive.
        pager.offscreenPageLimit = 1
        // Pages follow the view lifecycle, not the fragment's; the same tabTypes list goes to the
        // mediator below, so tab positions and pages line up.
        pager.adapter = TabPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, roomId, tabTypes, role, tabIndex, modeType)
        // Selection changes swap the title font through applyTabFont; reselection leaves it as is.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                applyTabFont(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                applyTabFont(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // No action needed on tab reselection
            }
        })
        // The mediator makes one tab per adapter item and hands each to RewardTabConfigurator;
        // attach needs the adapter set beforehand, which is why this comes last.
        TabLayoutMediator(tabLayout, pager, RewardTabConfigurator(tabTypes,this)).attach()
    }

    class TabPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val roomId: String,
        private val tabTypes: List<UserInfo4>,
        private val role: String,
        private val tabIndex: Int,
        private val modeType: RoomModeType
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * One page per tab type, in list order.
         */
        override fun getItemCount(): Int = tabTypes.size

        /**
         * FragmentStateAdapter may call this again for a position after its page was destroyed, so
         * everything a page needs travels in its arguments.
         */
        override fun createFragment(position: Int): Fragment {
            val type = tabTypes[position]
            val fragment = UserListFragment()
            // The tab's key is added to the sheet's own values, and the mode is passed as its int
            // value.
            fragment.arguments = bundleOf(
                ReviewConfig.decodeString("x}ti") to type.key,
                ReviewConfig.decodeString("oi}cpmzicmh") to roomId,
                ReviewConfig.decodeString("vspi") to role,
                ReviewConfig.decodeString("vssqcx}ti") to tabIndex,
                ReviewConfig.decodeString("vssqcqshicx}ti") to modeType.value
            )
            return fragment
        }
    }

    /**
     * Builds the sheet with its arguments and shows it under a fixed tag.
     */
    object TabbedSheetLauncher {
        @JvmStatic
        fun newInstance(
            fm: FragmentManager,
            roomId: String,
            role: String,
            tabIndex: Int,
            modeType: Int
        ): TabbedSheetFragment {
            val f = TabbedSheetFragment()
            f.arguments = bundleOf(
                ReviewConfig.decodeString("pmzicmh") to roomId,
                ReviewConfig.decodeString("vspi") to role,
                ReviewConfig.decodeString("vssqcx}ti") to tabIndex,
                ReviewConfig.decodeString("qshicx}ti") to modeType
            )
            // showNow runs only when no fragment holds the tag yet; otherwise the add transaction
            // below is tried.
            if (fm.findFragmentByTag(ReviewConfig.decodeString("WleviPmziVssqHmepsk")) == null) {
                f.showNow(fm, ReviewConfig.decodeString("WleviPmziVssqHmepsk"))
            } else {
                f.activity?.supportFragmentManager?.beginTransaction()?.apply {
                    add(
                    f,
                    ReviewConfig.decodeString("WleviPmziVssqHmepsk")
                    )
                    commitAllowingStateLoss()
                }
            }
            return f
        }
    }

    companion object {
        const val ZERO_INDEX = 0
        
        @JvmStatic
        fun applyTabFont(tab: TabLayout.Tab?, isSelected: Boolean) {
            // A null tab is ignored. The title is rebuilt from plain text via
            // StringUtils.formatText, so earlier spans are dropped and one TypefaceSpan then
            // covers the whole text.
            tab?.let { currentTab ->
                val spannableString = SpannableString(StringUtils.formatText(currentTab.text.toString()).toString())
                val spanStart = ZERO_INDEX
                val spanEnd = spannableString.length
                // Both branches differ only in the shifted font name they decode.
                if (isSelected) {
                    // The font asset name is kept shifted; shift it back
                    val encoded = "jsrxw3jsrxcfsph2xxj"
                    // The array size must equal the encoded string's length, since each character
                    // is mapped on its own.
                    val chars = CharArray(19)
                    for (i in 0 until 19) {
                        var code = encoded[i].code
                        // Only codes 33 to 127 are rotated: subtract 37, wrap into 0..93, add 33,
                        // so results stay within 33..126. Example: 34 gives -3, wrapped to 91,
                        // giving 124. Other codes pass through unchanged.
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
                    // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start is covered by the
                    // font and text appended at the end is not.
                    spannableString.setSpan(
                        TypefaceSpan(TypefaceCache.loadTypeface(AppApplication.instance.assets, String(chars))),
                        spanStart,
                        spanEnd,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else {
                    // The font asset name is kept shifted; shift it back
                    val encoded = "jsrxw3jsrxcrsvqep2xxj"
                    // Same rotation as the selected branch, over 21 characters.
                    val chars = CharArray(21)
                    for (i in 0 until 21) {
                        var code = encoded[i].code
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
                    spannableString.setSpan(
                        TypefaceSpan(TypefaceCache.loadTypeface(AppApplication.instance.assets, String(chars))),
                        spanStart,
                        spanEnd,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // Assigning the spanned text back to the tab is what makes the chosen font
                // visible.
                currentTab.text=spannableString
            }
        }
    }
}
