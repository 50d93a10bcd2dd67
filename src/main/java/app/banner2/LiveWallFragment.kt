/*
 * Hosts a tab strip and a ViewPager2 of live-wall sub-tabs, whose list comes from loadSubTabs,
 * which reads the anchor config or the user config depending on GarveFenHelper.isInterviewee().
 * initLogic binds the views, builds the pager and wires a tab listener that posts an analytics
 * event. initListeners rebuilds the pager when the activity-scoped view model publishes new
 * sub-tabs, and shows upload progress in a banner for admin users. Rank popups arrive on the event
 * bus or from preferences in onResume. Both paths go through showPopup, which clears the shared
 * preference flag.
 */
package app.banner2

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.widget.AdminAuditBannerView
import com.syradex.lite.vibe.app.lib_commons.model.LiveThemeSubTab
import analytics.AnalyticsTracker
import app.activity.ActivityState
import logging.Logger
import app.anchor.AnchorConfigStore
import app.avatar2.AvatarViewModel
import app.avatar2.LiveRoomViewModel
import app.avatar2.UploadState
import app.call.report.ReportTab as TabKind
import app.call.report.ReportTab as WallKind
import app.chat4.BaseFragment
import app.collections.CollectionUtil
import app.device.JsonUtil
import app.dispatch3.ListenerAdapter
import app.fields.AppHelper
import app.fragment.AppUtils
import app.fragment.PrefsStore
import app.live.features.TaggedValue
import app.live.model2.RankPopup
import app.live.ui3.RankListDialog
import app.model6.RangeLabel
import app.model6.TextResource
import app.offline.GarveFenHelper
import app.strings.StringTable
import app.ui2.ChatUiUtils
import app.ui5.FullBleedDialog
import app.user.UserRepository
import eventbus.EventBus
import eventbus.Subscribable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class LiveWallFragment : BaseFragment() {
    /**
     * viewPager, tabLayout and rootLayout are lateinit and only assigned in initLogic when
     * rootView is non-null; any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var viewPager: ViewPager2
    var bannerView: AdminAuditBannerView? = null
    lateinit var tabLayout: TabLayout
    lateinit var rootLayout: ConstraintLayout
    var dialog: FullBleedDialog? = null

    /**
     * activityViewModels shares this instance with the host activity, while anchorViewModel is
     * scoped to this fragment alone.
     */
    private val liveWallViewModel: LiveRoomViewModel by activityViewModels()
    private val anchorViewModel: AvatarViewModel by viewModels()

    var subTabs: List<LiveThemeSubTab> = mutableListOf()
    /**
     * chooseMode takes its value from imgWallChooseEvent; modes 1, 2 and 3 decide which of wallKey
     * and wallValue hold the event caption.
     */
    var chooseMode = 1
    var wallKey = StringTable.ReviewConfig.decodeString("")
    var wallValue = StringTable.ReviewConfig.decodeString("")

    override fun initViews() {
    }

    override fun getLayoutId(): Int {
        return R.layout.p95
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(taggedValue: TaggedValue) {
        when (taggedValue.tag) {
            // Only tag 4191 is handled; every other tag is ignored.
            4191 -> {
                // The safe cast turns a value of any other type into null, so a mismatched payload
                // is dropped silently.
                val rankPopup = taggedValue.value as? RankPopup
                if (rankPopup != null) {
                    // The flag defaults to true when absent here, but onResume reads it with a
                    // false default. The popup shows only while the flag is set and the fragment
                    // is user-visible; otherwise the flag is set to true.
                    if (PrefsStore.getBooleanOrDefault(
                            StringTable.ReviewConfig.decodeString(
                                "riihcxscwls{ckeqicwzke"),
                            true
                        )
                        && userVisible
                    ) {
                        showPopup(rankPopup)
                    } else {
                        PrefsStore.put(true,
                            StringTable.ReviewConfig.decodeString(
                                "riihcxscwls{ckeqicwzke"))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // The stored popup is shown only when the flag is true and the parsed popup lists the
            // current uid. A null or empty string returns early.
            if (PrefsStore.getBooleanOrFalse(StringTable.ReviewConfig.decodeString("riihcxscwls{ckeqicwzke"))) {
                val rankPopupStr = PrefsStore.getStringWithDefault(
                    StringTable.ReviewConfig.decodeString("mwcgsrxemrckeqicverocymh"),
                    StringTable.ReviewConfig.decodeString("")
                )
                if (rankPopupStr.isNullOrEmpty()) {
                    return
                }
                val rankPopup: RankPopup? = JsonUtil.gson.fromJson(rankPopupStr, RankPopup::class.java)
                // A null popUids list makes the comparison false, so no popup is shown.
                if (rankPopup?.getPopUids()?.contains(UserRepository.getUid()) == true) {
                    showPopup(rankPopup)
                }
            }
        } catch (e: Exception) {
            // Any exception from reading or parsing the stored JSON is logged and swallowed, so
            // onResume never fails because of it.
            Logger.debug(StringTable.ReviewConfig.decodeString("qwq1psk"),
                StringTable.ReviewConfig.decodeString(
                    "gligoMwWls{VeroWzke ivvsv> ") + e.printStackTrace())
        }
    }

    override fun initLogic() {
        var animFadeIn: TextView? = null
        Logger.debug(StringTable.ReviewConfig.decodeString("PmziJmpxivKvsytJvekqirx"), StringTable.ReviewConfig.decodeString("mrmxZmi{"))
        // subTabs keeps its previous value when loadSubTabs returns null.
        loadSubTabs()?.let {
            subTabs = it
        }
        rootView?.let {
            rootLayout = it.findViewById(R.id.lnk)
            if (!GarveFenHelper.isInterviewee()) {
                // The top padding combines getLazyInt() with a 40dp conversion and is applied only
                // for non-interviewee users.
                rootLayout.setPadding(0, getLazyInt() + AppUtils.dipToPxFloat(40).toInt(), 0, 0)
            }
            tabLayout = it.findViewById(R.id.if9)
            viewPager = it.findViewById(R.id.od3)
            bannerView = it.findViewById(R.id.o_g)
            // Visibility follows the config list from loadSubTabs, not subTabs, so a null or empty
            // config hides the strip.
            AppUtils.setVisible(tabLayout, !loadSubTabs().isNullOrEmpty())
            // This must run before getTabAt(0), because the tabs only exist once the mediator has
            // attached.
            setupViewPager()
            animFadeIn = tabLayout.getTabAt(0)?.customView?.findViewById(R.id.ivk)
            ChatUiUtils.applyButtonStyle(animFadeIn, true)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Selected tabs show their icon at full alpha and unselected ones at 0.4, so
                    // exactly the current tab stands out.
                    tab?.customView?.findViewById<ImageView>(R.id.llw)?.setAlpha(1.0f)
                    // Analytics are sent only while the fragment is resumed, so selections made
                    // during setup or in the background are not reported.
                    if (isResumed && tab != null) {
                        Logger.debug(StringTable.ReviewConfig.decodeString("PmziJmpxivKvsytJvekqirx"), StringTable.ReviewConfig.decodeString("tswmxmsrA") + tab.position + " " + this@LiveWallFragment)
                        // A position with no matching sub-tab ends the callback without sending
                        // anything.
                        val liveSubTab: LiveThemeSubTab? = CollectionUtil.getItem(tab.position, subTabs)
                        if (liveSubTab == null) {
                            return
                        }
                        val tabKind = (if (GarveFenHelper.isInterviewee()) TabKind.ANCHOR_LIVE_TAB else TabKind.PHOTO_TAB).key()
                        val wallKind = WallKind.LIVE_WALL.key()
                        val transParams = liveSubTab.transParams
                        val tag = transParams?.tag ?: StringTable.ReviewConfig.decodeString("")
                        // The combined value is the LIVE_WALL key, a dash, then the tag. For
                        // example, key K and tag T give "K-T", and a missing tag gives "K-".
                        val tagTab = WallKind.LIVE_WALL.key() + "-" + (transParams?.tag ?: StringTable.ReviewConfig.decodeString(""))
                        val event = AnalyticsTracker(StringTable.ReviewConfig.decodeString("xefcgpmgo"))
                        event.putTwoMappings(
                            StringTable.ReviewConfig.decodeString("jmvwxcxef"),
                            tabKind,
                            StringTable.ReviewConfig.decodeString("wigsrhcxef"),
                            wallKind
                        )
                        event.putTwoMappings(
                            StringTable.ReviewConfig.decodeString("xlmvhcxef"),
                            tag,
                            StringTable.ReviewConfig.decodeString("wipigxcxef"),
                            tagTab
                        )
                        event.sentsorPostEvent(false)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<ImageView>(R.id.llw)?.setAlpha(0.4f)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    override fun initListeners() {
        Logger.debug(StringTable.ReviewConfig.decodeString("PmziJmpxivKvsytJvekqirx"), StringTable.ReviewConfig.decodeString("sfwivzivHexe"))
        // The observer is tied to the fragment lifecycle. It touches tabLayout and viewPager, so
        // initLogic must have assigned them first.
        liveWallViewModel.themeSubTabs.observe(this) {
            Logger.debug(StringTable.ReviewConfig.decodeString("PmziJmpxivKvsytJvekqirx"), StringTable.ReviewConfig.decodeString(
                "pmziWyfXefHexe pmziWyfXekPmwxA") + loadSubTabs()?.isNotEmpty() + StringTable.ReviewConfig.decodeString(
                " pmwxA") + it)
            AppUtils.setVisible(tabLayout, !loadSubTabs().isNullOrEmpty())
            // The rebuild is gated on the config from loadSubTabs, not on the observed list. While
            // the config is empty, new lists are ignored and subTabs stays unchanged.
            if (!loadSubTabs().isNullOrEmpty()) {
                this.subTabs = ArrayList(it)
                // Each rebuild sets a fresh adapter and attaches a new mediator instead of reusing
                // the old ones.
                setupViewPager()
                viewPager.adapter?.notifyDataSetChanged()
            }
        }
        if (UserRepository.getUserInfo2()?.isAdmin == true) {
            AppHelper.getViewLifecycle(this)?.launch {
                // collectLatest cancels the handling of an older state as soon as a newer one
                // arrives.
                anchorViewModel.state.collectLatest { uploadState ->
                    bannerView?.setVisibility(if (uploadState is UploadState.Progress) 0 else 8)
                    if (uploadState != UploadState.Idle && uploadState is UploadState.Progress) {
                        bannerView?.setBannerText(uploadState.bytesTransferred, uploadState.totalBytes, uploadState.percent)
                    }
                }
            }
        }
    }

    override fun onUserVisible() {
        super.onUserVisible()
        if (UserRepository.getUserInfo2()?.isAdmin == true) {
            val avatarViewModel = anchorViewModel
            val currentJob = avatarViewModel.job
            // A new collector starts only when there is no job or the previous one has completed,
            // so repeated visibility changes do not stack collectors on the view model scope.
            if (currentJob == null || currentJob.isCompleted) {
                if (UserRepository.getUserInfo2()?.isAdmin == true) {
                    avatarViewModel.job = avatarViewModel.viewModelScope.launch(Dispatchers.Main) {
                        avatarViewModel.state.collect { }
                    }
                }
            }
        }
    }

    fun setupViewPager() {

        // ViewPager2 rejects a limit of 0, so the limit is set only for a non-empty list. A
        // non-empty list keeps every page alive off screen.
        if (subTabs.isNotEmpty()) {
            viewPager.setOffscreenPageLimit(subTabs.size)
        }
        // The adapter is given the child fragment manager and this fragment's lifecycle, so its
        // pages live inside this fragment.
        viewPager.adapter = RoomPagerAdapter(this, childFragmentManager, lifecycle)
        // The arguments turn on auto-refresh of tabs when the adapter changes and turn off smooth
        // scrolling when a tab is tapped.
        TabLayoutMediator(tabLayout, viewPager, true, false, ListenerAdapter(this, 5)).attach()
        Logger.debug(StringTable.ReviewConfig.decodeString("PmziJmpxivKvsytJvekqirx"), StringTable.ReviewConfig.decodeString("mrmxZmi{Tekiv ") + this)
    }

    fun showPopup(rankPopup: RankPopup) {
        // Clearing the flag first stops onResume from showing the same stored popup again.
        PrefsStore.put(false, StringTable.ReviewConfig.decodeString(
            "riihcxscwls{ckeqicwzke"))
        // Any earlier dialog is dismissed, so at most one rank dialog is held. requireActivity
        // throws if the fragment is detached.
        dialog?.dismiss()
        dialog = RankListDialog.showRankDialog(this.requireActivity(), rankPopup)
        if (rankPopup.getPopUids()?.contains(UserRepository.getUid()) == true) {
            // The rank card is loaded in the fragment lifecycle scope, so it is cancelled when the
            // fragment is destroyed.
            lifecycle.coroutineScope.launch {
                CardLoader.showRankCardDown2(rankPopup)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun imgWallChooseEvent(event: RangeLabel) {
        // Only events whose start equals this string resource id are handled, and end carries the
        // new mode.
        if (event.start == R.string.nca) {
            chooseMode = event.end
            // For a mode other than 1, 2 or 3, chooseMode still changes but wallKey and wallValue
            // keep their old values.
            when (chooseMode) {
                1 -> {
                    wallKey = StringTable.ReviewConfig.decodeString("")
                    wallValue = StringTable.ReviewConfig.decodeString("")
                }
                2 -> {
                    wallKey = ""
                    wallValue = event.caption
                }
                3 -> {
                    wallKey = event.caption
                    wallValue = ""
                }
            }
            Logger.debug(StringTable.ReviewConfig.decodeString("PmziJmpxivKvsytJvekqirx"), StringTable.ReviewConfig.decodeString(
                "pmzi pmwx lerhpiGpmgoMxiq stxmsrA") + chooseMode.toString() + StringTable.ReviewConfig.decodeString(
                " gsyGshiA") + wallKey + StringTable.ReviewConfig.decodeString(
                "  perGshiA") + wallValue)
            // A TextResource with the same resource id is posted once the selection has been
            // stored.
            EventBus.post(TextResource(R.string.nca))
        }
    }

    companion object {
        const val INITIAL_TAB = 0

        @JvmStatic
        fun loadSubTabs(): List<LiveThemeSubTab>? = if (GarveFenHelper.isInterviewee()) {
            AnchorConfigStore.anchorConfig?.tabConfig?.liveSubTagList
        } else {
            ActivityState.getUserConfig()?.tabConfig?.liveSubTagList
        }
    }
}
