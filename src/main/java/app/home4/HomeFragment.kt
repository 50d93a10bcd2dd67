/*
 * Hosts a ViewPager2 of tab pages whose identities are string resource ids from
 * `TabListBuilder.buildTabs`, joined to a `TabLayout` by a `TabLayoutMediator`. `initViews` finds
 * the views and obtains view models. `initLogic`, which reads the pager and tab layout that
 * `initViews` found, wires adapter and mediator and adds the first pages. Observers on the
 * activity-scoped `LiveRoomViewModel` then rebuild the tab list and toggle the search entry.
 * EventBus subscribers change the current page, pager swiping and the content mode, and
 * `onDestroy` empties the adapter's collections and detaches the mediator.
 */
package app.home4

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.AnchorConfigData
import com.syradex.lite.vibe.app.lib_commons.model.UserConfigData
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import logging.Logger
import app.avatar2.LiveRoomViewModel
import app.avatar2.TabListBuilder
import app.bonus2.PhotoWallHolder
import app.chat4.BaseFragment
import app.experience2.MatchCallFragment
import app.feed.TabPagerAdapter
import app.guide.FragmentHelper
import app.model6.IntHolder
import app.model6.IntPair
import app.experience2.StateFlag
import app.ext.setVisible
import app.signin.SignInPresenter
import app.signin.TabViewModel
import app.room.util.AppUtils
import app.strings.ReviewConfig
import app.tasks2.StringMapper
import app.text.StringCodec
import app.ui.tabs.TabStyler
import app.ui3.ClickDispatcher
import app.ui3.ViewUtils
import app.ui7.Fields
import app.call.model.AppMainEvent
import app.call.model.ErrorEvent
import app.call.model.SearchRefreshEvent
import app.call.model.SwitchImageMainPageEvent
import app.activity.ClickUtils
import app.core2.LogSettings
import app.report2.ReportSender
import flavor.Flavors
import eventbus.EventBus
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Subscribable
class HomeFragment : BaseFragment() {

    var tabLayout: TabLayout? = null
    var loadingView: View? = null
    var signInHelper: SignInPresenter? = null
    var headerLayout: LinearLayout? = null
    var pager: ViewPager2? = null
    var addButton: ImageView? = null
    /**
     * Activity-scoped, so it is shared with the activity and its other fragments; if no activity
     * exists on first read, the lazy caches null for good.
     */
    val userViewModelLazy = lazy {
        activity?.let {
            ViewModelProvider(it)[LiveRoomViewModel::class.java]
        }
    }
    private val argumentFlag = lazy {
        arguments?.getBoolean(shiftDecode("wls{VikmsrwSrp}")) == true
    }
    var searchView: View? = null
    var searchContainer: FrameLayout? = null
    var currentTabIndex = DEFAULT_INDEX
    /**
     * Replaced from user config; `refreshTabs` only jumps to the `nca` tab while this still equals
     * `DEFAULT_TAB`.
     */
    var defaultTab = DEFAULT_TAB
    lateinit var homeViewModel: TabListBuilder
    var signInViewModel: TabViewModel? = null
    /**
     * Each id is also used as the pager item id; null until `initLogic` assigns the default list.
     */
    var tabIds: List<Int>? = null
    /**
     * Reads `tabIds` only once, at first access, which is normally the adapter assignment in
     * `initLogic`, before `tabIds` is set; pages arrive later through `refreshTabs`.
     */
    val pagerAdapterLazy = lazy {
        TabPagerAdapter(childFragmentManager, lifecycle, tabIds)
    }
    /**
     * Assigned in `initLogic` only when both `tabLayout` and `pager` are non-null, so `attach` and
     * `onDestroy` depend on that.
     */
    lateinit var tabMediator: TabLayoutMediator
    var toolbarHelper: PhotoWallHolder? = null
    /**
     * Set once a report is sent and never reset here, so `trackScreenShown` reports at most once
     * per fragment instance.
     */
    var pageLoaded = false
    /**
     * Passed with `currentTabIndex` to `sendTabChange` on each resume.
     */
    var entrySource = 0
    var lastTabIndex = -1
    /**
     * Looked up in the activity's layout, not in this fragment's root; a null result is cached
     * like `userViewModelLazy`.
     */
    val placeholderLazy = lazy {
        activity?.findViewById<View>(R.id.fgc)
    }

