/*
 * Shows a rank list in a RecyclerView whose GiftAdapter opens live rooms through
 * PromoteLiveRoomJumper, and swaps in a placeholder container when the list is empty. initViews
 * starts the rank request in the view model's scope, registers it with Requests and observes two
 * values. The list result sets loadState, and loadState picks which view is visible. initLogic
 * attaches the layout manager and the adapter to the view found in initViews.
 */
package app.promote

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat4.BaseFragment
import app.ext.Requests
import app.ext.setGone
import app.ext.setVisible
import app.gift.GiftAdapter
import app.avatar2.LuckyViewModel
import app.lucky.RankListCallback
import app.remote.RemoteDataSource
import app.event2.FlowResourceModel
import app.session.RequestContext
import com.syradex.lite.vibe.app.R
import kotlinx.coroutines.CoroutineStart

class PromoteListFragment : BaseFragment() {

    private var contentContainer: ViewGroup? = null
    private var recyclerView: RecyclerView? = null

    /** Lazily initialized gift adapter with a live-room jumper bound to this fragment. */
    private val adapterLazy = lazy { GiftAdapter().also { it.jumper = PromoteLiveRoomJumper(this@PromoteListFragment) } }
    private var viewModel: LuckyViewModel? = null

    override fun getLayoutId(): Int = R.layout.p9b

    override fun initViews() {
        recyclerView = rootView?.findViewById(R.id.ia5)
        contentContainer = rootView?.findViewById(R.id.fv4)

        val vm = ViewModelProvider(this).get(LuckyViewModel::class.java)
        viewModel = vm

        val flow = RemoteDataSource.service().fetchRankList(RequestContext.current())
        val request = FlowResourceModel(flow, vm.rankList)
        request.callback.attach(null, RankListCallback(vm))
        // The request is started explicitly with CoroutineStart.DEFAULT and registered with
        // Requests right after launch.
        request.launch(vm.viewModelScope, CoroutineStart.DEFAULT)
        Requests.register(request)

        vm.rankList.observe(this) {
            // An empty result shows contentContainer and leaves the adapter's earlier data in
            // place. A non-empty result replaces the adapter data and shows the list.
            if (it.isEmpty()) {
                vm.loadState.value = true
            } else {
                vm.loadState.value = false
                adapterLazy.value.setNewData(it)
            }
        }

        vm.loadState.observe(this) {
            if (it) {
                recyclerView?.setGone()
                contentContainer?.setVisible()
            } else {
                recyclerView?.setVisible()
                contentContainer?.setGone()
            }
        }
    }

    override fun initLogic() {
        // If R.id.ia5 was not found, recyclerView is null and no adapter is attached, so rank data
        // set by the observer is never displayed.
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapterLazy.value
        }
    }
}
