/*
 * Stops the refresh spinner for any refresh result and forwards the result only when the
 * fragment's source type is "all".
 */
package app.home4

import androidx.lifecycle.Observer
import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo

class ListRefreshObserver(private val w: PhotoWallFragment) : Observer<Any?> {
    override fun onChanged(data: Any?) {

        // Any value that is not a RefreshInfo makes this cast throw.
        val res = data as RefreshInfo
        w.binding?.refreshLayout?.isRefreshing = false
        if (w.sourceType != "all") {
            return
        }
        w.handleRefreshResult(res)
    }
}
