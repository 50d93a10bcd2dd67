/*
 * Click handler that forwards the view and its captured mic user to the optional onUserClick.
 */
package app.home.gamelist

import android.view.View
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo

class MicUserClickLambda(
    private val owner: MicPresenter,
    private val userInfo: LiveMicUserInfo,
) : (View) -> Unit {
    override fun invoke(v: View) {
        owner.onUserClick?.invoke(v, userInfo)
    }
}
