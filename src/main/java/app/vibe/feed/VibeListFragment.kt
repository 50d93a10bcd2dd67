/*
 * Shows a two-column grid of items from ListViewModel. It loads the first page on setup and on
 * pull-to-refresh, and the next page when a scroll settles on the last item. Results that arrive
 * while the page is hidden wait in pendingList until onUserVisible submits them and sends an
 * analytics event. Tapping an item opens a match flow unless the cached user is deleted, and
 * tapping an icon requests a permission. A main-thread event bus handler updates the selected
 * state of the matching item in place. binding is set in initLogic, and initData and initListeners
 * rely on that having happened.
 */
package app.vibe.feed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import analytics.AnalyticsTracker
import logging.Logger
import app.activity.ToastUtils
import app.activity.requestPermissionAndRun
import app.binding2.RefreshListBinding2
import app.block.UserInfoRepository
import app.call.model.UserSession
import app.call.report.ReportTab as AnimationUtils2
import app.call.report.ReportTab as ReportCategory
import app.call.report.ReportTab as ReportPage
import app.activation.CoroutineHelper
import app.chat4.BaseFragment
import app.di.FlagHelpers
import app.diag.MatchType
import app.feed2.ListViewModel
import logging.LogHelper
import app.strings.StringCodec
import eventparams.TrackerParams
import app.ui5.setOnItemClick
import app.util.ActivityChecker
import app.fragment.AppUtils
import com.syradex.lite.vibe.app.R
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.launch
import observable.ObservableItem
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class VibeListFragment : BaseFragment() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private lateinit var binding: RefreshListBinding2

    /**
     * Index of the last visible row, updated on every scroll; it is compared with itemCount to
     * detect the end of the list.
     */
    private var lastVisiblePosition = 0

    private var viewModel: ListViewModel? = null

    /**
     * Latest list that arrived while the page was not visible; null once shown or when nothing is
     * waiting.
     */
    private var pendingList: List<ObservableItem>? = null

    /**
     * The activity check runs before requireActivity, which throws when the fragment has no
     * activity.
     */
    private val adapter by lazy {
        IconItem().apply {
            listener = { item ->
                if (!ActivityChecker.isActivityGone(activity)) {
                    requireActivity().requestPermissionAndRun(item.label)
                }
            }
        }
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this).get(ListViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.pew
    }

    override fun isPrimaryTab(): Boolean {
        return true
    }

    override fun getPageIndex(): Int {
        return DEFAULT_INDEX
    }

    override fun initData() {
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.refreshLayout.setOnRefreshListener {
            loadPage(true)
        }
        // Finds the tapped row by position in the view model's current list; a missing list or an
        // out-of-range position does nothing.
        binding.recyclerView.setOnItemClick(true) { _, position ->
            viewModel?.refreshLiveData?.al()
                ?.list
                ?.getOrNull(position)
                ?.let { item ->
                    if (ActivityChecker.isActivityGone(activity)) return@let
                    // A user the cache marks as deleted gets a toast instead of the match flow; a
                    // user missing from the cache proceeds.
                    val cached = UserInfoRepository.getCachedUser(item.id.toString())
                    if (cached?.isDeleted == true) {
                        ToastUtils.showLongToast(getString(R.string.sdl))
                        return@let
                    }

                    CoroutineHelper.launchWithContext(
                        requireActivity(),
                        item.id.toString(),
                        MatchType.VideoVibe
                    )
                }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initLogic() {
        binding = RefreshListBinding2.bind(rootView)

        // The top padding is getLazyInt() plus 40dp converted to pixels.
        binding.contentLayout.setPadding(0, getLazyInt() + AppUtils.dipToPxFloat(40).toInt(), 0, 0)

        // GridLayoutManager extends LinearLayoutManager, which the scroll listener's cast relies
        // on.
        val layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    override fun initListeners() {
        // Without a view model, nothing loads and nothing is observed.
        val viewModel = viewModel ?: return

        loadPage(true)

        // Every result stops the refresh spinner first, whether it is shown now or deferred.
        viewModel.refreshLiveData.kg(this) {
            binding.refreshLayout.isRefreshing = false

            if (userVisible) {
                // 当前页面可见，立即显示
                pendingList = null
                // A failed result still replaces the list, then shows a short error toast.
                if (!it.isSuccess) {
                    adapter.submitList(it.list)
                    ToastUtils.showShortRes(R.string.ss2)
                } else {
                    adapter.submitList(it.list)
                }
            } else {
                // 页面不可见，暂存数据
                pendingList = it.list
                Logger.info(StringCodec.decode("ZmfiJvekqirx"), StringCodec.decode("xef rsx zmwmfpi"))
            }
        }
    }

    override fun onUserVisible() {
        super.onUserVisible()
        // Deferred data is submitted once and then cleared, so a later visibility change does not
        // submit it again.
        pendingList?.let {
            adapter.submitList(it)
            pendingList = null
            Logger.info(StringCodec.decode("ZmfiJvekqirx"), StringCodec.decode("jviwlMxiq {emxPsehPmwx"))
        }
        // Builds an analytics event with this page's report codes before applyFlag sends or marks
        // it.
        AnalyticsTracker(StringCodec.decode("pmwxcwls{")).apply {
            TrackerParams.putTwoMappings("pmwx", this, ReportPage.VIBE_LIST.code(), "jmvwxcxef", ReportCategory.PHOTO_TAB.code())
            TrackerParams.putTwoMappings("wigsrhcxef", this, AnimationUtils2.VIBE_WALL.code(), "xlmvhcxef", "")
            FlagHelpers.applyFlag(this, false, 3)
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(v: RecyclerView, dx: Int, dy: Int) {
            lastVisiblePosition = (v.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        }

        override fun onScrollStateChanged(v: RecyclerView, state: Int) {
            // Loads more only when scrolling stops with the last item visible, for example 20
            // items and lastVisiblePosition 19. If hasMore is false or the spinner is already
            // showing, nothing loads. Setting the spinner marks the load as in flight until the
            // next result clears it.
            if (state == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.itemCount) {
                viewModel?.takeIf {
                    it.hasMore
                }?.also {
                    if (!binding.refreshLayout.isRefreshing) {
                        loadPage(false)
                        binding.refreshLayout.isRefreshing = true
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followUpdate(x: UserSession) {
        Logger.info(StringCodec.decode("ZmfiJvekqirx"), StringCodec.decode("jspps{Ythexi izirx>") + x)
        val vm = viewModel ?: return
        val observableItems = vm.refreshLiveData.al()?.list
        // Items are matched by their id string against sessionKey, and only the first match is
        // updated.
        val cur = observableItems?.find {
            it.id.toString() == x.sessionKey
        }
        if (cur != null) { // 如果不在引用列表中，不处理
            Logger.info(StringCodec.decode("ZmfiJvekqirx"), StringCodec.decode("ythexi Jspps{ mxiqA") + cur)
            // Updates the item in place and notifies its bound views without resubmitting the
            // list.
            cur.selected = x.connected
            cur.notifyPropertyChanged(7)
        }
    }

    fun loadPage(refresh: Boolean) {
        LogHelper.appendAndLog("vijviwlHexe vijviwlA", StringBuilder(), refresh, Logger, StringCodec.decode("ZmfiJvekqirx"))
        val viewModel = viewModel ?: return

        // A refresh resets paging to offset 0 and turns hasMore back on before fetching; loading a
        // next page keeps the current offset.
        if (refresh) {
            viewModel.pagingState.offset = 0L
            viewModel.hasMore = true
        }

        // fetchPage runs in the view model's scope, so it outlives this fragment's views; results
        // return through refreshLiveData.
        viewModel.viewModelScope.launch {
            viewModel.fetchPage(refresh)
        }
    }
}
