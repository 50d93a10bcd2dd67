/*
 * Shows followed items in a three-column RecyclerView and loads them page by page through
 * FollowViewModel, on pull-to-refresh or when scrolling stops at the last item. The view model's
 * followList is first filled with skeleton placeholders and then observed. Results go straight to
 * the adapter while the tab is user-visible; otherwise they are kept in pendingItems until
 * onUserVisible submits them. firstLoad and a stored timestamp decide when avatar events are
 * posted or a refresh is triggered. binding is lateinit and viewModel is nullable, so initLogic
 * and initViews must run before anything uses them.
 */
package app.follow2

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.activity.DateUtil
import logging.Logger
import app.activity.ToastUtils
import analytics.AnalyticsTracker
import app.binding2.RecyclerPagerBinding
import app.call.report.ReportTab as ReportCategory
import app.call.report.ReportTab as ReportSection
import app.call.report.ReportTab
import app.chat4.BaseFragment
import app.event.CheckAccountAvatarEvent
import app.event.CheckFollowAvatarEvent
import app.follow3.FollowListAdapter
import app.follow4.FollowViewModel
import app.fragment.PrefsStore
import app.pay.ui.RefreshListener
import app.strings.StringDecoder
import app.di.EventReporter
import app.ui5.setOnItemClick
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo
import com.syradex.lite.vibe.app.lib_commons.model.followtab.FollowItemInfo
import eventbus.Subscribable
import eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe as jY

@Subscribable
class FollowListFragment : BaseFragment() {

    /**
     * Assigned in initLogic from rootView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecyclerPagerBinding

    /**
     * The span lookup, the scroll listener and the observer all reach this one instance through
     * getAdapter, so they see the same list.
     */
    private val adapter by lazy {
        FollowListAdapter()
    }

    /**
     * Refreshed on every onScrolled and compared with itemCount when scrolling stops. With 13
     * items and position 12 visible, 12 + 1 == 13 counts as the bottom.
     */
    private var lastVisiblePosition = 0

    /**
     * Stays null until initViews runs. Every use goes through ?., so earlier calls are skipped
     * silently.
     */
    var viewModel: FollowViewModel? = null

    /**
     * Holds the latest list received while the tab was hidden. Null means nothing is waiting, so
     * onUserVisible fetches again.
     */
    var pendingItems: List<FollowItemInfo>? =
        null

    /**
     * Cleared on first visibility or when a hidden result carries a first avatar URL. After that,
     * the avatar expiry checks stop.
     */
    private var firstLoad = true

    // 检查头像是否过期：上次记录时间不在今天（或之后）则视为过期
    private fun isExpired(): Boolean {
        // Zero or a negative value means no timestamp was ever stored.
        val lastUpdateTime = PrefsStore.getLong(StringDecoder.decode("pewxcwls{cjspps{cezexevchexi"))

        // 上次记录时间为今天（或之后）则视为有效
        val isTodayValid = if (lastUpdateTime > 0) {
            val now = System.currentTimeMillis()
            DateUtil.isSameDay(now, lastUpdateTime) || now <= lastUpdateTime
        } else {
            false
        }
        Logger.d(
            StringDecoder.decode("Jspps{KmvpwJvekqirx"),
            StringDecoder.decode("gligoJspps{Ezexev pewxXmqiA") + lastUpdateTime +
                StringDecoder.decode(" mwXmqiXshe}ZepmhA") + isTodayValid
        )

        // A missing timestamp counts as expired, and so does one from an earlier day. Stored
        // yesterday at 23:00 with now at 09:00 today: not the same day and now is later, so the
        // result is true. A future timestamp counts as valid.
        return if (lastUpdateTime != 0L && lastUpdateTime > 0) {
            val now = System.currentTimeMillis()
            !(DateUtil.isSameDay(now, lastUpdateTime) || now <= lastUpdateTime)
        } else {
            true
        }
    }

