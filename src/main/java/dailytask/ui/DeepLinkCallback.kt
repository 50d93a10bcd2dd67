/*
 * Handles the startTask response for live-room tasks. A usable deeplink that parses to the
 * live-room route is opened, any hosting RechargeDialogFragment is closed, and the loading dialog
 * is dismissed.
 */
package dailytask.ui

import android.net.Uri
import com.syradex.lite.vibe.app.lib_commons.model.DeepLinkData
import qOg.a7p
import app.guide.ChatLinkOpener
import app.signin3.RechargeDialogFragment

class DeepLinkCallback(private val fragment: DailyTaskFragment) : (DeepLinkData?) -> Unit {
    override fun invoke(deepLinkData: DeepLinkData?) {
        val deeplink = deepLinkData?.deeplink
        if (deeplink != null && !deeplink.a7p()) {
            val deepLink = Uri.parse(deeplink)
            val deepLinkInfo = ChatLinkOpener.parse(deepLink)
            // Links to other routes are not opened, yet the host dialog below is still dismissed.
            if (deepLinkInfo.hostPath == ChatLinkOpener.Route.LiveRoom.path) {
                fragment.activity?.let {
                    ChatLinkOpener.route(deepLinkInfo, it, fragment.sourceScene == "room_reward")
                }
            }
            if (fragment.parentFragment is RechargeDialogFragment) {
                (fragment.parentFragment as RechargeDialogFragment).dismiss()
            }
        }

        // Runs even for null data, ending the wait begun in handleTaskClick.
        fragment.loadingDialog?.dismiss()
    }
}
