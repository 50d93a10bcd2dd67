/*
 * Shows one of three relation lists (following, follower or friend), chosen by the same integer
 * argument that picks the view model's page index, the listener list it joins and the analytics it
 * sends. The view model is registered in SessionObserver's shared listener lists and loads pages
 * into FollowListAdapter through its LiveData streams, which the observers here turn into refresh,
 * load-more and empty-view states. The first onResume with a created view schedules one delayed
 * reload. EventBus events from outside trigger further reloads. Argument keys and analytics names
 * are stored shifted and restored by decodeChars before use.
 */
package app.profile

import analytics.AnalyticsTracker
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.avatar2.FollowListViewModel
import app.chat4.BaseFragment
import app.block.SessionObserver
import org.greenrobot.eventbus.Subscribe as Subscriber
import app.call.model.ConfigSlotB
import app.call.model.TypedEvent
import app.common.forwardToUe
import app.utils.showLoadingDialog
import app.core2.LogSettings
import app.di.FlagHelpers
import app.diag.MatchType
import app.feed.FollowListAdapter
import app.activation.launchWithContext
import logging.Logger as AppLogger
import app.placeholder.PlaceholderItem
import app.strings.StringTable
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.FollowInfo
import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo
import com.syradex.lite.vibe.app.lib_commons.model.RequestFailInfo
import eventbus.Subscribable
import org.greenrobot.eventbus.ThreadMode

// 可见字符 (33..127) 按固定偏移平移还原
private fun decodeChars(encoded: String): CharArray {
    // Each char whose code is in 33..127 moves back 37 places on a 94-wide ring starting at 33,
    // and other chars are copied unchanged. For example, code 40 gives 40-37=3, then 3%94=3, then
    // 3+33=36.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
            c -= 37
            // Kotlin's % keeps the dividend's sign, so codes below 37 leave a negative remainder,
            // which is fixed by adding 94. For example, 33 gives -4, then 90, then 123.
            var shifted = c % 94
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return chars
}

private fun decodeString(encoded: String): String = String(decodeChars(encoded))

@Subscribable
class FollowListFragment : BaseFragment() {

    // The first access to value runs showLoadingDialog, even from the dismiss calls below, and
    // yields null while no activity is attached.
    val dialogLazy = lazy { activity?.let { showLoadingDialog(it, false) } }

    private var listType: Int? = null // 1 关注列表，2 粉丝列表
    private var recyclerView: RecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    lateinit var adapter: FollowListAdapter
    lateinit var viewModel: FollowListViewModel
    lateinit var relation: MatchType
    private var refreshScheduled: Boolean = false // onResume 可能执行多次
    private var autoAction = false // 打开时上报对应埋点

    override fun getLayoutId(): Int {
        return R.layout.pdv
    }

    override fun isPrimaryTab(): Boolean {
        return true
    }

    override fun initViews() {
        recyclerView = rootView?.findViewById(R.id.i82)
        swipeRefresh = rootView?.findViewById(R.id.iei)

        // The view model is scoped to this fragment, so it outlives view recreation but not the
        // fragment.
        viewModel = ViewModelProvider(this).get(FollowListViewModel::class.java)
        arguments?.let {
            // Without the argument the page index defaults to 1. With no arguments at all it keeps
            // the view model's own value.
            viewModel.pageIndex = it.getInt(decodeString("jspps{cx}ti"), 1)
        }
        // Both shared lists get the same messageListener. The contains checks keep it from being
        // added twice if initViews runs again.
        val messageListeners = SessionObserver.messageListeners
        if (!messageListeners.contains(viewModel.messageListener)) {
            messageListeners.add(viewModel.messageListener)
        }
        val queueListeners = SessionObserver.failureCallbacks
        if (!queueListeners.contains(viewModel.messageListener)) {
            queueListeners.add(viewModel.messageListener)
        }
        // A page index of 1 joins the following listeners and 2 joins the follower listeners. Any
        // other value joins the friend listeners.
        when (viewModel.pageIndex) {
            1 -> {
                val listeners = SessionObserver.followingListeners
                if (!listeners.contains(viewModel.followListener)) {
                    listeners.add(viewModel.followListener)
                }
            }
            2 -> {
                val listeners = SessionObserver.followerListeners
                if (!listeners.contains(viewModel.followListener)) {
                    listeners.add(viewModel.followListener)
                }
            }
            else -> {
                val listeners = SessionObserver.friendListeners
                if (!listeners.contains(viewModel.followListener)) {
                    listeners.add(viewModel.followListener)
                }
            }
        }

        // This reads the same key and default as pageIndex, so both normally agree. With no
        // arguments, listType stays null and relation becomes Friend.
        listType = arguments?.getInt(decodeString("jspps{cx}ti"), 1)
        autoAction = arguments?.getBoolean(decodeString("mwcjvsqcqemr"), false) ?: false

        relation = when (listType) {
            1 -> MatchType.Following
            2 -> MatchType.Follower
            else -> MatchType.Friend // 其他 (含 null) 类型为 MatchType.Friend
        }

    }

