/*
 * Shows a two-column grid of live-room items and plays the stream of the first fully visible
 * non-banner item whenever scrolling stops. The page-name argument picks which repository loader
 * and LiveData feed the list. Observers pass lists to showItems, which applies them at once or
 * holds them in pendingList until onUserVisible. Visibility callbacks use pauseTimestamp,
 * needsRefresh and fastRefresh to decide between a full reload and a delayed post of
 * refreshRunnable; refreshScheduled blocks repeat posts until enterFirstVisibleLive clears it.
 * EventBus subscribers adjust those flags, drop items or reload, and visibleUsers with userJobs
 * drive image-show reporting for items on screen.
 */
package app.banner2

import app.feed.LiveWallAdapter
import analytics.AnalyticsTracker as AnalyticsEvent
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.N1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import args.BundleArgs
import app.chat4.BaseFragment
import app.live.model.FlagHolder as PrivateCallingEvent
import click.IndexedItemClickListener
import codec.StringDecoder
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.widget.RechargeToUnlockMaskLiveView
import com.syradex.lite.vibe.app.lib_commons.model.LiveWallItemInfo
import com.syradex.lite.vibe.app.lib_commons.widget.ViewPager2Recyclerview
import com.syradex.lite.vibe.app.lib_commons.widget.list.WrapGridLayoutManager
import text.Concat as LongJoiner
import common.MoreDataObserver
import app.offline.GarveFenHelper
import app.fragment.AppUtils
import eventbus.AppEventBus
import eventbus.Subscribable
import app.call.model.AppMainEvent
import app.call.model.UserSession as FollowUpdateEvent
import app.call.model.UserState as LiveFollowUpdateEvent
import events.LiveGuideEvent
import app.call.model.AppMainEvent as ProfileEvent
import app.call.model.RandomMatchEvent
import app.call.model.UserPicLoadEvent
import events.UserUpdateEvent
import app.ext.setGone
import app.ext.setVisible
import format.MessageJoiner
import app.avatar2.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listeners.IndexedRefreshListener
import app.collections.CollectionUtils
import live.LiveSession
import app.live.features.TaggedValue as LiveRoomEvent
import logjoin.BoolLogJoiner
import app.di.FlagHelpers
import app.diag.MatchType
import matching.RandomMatchManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import outline.AppendHelper
import outline.InfoLogHelper
import outline.JoinHelper
import params.ParamJoiner
import refresh.ImageWallRefreshEvent
import app.di.EventReporter
import app.live.room4.RoomState
import app.config8.RtcManager
import scope.ScopeUtils
import app.audit.LiveRoomController as LiveRoomService
import textjoin.ErrorJoiner
import textjoin.TextJoiner
import app.call.report.ReportTab as ListSource
import app.call.report.ReportTab as TabSource
import app.call.report.ReportTab as WallSource
import logging.Logger as AppLogger
import util.BaseUserBiz
import app.activity.ClearAnimationListener
import util.FadeOutListener
import utils.ResUtils
import app.flags2.EventListener2
import app.flags2.VideoViewHelper
import app.avatar2.FollowViewModel
import viewmodel.RefreshListTask
import app.avatar2.UserRefreshViewModel
import app.live.room2.RoomInfo2
import java.util.ArrayList
import java.util.HashMap

@Subscribable
class LiveWallFragment2 : BaseFragment() {

    lateinit var followViewModel: FollowViewModel
    lateinit var homeViewModel: HomeViewModel
    /**
     * List that arrived while the fragment was not resumed. The next resumed showItems call or
     * onUserVisible applies it to the adapter and sets it back to null.
     */
    var pendingList: List<LiveWallItemInfo>? = null
    /**
     * Created on the first drag while the footer is shown, then reused; it moves the footer from 0
     * to 200 dp over 400 ms.
     */
    var slideInAnimator: ObjectAnimator? = null
    var recyclerView: ViewPager2Recyclerview? = null
    var refreshLayout: SwipeRefreshLayout? = null
    var footerLayout: LinearLayout? = null
    var rootLayout: ConstraintLayout? = null
    /**
     * Set by scheduleRefresh and cleared only at the start of enterFirstVisibleLive. While it is
     * true, every later scheduleRefresh call returns without posting.
     */
    var refreshScheduled = false
    /**
     * onAppMainEvent starts the party join only while this is true, and resets it to false before
     * doing so.
     */
    var pendingPartyStart = false
    var lastActionTime = 0L
    /**
     * Set by LiveRoomEvent code 4182 or by a calling event. The next scheduleRefresh uses a 1000
     * ms delay instead of its argument and clears this flag.
     */
    var fastRefresh = false
    var actionCount = 0
    lateinit var liveWallViewModel: UserRefreshViewModel
    /**
     * Updated on every scroll from the grid's last visible position. At idle, it tells whether the
     * user reached the final adapter item.
     */
    var lastVisiblePosition = 0
    /**
     * Set only on the follow tab by follow events, so the reload waits until the tab is next
     * shown. onUserVisible then forces loadPage(true) and clears it.
     */
    var needsRefresh = false
    /**
     * Written in onResume; onPause reports the time elapsed since then as the stay duration.
     */
    var resumeTimestamp = 0L
    var slideOutAnimator: ObjectAnimator? = null

