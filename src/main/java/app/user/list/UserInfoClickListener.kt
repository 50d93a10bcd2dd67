/*
 * A click handler that forwards the bound user's uid to the adapter's onUserClick callback.
 */
package app.user.list

import android.view.View
import com.syradex.lite.vibe.app.data.model.user.UserInfo

class UserInfoClickListener(private val adapter: UserListAdapter,
                            private val userInfo: UserInfo) : (View) -> Unit {
    override fun invoke(v: View) {
        adapter.onUserClick(userInfo.uid)
    }
}
