/*
 * Shows a paged list in a RecyclerView backed by a lazily created GameListAdapter and fed by a
 * SearchViewModel's results. initData must run before initObservers and initEvents, because it
 * sets the viewModel and recyclerView they use. Each non-null result appends its list, and paging
 * ends when the list is null or empty; a failure ends paging with false. Load-more requests go to
 * a ClickDispatcher with code 0, and the adapter's sendAction goes to ChatSendAction.
 */
package app.live.room3

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.ClickDispatcher
import app.home.gamelist.GameListAdapter
import app.live.action.BaseRoomFragment
import app.bag3.SearchViewModel
import app.strings.StringTable
import com.syradex.lite.vibe.app.R

class RankListFragment : BaseRoomFragment() {

    private lateinit var recyclerView: RecyclerView
    var title: String = StringTable.decodeString("")
    var subtitle: String = StringTable.decodeString("")
    lateinit var emptyView: TextView
    private val adapterLazy = lazy(AdapterFactory)
    var page = 1
    lateinit var viewModel: SearchViewModel

    override fun getLayoutId(): Int = R.layout.pe9
    override fun initViews() {}

    override fun initData() {
        val model = ViewModelProvider(this)[SearchViewModel::class.java]
        viewModel = model
        recyclerView = rootView!!.findViewById(R.id.iaj)
        emptyView = rootView!!.findViewById(R.id.ik4)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = adapter
    }

    override fun initObservers() {
        val results = viewModel.results
        // A null emission is ignored; an empty list is still appended and marked complete before
        // loadMoreEnd(true) stops further loading.
        results.observe(viewLifecycleOwner) {
            if (it != null) {
                val list = it.list
                if (list != null) {
                    adapter.addData(list)
                    adapter.loadMoreComplete()
                    if (list.isEmpty()){
                        adapter.loadMoreEnd(true)
                    }
                } else {
                    adapter.loadMoreEnd(true)
                }
            }
        }
        results.onFailure { _ ->
            adapter.loadMoreEnd(false)
        }
    }

    override fun initEvents() {
        adapter.setOnLoadMoreListener(ClickDispatcher(this, 0), recyclerView)
        adapter.sendAction = ChatSendAction(this)
    }

    val adapter by adapterLazy

    private object AdapterFactory : () -> GameListAdapter {
        override fun invoke() = GameListAdapter()
    }
}
