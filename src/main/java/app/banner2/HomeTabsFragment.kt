/*
 * Hosts the home screen's tab pager: a ViewPager2 linked to a TabLayout, whose pages come from
 * tabTypes, an ordered list of string resource ids. That list grows from the anchor config
 * observer and the account permission flow, and after each change refreshTabs adds the pages the
 * adapter lacks. initLogic needs the views that initViews looks up, and the adapter must be set
 * before the mediator attaches. A rank popup dialog can be shown on resume from stored prefs or
 * from an event-bus event. A search header report is sent at most once per instance.
 */
package app.banner2

import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lite.vibe.app.R
import app.account.AccountEvents
import app.avatar2.LiveRoomViewModel
import app.chat4.BaseFragment as EBSubscribeFragment
import app.call.model.AddMomentEvent
import app.call.model.SearchRefreshEvent
import logging.LogUtil
import common.setThrottledClickListener
import app.strings.ReviewConfig
import commontypes.ClientTabType
import app.device.JsonUtil
import org.greenrobot.eventbus.Subscribe as EventHandler
import app.feed.TabPagerAdapter
import app.live.features.TaggedValue
import app.live.model2.RankPopup
import app.live.ui3.RankListDialog
import app.tasks2.StringMapper as TabConfigurator
import app.publish.PrivateRoomPermission as RoomPermission
import app.report2.ReportSender
import app.room.util.AppUtils
import app.signin.TabViewModel
import app.stats.TabTracker
import app.track.appTrack
import app.ui.tabs.TabStyler
import app.ui3.ViewUtils
import app.ui5.FullBleedDialog
import app.user.UserRepository
import app.fragment.PrefsStore
import app.ext.setVisible
import app.room.util.AppUtils.Companion.selectVariantName
import eventbus.Subscribable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode

/**
 * Tab 切换 Fragment
 */
@Subscribable
class HomeTabsFragment : EBSubscribeFragment() {

    companion object {
        @JvmField
        val initialTabIndex = 0
    }

    /**
     * Only one dialog is kept at a time, because showRoomDialog dismisses the previous one before
     * it stores the new one.
     */
    var roomDialog: FullBleedDialog? = null

    var tabLayout: TabLayout? = null
    var searchBar: ImageView? = null
    var searchButton: ImageView? = null
    /**
     * Resolves the activity-scoped LiveRoomViewModel on first read. If the fragment has no
     * activity at that moment, lazy caches null for good.
     */
    val viewModelLazy = lazy {
        activity?.let {
            ViewModelProvider(it).get(LiveRoomViewModel::class.java)
        }
    }
    var viewPager: ViewPager2? = null
    var tabViewModel: TabViewModel? = null
    var pagerAdapter: TabPagerAdapter? = null
    /**
     * Index into tabTypes, read by onUserVisible, liveRoomEvent and checkTabPermission; an index
     * past the end gives null through getOrNull.
     */
    var selectedTabIndex = initialTabIndex
    var tabMediator: TabLayoutMediator? = null
    /**
     * Set just before the report is sent, so requestData reports only once per fragment instance.
     */
    var searchRequested = false
    /**
     * Makes onUserVisible send the tab-select notification only on the first visible pass.
     */
    var tabsLoaded = false

    /**
     * Position in this list is the pager position, and each resource id, widened to Long, doubles
     * as the adapter item id.
     */
    val tabTypes = mutableListOf<Int>()

    /**
     * Set by checkTabPermission only for the live and party tabs; other tabs leave the previous
     * value.
     */
    var tabTitle = ""

