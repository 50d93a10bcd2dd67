/*
 * Handles a ban status update: when not banned it runs the anchor popup check, and when banned it
 * cancels any pending popup job and logs it.
 */
package app.home

import logging.Logger
import app.guide.AnchorPopupChecker
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.lib_commons.model.live.PunishBanLiveInfo

object BanStatusHandler : (PunishBanLiveInfo) -> Unit {
    //封禁状态
    override fun invoke(it: PunishBanLiveInfo) {
        if (!it.isBan) {
            AnchorPopupChecker.checkAndPrompt()
        } else {
            AnchorPopupChecker.pendingJob?.let { job ->
                job.cancel()
                // The reference is cleared after cancelling, so a later ban update finds no job
                // and neither cancels nor logs again.
                AnchorPopupChecker.pendingJob = null
                Logger.debug(
                    ReviewConfig.decodeString("|lw1psk"),
                    ReviewConfig.decodeString("gergip")
                )
            }
        }
    }
}
