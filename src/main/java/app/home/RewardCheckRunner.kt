/*
 * Walks the activity's pending events and shows a prompt dialog for each "dialog_reward" event. It
 * returns whether any of those dialogs reported being shown. It also sets the activity's default
 * tab flag before the loop.
 */
package app.home

import logging.Logger
import app.dialog3.showPromptDialog
import app.live.cmd.CountCmd

class RewardCheckRunner(private val activity: HomeActivity) : () -> Boolean {

    @Override
    override fun invoke(): Boolean {
        // Once any event's dialog reports shown, this stays true; later events never reset it.
        var maxTaskIsDialog = false
        activity.defaultTab = true
        for (event in activity.pendingEvents) {
            // A failure on one event, such as a value that is not a CountCmd, is logged, and the
            // loop goes on to the next event.
            try {
                if (event.key == "dialog_reward") {
                    if (showPromptDialog(
                            activity,
                            event.value as CountCmd
                        )
                    ) {
                        maxTaskIsDialog = true
                    }
                }
            } catch (e: Exception) {
                // decode the log tag
                val tag = CharArray(7)
                for (i in 0 until 7) {
                    var code = "|lw1psk"[i].code
                    // Only codes 33 to 127 are rotated; for example 33 becomes 33-37=-4, wraps to
                    // 90 and ends as 123.
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var shifted = code % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    tag[i] = code.toChar()
                }
                Logger.debug(
                    String(tag),
                    e.message
                )
            }
        }
        return maxTaskIsDialog
    }
}
