/*
 * Adapts LiveData updates to one of two handlers, picked by type. With type 0 the target is a
 * one-argument function that receives the value unchanged. Any other type treats the target as a
 * RecommendFragment and the value as a RefreshInfo of users, and a mismatched pair fails with
 * ClassCastException.
 */
package app.livedata

import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import app.feed.PhotoWallItem
import app.home4.DelayedDismissJob
import app.home4.RecommendFragment
import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ObserverAdapter(private val target: Any, private val type: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when(type) {
            0 -> {
                (target as (Any?) -> Unit).invoke(value)
            }
            else -> {
                val info = value as RefreshInfo<UserInfo>
                val self = target as RecommendFragment
                val binding = self.binding
                val swl = binding?.refreshLayout
                // The refresh indicator is stopped for every result, including pages other than
                // "all" and null lists.
                swl?.isRefreshing = false
                if(self.pageName == "all") {
                    val list = info.list
                    // A refresh replaces the list, or keeps the users in pendingUsers while the
                    // fragment is not visible. A null list changes no data but still launches
                    // DelayedDismissJob, and a non-refresh result appends.
                    if(info.isRefreshing) {
                        list?.let {
                            if(self.userVisible) {
                                self.pendingUsers = null
                                self.adapter.setNewData(it.map { user -> PhotoWallItem(user, null, 2) })
                            } else {
                                //居然不可见, 那么等到待命吧
                                self.pendingUsers = it
                            }
                        }
                        self.lifecycle.coroutineScope.launch(block = DelayedDismissJob(self, null) as suspend CoroutineScope.() -> Unit)
                    } else {
                        list?.let {
                            self.adapter.addData(it.map { user -> PhotoWallItem(user, null, 2) })
                        }
                    }
                }
            }
        }
    }
}
