/*
 * Success callback for an invite: marks this same request as invited, shows a short toast, then
 * closes the fragment's dialog if present.
 */
package app.room.mic

import app.live.model2.UserInviteInfo
import app.activity.ToastUtils
import com.syradex.lite.vibe.app.R

class OnRequestFinishedAction(private val request: UserInviteInfo, private val parentFragment: RoomMicFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        request.markInvited()
        ToastUtils.showShortRes(R.string.skb)
        parentFragment.dialog?.dismiss()
    }
}
