/*
 * Opens a follow-call dialog when a win-game danmaku item is invoked, then records an analytics
 * event carrying the bullet chat id. A fragment tag lookup in the host's fragment manager ensures
 * the dialog is shown only once while it is present. The dialog comes from a FollowCallController
 * resolved through RalraTia.
 */
package app.live.gift

import analytics.AnalyticsTracker
import app.audit.FollowCallController
import app.di.applyFlag
import app.strings.DanmakuDelegate
import app.text.MessageHelpers
import app.util.TextHelpers
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.lib_commons.widget.WinGameDanmakuView
import game.proto.BulletChat

class WinGameDialogLauncher(
    val host: DanmakuHost,
    val listener: BulletChat
) : (WinGameDanmakuView.DanmakuItem) -> Unit {

    override fun invoke(item: WinGameDanmakuView.DanmakuItem) {
        // Requires host.host and host.viewModel to be non-null, since both are dereferenced with
        // !!.
        host.host!!.supportFragmentManager.run {
            val tag = DanmakuDelegate.decode("Keqi[srLmwxsv}[ifHmepsk")
            val fragment = findFragmentByTag(tag)
            if (fragment == null) {
                // If the controller cannot be resolved, an IllegalStateException is thrown and no
                // analytics event is sent.
                val service = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
                    ?: throw IllegalStateException(
                        MessageHelpers.appendClass(
                            "Riih mqtp ",
                            StringBuilder(),
                            FollowCallController::class.java,
                            " mrxivjegi"
                        ).toString()
                    )
                val dialog = (service as FollowCallController)
                    .buildRequest(host.viewModel!!.getRoomTitle(), listener.bulletChatId)
                // Showing the dialog under the same tag it was looked up by makes a later invoke
                // find it and skip creating a second one.
                dialog.show(this, tag)
            }
        }
        // The tracking below runs on every invoke, whether or not a new dialog was shown.
        val bulletChatId = listener.bulletChatId
        val tracker = AnalyticsTracker(DanmakuDelegate.decode("vssqcherqeoy"))
        TextHelpers.fillParams("gpmgo", tracker, DanmakuDelegate.decode("x}ti"), "herqeoycmh", bulletChatId)
        tracker.applyFlag()
    }
}
