/*
 * Resolves FollowCallController through RalraTia and fetches the user info for the fragment's user
 * id. It then sets the share icon's visibility from the follow status and posts the result,
 * wrapped in UserInfoHolder, on the event bus.
 */
package app.privateroom

import logging.Logger
import app.audit.FollowCallController
import app.live.model.UserInfoHolder
import app.strings.ReviewConfig
import app.ui6.ViewUtils
import com.syradex.lib.ralratia.RalraTia
import eventbus.AppEventBus

class CallRoomFollowLoader(private val viewModel: PrivateRoomInfoFragment) {
    suspend operator fun invoke() {
        val followController = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
            ?: throw IllegalStateException("Riih mqtp " + FollowCallController::class.java.name + " mrxivjegi")
        // Falls back to an empty id when there is no user info or uid.
        val userId = viewModel.getUserInfo()?.uidString.orEmpty()
        val userInfo = followController.getUserInfo(userId)
        Logger.debugLine(ReviewConfig.decodeString("TvmzexiVssqXmxpiJvekqirx"), ReviewConfig.decodeString("kixJspps{Mrjs jspps{WxexywA")+userInfo?.followStatus)

        // Either of the two listed status values hides the share icon; any other value, or null
        // user info, shows it, and the holder is posted in both cases.
        if (userInfo?.followStatus == "->" || userInfo?.followStatus == "<>") {
            ViewUtils.setGone(viewModel.binding?.iconShare)
        } else {
            ViewUtils.setVisible(viewModel.binding?.iconShare)
        }
        AppEventBus.post(UserInfoHolder(userInfo))
    }
}
