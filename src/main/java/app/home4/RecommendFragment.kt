/*
 * Shows recommended users in a two-column grid and loads them page by page through
 * UserListViewModel, using a source string read once from the fragment arguments. It reloads page
 * 1 when the tab becomes visible, when the follow list changes, on matching profile events and,
 * while isResumed is set, when a call ends. Reaching the bottom while idle fetches the next page.
 * Each time scrolling stops, completely visible users whose picture has loaded get an analytics
 * report after two seconds. Users who leave the screen first have their report cancelled, and
 * users still loading wait in visibleUsers for a picture-load event.
 */
package app.home4

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.avatar2.FollowViewModel
import app.avatar2.RecommendSettingsViewModel
import app.avatar2.UserListViewModel
import app.binding2.RefreshListBinding
import app.call.model.CallEndEvent
import app.call.model.TypedEvent
import app.call.model.UserPicLoadEvent
import app.chat4.BaseFragment
import app.diag.MatchType
import app.dispatch3.CallbackAdapter
import app.dispatch3.ClickDispatcher
import app.feed.PhotoWallAdapter
import app.feed.PhotoWallItem
import app.live.room2.RoomInfo2
import app.livedata.ObserverAdapter
import app.strings.StringTable
import app.telsaren.ItemActionHandler
import org.greenrobot.eventbus.Subscribe as EventHandler
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.widget.recyclerview.WrapContentGridLayoutManager
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import eventbus.Subscribable
import extras.BundleArgs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import eventparams.TrackerParams as EventParams
import analytics.AnalyticsTracker as AnalyticsEvent
import style.TabStyler
import text.LogText
import ui.decoration.GridSpacingItemDecoration
import app.decoration.GridItemDecoration
import logging.AppLog
import app.activity.DensityUtils

/**
 * Shifts every printable ASCII character of [encoded] back by four places within the 94-character range.
 */
