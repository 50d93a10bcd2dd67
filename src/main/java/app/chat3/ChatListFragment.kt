/*
 * Shows a paged list of recent contacts with pull-to-refresh, an empty or error message and a
 * pending-count banner. initLogic wires everything: the adapter takes pages from
 * viewModel.contacts, the banner follows viewModel.pendingCount, and a load-state listener drives
 * the refresh spinner, list and empty view. Swipes, each onUserVisible call and a matching
 * EventBus event all reload through adapter.refresh(). Item clicks and each onUserVisible call
 * report analytics events through EventReporter. The adapter is created only in initLogic, so the
 * other callers depend on it having run first.
 */
package app.chat3

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.activation.CoroutineHelper
import app.annotations.Screen
import app.call.model.AppMainEvent
import app.chat4.BaseFragment
import app.codec.StringCodec
import app.contacts.vm.RecentContactsViewModel
import app.decoration.SpacingItemDecoration
import app.di.EventReporter
import app.diag.MatchType
import app.fields.lifecycleScopeOrNull
import util.Dimens
import app.list.ChatListAdapter
import logging.Logger
import app.user.UserRepository
import app.call.report.ReportTab as TrackScene
import app.call.report.ReportTab as TrackSubScene
import app.call.report.ReportTab as TrackTab
import app.text.ParamHelper
import analytics.AnalyticsTracker as TrackEvent
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.syradex.lite.vibe.app.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe as jY
import unnamed.TextJoiner

@Screen
class ChatListFragment : BaseFragment() {
    private val viewModel by viewModels<RecentContactsViewModel>()

    /**
     * Reading this before initLogic assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ChatListAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_chat_list
    }

    override fun initViews() {

    }

    /**
     * Refreshes the list when event 16385 carries true.
     */
    @jY(threadMode = ThreadMode.MAIN)
    fun onAppMainEvent(event: AppMainEvent) {
        // The && short-circuits, so data is cast to Boolean only for events of type 16385.
        if (event.type == 16385 && event.data as Boolean) {
            adapter.refresh()
        }
    }

    override fun initLogic() {
        // Each view is looked up as nullable, so a view absent from the layout is skipped by the
        // ?. calls below.
        val listChat = view?.findViewById<RecyclerView>(R.id.list_chat)
        val vibeIcList = view?.findViewById<SwipeRefreshLayout>(R.id.vibe_ic_list)
        val emptyView = view?.findViewById<TextView>(R.id.empty_view)
        val loadingLayout = view?.findViewById<LinearLayout>(R.id.loading_layout)
        val loadingCount = view?.findViewById<TextView>(R.id.loading_count)

        // Mirrors the refresh load state onto the refresh indicator, the list and the empty view
        val refreshHandler = object : (CombinedLoadStates) -> Unit {
            override fun invoke(status: CombinedLoadStates) {
                val s = status.refresh
                vibeIcList?.isRefreshing = s is LoadState.Loading
                // The empty view appears only when the state is NotLoading with the append end reached and the
                // adapter holds no items.
                val showEmpty = s is LoadState.NotLoading && status.append.endOfPaginationReached && adapter.itemCount == 0
                val noOp = s is LoadState.Error
                // For example, refresh NotLoading with append end reached and 0 items gives
                // showEmpty true, hiding the list and showing the empty text; an Error refresh
                // hides the list and shows the error text instead.
                val showContent = !(noOp || showEmpty)

                Logger.instance.d(
                    StringCodec.decode("Mrxmqeg}PmwxJvekqirx"),
                    TextJoiner.join("mwIqtx} ", StringBuilder(), showEmpty, "0 mwIvvsv ", noOp)
                )

                emptyView?.run {
                    visibility = if (showContent) View.GONE else View.VISIBLE
                    setText(if (noOp) R.string.chat_list_error else R.string.chat_list_empty)
                }

                listChat?.visibility = if (showContent) View.VISIBLE else View.GONE
            }
        }

        // The click lambda receives the item as it and passes its string form to launchWithContext
        // with MatchType.Intimacy; when anchorId is non-null, an analytics event carrying it is
        // reported first.
        adapter = ChatListAdapter {
            viewModel.anchorId?.let { uc ->
                // Decodes the obfuscated literal character by character
                val chars = CharArray(26)
                for (i in 0 until 26) {
                    var c = "gpmgocxsctivwsrepclsqiteki"[i].code
                    if (c <= 127 && c >= 33) {
                        c -= 37
                        var r = c % 94
                        if (r < 0) {
                            r += 94
                        }
                        c = r + 33
                    }
                    chars[i] = c.toChar()
                }
                val eventValue = String(chars)
                val event = TrackEvent(StringCodec.decode("ehhviwwcfssocegxmsr"))
                ParamHelper.addParams("izirxcegxmsr", event, eventValue, "teki", uc)
                EventReporter.instance.report(event, false, 3)
            }

            CoroutineHelper.launchWithContext(requireActivity(), it.toString(), MatchType.Intimacy)
        }

        listChat?.run {
            addItemDecoration(
                SpacingItemDecoration(
                    Dimens.dp(12),
                    Dimens.dp(12),
                    0, 0,
                    Dimens.dp(10),
                    1
                )
            )
            layoutManager = LinearLayoutManager(requireContext())
            // The label is needed because inside run the bare name adapter would mean the
            // RecyclerView's own property.
            adapter = this@ChatListFragment.adapter
            itemAnimator = null
        }

        vibeIcList?.let {
            it.setOnRefreshListener { adapter.refresh() }
        }

        adapter.addLoadStateListener(refreshHandler)

        // Both collectors are children of one coroutine and are cancelled together; collectLatest
        // abandons an unfinished submitData when a newer snapshot arrives.
        lifecycleScopeOrNull(this)?.launch {
            launch {
                viewModel.contacts.collectLatest {
                    adapter.submitData(it)
                }
            }
            launch {
                viewModel.pendingCount.collectLatest {
                    // A negative count hides the banner; zero or more shows it, so 3 fills
                    // chat_list_loading_count with "3".
                    loadingLayout?.visibility = if (it < 0) View.GONE else View.VISIBLE
                    if(it >= 0) {
                        loadingCount?.text = getString(
                            R.string.chat_list_loading_count,
                            it.toString()
                        )
                    }
                }
            }
        }
    }

    override fun onUserVisible() {
        super.onUserVisible()

        adapter.refresh()

        // TrackScene, TrackTab and TrackSubScene all alias ReportTab; the page source depends on
        // the anchor role, and a null anchorId is sent as an empty string.
        val chatListScene = TrackScene.CHAT_LIST.code()
        val chatListPageSource = (if (UserRepository.isAnchorRole()) TrackTab.ANCHOR_IM_TAB else TrackTab.IM_TAB).code()
        val chatListSubScene = TrackSubScene.CHAT_LIST.code()
        val anchorId = viewModel.anchorId ?: ""

        val event = TrackEvent(StringCodec.decode("pmwxcwls{"))
        ParamHelper.addParams("pmwx", event, chatListScene, "jmvwxcxef", chatListPageSource)
        ParamHelper.addParams("wigsrhcxef", event, chatListSubScene, "xlmvhcxef", anchorId)
        EventReporter.instance.report(event, false, 3)
    }
}