    /**
     * Hidden time, in milliseconds, after which onUserVisible reloads the page. For example, if
     * the tab was hidden for 61,000 ms, the page reloads; if hidden for 59,000 ms, it does not.
     */
    val refreshIntervalMs = 60000

    /**
     * Starts at -1, so the first onUserVisible computes an elapsed time of the current epoch
     * millis plus one. That is far above refreshIntervalMs, so the first showing always reloads.
     */
    var pauseTimestamp = -1L

    val pageType = MatchType.Live

    /**
     * Read once when the fragment is constructed. When true, it keeps the party footer hidden and
     * skips the lock-mask collector in initListeners2.
     */
    val isCompact = GarveFenHelper.isInterviewee()

    /**
     * Holds the completely visible items whose picture was not yet known to be loaded.
     * onUserPicLoadSuc matches incoming picture events against this list.
     */
    val visibleUsers = ArrayList<RoomInfo2>()

    /**
     * Lazy, so the arguments are read on first use rather than at construction, after newInstance
     * has attached them.
     */
    val followTabFlag by lazy {
        getPageName() == "follow_page"
    }

    /**
     * The adapter receives the follow-tab flag at creation. Its first access must therefore come
     * after the arguments are set.
     */
    val adapterHolder by lazy {
        LiveWallAdapter(this, isFollowTab())
    }

    /**
     * Maps each on-screen item to its pending report job. A null value means no job is running;
     * updateVisibleUsers sets values to null but never removes keys.
     */
    val userJobs = HashMap<RoomInfo2, Job?>()

    /**
     * Null when the fragment has no arguments. The key read here is the same one newInstance
     * writes for pageType.
     */
    val pageNameLazy by lazy {
        arguments?.let { BundleArgs.getString(String(unscramble("pmzic{eppcx}ti")), it) }
    }

    /**
     * Falls back to an empty string. initViews tests this value to decide whether to remove the
     * list padding.
     */
    val sourceTagLazy by lazy {
        arguments?.let { BundleArgs.getString(String(unscramble("teveqcxek")), it) } ?: ""
    }

    val extraParamLazy by lazy {
        arguments?.let { BundleArgs.getString(String(unscramble("teveqcymh")), it) } ?: ""
    }