private fun shiftDecode(encoded: String): String {
    // Output keeps the input length because each character maps to exactly one character.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        // Only codes 33 through 127 are shifted, so spaces and non-ASCII characters are copied
        // unchanged.
        if (c <= 127 && c >= 33) {
            c -= 37
            // Kotlin's % keeps the sign of the dividend, so a negative result is wrapped up by 94:
            // code 33 gives -4, then 90, then 123.
            var r = c % 94
            if (r < 0) {
                r += 94
            }
            c = r + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}

@Subscribable
class RecommendFragment : BaseFragment() {

    private var isResumed = false

    /**
     * Null until initViews binds the root view, so every later use goes through a safe call.
     */
    var binding: RefreshListBinding? = null

    private var spaceDecoration: GridSpacingItemDecoration? = null

    private lateinit var viewModel: UserListViewModel

    /**
     * Holds the last requested page, and requestData increments it before fetching, so resetting
     * it to 0 makes the next request fetch page 1.
     */
    var pageIndex = 0

    private var gridDecoration: GridItemDecoration? = null

    private lateinit var followViewModel: FollowViewModel

    /**
     * Updated on every scroll and compared with the item count once scrolling stops.
     */
    private var lastVisiblePosition = 0

    /**
     * When set, replaces the adapter contents on the next onUserVisible and is then cleared.
     */
    var pendingUsers: List<UserInfo>? = null

    val pageName = shiftDecode("epp")

    val source: MatchType = MatchType.ImageRec

    /**
     * The adapter is created on first access through AdapterFactory and reused afterwards.
     */
    val adapterHolder: Lazy<PhotoWallAdapter> = lazy(AdapterFactory)

    val adapter: PhotoWallAdapter
        get() = adapterHolder.value

    /**
     * Per user, the pending delayed report job. The value is set to null once the report is sent
     * or cancelled, which lets a later idle scroll schedule another report.
     */
    private val requestJobs = HashMap<RoomInfo2, Job?>()

    /**
     * Completely visible users whose picture was not yet loaded at the last idle scroll, matched
     * later by onUserPicLoadSuc.
     */
    private val visibleUsers = ArrayList<RoomInfo2>()

    /**
     * Stays -1 until the tab is first hidden, and onUserVisible logs the time elapsed since then.
     */
    private var resumeTime: Long = -1

    /**
     * Read at most once. It is null when there are no arguments, and then requestData does
     * nothing.
     */
    private val argumentHolder = lazy {
        arguments?.let { BundleArgs.getBundleString(shiftDecode("gvywlcfsrywcmqekic{eppcxek"), it) }
    }

    val sourceArgument: String?
        get() = argumentHolder.value

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The last item is visible when its index plus one equals the count, for example index
            // 19 of 20 items. The spinner serves as a busy flag, so no further page is requested
            // while one is still loading.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.itemCount) {
                binding?.refreshLayout?.let {// 列表滑到底部时加载下一页
                    if (!it.isRefreshing) {
                        requestData(false)
                        binding?.refreshLayout?.isRefreshing = true
                    }
                }
            }

            // Every idle state recomputes the visible users and their pending reports, not only at
            // the bottom.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                prefetchVisibleUsers(this@RecommendFragment)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Records the index after each scroll so the idle check above can compare it with the
            // item count.
            lastVisiblePosition = (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
        }
    }

    override fun getLayoutId() = R.layout.pdd

    override fun isPrimaryTab() = true

    override fun initViews() {
        binding = rootView?.let { RefreshListBinding.bind(it) }
        viewModel = ViewModelProvider(this).get(UserListViewModel::class.java)
        followViewModel = ViewModelProvider(this).get(FollowViewModel::class.java)
        // Creating the view model here ties its lifetime to this fragment.
        ViewModelProvider(this).get(RecommendSettingsViewModel::class.java)
    }

    override fun initData() {
        binding?.refreshLayout?.setOnRefreshListener(CallbackAdapter(this, 7))
        adapter.itemClickListener = ClickDispatcher(this, 5)
        binding?.recyclerView?.addOnScrollListener(scrollListener)
        adapter.itemActionListener = ItemActionHandler(this, 4)
    }

    override fun initLogic() {
        binding?.let { tr ->
            val rv = tr.recyclerView
            // Two columns, with 10 dp spacing set by the grid decoration below.
            rv.layoutManager = WrapContentGridLayoutManager(context, 2)
            gridDecoration = GridItemDecoration(2, DensityUtils.dp(context, 10f), false)
            spaceDecoration = GridSpacingItemDecoration(DensityUtils.dp(context, 10f))
            rv.addItemDecoration(gridDecoration!!)
            rv.adapter = adapter
            adapter.setEmptyView(layoutInflater.inflate(R.layout.pmr, null))
            adapter.removeAllHeaderView()
            // Removing and then re-adding leaves exactly one copy of the grid decoration on the
            // list.
            spaceDecoration?.let {
                binding?.recyclerView?.removeItemDecoration(it)
            }
            gridDecoration?.let {
                binding?.recyclerView?.removeItemDecoration(it)
                binding?.recyclerView?.addItemDecoration(it)
            }
            for (k in intArrayOf(7, 8, 9)) {
                if (k == 62) {
                    if (TabStyler.shouldSkipScrollListener()) {
                        return
                    }
                    break
                }
            }
            binding?.recyclerView?.addOnScrollListener(ScrollListener())
        }
    }

    override fun initListeners() {
        viewModel.refreshUsers.observe(this, ObserverAdapter(this, 1))
        viewModel.errorMessage.observe(this, LiveDataObserverWrapper(this))
        // A change in the follow list restarts paging from page 1.
        followViewModel.refreshFriends.observe(this) {
            pageIndex = 0
            requestData(true)
        }
    }

    /**
     * Pending users are applied first, and then page 1 is requested anyway, so every show reloads
     * the list.
     */
    override fun onUserVisible() {
        super.onUserVisible()
        val users = pendingUsers
        if (users != null) {
            adapter.setNewData(users.map { PhotoWallItem(it) })
            pendingUsers = null
        }

        // Time since the tab was hidden. Before the first hide, resumeTime is -1, so this equals
        // the current time plus 1.
        val et = System.currentTimeMillis() - resumeTime
        val tag = StringTable.decode("GvywlFsrywMqekiGlsswiJvekqirx")
        val builder = StringBuilder()
        LogText.appendValue("srZmwmfpi Mrxivzep>", builder, et, "0 qPewxZmwmfpiXmqi>")
        AppLog.d(tag, builder.append(resumeTime).toString())
        AppLog.d(StringTable.decode("GvywlFsrywMqekiGlsswiJvekqirx"), StringTable.decode("srZmwmfpi vipsehTmg"))
        pageIndex = 0
        requestData(true)
    }

    override fun onUserHidden() {
        super.onUserHidden()
        resumeTime = System.currentTimeMillis()
    }

    override fun getPageIndex() = 0

    /**
     * Does nothing when the source argument is missing, and in that case pageIndex is not advanced
     * either. After a reset to 0 a refresh fetches page 1, and the next bottom scroll fetches page
     * 2.
     */
    fun requestData(refresh: Boolean) {
        val source = sourceArgument ?: return
        pageIndex += 1
        viewModel.fetchUsersBatch(
                pageIndex = pageIndex,
                enterFrom = pageName,
                refresh = refresh,
                scene = 1,
                searchType = StringTable.decode(""),
                logTag = StringTable.decode(""),
                source = source
        )
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: CallEndEvent) {
        // Reloads page 1 only while isResumed is true.
        AppLog.d(StringTable.decode("hu1jvii"), StringTable.decode("srGeppIrhIzirx"))

        if (isResumed) {
            pageIndex = 0
            requestData(true)
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(event: TypedEvent) {
        val home = arrayOf(12290, 12291)
        // For either of these two event types, every item whose user uid equals the payload is
        // removed.
        if (event.type in home) {
            val items = adapter.items
            // Matches are collected first and removed afterwards, because removing inside the
            // for-each over the same list would throw ConcurrentModificationException.
            val removableList = ArrayList<PhotoWallItem>()
            val uid = event.payload
            for (item in items) {
                if (item.userInfo?.uid == uid) {
                    removableList.add(item)
                }
            }
            // The list is redrawn only when something was removed, but page 1 is reloaded in every
            // case.
            if (removableList.isNotEmpty()) {
                items.removeAll(removableList)
                adapter.notifyDataSetChanged()
                AppLog.d(StringTable.decode("hu1fpsgo"), StringTable.decode("MqekiJvekqirx viqszi ") + uid)
            }
            pageIndex = 0
            requestData(true)
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onUserPicLoadSuc(event: UserPicLoadEvent) {
        // Only image pictures count, and only while the tab is visible. A user is matched when
        // both uid and URL agree with an entry held back by the last idle scroll.
        if (event.picType == "image") {
            if (userVisible) {
                visibleUsers.forEach { ln ->
                    if (ln.roomId == event.uid && ln.roomName == event.url) {
                        AppLog.d(
                                StringTable.decode("GvywlFsrywMqekiGlsswiJvekqirx"),
                                StringTable.decode("srYwivTmgPsehWyg wxex TMGc[EPPcZMI[ ") + event
                        )
                        // The two-second delay matches the one used for users whose picture had
                        // already loaded when scrolling stopped.
                        requestJobs[ln] = lifecycle.coroutineScope.launch {
                            delay(2000)
                            sendPrefetchAnalytics(ln)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends one analytics event carrying the user id and the source argument. It then clears the
     * job entry, so the same user can be reported again at a later idle scroll.
     */
    private fun sendPrefetchAnalytics(k: RoomInfo2) {
        val action = StringTable.decode("wls{")
        val uid = k.roomId
        val fromPage = sourceArgument ?: StringTable.decode("")
        val event = AnalyticsEvent(StringTable.decode("gvywlchmwgsyrxcpmwx"))
        EventParams.putPair("izirxcegxmsr", event, action, "erglsvcmh", uid)
        event.putParam(StringTable.decode("erglsvctivwsrepcxek"), fromPage)
        AnalyticsTracker.track(event, false, 3)
        requestJobs[k] = null
    }

    companion object {
        /**
         * Collects the completely visible users, cancels pending reports for users that left the screen
         * and schedules reports for those whose picture is already loaded.
         */
        @JvmStatic
        fun prefetchVisibleUsers(fragment: RecommendFragment) {
            // Returns when the view is not bound or the layout manager is not a GridLayoutManager.
            val recyclerView = fragment.binding?.recyclerView ?: return
            val manager = recyclerView.layoutManager as? GridLayoutManager ?: return
            val first = manager.findFirstCompletelyVisibleItemPosition()
            val last = manager.findLastCompletelyVisibleItemPosition()
            val pending = fragment.visibleUsers
            // Rebuilt from scratch, so only users on the current screen can be matched by
            // picture-load events.
            pending.clear()
            val list = ArrayList<RoomInfo2>()
            for (position in first..last) {
                val user = fragment.adapter.getItem(position)?.userInfo
                val uid = user?.uid
                val imageWallPicUrl = user?.imageWallPicUrl
                // Users without a uid or a picture URL are neither reported nor kept pending.
                if (user != null && !uid.isNullOrEmpty() && !imageWallPicUrl.isNullOrEmpty()) {
                    list.add(
                            RoomInfo2(
                                    uid,
                                    imageWallPicUrl,
                                    callRebateMinute = user.callRebateMinute,
                                    reqId = user.reqId,
                                    liveId = user.liveId
                            )
                    )
                }
            }
            val jobs = fragment.requestJobs
            // Setting the value of an existing key is not a structural change, so assigning during
            // this iteration does not throw. A user who scrolls away within two seconds is never
            // reported.
            for (entry in jobs.entries) {
                if (!list.contains(entry.key)) {
                    entry.value?.cancel()
                    jobs[entry.key] = null
                }
            }
            for (k in list) {
                // Users with no recorded load state are skipped entirely.
                val state = PhotoWallAdapter.loadStates[k] ?: continue
                if (state.loaded) {
                    // An existing job is left in place, so staying on screen across several idle
                    // scrolls gives one report per scheduling.
                    if (jobs[k] == null) {
                        jobs[k] = fragment.lifecycle.coroutineScope.launch {
                            delay(2000)
                            fragment.sendPrefetchAnalytics(k)
                        }
                    }
                    continue
                }
                // Not yet loaded, so this user waits for onUserPicLoadSuc to schedule the report.
                pending.add(k)
            }
        }
    }

}
