/*
 * Hides the keyboard on the host's activity, then shows the message through the resolved
 * SessionManager's showDialog with both flags false, throwing IllegalStateException when no
 * instance resolves.
 */
package app.live.room3

import session.SessionManager
import app.ui2.ChatUiUtils
import app.utils.FormatUtil
import com.syradex.lib.ralratia.RalraTia

class ChatSendAction(val host: RankListFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        val activity = host.hostActivity
        ChatUiUtils.hideKeyboard(activity)
        val service = RalraTia.RalraTiaCompanion.resolveInstance(SessionManager::class.java)
            ?: throw IllegalStateException(
                FormatUtil.appendClass("Riih mqtp ", StringBuilder(), SessionManager::class.java, " mrxivjegi").toString()
            )
        service.showDialog(activity, message, false, false)
    }
}
