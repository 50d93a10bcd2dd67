package app.callbacks4

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding2.FragmentVideoTabBinding
import app.payment2.VideoTabFragment

/**
 * VideoTabFragment's pull to refresh: the videos are loaded again from the first page; the
 * fragment's load callbacks end the refreshing state of [binding]'s layout.
 */
class VideoRefreshListener(
    private val fragment: VideoTabFragment,
    private val binding: FragmentVideoTabBinding,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.refreshData(true)
    }
}
