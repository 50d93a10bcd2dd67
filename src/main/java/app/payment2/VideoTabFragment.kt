/*
 * Shows a pager of recommended videos and keeps it in step with the view models, the event bus and
 * the tab's visibility. RecoVideoViewModel publishes RefreshInfo through refreshInfo, and
 * RefreshCallback either replaces the adapter's list or appends to it. When the page is not
 * user-visible, appended items go to pendingList instead, and onUserVisible moves them into the
 * adapter. The tabSelected, tabVisible and userVisible flags decide when the adapter plays or
 * pauses and when PlayStateEvent is posted. Event-bus handlers change the adapter's dataList in
 * place and then notify it. initViews must run before initListeners, because it sets the lateinit
 * view models that initListeners observes.
 */
package app.payment2

import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView

import app.activity.ActivityTracker
import app.activity.ClickUtils as ClickUtil
import logging.Logger
import app.activity.MainTab
import util.Toasts as ToastUtil
import analytics.AnalyticsTracker as TrackEvent
import app.anim.MainTabManager
import app.avatar2.MainViewModel
import app.avatar2.RecoVideoViewModel
import app.avatar2.UserViewModel
import app.chat4.BaseFragment
import app.binding2.FragmentVideoTabBinding
import app.call.model.CallEndEvent
import app.call.model.AppMainEvent as DataEvent
import app.call.model.FollowEvent
import app.call.model.PaySuccessEvent
import app.call.model.AppMainEvent as ProfileEvent
import app.call.model.ReviewVersionEvent
import app.callbacks4.VideoRefreshListener
import app.common.Prefs
import app.common.ViewUtil
import scopes.ScopeUtils as ScopeUtil
import app.diag.PageType
import eventbus.Subscribable as BindEventBus
import eventbus.AppEventBus as EventBusUtil
import app.feed.VideoWallAdapter
import app.home4.HomeFragment
import app.live.features.PlayStateEvent
import app.model6.MainTabSelectedEvent
import app.di.EventReporter
import app.strings.ReviewConfig
import app.tracking4.ExposureReporter
import app.tracking4.FirstTab
import app.tracking4.PageName
import app.tracking4.SecondTab
import app.ui6.AnimUtil
import app.account.view.VideoDetailActivity

import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.PayFromParamModel
import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserConfigData
import com.syradex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity
import com.opensource.svgaplayer.SVGAImageView

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 把可打印 ASCII 字符在 33..126 范围内循环左移 4 位，其余字符保持不变
 */
