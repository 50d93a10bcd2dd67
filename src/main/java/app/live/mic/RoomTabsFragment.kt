/*
 * Presents a bottom dialog, 380dp tall and undimmed, holding a ViewPager2 with one RoomMicFragment
 * page per title, each built from room arguments read lazily under decoded keys. onViewReady
 * connects the adapter, the TabLayoutMediator and a tab listener, then switches to a requested tab
 * after layout. The onRoomMicEvent subscriber dismisses the dialog when a TakeMic event with tag
 * 86021 reports isApplyWay as false.
 */
package app.live.mic

import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.activity.AppResources
import app.databinding2.TabPagerBaseBinding
import app.fragment.AppUtils
import app.home2.ActionDispatcher
import app.live.features.TaggedValueAlt
import app.room.mic.RoomMicFragment
import app.ui5.BaseBottomDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.syradex.lite.vibe.app.live.data.TakeMic
import eventbus.Subscribable
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class RoomTabsFragment : BaseBottomDialog() {

    private lateinit var binding: TabPagerBaseBinding

    /**
     * Titles are resolved when the fragment is constructed, and their count sets the pager's page
     * count.
     */
    private val titles = arrayListOf(
        AppResources.getStringById(R.string.sp0),
        AppResources.getStringById(R.string.spz)
    )

    private val roomId: String by lazy {
        arguments?.getString(decodeKey("oi}cpmzicmh")) ?: ""
    }

    /**
     * Defaults to 0, the first tab, when the arguments are missing, and only a value above 0 leads
     * to the posted switch in onViewReady.
     */
    private val initialTab: Int by lazy {
        arguments?.getInt(decodeKey("oi}ctswmxmsr"), 0) ?: 0
    }

    private val roomName: String by lazy {
        arguments?.getString(decodeKey("x}ticvssqcvspi")) ?: ""
    }

    private val roomCover: String by lazy {
        arguments?.getString(decodeKey("x}ticvssqcxliqi")) ?: ""
    }

    /**
     * Bundle.getInt without a default returns 0 for a missing key, so MODE_NONE applies only when
     * arguments itself is null.
     */
    private val roomMode: Int by lazy {
        arguments?.getInt(decodeKey("oi}cqshicx}ti")) ?: RoomModeType.MODE_NONE.value
    }


    override fun getBinding(): ViewDataBinding? {
        binding = TabPagerBaseBinding.inflate(layoutInflater, null, false)
        binding.setViewModel(this)
        return binding
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * 380dp converted to pixels and truncated to an Int.
     */
    override fun getWindowHeight(): Int =
        AppUtils.dipToPx(380f).toInt()

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float = 0.0f

    override fun initViews() {

    }

    override fun setupView() {
    }

    override fun onViewReady() {
        val pagerAdapter =
            TabsPagerAdapter(this, titles, roomId, roomName, roomCover, roomMode)
        binding.pager.adapter = pagerAdapter
        // With a limit of 2 and two titles, both pages stay alive while the user switches tabs.
        binding.pager.offscreenPageLimit = 2
        val layoutMediator =
            TabLayoutMediator(
                binding.tabLayout, binding.pager, true, true,
                ActionDispatcher(this, 6)
            )
        // attach must come after the adapter is set, because the mediator reads its tabs from the
        // pager's adapter and throws if there is none.
        layoutMediator.attach()
        binding.tabLayout.addOnTabSelectedListener(TabColorListener())
        // Posted so that it runs after the pager's pending layout, not while the adapter is being
        // installed.
        if (initialTab > 0) binding.pager.post(androidx.appcompat.app.jY(this, 4))
    }

    override fun onDestroy() {
        super.onDestroy()
        // dialogInstance is null-checked on each access and dismissed only while it is still
        // showing.
        if (dialogInstance?.isShowing == true) {
            dialogInstance?.dismiss()
        }
    }


    class TabsPagerAdapter(
        fragment: Fragment,
        val titles: List<String>,
        val roomId: String,
        val roomName: String,
        val roomCover: String,
        val roomMode: Int
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = titles.size

        /**
         * The two branches differ only in the decoded third argument, and with two titles position
         * 1 is the only other page.
         */
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                RoomMicFragment.Factory.create(
                    roomMode,
                    roomId,
                    decodeKey("x}ticeyhmirgi"),
                    roomName,
                    roomCover
                )
            } else {
                RoomMicFragment.Factory.create(
                    roomMode,
                    roomId,
                    decodeKey("x}ticettpmgerx"),
                    roomName,
                    roomCover
                )
            }
        }
    }

    /**
     * Delivered on the main thread, so dismiss runs on the UI thread.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomMicEvent(event: TaggedValueAlt) {
        // Events with other tags are ignored, and a value that is not a TakeMic returns with no
        // action.
        if (event.tag == 86021) {
            val takeMic = event.value as? TakeMic ?: return
            if (!takeMic.isApplyWay()) {
                dismiss()
            }
        }
    }

}

/** Reverses the character rotation applied to stored keys (printable ASCII only). */
private fun decodeKey(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code in 33..127) {
            code -= 37
            var shifted = code % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
