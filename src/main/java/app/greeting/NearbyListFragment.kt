package app.greeting

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.activity.AppLog
import logging.Logger
import app.activity.ToastUtils
import analytics.AnalyticsTracker
import app.avatar2.FollowViewModel
import app.avatar2.UserListViewModel2
import app.call.model.TypedEvent
import app.call.report.ReportTab as AnimationUtils2
import app.call.report.ReportTab as PageSource
import app.call.report.ReportTab as TabSource
import app.chars.CharArrays
import app.chat4.BaseFragment
import app.core2.LogSettings
import app.diag.MatchType
import app.feed.UserCardHolder
import app.di.FlagHelpers
import app.fragment.AppUtils
import app.source.ListSource
import app.strings.ReviewConfig
import app.text.WindowInsetsHandler
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe as EventSubscriber
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment that shows a paged list of nearby users with pull-to-refresh and load-more. It is
 * registered for bus events through the annotation and reacts to LiveData from two fragment-scoped
 * view models. The lateinit fields are set in initViews, so initViews must run before any other
 * init method, or Kotlin throws UninitializedPropertyAccessException.
 */
@Subscribable
class NearbyListFragment : BaseFragment() {
    private lateinit var listViewModel: UserListViewModel2
    private lateinit var sessionViewModel: FollowViewModel
    private lateinit var adapter: UserCardHolder
    /**
     * fetchPage increments this before requesting, so resetting it to 0 and then calling fetchPage
     * loads page 1, and each load-more after that asks for 2, 3, and so on.
     */
    private var pageIndex = 0
    private var lastUpdateTime = 0L
    private var rootLayout: ConstraintLayout? = null
    private var recyclerView: RecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private val listType = MatchType.NearByList
    private val listSource = ListSource.NearByList
    private var placeholder = ""