    override fun initViews() {
        tabLayout = rootView?.findViewById(R.id.lnr)
        searchBar = rootView?.findViewById(R.id.lno)
        searchButton = rootView?.findViewById(R.id.lf5)
        viewPager = rootView?.findViewById(R.id.lns)

        // Sets the stored status first, then the observer keeps the button in step with later
        // changes.
        searchButton?.setVisible(AppUtils.getShowFeedBackForStatus() == true)
        AppUtils.observeShowFeedBackStatus(this) { visible ->
            searchButton?.setVisible(visible)
        }
        if (activity != null) {
            // The activityViewModels delegate shares one TabViewModel with the activity and
            // sibling fragments; the null check keeps it from resolving while detached.
            val viewModel: TabViewModel by activityViewModels()
            tabViewModel = viewModel
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pen
    }

    override fun initLogic() {
        tabLayout?.let {
            // Top margin is the value returned by getLazyInt.
            ViewUtils.setTopMargin(it, getLazyInt())
        }
        // The adapter gets the live tabTypes list itself, so pages added later are found through
        // refreshTabs and notifyDataSetChanged.
        pagerAdapter = activity?.let {
            TabPagerAdapter(
                childFragmentManager,
                lifecycle,
                tabTypes
            )
        }
        viewPager?.adapter = pagerAdapter
        //viewpager预加载个数
        viewPager?.offscreenPageLimit = (tabTypes.size - 1).coerceAtLeast(1)
        tabLayout?.let { tabs ->
            viewPager?.let { pager ->
                tabMediator = TabLayoutMediator(
                    tabs, pager,
                    true, true, TabConfigurator(this, 4)
                )
            }
        }
        TabStyler.bindTabSelection(tabLayout, false)
        viewPager?.registerOnPageChangeCallback(TabPageChangeListener(this))
        // Throws if either view was missing, since the mediator exists only when both do; attach
        // also requires the adapter set above.
        tabMediator!!.attach()
        refreshTabs()
    }

    override fun initListeners() {
        // Each emission appends tabs in the fixed order live, private, party, moment; the entries
        // are never cleared, and refreshTabs skips ids the adapter already holds. data!! requires
        // a non-null config.
        viewModelLazy.value?.anchorConfig?.observe(this, Observer { data ->
            val haveShow = data!!.haveShowSearch()
            searchBar?.setVisible(haveShow)
            // The search report is only attempted when the config shows the search bar.
            if (haveShow)
                requestData()

            val showLiveTab = data.showLiveTab()
            if (showLiveTab) {
                tabTypes.add(R.string.nca)
            }

            val showPrivate = data.showPrivateTab()
            if (showPrivate) {
                tabTypes.add(R.string.ncc)
            }

            val showGames = data.showPartyTab()
            if (showGames) {
                tabTypes.add(R.string.nd_)
            }

            val showMoments = data.showMomentTab()
            if (showMoments) {
                tabTypes.add(R.string.stf)
            }

            refreshTabs()
        })
        // On the normal private-room permission, stores a flag and inserts the private tab at
        // position 1. That insert requires tabTypes to already hold at least one entry.
        AccountEvents.currentAccountPermission.collectIn(lifecycle.coroutineScope) { info, _ ->
            LogUtil.d(
                ReviewConfig.decodeString("PmziKvsytJvekqirx"),
                ReviewConfig.decodeString("tvmzexiTivqmwwmsrYthexi> mrjsA") + info
            )
            val st = info.payload
            if (st == RoomPermission.PRIVATE_ROOM_PERMISSION_NORMAL) {
                PrefsStore.putBoolean2(
                    ReviewConfig.decodeString("stirctvmzexicvssq"),
                    true
                )
                tabTypes.add(1, R.string.ncc)
                refreshTabs()
            }
        }
    }

    override fun initData() {
        // Both listeners are throttled, so rapid repeat taps are dropped.
        searchBar.setThrottledClickListener(SearchClickAction(this))
        searchButton.setThrottledClickListener(FeedbackClickAction(this))
    }

    override fun onUserVisible() {
        super.onUserVisible()
        requestData()
        // Sends the initial tab selection once, for whatever index is current on first visibility.
        if (tabsLoaded.not()) {
            notifyTabSelected(selectedTabIndex)
            tabsLoaded = true
        }
    }

    override fun onUserHidden() {
        super.onUserHidden()
    }

    override fun onResume() {
        super.onResume()
        // Logs the tracking event for the current tab on every resume.
        this.checkTabPermission()
        try {
            // A stored flag gates the popup, and the popup data itself is read as JSON from
            // another pref. Any exception from reading or parsing is caught and only logged.
            val show = PrefsStore.getBooleanOrFalse(ReviewConfig.decodeString("riihcxscwls{ckeqicwzke"))
            if (show) {
                val rankPopups = PrefsStore.getStringWithDefault(
                    ReviewConfig.decodeString("mwcgsrxemrckeqicverocymh"),
                    ReviewConfig.decodeString("")
                )
                // Empty or missing JSON skips parsing. The dialog opens only when the current uid
                // is listed in popUids.
                if (rankPopups.isNullOrEmpty().not()) {
                    JsonUtil.gson.fromJson(rankPopups, RankPopup::class.java)?.let {
                        if (it.popUids?.contains(
                                UserRepository.getUid()
                            ) == true
                        ) {
                            showRoomDialog(it)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.d(
                ReviewConfig.decodeString("qwq1psk"),
                ReviewConfig.decodeString("gligoMwWls{VeroWzke ivvsv> ") + e.printStackTrace()
            )
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    fun requestData() {
        // All four conditions must hold: the bar exists, it is shown on screen, no report has been
        // sent yet, and the fragment is user-visible.
        if (searchBar != null && searchBar?.isShown == true && !searchRequested && userVisible) {
            searchRequested = true
            ReportSender.sendHeaderMessage(decodeText("wls{"), selectVariantName())
        }
    }

    /**
     * For each tab, derives a label from the resource id and checks the adapter by item id. A
     * missing page is created from the factory matched by label and inserted at the tab's index.
     * For example, with [live, moment] where live is already present, only moment is added at
     * index 1. Labels without a match fall through to DownloadWorker.
     */
    fun refreshTabs() {
        activity
        pagerAdapter?.let { adapter ->
            tabTypes.forEachIndexed { index, type ->
                val itemId = type.toLong()
                val label = when (type) {
                    R.string.stf -> decodeText("qsqirxcteki")
                    R.string.nd_ -> decodeText("pmzictevx}cteki")
                    R.string.nca -> decodeText("pmziczmhiscteki")
                    R.string.nc8 -> decodeText("jspps{cteki")
                    R.string.ncc -> decodeText("tvmzexicteki")
                    else -> ""
                }
                val isAdded = adapter.containsItem(itemId)
                if (!isAdded) {
                    LogUtil.info(ReviewConfig.decodeString("PmziKvsytJvekqirx"),
                        "ehh PMZIcTEKI xefReqiViwMhA${type} pmziX}tiA$label")
                    val fragment = when (label) {
                        decodeText("pmzictevx}cteki") -> BooleanConfigFactory
                        decodeText("qsqirxcteki") -> RalraTiaFragmentFactory
                        decodeText("tvmzexicteki") -> TabPageFactory
                        decodeText("keqicteki") -> TabContentFactory
                        else -> DownloadWorker
                    }
                    adapter.addFragment(index, fragment, itemId)
                }
            }
            // One full notify follows all inserts rather than one per page.
            adapter.notifyDataSetChanged()
        }
    }

    fun showRoomDialog(it: RankPopup) {
        // Clears the popup flag first, so onResume does not show the same popup again.
        PrefsStore.put(
            false
            , decodeText("riihcxscwls{ckeqicwzke")
        )
        roomDialog?.dismiss()
        roomDialog = RankListDialog.showRankDialog(requireActivity(), it)
        if (it.popUids?.contains(
                UserRepository.getUid()
            ) == true
        ) {
            // Repeats the uid check, then logs the popup on the IO dispatcher; each uid is wrapped
            // in a fixed prefix and suffix and concatenated.
            lifecycle.coroutineScope.launch {
                withContext(Dispatchers.IO) {
                    val popLogBuilder = StringBuilder()
                    it.popUids?.forEach { id ->
                        popLogBuilder.append("qsqi${id}k")
                    }
                    appTrack.logParState2LogEvent(
                        ReviewConfig.decodeString("riihgvmzexiviwglioo"),
                        mapOf(
                            ReviewConfig.decodeString("T}ir") to it.title.orEmpty(),
                            ReviewConfig.decodeString("qi{iWGORK") to popLogBuilder.toString()
                        ),
                        consume = true
                    )
                }

            }

        }

    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(event: TaggedValue) {
        // Acts only on events tagged 4191 that carry a RankPopup.
        if (event.tag == 4191) {
            if (event.value is RankPopup) {
                val rankPopup = event.value as RankPopup
                val checkTab = tabTypes.getOrNull(selectedTabIndex)
                if (checkTab != null) {
                    val haveRank =
                        PrefsStore.getBooleanOrDefault(
                            ReviewConfig.decodeString("riihcxscwls{ckeqicwzke"), true
                        )
                    // Shows the popup at once when the flag (default true) is set, the current tab
                    // is live or party, and the fragment is visible. Otherwise it sets the flag
                    // that onResume checks.
                    if (haveRank && (checkTab == R.string.nca
                                || checkTab == R.string.nd_) && userVisible
                    ) {
                        showRoomDialog(rankPopup)
                    } else {
                        PrefsStore.put(true, ReviewConfig.decodeString("riihcxscwls{ckeqicwzke"))
                    }
                }
            }
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onAddMomentEvent(data: AddMomentEvent) {
        // Picks the last moment tab index; with no moment tab it stays 0, the first page.
        var index = 0
        tabTypes.forEachIndexed { i, type ->
            if (type == R.string.stf) {
                index = i
            }
        }
        viewPager?.setCurrentItem(index)
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onSearchRefreshEvent(data: SearchRefreshEvent) {
        LogUtil.info(
            ReviewConfig.decodeString("PmziKvsytJvekqirx"),
            ReviewConfig.decodeString("wievgl irxvergi vijviwl")
        )
        this.searchBar?.setVisible(true)
        this.requestData()
    }


    fun checkTabPermission() {
        val category = tabTypes.getOrNull(selectedTabIndex)
        // A null or unmatched category falls to the else branch with its default event.
        when (category) {
            R.string.nca -> {
                tabTitle = ReviewConfig.decodeString("pmzicpmwx")
                TabTracker.logTabSelectTrack(ReviewConfig.decodeString("pmzi{epp"))
            }

            R.string.nc8 -> {
                TabTracker.logTabSelectTrack(decodeText("pmzicpmoi"))
            }

            R.string.nd_ -> {
                tabTitle = ReviewConfig.decodeString("tevx}cpmwx")
                TabTracker.logTabSelectTrack(ReviewConfig.decodeString("tevx}"))
            }

            R.string.sti -> {
                TabTracker.logTabSelectTrack(decodeText("zmhiscxef"))
            }

            R.string.stf -> {
                TabTracker.logTabSelectTrack(decodeText("xefcwuyevicqsqirx"))
            }

            R.string.ncc -> {
                TabTracker.logTabSelectTrack(decodeText("tvmzexic{epp"))
            }

            else -> {
                TabTracker.logTabSelectTrack(decodeText("pmzi{epp"))
            }
        }
    }

    fun notifyTabSelected(newPosition: Int) {
        val category = tabTypes.getOrNull(newPosition)
        // The first element of the pair is fixed per category (0 for live, 2 for party), not the
        // newPosition passed in. Other categories send nothing.
        when (category) {
            R.string.nca -> tabViewModel?.tabSelectEvent?.invoke(
                Pair(
                    0, ClientTabType.CLIENT_TAB_TYPE_LIVE.value
                )
            )

            R.string.nd_ -> tabViewModel?.tabSelectEvent?.invoke(
                Pair(
                    2, ClientTabType.CLIENT_TAB_TYPE_PARTY.value
                )
            )

            else -> {
            }
        }
    }

}

// Rotates each printable ASCII character back by four places within the 94-character range starting at '!'
private fun decodeText(text: String): String {
    val chars = CharArray(text.length)
    for (i in text.indices) {
        var code = text[i].code
        // Codes 33 to 127 are shifted down by four and wrapped into the 94 codes from 33. For
        // example, code 35 gives -2, then 92, then 125; other codes pass through unchanged.
        if (code <= 127 && code >= 33) {
            code -= 37
            var rem = code % 94
            if (rem < 0) {
                rem += 94
            }
            code = rem + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