    override fun getLayoutId() = R.layout.pek

    override fun initViews() {
        headerLayout = rootView?.findViewById(R.id.la9)
        loadingView = rootView?.findViewById(R.id.iaq)
        searchContainer = rootView?.findViewById(R.id.l43)
        pager = rootView?.findViewById(R.id.o8w)
        tabLayout = rootView?.findViewById(R.id.lad)
        val searchTab = rootView?.findViewById<LinearLayout>(R.id.fq4)
        addButton = rootView?.findViewById(R.id.lf5)
        searchView = rootView?.findViewById(R.id.lc5)
        // Scoped to this fragment, unlike `signInViewModel` below.
        homeViewModel = ViewModelProvider(this)[TabListBuilder::class.java]
        val storeProducer = ViewModelStoreGetter(this)
        val extrasProducer = CreationExtrasGetter(this)
        val factoryProducer = ActivityFactoryGetter(this)
        // Built from the activity's store, factory and extras, so the instance is shared with
        // anything else requesting `TabViewModel` from the activity.
        signInViewModel = ViewModelProvider(
            storeProducer(),
            factoryProducer(),
            extrasProducer()
        )[TabViewModel::class.java]
    }

    override fun initData() {
        searchContainer?.let { view ->
            view.setOnClickListener(ClickDispatcher(0, SearchContainerClickAction, view))
        }
        ClickUtils.setThrottledClickListener(addButton, AddButtonClickAction(this))
        searchView?.let {
            it.setOnClickListener(SearchClickListener(it, this))
        }
    }

    /**
     * A disabled flag re-runs `loadTabFragment` for the current tab, reapplying its `LogSettings`
     * tags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun matchEvent(event: StateFlag) {
        val enabled = event.enabled
        if (!enabled)
            loadTabFragment(currentTabIndex)
    }

    override fun initLogic() {
        val headerLayout = headerLayout
        if (headerLayout != null) {
            ViewUtils.setTopMargin(headerLayout, getLazyInt())
        }
        val rootView = rootView
        if (rootView != null) {
            toolbarHelper = PhotoWallHolder(rootView, this)
        }
        FragmentHelper.showFragment(this, StringCodec.decode("hijeypx"), EventScene.RandomMatch)
        // The adapter must be set before `tabMediator.attach()`, which throws if the ViewPager2
        // has no adapter yet.
        pager?.adapter = getPagerAdapter()
        // ViewPager2 keeps up to 6 pages on each side of the current one alive instead of
        // recreating them on swipe.
        pager?.offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
        Logger.debug(StringCodec.decode("MqekiQemrJvek"), "$this" + StringCodec.decode(" mrmxJvekqirxZmi{Tekiv"))
        // 标记数组中含 62 时禁止左右滑动
        val markers = intArrayOf(17, 16, 4, 31, 40, 54, 43)
        // None of the listed values is 62, so `hasMarker` is false and the pager is made
        // swipeable.
        val hasMarker = markers.contains(62)
        setPagerScrollable(!hasMarker)
        // `autoRefresh` is true, so the mediator rebuilds the tabs whenever the adapter reports a
        // data change, as `refreshTabs` does.
        tabLayout?.let { tabs ->
            pager?.let { viewPager ->
                tabMediator = TabLayoutMediator(
                    tabs,
                    viewPager,
                    true,
                    true,
                    StringMapper(this, 4)
                )
            }
        }
        tabLayout?.let { TabStyler.bindTabSelection(it, false) }
        pager?.registerOnPageChangeCallback(TabPageChangeListener(this))
        tabMediator.attach()

        // Passing null yields the default tab list used until the first user config arrives.
        tabIds = TabListBuilder.buildTabs(null)

        refreshTabs()
        // The presenter is created after a 2 s delay; `lifecycleScope` cancels this if the
        // fragment is destroyed first. Until then `signInHelper` is null and the visibility
        // callbacks skip their dialog work.
        if (!ReviewConfig.checkReviewVersion()) {
            lifecycleScope.launch {
                delay(2000L)
                signInHelper =
                    this@HomeFragment.rootView?.let { SignInPresenter(it, this@HomeFragment) }
            }
        }
        Logger.debug(StringCodec.decode("MqekiQemrJvek"), StringCodec.decode("mrmxZmi{ ") + this)
    }

    override fun initListeners() {
        // Each user config emission replaces `tabIds` and calls `refreshTabs`, which only adds
        // pages whose ids are not already present.
        userViewModelLazy.value?.userConfig?.observe(this, LiveDataObserverAdapter {
            val data = it as UserConfigData
            val tabConfig = data.tabConfig
            // Falls back to 1 when either the tab config or its default tab is null.
            defaultTab = tabConfig?.defaultTab ?: DEFAULT_TAB
            tabIds = TabListBuilder.buildTabs(data.tabConfig)
            refreshTabs()
        })
        userViewModelLazy.value?.anchorConfig?.observe(this, LiveDataObserverAdapter {
            (it as AnchorConfigData?)?.let {
                val posing = it.haveShowSearch()
                setSearchVisible(posing)
            }
        })
    }

    fun getPagerAdapter() = pagerAdapterLazy.value

    fun setSearchVisible(visible: Boolean) {
        // Showing the entry may send the one-time report; hiding never resets it.
        searchView?.setVisible(visible)
        if (visible) {
            trackScreenShown()
        }
    }

    fun setPagerScrollable(enabled: Boolean) {
        Logger.debug(
            StringCodec.decode("MqekiQemrJvek"),
            StringCodec.decode("hu1zmhis wixYwivMrtyxIrefpihA") + enabled
        )
        pager?.isUserInputEnabled = enabled
    }

    /** 搜索入口已显示且页面对用户可见时，只上报一次 */
    fun trackScreenShown() {
        // `isShown` needs the view and all its ancestors to be visible, so a visible entry inside
        // a hidden container does not count.
        if (searchView?.isShown == true && !pageLoaded && userVisible) {
            pageLoaded = true
            ReportSender.sendHeaderMessage(
                shiftDecode("wls{"),
                AppUtils.selectVariantName()
            )
        }
    }