    // Following gives 12, and every other relation, Friend included, gives 13.
    override fun getPageIndex(): Int {
        return if (relation == MatchType.Following) 12 else 13
    }

    // This touches the lateinit adapter, so it must run only after initLogic has assigned it.
    override fun initData() {
        // 下拉刷新
        swipeRefresh?.let { refresh ->
            refresh.setOnRefreshListener { viewModel.loadFollows(true, false) }
        }
        // 上划加载更多
        adapter.setOnLoadMoreListener({ viewModel.loadFollows(false, false) }, recyclerView)
        // 点击条目打开个人信息页
        adapter.setOnItemClickListener { _, _, position ->
            activity?.let { act ->
                adapter.getItem(position)?.let { item ->
                    if (item is FollowInfo) {
                        // Only FollowInfo rows open a page, and they use the relation mapped by
                        // getEffectiveRelation rather than relation itself.
                        launchWithContext(act, item.uid, getEffectiveRelation(), null, null)
                    }
                }
            }
        }
    }

    override fun initLogic() {
        // The adapter type falls back to 1 both when the key is missing and when arguments are
        // null.
        adapter = FollowListAdapter(arguments?.getInt(decodeString("jspps{cx}ti"), 1) ?: 1)
        adapter.emptyListener = PlaceholderItem()
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.adapter = adapter

        // The empty view is installed only while attached to an activity.
        activity?.let { act ->
            val emptyView = act.layoutInflater.inflate(R.layout.ppb, null)
            adapter.setEmptyView(emptyView)
        }
    }

    override fun initListeners() {
        // This handler takes a RefreshInfo. It mirrors the spinner state, replaces the data, and
        // either re-arms load-more or marks it ended when hasMore is false.
        viewModel.failLiveData.observe(this, Observer {
            val refreshInfo = it as RefreshInfo
            swipeRefresh?.isRefreshing = refreshInfo.isRefreshing
            adapter.setNewData(refreshInfo.list)
            if (refreshInfo.hasMore) {
                adapter.loadMoreComplete()
            } else {
                adapter.loadMoreEnd(false)
            }
        })

        // This handler takes a RequestFailInfo. A failed refresh just stops the spinner. A failed
        // load-more, when a footer exists, disables loading more, sets footer status 3 and redraws
        // only that row.
        viewModel.refreshLiveData.observe(this, Observer {
            val failInfo = it as RequestFailInfo
            if (failInfo.isRefresh) {
                swipeRefresh?.isRefreshing = false
            } else {
                val childCount = adapter.loadMoreViewCount
                if (childCount != 0) {
                    adapter.loadMoreEnabled = false
                    adapter.emptyListener.status = 3 // 加载失败状态
                    adapter.notifyItemChanged(adapter.loadMoreViewPosition())
                }
            }
        })

        // An error only closes the loading dialog. The message is cast but not shown.
        viewModel.errorLiveData.observe(this, Observer {
            val msg = it as String
            dialogLazy.value?.dismiss()
        })

        // A successful load closes the dialog and replaces the whole list, so a null list is
        // passed straight to setNewData.
        viewModel.followsLiveData.observe(this, Observer {
            dialogLazy.value?.dismiss()
            adapter.setNewData(it as List<FollowInfo>?)
        })
    }

