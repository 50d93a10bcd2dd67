package app.pay.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.follow2.FollowListFragment

/** FollowListFragment's pull to refresh: the list is loaded again from its first page. */
class RefreshListener(private val fragment: FollowListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.fetchData(true)
    }
}
