/*
 * Handles refresh results for the "new" tab: it always stops the refresh spinner, then hands the
 * result on only while that tab is active.
 */
package app.home4

import androidx.lifecycle.Observer
import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

class NewRefreshObserver(private val owner: PhotoWallFragment2) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        // The value must be a RefreshInfo, or the cast throws before the spinner is stopped.
        val res = data as RefreshInfo<UserInfo>
        owner.refreshLayout?.isRefreshing = false
        if (owner.tabType != "new") {
            return
        }
        owner.submitUsers(res)
    }
}
