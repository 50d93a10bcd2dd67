/*
 * Click listener that empties the shared followers list, passes it to the friend-list callback if
 * one is set, and opens TabsActivity at 0.
 */
package app.profile

import android.view.View
import app.account.view.TabsActivity
import app.block.SessionObserver

class ResetListClickHandler(private val fragment: MeFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        // When detached, the list is left untouched.
        val ctx = fragment.activity ?: return
        SessionObserver.followers.clear()
        SessionObserver.friendListCallback?.onFriendsLoaded(
            SessionObserver.followers
        )

        TabsActivity.Launcher.start(0, ctx)
    }
}