    /**
     * Calling toString on the nullable result yields the text "null" when there are no arguments,
     * so this value is never null.
     */
    val tabLazy by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { BundleArgs.getString(String(unscramble("jmpxivcxek")), it) }.toString()
    }

    /**
     * Same lookup as tabLazy, for the role type that newInstance stores. It is sent with every
     * analytics report.
     */
    val roleLazy by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { BundleArgs.getString(String(unscramble("qshiX}ti")), it) }.toString()
    }

    /**
     * scheduleRefresh posts this on mainHandler, and onUserHidden removes it, so no delayed
     * refresh fires while the tab is hidden.
     */
    val refreshRunnable = com.airbnb.lottie.DB(this, 2)

    /**
     * Decoded again on every access, not cached.
     */
    private val logTag: String
        get() = StringDecoder.decode("|lw1PmziJvekqirx")

    fun getAdapter() = adapterHolder

    fun isFollowTab(): Boolean = followTabFlag

    /**
     * Returns true when at least one adapter item is not a CMS banner, and false for an empty
     * list. Both showItems and onUserVisible use the result to decide whether to schedule a
     * refresh.
     */
    fun hasCmsBanner(): Boolean {
        return getAdapter().items.any { !it.isCmsBanner }
    }

    /**
     * Does nothing when the fragment is detached (context is null). It throws
     * IllegalStateException when RalraTia has no LiveRoomService instance registered.
     */
    fun startPartyJoin(fromBanner: Boolean) {
        val ctx = context
        if (ctx != null) {
            val service = (RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomService::class.java)
                ?: throw IllegalStateException(
                    TextJoiner.joinClass("Riih mqtp ", StringBuilder(), LiveRoomService::class.java, " mrxivjegi").toString()
                )) as LiveRoomService
            service.startLiveWithDefaults(ctx, String(unscramble("jvsqcpmzic{epp")), fromBanner)
        }
    }

    /**
     * Starts an asynchronous load in the view model's scope. Three page names map to their own
     * repository loaders; every other name, a null name, or a hash match whose text differs goes
     * to refreshFromParent.
     */
    fun loadPage(showLoading: Boolean) {
        val name = getPageName()
        if (name != null) {
            // String switch on the page type: hash first, then full comparison
            when (name.hashCode()) {
                -1587292665 -> if (N1_2.fg(unscramble("pmzicxekcteki"), name)) {
                    liveWallViewModel.repository.loadWithArgs(
                        liveWallViewModel.viewModelScope,
                        showLoading,
                        sourceTagLazy,
                        extraParamLazy
                    )
                } else {
                    refreshFromParent(showLoading)
                }
                -478938757 -> if (N1_2.fg(unscramble("pmzictevx}cteki"), name)) {
                    liveWallViewModel.repository.loadWithFlag(liveWallViewModel.viewModelScope, showLoading)
                } else {
                    refreshFromParent(showLoading)
                }
                1596491357 -> if (N1_2.fg(unscramble("jspps{cteki"), name)) {
                    liveWallViewModel.repository.loadDefault(liveWallViewModel.viewModelScope)
                } else {
                    refreshFromParent(showLoading)
                }
                else -> refreshFromParent(showLoading)
            }
        } else {
            refreshFromParent(showLoading)
        }
        // Launched on every call, including when refreshFromParent did nothing. The repository
        // loads run in viewModelScope, so this task does not wait for them.
        lifecycle.coroutineScope.launch(block = PostLoadTask(this, null))
    }

    override fun isPrimaryTab() = true

    /**
     * Edits the given list in place, so the caller's list changes too. On the video page, a masked
     * list loses its banners, and an unmasked list without a banner gets one inserted.
     */
    fun showItems(items: MutableList<LiveWallItemInfo>, isMask: Boolean) {
        //视频tab需要有cms插入图
        if (getPageName() == "live_video_page") {
            if (isMask) {
                items.removeAll { it.isCmsBanner }
            } else if (items.any { it.isCmsBanner }) {
                // 已有 banner
            } else {
                // The banner goes at index min(size, 4). With 10 items it lands at index 4, after
                // the first two rows of two. With 3 items it lands at index 3, at the end.
                val to = if (items.size < 4) items.size else 4
                (recyclerView?.layoutManager as? GridLayoutManager)?.let {
                    // Banners, and positions beyond the adapter's current list, take 2 spans,
                    // which is the full width of the 2-column grid set in initLogic. Ordinary
                    // items take 1 span. The lookup reads the adapter's items at layout time, not
                    // this local list.
                    it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (getAdapter().items.size > position && !getAdapter().items[position].isCmsBanner) {
                                1
                            } else {
                                2
                            }
                        }
                    }
                } ?: return
                if (items.size >= to) {
                    items.add(to, LiveWallItemInfo(true))
                }
            }
        }
        // A list that arrives while the fragment is paused is cached rather than shown.
        // onUserVisible shows it later.
        if (resumed) {
            pendingList = null
            getAdapter().setNewData(items)
        } else {
            pendingList = items
            AppLogger.info(logTag, StringDecoder.decode("{emx jviwl"))
        }
        if (userVisible && hasCmsBanner()) {
            scheduleRefresh(100L)
        }
    }

    /**
     * Handed to VideoViewHelper.handleStreamEvent. It maps stream event codes to adapter state:
     * codes 9 and 13 mark the room as live, and code 14 mutes remote audio and marks it as not
     * live.
     */
    val resultCallback = object : EventListener2 {
        override fun onEvent(eventCode: Int, aByte: Int, aObj: String?) {
            AppLogger.d(logTag, MessageJoiner.joinIntText("pmziGeppfego egxmsrA", StringBuilder(), eventCode, " pmziMhA", aObj))
            when (eventCode) {
                9, 13 -> {
                    getAdapter().updateLiveState(aObj, true)
                }
                14 -> {
                    RtcManager.muteAllRemoteAudioStreams(true)
                    getAdapter().updateLiveState(aObj, false)
                }
                15 -> {
                    // Code 15 acts only for the room currently playing; events for any other room
                    // id are ignored.
                    if (aObj == getAdapter().currentLiveId) {
                        RtcManager.muteAllRemoteAudioStreams(true)
                        (VideoViewHelper.roomState.currentVideoView()?.parent?.parent as? ConstraintLayout)?.let {
                            it.findViewById<ImageView>(R.id.ivAvatar)?.let { aq ->
                                aq.clearAnimation()
                                // One listener is both attached to the view and passed to
                                // FadeOutListener, so it can react to either detachment or the end
                                // of the animation.
                                val avatarLottieListener = ClearAnimationListener()
                                val animator = AlphaAnimation(1.0f, 0.0f)
                                animator.duration = 300
                                // fillAfter keeps the avatar fully transparent after the 300 ms
                                // fade, so the video underneath stays visible.
                                animator.fillAfter = true
                                animator.fillBefore = true
                                animator.interpolator = AccelerateInterpolator()
                                animator.setAnimationListener(FadeOutListener(aq, true, avatarLottieListener))
                                aq.addOnAttachStateChangeListener(avatarLottieListener)
                                aq.startAnimation(animator)
                            }
                            AppLogger.d(logTag, StringDecoder.decode("pmziGeppfego virhiv"))
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears refreshScheduled first, so a later scheduleRefresh can post again even when this
     * returns early. It plays the first completely visible non-banner item, unless that room is
     * already the current one.
     */
    fun enterFirstVisibleLive() {
        var position = -1
        refreshScheduled = false
        if (getAdapter().isEmpty()) {
            val tag = logTag
            BoolLogJoiner.logBoolDebug(
                StringBuilder().append(StringDecoder.decode("virhivPmzi wxst ferVirhivA")),
                getAdapter().guideShowing,
                AppLogger,
                tag
            )
            return
        }
        (recyclerView?.layoutManager as GridLayoutManager).let {
            val from = it.findFirstCompletelyVisibleItemPosition()
            val to = it.findLastCompletelyVisibleItemPosition()
            run {
                // Scans only when the list is longer than the last completely visible index. The
                // scan stops at the first item that is not a banner.
                if (getAdapter().items.size > to) {
                    for (i in from until to + 1) {
                        val v = getAdapter().getItem(i)
                        if (v != null && !v.isCmsBanner) {
                            position = i
                            return@run
                        }
                    }
                }
                // Reached when the list is too short or every scanned item is a banner, leaving no
                // item to play.
                position = -1
            }
        }
        // Checks the index again before reading, so a -1 position or an out-of-range position
        // gives null and nothing plays.
        val currentInfo = if (position == -1 || getAdapter().items.size <= position) {
            null
        } else {
            getAdapter().items[position].userInfo
        }
        if (currentInfo != null) {
            // Re-entering the room already playing would restart its stream, so the method only
            // logs and returns.
            if (currentInfo.liveId == getAdapter().currentLiveId) {
                AppLogger.d(logTag, StringDecoder.decode("gsqqsr virhiv pmziMhA") + currentInfo.liveId)
                return
            } else {
                AppLogger.d(logTag, StringDecoder.decode("virhivPmzi"))
                // The anchor uid is copied into the channel info before that info is handed to the
                // RoomState below.
                currentInfo.liveChannelInfo?.setAnchorUid(currentInfo.uidInt)
                getAdapter().setCurrentLiveId(currentInfo.liveId)
            }

            // The page key comes from the view model, using the page name and the item's operation
            // tag. The room type comes from the item.
            val roomState = RoomState(
                liveWallViewModel.resolvePageKey(getPageName(), currentInfo.operationTag?.operTag),
                currentInfo.roomType,
                null
            )
            roomState.channelInfo = currentInfo.liveChannelInfo
            VideoViewHelper.handleStreamEvent(
                roomState,
                StringDecoder.decode("x}ticpmzic{epp"),
                resultCallback
            )
        }
    }

    /**
     * At idle, this listener loads the next page when the last item is reached, reports the slide,
     * refreshes visible users and enters the first visible live. It also moves the footer out of
     * the way while dragging.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val tag = logTag
            JoinHelper.logIntDebug("srWgvsppWxexiGlerkih ri{WxexiA", StringBuilder(), newState, AppLogger, tag)
            // Example: with 20 items and lastVisiblePosition 19, 19 + 1 equals 20, so the user is
            // at the end.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == getAdapter().itemCount) {
                // The isRefreshing check stops a second load from starting while one is running.
                // The follow tab never loads more this way.
                if (refreshLayout != null && refreshLayout?.isRefreshing == false && !isFollowTab()) {
                    loadPage(false)
                    refreshLayout?.isRefreshing = true
                }
            }

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                EventReporter.report(
                    StringDecoder.decode("wpmhi"), null, null, null, null, null, null, null, null, null,
                    getRoleType(), null, 12286
                )
                updateVisibleUsers()
                enterFirstVisibleLive()
            }
            // Animates only while the footer is shown. Idle runs 200 dp to 0, and dragging runs 0
            // to 200 dp.
            footerLayout?.let {
                if (it.isShown) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            if (slideOutAnimator == null) {
                                slideOutAnimator = ObjectAnimator.ofFloat(
                                    it,
                                    String(unscramble("xverwpexmsr]")),
                                    AppUtils.dipToPx(200f),
                                    0f
                                ).setDuration(
                                    400
                                )
                            }
                            // Cancelling a running animator before start makes it replay from its
                            // start value instead of ignoring the call.
                            if (slideOutAnimator?.isRunning == true) {
                                slideOutAnimator?.cancel()
                            }
                            slideOutAnimator?.start()
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            if (slideInAnimator == null) {
                                slideInAnimator = ObjectAnimator.ofFloat(it, String(unscramble("xverwpexmsr]")), 0f, AppUtils.dipToPx(200f)).setDuration(400)
                            }
                            if (slideInAnimator?.isRunning == true) {
                                slideInAnimator?.cancel()
                            }
                            slideInAnimator?.start()
                        }
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Uses the last partly visible position, unlike the completely visible range used in
            // the idle handling above.
            lastVisiblePosition = (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
        }
    }

    /**
     * Returns early when there is no list or the tab is hidden. It collects the completely visible
     * items that have both a uid and a picture URL, then cancels jobs for items that scrolled
     * away. It starts a report job for items whose picture already loaded and keeps the rest in
     * visibleUsers to await UserPicLoadEvent.
     */
    fun updateVisibleUsers() {
        val rv = recyclerView ?: return
        if (!userVisible) return

        (rv.layoutManager as? GridLayoutManager)?.let { layoutManager ->
            val first = layoutManager.findFirstCompletelyVisibleItemPosition()
            val last = layoutManager.findLastCompletelyVisibleItemPosition()

            // Rebuilt from scratch on each call, so entries that scrolled away stop matching
            // picture events.
            visibleUsers.clear() // 清空旧的可见列表

            //整理可见数据到新的集合
            val newVisibleUsers = ArrayList<RoomInfo2>()
            for (i in first..last) {
                val item = getAdapter().getItem(i)
                val uid = item?.userInfo?.uid
                val imageWallPicUrl = item?.userInfo?.imageWallPicUrl
                if (item != null && !uid.isNullOrEmpty() && !imageWallPicUrl.isNullOrEmpty()) {
                    // This object is both the userJobs key and the value tested with in, so
                    // RoomInfo2 equality decides whether an item counts as still visible.
                    val info = RoomInfo2(
                        uid = uid,
                        picture = imageWallPicUrl,
                        gameId = item.userInfo.liveGameInfo?.id,
                        roomType = item.userInfo.getRoomType(),
                        operTag = item.userInfo.operationTag?.operTag ?: "",
                        reqId = item.userInfo.reqId,
                        liveId = item.userInfo.liveId
                    )
                    newVisibleUsers.add(info)
                }
            }

            // Covers entries whose value is already null. Those are set to null again; cancelling
            // applies only to live jobs.
            val toRemove = userJobs.filterKeys { it !in newVisibleUsers }
            toRemove.forEach { (key, job) ->
                job?.cancel()
                userJobs[key] = null
            }

            // 添加新可见项的任务
            newVisibleUsers.forEach { info ->
                if (LiveWallAdapter.loadedPics[info] == true) {
                    // The null check stops a second report job from starting for the same item
                    // while one is pending.
                    if (userJobs[info] == null) {
                        userJobs[info] = lifecycle.coroutineScope.launch(block = PicReportTask(info, this, null))
                    }
                } else {
                    visibleUsers.add(info)
                }
            }
        }
    }

    /**
     * The two fragment-scoped view models live only as long as this fragment, while HomeViewModel
     * is shared with the host activity.
     */
    override fun initViews() {
        refreshLayout = rootView?.findViewById(R.id.ic2)
        recyclerView = rootView?.findViewById(R.id.i5w)
        footerLayout = rootView?.findViewById(R.id.l_o)
        rootLayout = rootView?.findViewById(R.id.lnq)
        liveWallViewModel = ViewModelProvider(this)[UserRefreshViewModel::class.java]
        followViewModel = ViewModelProvider(this)[FollowViewModel::class.java]
        homeViewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]

        // A non-empty source tag removes all padding from the list.
        if (sourceTagLazy.isNotEmpty()) {
            recyclerView?.setPadding(0, 0, 0, 0)
        }
    }

    override fun getLayoutId(): Int = R.layout.peq

    /**
     * Uses views bound in initViews, so it must run after it. The numeric arguments are passed to
     * the shared listener classes unchanged.
     */
    override fun initListeners() {
        footerLayout?.let {
            it.setOnClickListener(FooterClickListener(it, this))
        }
        refreshLayout?.setOnRefreshListener(IndexedRefreshListener(this, 7))
        getAdapter().itemClickListener = IndexedItemClickListener(this, 4)
        recyclerView?.addOnScrollListener(scrollListener)
    }

    override fun getTitleResId(): Int = 0

    /**
     * Picks the list and load-more LiveData by page name, using the same hash-then-compare
     * dispatch as loadPage. The fourth page name reads the view model's parent lists instead of
     * the repository.
     */
    override fun initListeners2() {
        val repository = liveWallViewModel.repository
        AppLogger.info(logTag, StringDecoder.decode("hu1xef sfwivzivHexe pmziX}tiA") + getPageName())
        val pageName = getPageName()
        val liveWallLiveData = if (pageName != null) {
            when (pageName.hashCode()) {
                -1587292665 -> if (pageName == StringDecoder.decode("pmzicxekcteki")) {
                    repository.argsList()
                } else {
                    repository.defaultList()
                }
                -478938757 -> if (pageName == StringDecoder.decode("pmzictevx}cteki")) {
                    repository.flagList()
                } else {
                    repository.defaultList()
                }
                1596491357 -> if (pageName == StringDecoder.decode("jspps{cteki")) {
                    repository.defaultList()
                } else {
                    repository.defaultList()
                }
                1718727942 -> if (pageName == StringDecoder.decode("pmziczmhiscteki")) {
                    liveWallViewModel.parentList
                } else {
                    repository.defaultList()
                }
                else -> repository.defaultList()
            }
        } else {
            repository.defaultList()
        }
        // Every list emission goes through ListDataObserver, which is the entry point for new data
        // reaching showItems.
        liveWallLiveData.observe(this, ListDataObserver(this, 0))

        val moreName = getPageName()
        val moreLiveData = if (moreName != null) {
            when (moreName.hashCode()) {
                -1587292665 -> if (moreName == StringDecoder.decode("pmzicxekcteki")) {
                    repository.argsMore()
                } else {
                    repository.defaultMore()
                }
                -478938757 -> if (moreName == StringDecoder.decode("pmzictevx}cteki")) {
                    repository.flagMore()
                } else {
                    repository.defaultMore()
                }
                1596491357 -> if (moreName == StringDecoder.decode("jspps{cteki")) {
                    repository.defaultMore()
                } else {
                    repository.defaultMore()
                }
                1718727942 -> if (moreName == StringDecoder.decode("pmziczmhiscteki")) {
                    liveWallViewModel.parentMore
                } else {
                    repository.defaultMore()
                }
                else -> repository.defaultMore()
            }
        } else {
            repository.defaultMore()
        }
        moreLiveData.jY(StringDecoder.decode(""))
        moreLiveData.observe(this, MoreDataObserver(this, 1))

        // Any follow result reloads the page and shows the loading state.
        followViewModel.followResult.observe(this) {
            loadPage(true)
        }

        // On each lock emission, pull-to-refresh is disabled while locked. The unlock mask is
        // added once and removed when unlocked, and the current items are shown again with the
        // lock value as the mask flag.
        if (!isCompact) {
            ScopeUtils.safeLifecycleScope(this)?.launch {
                BaseUserBiz.tabIndexFlow.collectLatest { locked ->
                    val ctx = context
                    if (ctx != null) {
                        val layout = rootLayout
                        if (layout != null) {
                            refreshLayout?.isEnabled = !locked
                            val maskView = layout.findViewById<View>(R.id.lny)
                            // Looking up id R.id.lny stops a duplicate mask from being added when
                            // locked is emitted twice.
                            if (locked && maskView == null) {
                                val unlockView = RechargeToUnlockMaskLiveView(ctx, null)
                                unlockView.id = R.id.lny
                                unlockView.setOnLockClickListener(UnlockClickListener(ctx))
                                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                                val params = ConstraintLayout.LayoutParams(-1, -2)
                                params.m3 = 0
                                params.sc = 0
                                params.kg = 0
                                params.bottomMargin = AppUtils.dipToPxInt(60)
                                layout.addView(unlockView, params)
                            } else if (maskView != null) {
                                layout.removeView(maskView)
                            }
                        }
                    }
                    // Runs even when context or layout is null. It passes the adapter's own list,
                    // which showItems edits in place.
                    showItems(getAdapter().items, locked)
                }
            }
        }
    }

    /**
     * Adds the status bar height plus 40 dp of top padding on the follow tab. It installs a 2-span
     * grid, the adapter and the empty view, and shows the footer only on the party page when not
     * compact.
     */
    override fun initLogic() {
        if (isFollowTab()) {
            rootLayout?.setPadding(0, statusBarHeight() + AppUtils.dipToPxFloat(40).toInt(), 0, 0)
        }

        // The 2-span count here is what the span lookup in showItems relies on when it gives
        // banners 2 spans.
        recyclerView?.layoutManager = WrapGridLayoutManager(context, 2, RecyclerView.VERTICAL, true, true)

        // The role type is set on the adapter before the adapter is attached to the list.
        getAdapter().roleType = getRoleType()
        recyclerView?.adapter = getAdapter()
        recyclerView?.itemAnimator = null
        (recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        val view = layoutInflater.inflate(R.layout.pmr, null)
        view.findViewById<TextView>(R.id.l1n).text = ResUtils.getStringById(R.string.ssn)
        getAdapter().setEmptyView(view)

        RandomMatchManager.prepare()

        if (getPageName() == "live_party_page" && !isCompact) {
            footerLayout.setVisible()
        } else {
            footerLayout.setGone()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followUpdate(event: FollowUpdateEvent) {
        if (isFollowTab()) {
            needsRefresh = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun imgWallRefreshEvent(event: ImageWallRefreshEvent) {
        // Reacts only to refresh events tagged with R.string.nca, and reloads through the parent
        // tab.
        if (event.resId != R.string.nca) {
            return
        }
        refreshFromParent(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveFollowUpdate(event: LiveFollowUpdateEvent) {
        if (isFollowTab()) {
            needsRefresh = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(event: LiveRoomEvent) {
        // Any other code is ignored; 4182 only shortens the next scheduled refresh delay.
        if (event.code == 4182) {
            fastRefresh = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppMainEvent(event: AppMainEvent) {
        // Logs every event of type 16386. It starts the party join only for request code 5003, on
        // the party page, while pendingPartyStart is set.
        if (event.type == 16386) {
            val requestCode = event.data as? Int
            val tag = logTag
            TextJoiner.logBoolean(
                StringBuilder()
                    .append(StringDecoder.decode("srViuyiwxTivqmwwmsrwViwypx IZIRXcPMZIcVSSQcTIVQMWWMSRWcVIWYPX viuyiwxGshiA"))
                    .append(requestCode)
                    .append(StringDecoder.decode(" mwYwivWxevxA")),
                pendingPartyStart,
                tag
            )
            if (requestCode != null && requestCode == 5003 && getPageName() == "live_party_page" && pendingPartyStart) {
                pendingPartyStart = false
                startPartyJoin(true)
            }
        }
    }

    /**
     * Cancelling stops the footer animators from running after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        slideOutAnimator?.cancel()
        slideInAnimator?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveGuideEvent(event: LiveGuideEvent) {
        val tag = logTag
        val builder = StringBuilder().append(StringDecoder.decode("srPmziKymhiIzirx xefZmwmfpiA")).append(userVisible)
            .append(' ')
        val visible = event.visible
        BoolLogJoiner.logBoolDebug(builder, visible, AppLogger, tag)
        if (!visible) {
            getAdapter().guideShowing = false
        }
        if (event.type == 1 && visible) {
            getAdapter().guideShowing = true
        }
        if (userVisible) {
            if (visible) {
                getAdapter().updateLiveState(getAdapter().currentLiveId, true)
            } else {
                scheduleRefresh(1000L)
            }
        }
    }

    /**
     * Reports the time since onResume, whether this is the follow tab, the page type name and the
     * role type.
     */
    override fun onPause() {
        super.onPause()
        val stayMillis = System.currentTimeMillis() - resumeTimestamp
        val event = AnalyticsEvent(StringDecoder.decode("pmzic{eppczmi{"))
        event.put(
            ParamJoiner.putAndNext("srpmri", event, StringDecoder.decode("wyfcegxmsr"), "jspps{"),
            isFollowTab().toString()
        )
        event.put(JoinHelper.putLongAndNext(stayMillis, event, StringDecoder.decode("srcxmqi"), "jvsq"), pageType.name)
        event.put(StringDecoder.decode("qshicx}ti"), getRoleType())
        EventReporter.report(event, false, 3)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivateCallingEvent(event: PrivateCallingEvent) {
        if (event.calling) {
            fastRefresh = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(event: ProfileEvent) {
        val code = event.type
        if (code == 12290 || code == 12291) {
            val items = getAdapter().items
            val removed = ArrayList<LiveWallItemInfo>()
            for (info in items) {
                if (info.userInfo.uid == event.data) {
                    removed.add(info)
                }
            }
            if (removed.isNotEmpty()) {
                items.removeAll(removed.toSet())
                // A full dataset change is signalled, because any number of positions may have
                // been removed.
                getAdapter().notifyDataSetChanged()
                AppLogger.d(StringDecoder.decode("hu1fpsgo"), StringDecoder.decode("MqekiJvekqirx viqszi ") + event.data)
            }
            loadPage(true)
        }
    }

    override fun onResume() {
        super.onResume()
        resumeTimestamp = System.currentTimeMillis()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserPicLoadSuc(event: UserPicLoadEvent) {
        // Handles only live pictures while resumed. A match needs the same uid and URL as an entry
        // in visibleUsers.
        if (event.picType == "live" && resumed) {
            for (info in visibleUsers) {
                if (info.uid == event.uid && info.picture == event.url) {
                    // Replaces any job stored for this item. If the item scrolls away within the
                    // 2000 ms delay, updateVisibleUsers cancels the job before it reports.
                    userJobs[info] = lifecycle.coroutineScope.launch {
                        delay(2000L)
                        val roomType = info.roomType.toString()
                        val from = if (isFollowTab()) {
                            String(unscramble("jspps{"))
                        } else {
                            String(unscramble("pmzicpmwx"))
                        }
                        val roleType = getRoleType()
                        val gameId = info.gameId ?: ""
                        val loadCost = event.loadCost.toString()
                        EventReporter.report(
                            StringDecoder.decode("mxiqcwls{"), info.uid, info.picture, null, roomType,
                            StringDecoder.decode("Pmzi"), from, null, gameId, loadCost, roleType, info.liveId, 840
                        )
                        // Clears its own entry, so a later picture event for the same item can
                        // report again.
                        userJobs[info] = null
                    }
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUserUpdate(event: UserUpdateEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun randomMatchEvent(event: RandomMatchEvent) {
        // Runs the match refresh in the lifecycle scope, so it ends when the fragment's lifecycle
        // is destroyed.
        lifecycle.coroutineScope.launch {
            RandomMatchManager.refreshMatch()
        }
    }

    /**
     * Marks the tab visible and reports the show. It applies any cached list, then either reloads
     * or schedules a refresh. It also mutes a stale stream, starts a precheck of user ids and
     * reports the list show event.
     */
    override fun onUserVisible() {
        super.onUserVisible()
        userVisible = true
        // 刷新当前可见的userId
        updateVisibleUsers()
        EventReporter.report(
            StringDecoder.decode("wls{"), null, null, isFollowTab().toString(), null, null, null, null, null, null,
            getRoleType(), null, 12278
        )

        // Example: hidden at 100,000 ms and shown at 150,000 ms gives 50,000, which is not above
        // the 60,000 ms interval, so there is no reload unless needsRefresh is set.
        val elapsed = System.currentTimeMillis() - pauseTimestamp
        val tag = logTag
        val builder = StringBuilder()
        LongJoiner.appendLong("srZmwmfpi Mrxivzep>", builder, elapsed, "0 qPewxZmwmfpiXmqi>")
        AppendHelper.appendLong(builder, pauseTimestamp, "0 qVijviwlMrxivzepXmqi>")
        InfoLogHelper.logIntInfo(builder, refreshIntervalMs, AppLogger, tag)

        pendingList?.let {
            getAdapter().setNewData(it)
            pendingList = null
            AppLogger.info(logTag, StringDecoder.decode("gegli jviwl"))
        }
        if (elapsed <= refreshIntervalMs && !needsRefresh) {
            if (hasCmsBanner()) {
                scheduleRefresh(100L)
            }
        } else {
            needsRefresh = false
            AppLogger.d(logTag, StringDecoder.decode("srZmwmfpi vipsehTmg"))
            loadPage(true)
        }
        // With no active live session but a remembered room id, remote audio is muted and a 4153
        // event is posted.
        if (!LiveSession.hasActiveSession() && getAdapter().currentLiveId.isNotEmpty()) {
            AppLogger.d(logTag, StringDecoder.decode("qyxi"))
            RtcManager.muteAllRemoteAudioStreams(true)
            AppEventBus.post(LiveRoomEvent(4153, true))
        }

        // Collects uids of items with itemType 0. If iteration throws, the loop logs the error and
        // keeps the uids gathered so far.
        val precheckList = ArrayList<String>()
        val iterator = getAdapter().items.iterator()
        while (iterator.hasNext()) {
            try {
                val info = iterator.next()
                if (info.itemType == 0) {
                    precheckList.add(info.userInfo.uid)
                }
            } catch (e: Exception) {
                ErrorJoiner.logError("hu1wigyvmx}JsvIegl ivvsv ", StringBuilder(), e, StringDecoder.decode("|lw1psk"))
                break
            }
        }
        // The list is passed to CollectionUtils.limit with 50 before the precheck starts.
        CollectionUtils.limit(50, precheckList)
        // Dispatchers.Default moves the precheck off the main thread.
        lifecycle.coroutineScope.launch(Dispatchers.Default, block = PrecheckTask(precheckList, this, null))

        // These local helpers choose report source values from the follow-tab and compact flags.
        fun getSource() = if (isFollowTab()) {
            WallSource.LIVE_LIKE_WALL
        } else {
            WallSource.LIVE_WALL
        }

        fun getTabSource() = if (isCompact) TabSource.ANCHOR_LIVE_TAB else TabSource.PHOTO_TAB

        fun getList() = if (isFollowTab()) ListSource.LIVE_LIKE_LIST else ListSource.LIVE_WALL
        val source = getSource().value
        val tabSource = getTabSource().value
        val liveList = getList().value
        val tab = tabLazy
        val showEvent = AnalyticsEvent(StringDecoder.decode("pmwxcwls{"))
        FlagHelpers.putParams("pmwx", showEvent, source, "jmvwxcxef", tabSource)
        FlagHelpers.putParams("wigsrhcxef", showEvent, liveList, "xlmvhcxef", tab)
        EventReporter.report(showEvent, false, 3)
    }

    /**
     * Records the hide time used by the next onUserVisible. If a room is playing, it marks the
     * adapter paused, leaves the room and refreshes that item's state. It then drops any pending
     * refreshRunnable.
     */
    override fun onUserHidden() {
        super.onUserHidden()
        userVisible = false
        pauseTimestamp = System.currentTimeMillis()
        if (getAdapter().currentLiveId.isNotEmpty()) {
            getAdapter().paused = true
            VideoViewHelper.leaveRoom(String(unscramble("pmwx")))
            getAdapter().updateLiveState(getAdapter().currentLiveId, true)
        }
        mainHandler.removeCallbacks(refreshRunnable)
    }

    fun getPageName(): String? {
        return pageNameLazy
    }

    fun getRoleType(): String {
        return roleLazy
    }

    /**
     * Loads only when the parent is a LiveTabFragment, using its tab position, type and id. With
     * any other parent, this does nothing.
     */
    fun refreshFromParent(showLoading: Boolean) {
        (parentFragment as? LiveTabFragment)?.let {
            liveWallViewModel.viewModelScope.launch(
                block = RefreshListTask(
                    showLoading,
                    liveWallViewModel,
                    tabLazy,
                    it.tabPosition,
                    it.tabType,
                    it.tabId,
                    null
                )
            )
        }
    }

    /**
     * Example: scheduleRefresh(100) with fastRefresh set posts after 1000 ms and clears the flag.
     * Removing earlier callbacks first keeps at most one refreshRunnable pending.
     */
    fun scheduleRefresh(delayMillis: Long) {
        var delay = delayMillis
        if (refreshScheduled) return
        refreshScheduled = true
        if (fastRefresh) {
            fastRefresh = false
            delay = 1000L
        }
        mainHandler.removeCallbacks(refreshRunnable)
        mainHandler.postDelayed(refreshRunnable, delay)
    }

    companion object {
        /**
         * Stores the five string arguments under the keys the lazy properties read back; omitted
         * ones default to empty strings.
         */
        fun newInstance(
            pageType: String,
            sourceTag: String = "",
            extraParam: String = "",
            tab: String = "",
            roleType: String = ""
        ): LiveWallFragment2 {
            val bundle = Bundle()
            androidx.appcompat.widget.DB.cN("pmzic{eppcx}ti", bundle, pageType, "teveqcxek", sourceTag)
            androidx.appcompat.widget.DB.cN("teveqcymh", bundle, extraParam, "jmpxivcxek", tab)
            bundle.putString(StringDecoder.decode("qshiX}ti"), roleType)
            val fragment = LiveWallFragment2()
            fragment.arguments = bundle
            return fragment
        }

        // Rotates printable ASCII back by 4 places (within 33..126) to restore embedded literals
        private fun unscramble(text: String): CharArray {
            val chars = CharArray(text.length)
            for (i in text.indices) {
                var c = text[i].code
                // Characters outside 33..127 are copied unchanged. Example: code 40 becomes 40 -
                // 37 = 3, then 3 + 33 = 36.
                if (c <= 127 && c >= 33) {
                    c -= 37
                    var shifted = c % 94
                    // Kotlin's % keeps the sign of the dividend, so negatives are lifted. Example:
                    // code 35 gives -2, plus 94 gives 92, and 92 + 33 = 125, wrapping to the top
                    // of the range.
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            return chars
        }
    }
}
