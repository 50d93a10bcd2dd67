/*
 * Shows a bottom dialog with two tabs, each page an HourRankFragment built from the same roomId
 * and flag but a different first argument (0 or -1). Launcher.show packs four values into a Bundle
 * under decoded keys, and the lazy properties read them back on first use. setupView wires the
 * ViewPager2 adapter, a TabLayoutMediator that labels tabs from tabTitles, and a page-change
 * callback that fills one analytics tracker per selection. The dialog closes on a cover-image
 * click or on a LiveRoomNotification of type 8216, delivered on the main thread.
 */
package app.live.room3

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import app.databinding2.MiniPlayerBinding2
import app.ui5.BaseBottomDialog
import common.setDebouncedClickListener
import app.di.FlagHelpers
import app.fragment.AppUtils
import app.fragment.DeviceUtils
import app.user.UserRepository
import app.strings.StringTable
import analytics.AnalyticsTracker
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.livedata2.LiveRoomNotification

@Subscribable
class RankDialogFragment : BaseBottomDialog() {

    /**
     * Assigned in getBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: MiniPlayerBinding2

    /**
     * Its size gives getItemCount (2), and the mediator labels tab i with entry i; any index past
     * 0 gets the -1 page from createFragment.
     */
    private val tabTitles: List<String> = listOf(
        StringTable.decodeString("Rs{"),
        StringTable.decodeString("Pewx Lsyv")
    )

    // Argument values are read once; a missing bundle yields the string "null"
    private val roomId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(StringTable.decodeString("pmzicmh")).toString() }
    /**
     * LazyThreadSafetyMode.NONE expects these to be read from one thread; a missing bundle falls
     * back to false here.
     */
    private val enabledFlag by lazy(LazyThreadSafetyMode.NONE) { arguments?.getBoolean(StringTable.decodeString("mwcvssqcs{riv")) ?: false }
    /**
     * Defaults to -1 and is only reported in the analytics event; it does not choose the starting
     * page.
     */
    private val tabIndex by lazy(LazyThreadSafetyMode.NONE) { arguments?.getInt(StringTable.decodeString("vssqcx}ti")) ?: -1 }
    private val modeType by lazy(LazyThreadSafetyMode.NONE) { arguments?.getInt(StringTable.decodeString("qshicx}ti")) ?: RoomModeType.MODE_NONE.value }

    /**
     * Kept so onDestroyView can detach it from the tab layout and pager.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * 520 dp converted to pixels, full width, anchored to the bottom, with no background dimming.
     */
    override fun getWindowHeight(): Int = AppUtils.dipToPxInt(520)
    override fun getDimAmount(): Float = 0f
    override fun getGravity(): Int = Gravity.BOTTOM
    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * The binding is returned even when the activity is invalid; dismiss() is only requested, so
     * callers still get a usable binding.
     */
    override fun getBinding(): MiniPlayerBinding2 {
        viewBinding = MiniPlayerBinding2.inflate(layoutInflater)
        if (DeviceUtils.isActivityInvalid(activity)) {
            dismiss()
        }
        return viewBinding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching only while attached avoids a second detach and drops the mediator's listeners
        // on the pager and tabs along with the view.
        tabMediator?.takeIf { it.isAttached }?.detach()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: LiveRoomNotification) {
        val eventType = event.type
        // Only type 8216 closes the dialog; dismissAllowingStateLoss lets it close even after
        // state has been saved.
        if (eventType == 8216) {
            dismissAllowingStateLoss()
        }
    }

    override fun initViews() {
        viewBinding.coverImage.setDebouncedClickListener { dismiss() }
    }

    override fun setupView() {

        // Using childFragmentManager and this dialog's lifecycle ties the pages to the dialog, so
        // they are created, restored and destroyed with it.
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int = tabTitles.size
            override fun createFragment(i: Int): Fragment {
                // Page 0 passes 0 as the first argument, every other index passes -1; roomId and
                // enabledFlag are the same for both.
                val fragment = if (i == 0) {
                    val tabEntries = 0
                    HourRankFragment.Factory.create(tabEntries, roomId, enabledFlag)
                } else {
                    val tabEntries = -1
                    HourRankFragment.Factory.create(tabEntries, roomId, enabledFlag)
                }
                return fragment
            }
        }
        // Keeps one neighbouring page alive, so with two tabs both pages stay created.
        viewBinding.viewPager.offscreenPageLimit = 1
        tabMediator = TabLayoutMediator(
            viewBinding.tabLayout,
            viewBinding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, i ->
                tab.text = tabTitles[i]
            }
        ).also { it.attach() }

        // The callback below is registered after this call, so this selection sends no analytics
        // event.
        viewBinding.viewPager.setCurrentItem(0)


        viewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Position 0 maps to one decoded label and every other position to the other; role
            // falls back when there is no user info, and tabIndex and modeType are sent as
            // strings.
            override fun onPageSelected(position: Int) {
                val elementId = StringTable.decodeString("wls{")
                val result = if (position == 0) "lsyv" else "pewxclsyv"
                val text = StringTable.decodeString(result)
                val role = UserRepository.getUserInfo2()?.role ?: StringTable.decodeString("")
                val tabIndexText = tabIndex.toString()
                val modeTypeText = modeType.toString()
                val sender = AnalyticsTracker(StringTable.decodeString("lsyvp}cverocteki"))
                sender.putParam(StringTable.decodeString("izirxcegxmsr"), elementId)
                sender.putParam(StringTable.decodeString("veromrk"), text)
                sender.putParam(StringTable.decodeString("vspi"), role)
                sender.putParam(StringTable.decodeString("vssqcx}ti"), tabIndexText)
                sender.putParam(StringTable.decodeString("qshicx}ti"), modeTypeText)
                // All parameters must be put before this call hands the tracker to applyFlag.
                FlagHelpers.DefaultFlags.applyFlag(sender,false,3)
            }
        })
    }


    /**
     * The decoded tag serves as both the duplicate check and the show tag, so calling show while
     * the dialog is still attached does nothing.
     */
    companion object Launcher {
        /**
         * postId is stored under the key roomId reads, and normalLimitEnabled under the key
         * enabledFlag reads.
         */
        fun show(manager: FragmentManager,postId: String,normalLimitEnabled: Boolean,tabIndex: Int,modeType: Int) {
            val k=StringTable.decodeString("VssqLsyvVeroJvekqirx")
            if (manager.findFragmentByTag(k) == null){
                val bundle = Bundle().apply {
                    putString(StringTable.decodeString("pmzicmh"), postId)
                    putBoolean(StringTable.decodeString("mwcvssqcs{riv"), normalLimitEnabled)
                    putInt(StringTable.decodeString("vssqcx}ti"), tabIndex)
                    putInt(StringTable.decodeString("qshicx}ti"), modeType)
                }
                val dialog = RankDialogFragment().apply { arguments = bundle}
                dialog.show(manager, k)
            }

        }
    }
}
