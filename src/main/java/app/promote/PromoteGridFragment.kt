/*
 * Shows a history list in a RecyclerView with a header row, and swaps in a placeholder container
 * when the list is empty. initViews binds the views, starts the history request in the view
 * model's scope and wires two observers. The list result drives loadState, and loadState chooses
 * which of the two views is visible. initLogic attaches the adapter to the recyclerView found in
 * initViews and adds the header.
 */
package app.promote

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat4.BaseFragment
import app.ext.setGone
import app.ext.setVisible
import app.gift.GridAdapter
import app.lucky.HistoryListCallback
import app.avatar2.LuckyViewModel
import app.remote.RemoteDataSource
import app.event2.FlowResourceModel
import app.resource.FlowResources
import app.session.RequestContext
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R

class PromoteGridFragment : BaseFragment() {

    private var contentContainer: ViewGroup? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Both lazies defer creation until first use. The header calls requireContext, so it must not
     * be read before the fragment is attached.
     */
    private val adapterLazy = lazy { GridAdapter() }
    private var viewModel: LuckyViewModel? = null
    private val headerLazy = lazy {
        LayoutInflaters.from(requireContext()).inflate(R.layout.pjd, null, false)
    }

    override fun getLayoutId(): Int = R.layout.p9e

    override fun initViews() {
        recyclerView = rootView?.findViewById(R.id.lv0)
        contentContainer = rootView?.findViewById(R.id.lvz)

        val vm = ViewModelProvider(this).get(LuckyViewModel::class.java)
        viewModel = vm

        val flow = RemoteDataSource.service().fetchHistoryList(RequestContext.current())
        val request = FlowResourceModel(flow, vm.historyList)
        // The request targets vm.historyList and gets a HistoryListCallback bound to the same view
        // model, so the observer below sees its results.
        request.callback.attach(null, HistoryListCallback(vm))
        FlowResources.launchIn(request, vm.viewModelScope)

        vm.historyList.observe(this) {
            // An empty list sets loadState to true, which hides the list and shows
            // contentContainer. The adapter keeps its previous data in that case.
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
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapterLazy.value
        }
        // The header is added at position -1, and it is added even when recyclerView was not
        // found.
        adapterLazy.value.addHeaderView(headerLazy.value, -1)
    }
}
