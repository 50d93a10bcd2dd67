package app.dispatch3

import app.adapterbase.BaseBinderAdapter
import app.live.room.ui.SearchActivity

/**
 * The load-more callback of a list, picked by kind. Kind 2 (SearchActivity's results): the next
 * page of the last query, appended to what is shown (search() asks for the first page).
 */
class ActionDispatcher(private val host: SearchActivity, private val kind: Int) :
    BaseBinderAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        if (kind == 2) {
            host.searchViewModel.loadUsers(host.lastQuery, false)
        }
    }
}