    override fun initViews() {
        // Sets the log tags from a decoded literal before anything else is logged.
        LogSettings.setTags(decode("rievf}"))
        // The provider is built on this fragment's own store, so each view model here is scoped to
        // the fragment, and repeated lookups return the same instance.
        listViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras,
        )[UserListViewModel2::class.java]
        sessionViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras,
        )[FollowViewModel::class.java]
        adapter = UserCardHolder()
        // The views stay null if contentView is null, which is why every later access uses a safe
        // call.
        rootLayout = contentView?.findViewById(R.id.fre)
        recyclerView = contentView?.findViewById(R.id.iac)
        swipeRefresh = contentView?.findViewById(R.id.ic2)
    }

    override fun getLayoutId(): Int = R.layout.p9i

    override fun initData() {
        // The swipe gesture already shows the spinner, so the reload passes false and does not set
        // it again.
        swipeRefresh?.setOnRefreshListener {
            pageIndex = 0
            fetchPage(false)
        }
        // The adapter reports the tapped user, the button and the flag; this passes them on
        // together with the fixed list source.
        adapter.onItemActionListener = { userInfo, likeBtn, like ->
            listViewModel.sendGreeting(userInfo.uid, listSource, likeBtn, like)
        }
        adapter.onLoadMoreListener = {
            fetchPage(true)
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(q: TypedEvent) {
        when (q.type) {
            // Both event types are handled the same way.
            12290,
            12291,
            -> {
                // Drop the user named by the event from the list, then reload from the first page
                val allData = adapter.data
                // Matches are collected first and removed afterwards, because removing from the
                // list while iterating it would throw ConcurrentModificationException. Every entry
                // with the same uid is dropped, not just the first.
                val matched = mutableListOf<UserInfo>()
                for (item in allData) {
                    if (item.uid == q.value) {
                        matched.add(item)
                    }
                }
                if (matched.isNotEmpty()) {
                    allData.removeAll(matched)
                    adapter.notifyDataSetChanged()
                    Logger.LoggerInstance.debug(
                        ReviewConfig.decodeString("hu1fpsgo"),
                        ReviewConfig.decodeString("MqekiJvekqirx viqszi ") + q.value,
                    )
                }
                // The list reloads even when no entry matched.
                pageIndex = 0
                fetchPage(false)
            }
        }
    }

    override fun initLogic() {
        // The top padding is getLazyInt() plus 45 dp converted to pixels.
        rootLayout?.setPadding(0, getLazyInt() + AppUtils.dipToPxFloat(45).toInt(), 0, 0)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.adapter = adapter
    }

    override fun initListeners() {
        fetchPage(true)
        sessionViewModel.followResult.observe(this) {
            pageIndex = 0
            fetchPage(false)
        }
        // The isRefreshing flag on the result decides the path. A refresh replaces the data.
        // Otherwise a non-empty page is appended, an empty page ends load-more, and a null list is
        // ignored.
        listViewModel.userList.observe(this) { data ->
            swipeRefresh?.isRefreshing = false
            if (data.isRefreshing) {
                adapter.setNewData(data.list)
                FlagHelpers.DefaultFlags.applyFlag(AnalyticsTracker(decode("rievf}cpmwxcwls{")), false, 3)
            } else {
                data.list?.let { newUsers ->
                    if (newUsers.isNotEmpty()) {
                        adapter.addData(newUsers)
                        adapter.loadMoreComplete()
                    } else {
                        adapter.loadMoreEnd(false)
                    }
                }
            }
        }
        listViewModel.toastMessage.observe(this) { msg ->
            swipeRefresh?.isRefreshing = false
            if (!msg.isNullOrEmpty()) {
                ToastUtils.showShortToast(msg)
            }
        }
        // A true value shows the resource toast and requests the next page, which also advances
        // pageIndex.
        listViewModel.isLoading.observe(this) { loading ->
            if (loading == true) {
                ToastUtils.showShortRes(R.string.son)
                fetchPage(true)
            }
        }
        listViewModel.isRefreshing.observe(this) { refreshing ->
            if (refreshing) {
                val ctx = activity ?: return@observe
                // The coroutine is bound to the fragment lifecycle and is cancelled when that
                // lifecycle is destroyed. If the result's tag is a UserInfo, a greeting is sent;
                // otherwise the current pageIndex is requested again without being advanced.
                lifecycle.coroutineScope.launch {
                    val result = NearbyGreetingCoroutine(ctx, this@NearbyListFragment)
                    if (result.tag is UserInfo) {
                        result.tag?.let { listViewModel.sendGreeting(it) }
                    } else {
                        listViewModel.getNearbyUsers(pageIndex)
                    }
                }
            }
        }
        // The value is an adapter position. Passing the user as the payload lets the adapter
        // rebind that row partially.
        listViewModel.unreadCount.observe(this) { position ->
            position ?: return@observe
            val user = adapter.getItem(position)
            user.hasGreeted = 1
            adapter.notifyItemChanged(position, user)
        }
    }

    override fun onUserVisible() {
        super.onUserVisible()
        // Three enum keys and an empty string are added as two pairs of mappings onto one params
        // object, which is then applied.
        val pp1 = PageSource.NEARYBY_WALL.key()
        val pp2 = TabSource.PHOTO_TAB.key()
        val pp3 = AnimationUtils2.NEARYBY_WALL.key()
        val pp4 = ""
        val params = AnalyticsTracker(ReviewConfig.decodeString("pmwxcwls{"))
        WindowInsetsHandler.putTwoMappings("pmwx", params, pp1, "jmvwxcxef", pp2)
        WindowInsetsHandler.putTwoMappings("wigsrhcxef", params, pp3, "xlmvhcxef", pp4)
        FlagHelpers.DefaultFlags.applyFlag(params, false, 3)
    }

    private fun fetchPage(showLoading: Boolean) {
        // This only turns the spinner on. The observers turn it off when a result or a toast
        // message arrives.
        if (showLoading) {
            swipeRefresh?.isRefreshing = true
        }
        pageIndex++
        val builder = StringBuilder()
        // The log line is a decoded prefix followed by the new page number.
        CharArrays.appendTo(decode("teki ").toCharArray(), builder)
        val message = builder.append(pageIndex).toString()
        Logger.LoggerInstance.debug(LOG_TAG.name, message)
        listViewModel.getNearbyUsers(pageIndex)
    }

    companion object {
        private val LOG_TAG = AppLog.Tag(decode("RievF}Jvq"))

        // Reverses the character shift applied to the embedded string literals
        private fun decode(encoded: String): String {
            // Characters outside the range 33 to 127 are copied unchanged.
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                if (code <= 127 && code >= 33) {
                    // The code is shifted down by 37 and wrapped into the 94 values that start at
                    // 33. Kotlin's % keeps the sign of the dividend, so a negative remainder needs
                    // 94 added back. Example: 40 becomes 3, stays 3 after the remainder, and ends
                    // as 36; 50 becomes 13 and ends as 46.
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
    }
}
