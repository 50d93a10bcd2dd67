package app.chat.message3

import app.utils.AppScope
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.LevelUpdateCmd
import kotlinx.coroutines.channels.Channel

/**
 * The level updates waiting for their level-up dialog, in arrival order. LevelUpdateCoroutine
 * takes them one at a time and shows the dialog when the app can, or hands the update back here
 * to try again later.
 */
class LevelUpdateManager {
    val commands = Channel<LevelUpdateCmd>(Channel.UNLIMITED)

    private val consumer = LevelUpdateCoroutine(this)

    fun handleLevelUpdate(levelInfo: LevelUpdateCmd) {
        commands.trySend(levelInfo)
        consumer.start(AppScope)
    }
}
