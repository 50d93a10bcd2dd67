/*
 * When the holder's host is a LiveRoomActivity, reports to AppState whether its root layout is
 * GONE (visibility 8), with 2 as the last argument.
 */
package app.live.ui5

import android.view.View
import app.live.room.activity.LiveRoomActivity
import app.state.AppState

internal class FragmentVisibilityLambda(private val fragment: AnchorCardHolder) : (View?) -> Unit {
    override fun invoke(view: View?) {
        val hostFragment = fragment.hostFragment
        if (hostFragment is LiveRoomActivity) {
            val rootView = fragment.rootLayout
            AppState.updateState(hostFragment, rootView.visibility == 8, 2)
        }
    }
}