    /**
     * Received on the main thread through the aliased EventBus Subscribe annotation.
     */
    @jY(threadMode = ThreadMode.MAIN)
    fun onCheckFollowAvatarEvent(event: CheckFollowAvatarEvent) {
        Logger.d(
            StringDecoder.decode("Jspps{KmvpwJvekqirx"),
            StringDecoder.decode("vijviwlJspps{Ezexev gerYthexiJspps{EzexevA") + firstLoad
        )
        // 检查头像是否过期，过期则刷新数据
        if (firstLoad) {
            if (isExpired()) {
                // Passing true resets paging, so the list reloads from the first page.
                fetchData(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initViews() {
        // Scoped to this fragment, so it outlives view recreation on configuration changes.
        viewModel = ViewModelProvider(this).get(FollowViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.pem
    }

    override fun initData() {
        // 设置滚动监听
        binding.recyclerView.addOnScrollListener(scrollListener)

        // 设置下拉刷新
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))
        binding.recyclerView.setOnItemClick(true, FollowItemClickHandler(this))
    }

    /**
     * 获取Fragment的Page Index
     */
    override fun getPageIndex(): Int {
        // Fixed index 0 for this tab.
        return 0
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // Only the IDLE state is handled, so a fling that reaches the end triggers one
                    // load once it settles.
                    if (lastVisiblePosition + 1 == getAdapter().itemCount) {
                        // 到达底部，加载更多数据
                        viewModel?.let {
                            // When hasMore is false, paging stops. The isRefreshing check prevents
                            // a second request while one is running. The observer resets the
                            // spinner when data arrives.
                            if (it.hasMore && !binding.swipeRefresh.isRefreshing) {
                                fetchData(false)
                                binding.swipeRefresh.isRefreshing = true
                            }
                        }
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // GridLayoutManager, set in initLogic, extends LinearLayoutManager, so this cast
            // holds. Any other manager type would throw ClassCastException.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

        }
    }

    override fun initLogic() {
        binding = RecyclerPagerBinding.bind(rootView)
        // 设置 SpanLookup
        val layoutManager = GridLayoutManager(context, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View types 1 and 4 fill a whole row. The placeholder list therefore shows as two
                // rows of type 5 items, a full-width type 1 row, then two more rows.
                return when (getAdapter().getItemViewType(position)) {
                    1, 4 -> 3  // 整行类型占用3列
                    else -> 1                      // 普通项占用1列
                }
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        // 设置适配器
        binding.recyclerView.adapter = getAdapter()

        // 禁用动画以避免刷新时的闪烁
        binding.recyclerView.itemAnimator = null
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
    }

    override fun initListeners() {
        // 观察数据变化
        viewModel?.followList?.apply {
            // 默认显示骨架屏占位数据
            value = RefreshInfo<FollowItemInfo>(
                list = MutableList(6) { FollowItemInfo(type = 5) }.also {
                    it.add(FollowItemInfo(type = 1))
                    it.addAll(MutableList(6) { FollowItemInfo(type = 5) })
                },
                hasMore = true,
                isRefreshing = true,
                isSuccess = true
            )
            fetchData(true)

            // Tied to the fragment lifecycle. Each emission stops the spinner, including the one
            // started by load-more.
            observe(this@FollowListFragment) {
                // 停止刷新动画
                binding.swipeRefresh.isRefreshing = false
                // 更新数据
                if (userVisible) {
                    // The list is being shown now, so any held copy is obsolete.
                    pendingItems = null
                    getAdapter().submitList(it.list)

                    // The list is still submitted on failure. Only the toast is added.
                    if (!it.isSuccess) {
                        // 显示无网络提示
                        ToastUtils.showShortRes(R.string.ss2)
                    }
                } else {
                    // Hidden branch: only the first item's avatar URL is checked. Clearing
                    // firstLoad below means this path posts at most once.
                    if (firstLoad) {
                        if (!it.list.isNullOrEmpty()) {
                            val firstTargetUser = it.list?.getOrNull(0)
                            val avatarUrl = firstTargetUser?.userInfo?.avatarUrl
                            if (avatarUrl != null) {
                                firstLoad = false
                                Logger.d(
                                    StringDecoder.decode("Jspps{KmvpwJvekqirx"),
                                    StringDecoder.decode("ythexiJspps{XefEzexev")
                                )
                                // 头像检查过期时发送头像事件
                                if(isExpired()){
                                    val it = CheckAccountAvatarEvent(avatarUrl)
                                    EventBus.post(it)
                                }
                            }
                        }
                    }
                    // Kept so onUserVisible can show it without another request.
                    pendingItems = it.list
                    Logger.info(
                        StringDecoder.decode("Jspps{KmvpwJvekqirx"),
                        StringDecoder.decode("jspps{ kmvpw xef rsx zmwmfpi")
                    )
                }

            }
        }


    }

    /**
     * 当关注tab可见时调用
     */

    override fun onUserVisible() {
        super.onUserVisible()
        // From now on, CheckFollowAvatarEvent no longer triggers a refresh.
        firstLoad = false

        // Reusing a list that arrived while hidden avoids a second network call.
        if (pendingItems != null) {
            getAdapter().submitList(pendingItems)
            pendingItems = null
            Logger.info(
                StringDecoder.decode("Jspps{KmvpwJvekqirx"),
                StringDecoder.decode("jviwlMxiq {emxPsehPmwx")
            )
        } else {
            Logger.info(
                StringDecoder.decode("Jspps{KmvpwJvekqirx"),
                StringDecoder.decode("jviwlMxiq vijviwlHexe")
            )
            fetchData(true)
        }
        // Posted with a null avatar URL, unlike the hidden-result path, which passes the URL.
        EventBus.post(CheckAccountAvatarEvent(null))
        // Builds an analytics event with four keyed fields and passes it to EventReporter on every
        // visibility.
        val tracker = AnalyticsTracker(StringDecoder.decode("pmwxcwls{"))
        tracker.put(StringDecoder.decode("pmwx"), ReportCategory.FOLLOW_GIRL.code())
        tracker.put(StringDecoder.decode("jmvwxcxef"), ReportTab.FOLLOW_TAB.code())
        tracker.put(StringDecoder.decode("wigsrhcxef"), ReportSection.FOLLOW_GIRL.code())
        tracker.put(StringDecoder.decode("xlmvhcxef"), StringDecoder.decode(""))
        EventReporter.report(tracker, false, 3)
    }

    private fun getAdapter(): FollowListAdapter {
        return adapter
    }

    /**
     * A refresh resets pageParams.position to 0 and hasMore to true before loading, so paging can
     * resume after it had ended. Load-more leaves both unchanged here.
     */
    fun fetchData(isRefresh: Boolean) {
        Logger.d(
            StringDecoder.decode("Jspps{KmvpwJvekqirx"),
            StringDecoder.decode("vijviwlHexe vijviwlA") + isRefresh
        )
        viewModel?.apply {
            if (isRefresh) {
                pageParams.position = 0L
                hasMore = true
            }
            loadFollowList(isRefresh)
        }
    }
}