    /** 页面对用户可见时，播放签到入口动画并尝试上报 */
    override fun onUserVisible() {
        super.onUserVisible()
        val helper = signInHelper
        // Acts only when the presenter exists, its dialog is flagged shown and the bottom dialog
        // is actually showing.
        if (helper != null && helper.isDialogShown && helper.bottomDialog.isShowing) {
            Logger.debug(StringCodec.decode("MqekiQemrTIGsrxvsppiv"), StringCodec.decode("viwyqiErmq"))
            helper.enterView.value.binding.animationView.playAnimation()
        }
        trackScreenShown()
    }

    /** 页面对用户隐藏时，处理签到入口视图 */
    override fun onUserHidden() {
        super.onUserHidden()
        val helper = signInHelper
        if (helper != null && helper.isDialogShown && helper.bottomDialog.isShowing) {
            Logger.debug(StringCodec.decode("MqekiQemrTIGsrxvsppiv"), StringCodec.decode("teywiErmq"))
            helper.enterView.value.closeEnterView()
        }
    }

    override fun onResume() {
        super.onResume()
        sendTabChange(currentTabIndex, entrySource)
        loadTabFragment(currentTabIndex)
        // Bounds check, since `tabIds` may have shrunk after the config changed.
        if (currentTabIndex < (tabIds?.size ?: 0)) {
            tabIds?.get(currentTabIndex)?.let { tabId ->
                if (tabId == R.string.stm) {
                    EventBus.post(IntHolder(tabId))
                }
            }
        }
    }

