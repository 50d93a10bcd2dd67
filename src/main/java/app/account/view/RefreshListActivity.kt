package app.account.view

import app.feed.BlockedUserBinder
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui5.BaseActivity
import com.syradex.lite.vibe.app.R
import databinding.OcgBinding
import handlers.ItemClickHandler
import app.telsaren.ActionDispatcher
import app.telsaren.TelsaRenListener
import tasks.InitialLoadTask
import titlebar.TitleBars
import app.account.ClickListenerWithFlag
import app.util.Logger2
import app.activity.ToastUtils
import app.avatar2.FollowViewModel
import kotlin.LazyThreadSafetyMode

class RefreshListActivity : BaseActivity() {

    companion object { const val initialPage = 0 }

    private lateinit var listAdapter: BlockedUserBinder

    private val loadingDialog by lazy {
        Logger2.showLoadingDialog(this)
    }

    /**
     * Unsynchronized lazy, so the first access must not race across threads.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        OcgBinding.inflate(layoutInflater)
    }

    private val headerBinding by TitleBars.lazyHolder { binding.emptyView }

    private lateinit var viewModel: FollowViewModel

    override fun initData() {
        val followViewModel = ViewModelProvider(this).get(FollowViewModel::class.java)
        this.viewModel = followViewModel
    }

    override fun getLayoutId()= 0

    override fun createContentView(): View = binding.root

    override fun isEdgeToEdge(): Boolean = true


    override fun afterInitConfig() {
        headerBinding.titleView?.setText(R.string.s38)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // With no item animator, notifyItemChanged on the footer redraws without an animation.
        binding.recyclerView.itemAnimator = null

        listAdapter = BlockedUserBinder().apply {
            setEmptyView(layoutInflater.inflate(R.layout.ppb,null))
        }
        binding.recyclerView.adapter = listAdapter
    }

    override fun initViews() {
        headerBinding.icon?.setOnClickListener(ClickListenerWithFlag(this, 0))
        listAdapter.apply {
            itemClickListener = ItemClickHandler(this@RefreshListActivity)
            setLoadMoreListener(ActionDispatcher(this@RefreshListActivity,1), binding.recyclerView)
        }
        binding.swipeRefresh.setOnRefreshListener(TelsaRenListener(this@RefreshListActivity,1))
    }

    override fun initListeners() {

        viewModel.refreshInfo.observe(this) { info ->
            binding.swipeRefresh.isRefreshing = false

            // A refresh replaces the whole list, and hasMore decides whether the footer stays
            // ready for another page or shows the end.
            listAdapter.setNewData(info.list)
            if (info.hasMore){
                listAdapter.loadMoreComplete()
            }else{
                listAdapter.loadMoreEnd(false)
            }
        }

        viewModel.listResponse.observe(this) {

            // The dialog closes on failure too, and a failed response leaves the current list
            // untouched.
            loadingDialog.dismiss()

            if (it.isSuccess) {
                listAdapter.setNewData(it.data)
            }

        }

        viewModel.requestFail.observe(this) { requestInfo ->
            ToastUtils.showShortToast(requestInfo.errMsg)
            // A refresh failure only stops the spinner, while a load-more failure changes the
            // footer.
            if (requestInfo.isRefresh){
                binding.swipeRefresh.isRefreshing = false
            }else{
                // Switch the load-more footer to its failed state
                listAdapter.apply {
                    // The footer is touched only when one exists, and clearing loading lets a
                    // later load-more run again.
                    if (loadMoreViewCount != 0){
                        loading = false
                        loadMoreView.loadMoreStatus = 3
                        notifyItemChanged(getLoadMoreViewPosition())
                    }
                }
            }
        }

        // The first load starts 200 ms later, after all observers above are registered.
        binding.swipeRefresh.postDelayed(InitialLoadTask(this, 5),200)
    }
}