    // Visibility analytics are sent only for following (1) and follower (2), never for friend
    // lists.
    override fun onUserVisible() {
        super.onUserVisible()

        when (listType) { // 关注列表和粉丝列表的埋点
            1 -> {
                FlagHelpers.applyFlag(AnalyticsTracker(decodeString("tekicqicmcpmoi")), false)
            }
            2 -> {
                FlagHelpers.applyFlag(AnalyticsTracker(decodeString("tekicqicpmoicqi")), false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // refreshScheduled is never reset here, so this block runs at most once per fragment
        // instance.
        if (!refreshScheduled) { // onResume 可能执行多次，预防多次刷新
            if (getView() != null) { // 视图已创建
                swipeRefresh?.let {
                    refreshScheduled = true
                    // The 200 ms post on swipeRefresh defers the first refresh until after the
                    // resume pass, and it is skipped entirely when swipeRefresh is null.
                    it.postDelayed({ viewModel.loadFollows(true, false) }, 200)
                    // The open-event analytics fire only together with that first scheduled
                    // refresh.
                    if (autoAction) {
                        when (relation) {
                            MatchType.Following -> {
                                FlagHelpers.applyFlag(AnalyticsTracker(decodeString("jvqcmcpmoicwls{")), false)
                            }
                            MatchType.Follower -> {
                                FlagHelpers.applyFlag(AnalyticsTracker(decodeString("jvqcpmoicqicwls{")), false)
                            }
                            MatchType.Friend -> {
                                FlagHelpers.applyFlag(AnalyticsTracker(decodeString("jvqcjvmirhwcwls{")), false)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
        // Unlike the block above, this report runs on every resume.
        when (listType) { // 关注列表和粉丝列表的上报
            1 -> {
                val primaryTag = LogSettings.primaryTag
                forwardToUe(decodeChars("mpmoi"), null)
            }
            2 -> {
                val primaryTag = LogSettings.primaryTag
                forwardToUe(decodeChars("pmoiqi"), null)
            }
        }
    }

    // Delivered on the main thread, so the reload starts from the UI thread.
    @Subscriber(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: ConfigSlotB) {
        viewModel.loadFollows(true, false)
    }

    @Subscriber(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(event: TypedEvent) {
        // Only event names 12290 and 12291 are handled, and others are ignored.
        if (event.name == 12290 || event.name == 12291) {
            val list = adapter.data
            val temp = list.filter { it.uid == event.value }
            if (temp.isNotEmpty()) {
                // Rows whose uid equals event.value are dropped locally first, so they disappear
                // before the reload completes.
                list.removeAll(temp)
                adapter.notifyDataSetChanged()
                AppLogger.d(StringTable.decodeString("hu1fpsgo"), StringTable.decodeString("jspps{ pmwx viqszi ") + event.value)
            }
            // The reload runs even when no row matched, with the second flag set to true, unlike
            // the other reload calls.
            viewModel.loadFollows(true, true)
        }
    }

    // autoAction 为 true 时换算为对应的 MatchType
    fun getEffectiveRelation(): MatchType {
        // The mapping applies only when autoAction is set. For example, Follower becomes LIKE_ME,
        // Following becomes I_LIKE and anything else becomes Friend.
        return if (autoAction) {
            when (relation) {
                MatchType.Following -> MatchType.I_LIKE
                MatchType.Follower -> MatchType.LIKE_ME
                else -> MatchType.Friend
            }
        } else {
            relation
        }
    }

    companion object {

        @JvmField
        val NONE = 0

        @JvmStatic
        fun sendEvent(id: String, value: String) {
            val event = AnalyticsTracker(id)
            event.putParam(decodeString("xevkixcymh"), value)
            FlagHelpers.applyFlag(event, false)
        }
    }

}