    fun loadTabFragment(index: Int) {
        // Indexes past the end of `tabIds`, including every index while it is null, are ignored.
        if (index >= (tabIds?.size ?: 0)) return
        tabIds?.get(index)?.let { tabId ->
            val vqFragment = when (tabId) {
                R.string.sti -> shiftDecode("zmhiscxef")
                R.string.stf -> shiftDecode("xefcwuyevicqsqirx")
                R.string.stm -> {
                    // The first group is tested first, so flavor 38, which appears in both groups,
                    // takes this branch.
                    if (Flavors.isAnyOf(3) ||
                        Flavors.isAnyOf(13) ||
                        Flavors.isAnyOf(37) ||
                        Flavors.isAnyOf(38) ||
                        Flavors.isAnyOf(21) ||
                        Flavors.isAnyOf(24) ||
                        Flavors.isAnyOf(32) ||
                        Flavors.isAnyOf(56)
                    ) {
                        shiftDecode("qiixcqexgl")
                    } else if (Flavors.isAnyOf(5) ||
                        Flavors.isAnyOf(6) ||
                        Flavors.isAnyOf(15) ||
                        Flavors.isAnyOf(18) ||
                        Flavors.isAnyOf(38) ||
                        Flavors.isAnyOf(28) ||
                        Flavors.isAnyOf(41) ||
                        Flavors.isAnyOf(47) ||
                        Flavors.isAnyOf(51) ||
                        Flavors.isAnyOf(33) ||
                        Flavors.isAnyOf(22) ||
                        Flavors.isAnyOf(35) ||
                        Flavors.isAnyOf(57)
                    ) {
                        shiftDecode("jeoicqexgl")
                    } else {
                        shiftDecode("w{mxgl")
                    }
                }
                R.string.sxz -> shiftDecode("rievf}")
                R.string.nd_ -> shiftDecode("tevx}")
                R.string.nb2 -> shiftDecode("zmhisczmfi")
                // Two tab ids share one tag.
                R.string.nh1, R.string.ncf -> shiftDecode("tlsxs{epp")
                R.string.nca -> shiftDecode("pmzi{epp")
                R.string.ncc -> shiftDecode("tvmzexic{epp")

                else -> return
            }
            LogSettings.setTags(vqFragment, null, 2)
        }
    }