private fun shiftDecode(value: String): String {
    // Each character is mapped on its own, so the output has the same length as the input.
    val chars = CharArray(value.length)
    for (i in value.indices) {
        var code = value[i].code
        // Only codes 33..127 are remapped; every other character is copied unchanged.
        if (code <= 127 && code >= 33) {
            // Subtracting 37, wrapping modulo 94 and adding 33 moves a code down by 4 inside the
            // 33..126 window with wrap-around. For example, 40 becomes 3 and then 36, and 35
            // becomes -2, then 92, then 125.
            code -= 37
            var shifted = code % 94
            // In Kotlin, % keeps the sign of the dividend, so a negative remainder is lifted back
            // into 0..93 here.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}

/**
 * 视频推荐tab
 */
@BindEventBus
class VideoTabFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX: Int = 0

        @JvmStatic
        fun buildItemEvent(entity: RecoVideoEntity): TrackEvent {
            val event = TrackEvent(ReviewConfig.decodeString("tekicxefczmhis"))
            event.put(ReviewConfig.decodeString("erglsvcwxexyw"), entity.getUserOnlineStatus().name)
            event.put(ReviewConfig.decodeString("xevkixcymh"), entity.uid)
            event.put(ReviewConfig.decodeString("mxiqcmh"), entity.itemId)
            return event
        }
    }

    /**
     * Computed once, on first access, so it is non-null only if rootView already exists at that
     * moment. Every use goes through safe calls.
     */
    private val binding by lazy {
        rootView?.let { FragmentVideoTabBinding.bind(it) }
    }
    private var loadingLayout: RelativeLayout? = null
    private var loadingSvga: SVGAImageView? = null
    private var emptyText: TextView? = null
    private lateinit var recoViewModel: RecoVideoViewModel
    private var adapter: VideoWallAdapter? = null
    private lateinit var userViewModel: UserViewModel

    //页面可见的开始时间
    private var startTime = System.currentTimeMillis()

    /**
     * Scoped to the host activity, so it is shared with that activity. It is null when the
     * fragment has no activity at first access.
     */
    private val activityViewModel by lazy {
        activity?.let { ViewModelProvider(it)[MainViewModel::class.java] }
    }

    /**
     * After the first config update this holds the last lockDiscover value, not its inverse.
     * Starting from true, a config with lock=false triggers refreshData(false) and stores false,
     * so the next unlocked config loads nothing.
     */
    private var discoverEnabled = true

    override fun getLayoutId(): Int {
        return R.layout.pb5
    }

    /**
     * recoViewModel is created before the adapter because the adapter constructor receives it.
     */
    override fun initViews() {
        Logger.d(ReviewConfig.decodeString("ZmhisXefJvekqirx"), ReviewConfig.decodeString("mrmxHexe"))
        loadingLayout = rootView?.findViewById(R.id.oe2)
        loadingSvga = rootView?.findViewById(R.id.ihj)
        emptyText = rootView?.findViewById(R.id.inm)
        recoViewModel = ViewModelProvider(this)[RecoVideoViewModel::class.java]
        adapter = VideoWallAdapter(requireContext(), tabType, recoViewModel).apply {
            hideSocialElements = ReviewConfig.checkTertiaryFlag()
        }
        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]
    }

    /**
     * Each listener is given this fragment and the binding, so it can call back into refreshData
     * and the views.
     */
    override fun initData() {
        binding?.apply {
            viewPager.registerOnPageChangeCallback(
                VideoPageChangeCallback(this@VideoTabFragment, this)
            )
            refreshLayout.setOnRefreshListener(
                VideoRefreshListener(
                    this@VideoTabFragment, this
                )
            )
            emptyView.setOnClickListener(
                EmptyViewClickListener(
                    emptyView,
                    this,
                    this@VideoTabFragment
                )
            )
            ClickUtil.setOnClick(headerView, HeaderClickAction(this@VideoTabFragment))
        }
    }

    override fun initLogic() {
        Logger.d(
            ReviewConfig.decodeString("ZmhisXefJvekqirx"),
            ReviewConfig.decodeString("mrmxZmi{")
        )
        var viewPager2 = binding?.viewPager
        // Child 0 of the ViewPager2 is its internal RecyclerView. Turning its item animator off
        // removes the animation when the first items are inserted.
        val child = viewPager2?.getChildAt(0) // 设置初始化滑动动画异常
        if (child is RecyclerView) {
            child.itemAnimator = null
        }
        viewPager2?.adapter = adapter

        // The variable is reused for the parent HomeFragment's pager, which is null when the
        // parent is another fragment type. The container is given both the outer pager and this
        // fragment's own pager.
        viewPager2 = (parentFragment as? HomeFragment)?.viewPager
        binding?.pagerContainer?.apply {
            parentViewPager = viewPager2
            childViewPager = binding?.viewPager
        }
    }

    /**
     * Registers the observers and ends with refreshData(true), which starts the first load.
     */
    override fun initListeners() {
        activityViewModel?.userConfig?.observe(this) { config: UserConfigData ->
            val lockDiscover = config.isLockDiscover()
            Logger.d(
                ReviewConfig.decodeString("ZmhisXefJvekqirx"),
                ReviewConfig.decodeString("mwPsgoHmwgszivA") + discoverEnabled + ReviewConfig.decodeString(
                    "0 " + "gsrjmkHexeA"
                ) + config.switchConfig?.videoBrowseLimit
            )
            if (discoverEnabled && !lockDiscover) {
                refreshData(false)
            }
            discoverEnabled = lockDiscover
        }
        userViewModel.userResult.observe(this) {
            refreshData(true)
        }
        // Local snapshots give the callbacks non-null references. If either value is null, no
        // refresh or error observer is registered.
        val currentBinding = binding
        val currentAdapter = adapter
        if (currentBinding != null && currentAdapter != null) {
            recoViewModel.run {
                refreshInfo.observe(
                    this@VideoTabFragment,
                    Observer(RefreshCallback(currentAdapter, currentBinding, this@VideoTabFragment))
                )
                errorMessage.observe(this@VideoTabFragment, Observer(ErrorCallback(currentBinding)))
            }
        }
        refreshData(true)
    }

    /**
     * Passes the flag straight to the view model, which later answers through refreshInfo or
     * errorMessage.
     */
    fun refreshData(refresh: Boolean) {
        recoViewModel.loadVideos(refresh)
    }

    override fun onUserVisible() {
        super.onUserVisible()
        //加载缓存区数据
        val cached = pendingList
        // Drains items buffered by RefreshCallback while the page was hidden, then clears the
        // buffer so it is not added twice.
        if (cached.isNotEmpty()) adapter?.apply {
            dataList.addAll(cached)
            cached.clear()
            notifyDataSetChanged()
        }
        Logger.d(
            ReviewConfig.decodeString("ZmhisXefJvekqirx"),
            ReviewConfig.decodeString("srZmwmfpi mwWipigxTevirxJvekqirxA") + tabSelected
        )
        // Playback and the visible-time clock start only while the main tab is selected.
        // tabSelected starts as true and is changed by onMainTabSelectedEvent.
        if (tabSelected) {
            startTime = System.currentTimeMillis()
            adapter?.isTabVisible = true
            adapter?.playVideo()
            EventBusUtil.post(
                PlayStateEvent(
                    4153,
                    true
                )
            )
        }
        Logger.d(
            ReviewConfig.decodeString("|lw1psk"),
            ReviewConfig.decodeString("zmhis xef srZmwmfpi0" + "vitsvxZmhisWls{ mwWipigxTevirxJvekqirxA") + tabSelected
        )
        // The current page is reported only when its index lies inside dataList.
        // reportItemExposure also requires the fragment to be resumed.
        adapter?.let {
            val position = binding?.viewPager?.currentItem ?: 0
            if (position >= 0) {
                if (it.dataList.size > position) {
                    reportItemExposure(
                        it.dataList[position]
                    )
                }
            }
        }
        // Posted only while the loading animation is showing. onUserHidden posts the same sticky
        // event with true.
        loadingSvga?.let { view ->
            if (ViewUtil.isVisible(view)) {
                EventBusUtil.postSticky(
                    DataEvent(
                        16388,
                        false
                    )
                )
            }
        }
        // Reports a page-view event built from the three tab keys and an empty third tab.
        val pageName = PageName.VIDEO_WALL.key
        val firstTab = FirstTab.PHOTO_TAB.key
        val secondTab = SecondTab.VIDEO_WALL.key
        val thirdTab = ReviewConfig.decodeString("")
        val event = TrackEvent(ReviewConfig.decodeString("pmwxcwls{"))
        event.put(ReviewConfig.decodeString("pmwx"), pageName)
        event.put(ReviewConfig.decodeString("jmvwxcxef"), firstTab)
        event.put(ReviewConfig.decodeString("wigsrhcxef"), secondTab)
        event.put(ReviewConfig.decodeString("xlmvhcxef"), thirdTab)
        EventReporter.report(event, false, 3)
    }

    override fun onUserHidden() {
        super.onUserHidden()
        Logger.d(
            ReviewConfig.decodeString("ZmhisXefJvekqirx"),
            ReviewConfig.decodeString("srMrzmwmfpi")
        )
        // The duration is captured first, so the work below does not lengthen it.
        val value = (System.currentTimeMillis() - startTime).toString()
        adapter?.let {
            val position = binding?.viewPager?.currentItem ?: 0
            if (position >= 0) {
                if (it.dataList.size > position) {
                    // Adds two fields to the base item event, one of them the visible time, and
                    // reports it for the item on screen.
                    val event = buildItemEvent(it.dataList[position])
                    event.put(ReviewConfig.decodeString("piezi"), ReviewConfig.decodeString("wyfcegxmsr"))
                    event.put(ReviewConfig.decodeString("xw"), value)
                    EventReporter.report(event, false, 3)
                }
            }
            // Playback is paused even when dataList is empty or the index is out of range.
            it.isTabVisible = false
            it.pauseVideo()
        }
        Logger.d(
            ReviewConfig.decodeString("|lw1psk"),
            ReviewConfig.decodeString("zmhis xef srMrzmwmfpi xwA") + value
        )
        //页面不可见时上报当前条目
        val currentIndex = binding?.viewPager?.currentItem ?: DEFAULT_INDEX
        adapter?.let {
            val list = it.dataList
            if (list.size > currentIndex && currentIndex >= 0) {
                val entity = list[currentIndex]
                // Uploads the current item's id, substituting a decoded literal when itemId is
                // null.
                PayFromParamModel().put(
                    ReviewConfig.decodeString("mxiqMh"), entity.itemId ?: ReviewConfig.decodeString("")
                ).upload()
            }
        }
        // Always posts the "not playing" state when the page is hidden, unlike
        // onMainTabSelectedEvent, which posts it only if tabVisible was set.
        EventBusUtil.post(
            PlayStateEvent(
                4153,
                false
            )
        )
        loadingSvga?.let {
            if (ViewUtil.isVisible(it)) {
                EventBusUtil.postSticky(
                    DataEvent(
                        16388,
                        true
                    )
                )
            }
        }
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Compares the selected index with the position of ImageWallMain in MainTabManager.
     */
    fun onMainTabSelectedEvent(event: MainTabSelectedEvent) {
        val tabIndex = MainTabManager.indexOf(MainTab.ImageWallMain)
        if (event.index != tabIndex) {
            tabSelected = false
            adapter?.pauseVideo()
            // The stop event is posted only on the change from visible to hidden, so repeated
            // deselection posts it once.
            if (tabVisible) {
                tabVisible = false
                EventBusUtil.post(
                    PlayStateEvent(
                        4153,
                        false
                    )
                )
            }
        } else {
            tabSelected = true
            // A selected tab starts playback only if the page is also user-visible.
            if (userVisible) {
                tabVisible = true
                EventBusUtil.post(
                    PlayStateEvent(
                        4153,
                        true
                    )
                )
                adapter?.playVideo()
            }
        }
    }

    /**
     * 页面暂停
     */
    override fun onPause() {
        super.onPause()
        Logger.d(
            ReviewConfig.decodeString("ZmhisXefJvekqirx"),
            ReviewConfig.decodeString("srTeywi")
        )
        // Pauses whatever the tab state is. onResume resumes playback without checking
        // tabSelected.
        adapter?.pauseVideo()
    }

    /**
     * 页面可见
     */
    override fun onResume() {
        super.onResume()
        Logger.d(
            ReviewConfig.decodeString("ZmhisXefJvekqirx"),
            ReviewConfig.decodeString("srViwyqi")
        )
        adapter?.playVideo()
    }

    /**
     * The pager's adapter is detached before super.onDestroy. After it, the player is released and
     * the adapter's pending handler messages are dropped.
     */
    override fun onDestroy() {
        Logger.d(
            ReviewConfig.decodeString("ZmhisXefJvekqirx"),
            ReviewConfig.decodeString("srHiwxvs}")
        )
        //清空vp2绑定的数据适配器
        binding?.viewPager?.adapter = null
        super.onDestroy()
        adapter?.let {
            it.getPlayer().release(true)
            it.handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Set and cleared only in onMainTabSelectedEvent.
     */
    private var tabVisible = false
    val tabType: PageType = PageType.VideoTab
    private var tabSelected = true

    /**
     * Hides the loading layout and cancels the animations on the loading view and the empty text.
     */
    fun resetLoadingViews() {
        loadingLayout?.let {
            ViewUtil.setVisible(it, false)
        }
        loadingSvga?.hW()
        loadingSvga?.let {
            AnimUtil.cancel(it)
        }
        emptyText?.let {
            AnimUtil.cancel(it)
        }
    }

    /**
     * 刷新数据
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Reloads the list from the start after a call ends.
     */
    fun onCallEndEvent(event: CallEndEvent) {
        refreshData(true)
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun onReviewVersionEvent(event: ReviewVersionEvent) {
        // 列表中没有 62，以下分支不会执行
        val codes = intArrayOf(20, 4, 2, 41, 44, 60, 46, 45)
        for (code in codes) {
            if (62 == code) {
                val version = event.config.hideSocialElementsVersion()
                Logger.d(
                    ReviewConfig.decodeString("ZmhisXefJvekqirx"),
                    ReviewConfig.decodeString("srVizmi{ZivwmsrIzirx zmhis[eppEhetxiv mwVizmi{QshipA") + adapter?.hideSocialElements + ReviewConfig.decodeString(
                        " " + "lmhiWsgmepIpiqirxwA"
                    ) + version
                )
                adapter?.apply {
                    // The adapter is redrawn only when the flag really changes.
                    if (hideSocialElements != version) {
                        hideSocialElements = version
                        notifyDataSetChanged()
                    }
                }
                return
            }
        }
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Types 12290 and 12291 remove every entry whose uid equals q.data, then reload. When the
     * adapter is null, the method returns before the reload.
     */
    fun onProfileEvent(q: ProfileEvent) {
        val type = q.type
        if (type == 12290 || type == 12291) {
            val data = adapter?.dataList ?: return
            val uid = q.data
            // Matches are collected first and removed afterwards, because removing from dataList
            // inside the for loop would break the iteration.
            val filterList = arrayListOf<RecoVideoEntity>()
            for (index in data) {
                uid.let {
                    if (index.uid == it) {
                        filterList.add(index)
                    }
                }
            }
            if (filterList.isNotEmpty()) {
                data.removeAll(filterList)
                adapter?.notifyDataSetChanged()
                Logger.d(
                    ReviewConfig.decodeString("hu1fpsgo"),
                    ReviewConfig.decodeString("zmhis pmwx viqszi ") + uid
                )
            }
            refreshData(true)
        }
    }

    /**
     * Filled by RefreshCallback's load-more branch while userVisible is false. Drained by
     * onUserVisible.
     */
    private val pendingList = arrayListOf<RecoVideoEntity>()

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun followUpdate(x: FollowEvent) {
        Logger.d(
            ReviewConfig.decodeString("hu1zmhis"),
            ReviewConfig.decodeString("lerhpiJspps{A") + x.isFollow + ReviewConfig.decodeString("0" + "jspps{ihYmhA") + x.uid
        )
        adapter?.apply {
            val isFollow = x.isFollow
            // The toast appears only when the follow happened while VideoDetailActivity is in
            // front.
            if (ActivityTracker.currentActivity is VideoDetailActivity && isFollow) {
                ToastUtil.showRes(R.string.s52)
            }
            // Every entry from the same uid gets the new followStatus, chosen from two decoded
            // values.
            val followUpdateList = arrayListOf<RecoVideoEntity>()
            for (index in dataList) {
                x.uid.let {
                    if (index.uid == it) {
                        followUpdateList.add(index)
                    }
                }
            }
            for (index in followUpdateList) {
                index.followStatus = if (isFollow) shiftDecode("1B") else shiftDecode("11")
            }
            // Only the current page is redrawn here. Other entries that changed show their new
            // status when they are bound again.
            val position = binding?.viewPager?.currentItem ?: 0
            if (position >= 0) {
                if (dataList.size > position) {
                    if (dataList[position].uid == x.uid) {
                        notifyItemChanged(position)
                    }
                }
            }
        }
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * The toast shows only while discoverEnabled is true.
     */
    fun paySuccessEvent(event: PaySuccessEvent) {
        Logger.d(
            ReviewConfig.decodeString("ZmhisXefJvekqirx"),
            ReviewConfig.decodeString("te}WyggiwwIzirx mwPsgoHmwgszivA") + discoverEnabled + ReviewConfig.decodeString(" xsxepTyvglewiXmqiwA") + event.value
        )
        if (discoverEnabled) ToastUtil.showRes(R.string.sav)
    }

    /**
     * Does nothing unless the fragment is resumed. Null ids are sent as empty strings.
     */
    fun reportItemExposure(entity: RecoVideoEntity) {
        if (isResumed) {
            ExposureReporter.report(
                entity.uid ?: "", entity.itemId ?: ""
            )
        }
    }

    //异常信息
    private class ErrorCallback(private val binding: FragmentVideoTabBinding) :
        (String?) -> Unit {
        /**
         * Stops the pull-to-refresh spinner, then shows the message, which may be null.
         */
        override fun invoke(message: String?) {
            binding.refreshLayout.isRefreshing = false
            ToastUtil.showText(message)
        }
    }

    private class RefreshCallback(
        private val adapter: VideoWallAdapter,
        private val binding: FragmentVideoTabBinding,
        private val fragment: VideoTabFragment
    ) : (RefreshInfo<RecoVideoEntity>) -> Unit {

        override fun invoke(info: RefreshInfo<RecoVideoEntity>) {
            // A null list counts as size 0.
            val size = info.list?.size ?: 0
            // The empty view shows only when both the new list and the current adapter list are
            // empty. A refresh that returns 0 items while the adapter holds 5 keeps the content
            // view.
            val isListEmptyDefault = size == 0 && adapter.dataList.size == 0
            //是否空页面
            ViewUtil.setVisible(
                binding.emptyView, isListEmptyDefault
            )
            //显示正常页
            ViewUtil.setVisible(
                binding.contentView, !isListEmptyDefault
            )
            Logger.d(
                ReviewConfig.decodeString("ZmhisXefJvekqirx"), ReviewConfig.decodeString(
                    "mwIqtx}A"
                ) + isListEmptyDefault + ReviewConfig.decodeString(
                    " wm~iA"
                ) + size + ReviewConfig.decodeString(" 1" + "B") + adapter.dataList.size
            )

            val isRefreshing = info.isRefreshing
            val listBeforeUpdate = adapter.dataList
            val newList = info.list

            // On refresh, an empty or null result keeps the old items on screen. A non-empty
            // result clears the list and notifies the adapter at once.
            if (isRefreshing) {
                //刷新的逻辑
                binding.refreshLayout.isRefreshing = false
                if (!newList.isNullOrEmpty()) {
                    if (listBeforeUpdate.size > 0) {
                        listBeforeUpdate.clear()
                        adapter.notifyDataSetChanged()
                    }
                    // The new items are added inside a coroutine launched on the fragment's scope,
                    // after the clear above has already been notified.
                    ScopeUtil.scopeOf(fragment).launch {
                        listBeforeUpdate.addAll(newList)
                        adapter.notifyDataSetChanged()
                    }
                }
            } else {
                //加载更多逻辑
                val needUpdateList =
                    newList?.filter { newItem -> listBeforeUpdate.take(2).none { it.itemId == newItem.itemId } }

                //移除重叠
                if (needUpdateList != null && needUpdateList.isEmpty()) return
                needUpdateList?.apply {
                    // While visible, items are appended to the adapter. Otherwise they wait in
                    // pendingList.
                    if (fragment.userVisible) {
                        listBeforeUpdate.addAll(this)
                        adapter.notifyDataSetChanged()
                    } else {
                        fragment.pendingList.addAll(this)
                    }
                }
            }
            // The first time any non-empty list arrives, a flag is stored in prefs and the loading
            // layout is shown. Once the flag is stored, this step is skipped.
            if ((newList?.size ?: 0) > 0) {
                val key = shiftDecode("zmhiscxefclewcwls{ckymhi")
                if (!Prefs.get(key, false)) {
                    // Prefs.put takes the value first and the key second, the reverse of
                    // Prefs.get(key, default) above.
                    Prefs.put(true, shiftDecode("zmhiscxefclewcwls{ckymhi"))
                    fragment.lifecycle.coroutineScope.launch {
                        fragment.loadingLayout?.let {
                            ViewUtil.setVisible(it, true)
                        }
                    }
                }
            }
        }
    }
}
