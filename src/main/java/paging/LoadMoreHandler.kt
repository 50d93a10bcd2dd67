package paging

import app.adapterbase.BaseBinderAdapter
import com.syradex.lite.vibe.app.internal.activity.GameCategoryDetailActivity

/**
 * The load-more callback of a list, picked by kind. Kind 2 (GameCategoryDetailActivity's game
 * grid): the next page from the offset the last response gave.
 */
class LoadMoreHandler(private val host: GameCategoryDetailActivity, private val kind: Int) :
    BaseBinderAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        if (kind == 2) {
            host.loadPage()
        }
    }
}