    /**
     * @param isExp 为 true 且页面对用户可见时显示 searchContainer，否则显示 fgc 视图
     * @param scene 写入匹配页参数的场景
     */
    fun switchContentMode(isExp: Boolean, scene: EventScene) {
        // Only a `MatchCallFragment` found under `FragmentHelper.fragmentTag` gets the scene; any
        // other fragment or none is skipped.
        val fragment = childFragmentManager.findFragmentByTag(FragmentHelper.fragmentTag)
        val matchCallFragment = fragment as? MatchCallFragment
        if (matchCallFragment != null) {
            val bundle = Bundle()
            bundle.putSerializable(shiftDecode("te}Wgiri"), scene)
            // The new bundle replaces any earlier arguments. `setArguments` throws once an added
            // fragment's state is saved, which is why the call is wrapped.
            try {
                matchCallFragment.arguments = bundle
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        Logger.info(
            StringCodec.decode("MqekiQemrJvek"),
            "$this" + StringCodec.decode(" wgerTeki wls{TekiA") + isExp +
                    StringCodec.decode(" mwZmwmfpiXsYwivA") + userVisible
        )
        // Both conditions are needed. A hidden page always takes the `else` branch, showing the
        // placeholder and starting the call. `FragmentHelper.shown` records which branch ran.
        if (isExp && userVisible) {
            placeholderLazy.value?.visibility = View.GONE
            searchContainer?.visibility = View.VISIBLE

            matchCallFragment?.stopCall()
            FragmentHelper.shown = true
            Logger.info(
                StringCodec.decode("MqekiQemrJvek"),
                StringCodec.decode("fsxxsqXefZmi{ ksri")
            )
        } else {
            placeholderLazy.value?.visibility = View.VISIBLE
            searchContainer?.visibility = View.GONE

            matchCallFragment?.startCall()
            FragmentHelper.shown = false
            Logger.info(
                StringCodec.decode("MqekiQemrJvek"),
                StringCodec.decode("fsxxsqXefZmi{ wls{")
            )
        }
    }

    fun refreshTabs() {
        // A null or empty list leaves the adapter and current page unchanged.
        if (tabIds.isNullOrEmpty()) return

        // Only adds pages. For example, going from [A, B] to [B, C] skips B, adds C at position 1,
        // and leaves A in the adapter.
        tabIds?.forEachIndexed { index, tabId ->
            val itemId = tabId.toLong()
            if (!getPagerAdapter().containsItem(itemId)) {
                Logger.info(
                    StringCodec.decode("MqekiQemrJvek"),
                    StringCodec.decode("ehh xefReqiViwMhA") + tabId
                )

                getPagerAdapter().addFragment(
                    position = index,
                    fragmentFactory = TabFragmentFactory(this, tabId),
                    itemId = itemId
                )
            }
        }

        // Makes the pager and, through `autoRefresh`, the mediator re-read the adapter after
        // additions.
        getPagerAdapter().notifyDataSetChanged()

        // For tabIds [sti, nca] with `defaultTab` 1, the pager moves to index 1; a config giving
        // another default tab skips the jump.
        val messageTabIndex = tabIds?.indexOf(R.string.nca) ?: -1
        if (messageTabIndex != -1 && defaultTab == DEFAULT_TAB) {
            pager?.setCurrentItem(messageTabIndex)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchRefreshEvent(event: SearchRefreshEvent) {
        Logger.info(StringCodec.decode("MqekiQemrJvek"), StringCodec.decode("wievgl irxvergi vijviwl"))
        // Forces the entry visible regardless of the anchor config, which can also trigger the
        // one-time report.
        setSearchVisible(visible = true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy here creates the adapter if it was never used, so the clears always
        // have a target.
        val adapter = getPagerAdapter()
        adapter.itemIds.clear()
        adapter.pages.clear()
        adapter.pageCache.clear()
        adapter.fragmentCache.clear()
        Logger.debug(StringCodec.decode("MqekiQemrJvek"), StringCodec.decode("srHiwxvs} ") + this)
        // Guards against `initLogic` never having assigned the mediator.
        if (::tabMediator.isInitialized && tabMediator.isAttached) {
            Logger.debug(StringCodec.decode("MqekiQemrJvek"), StringCodec.decode("srHiwxvs} qihmexsv hixegl ") + this)
            tabMediator.detach()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppMainEvent(event: AppMainEvent) {
        // Type 16388 carries a Boolean that sets pager swiping; type 16387 records the
        // `ExperienceCall` scene; other types are ignored.
        when (event.type) {
            16388 -> {
                val enabled = event.data as Boolean
                Logger.debug(
                    StringCodec.decode("MqekiQemrJvek"),
                    StringCodec.decode("hu1zmhis IZIRXcQEMRcPMZIcXEFcIREFPI xef wixYwivMrtyxIrefpih ") + enabled
                )
                setPagerScrollable(enabled)
            }
            16387 -> {
                val scene = EventScene.ExperienceCall
                lifecycleScope.launch {
                    Fields.trackSource(this@HomeFragment, scene)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddMomentEvent(event: ErrorEvent) {
        // The loop has no break, so the last `stf` tab wins; with no `stf` tab the index stays 0
        // and the pager goes to the first page.
        var msgTabIndex = 0
        tabIds?.forEachIndexed { index, tabId ->
            if (tabId == R.string.stf) {
                msgTabIndex = index
            }
        }
        pager?.setCurrentItem(msgTabIndex)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchImageMainPageEvent(event: SwitchImageMainPageEvent) {
        // Jumps to page 0 without animation, and only when the adapter has pages.
        if (getPagerAdapter().pages.size > 0) {
            pager?.setCurrentItem(0, false)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private const val DEFAULT_TAB = 1
        private const val OFFSCREEN_PAGE_LIMIT = 6

        /** 仅当标记数组中含 62 且开关未开启时投递 Tab 切换事件 */
        @JvmStatic
        fun sendTabChange(
            index: Int,
            entrySource: Int
        ) {
            // Non-62 values are skipped; the first 62 posts at most once, unless it is a review
            // version, and returns.
            val markers = intArrayOf(34, 8, 42, 9, 10, 14, 20, 4, 23, 2, 44, 60, 46, 49, 53, 59)
            for (marker in markers) {
                if (marker != 62) continue
                if (!ReviewConfig.checkReviewVersion()) {
                    EventBus.post(IntPair(index, entrySource))
                }
                return
            }
        }
    }
}

/** 将可打印 ASCII 字符（33..127）在 94 个字符内循环回移 4 位 */
private fun shiftDecode(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            // Subtracting 37 (33 plus the shift of 4), wrapping modulo 94 and adding 33 back keeps
            // the result in 33..126. Characters outside 33..127 pass through unchanged.
            code -= 37
            var rest = code % 94
            // Kotlin's `%` keeps the dividend's sign: for code 33, -4 % 94 is -4, adding 94 gives
            // 90, and the output is 123.
            if (rest < 0) {
                rest += 94
            }
            code = rest + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
