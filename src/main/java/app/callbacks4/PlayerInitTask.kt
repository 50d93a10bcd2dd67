package app.callbacks4

import app.media4.PlayerManager
import com.netease.nimlib.ai.AIListenerRegistry
import com.netease.nimlib.sdk.ai.result.NIMAIModelStreamCallResult

/**
 * A posted step picked by kind:
 * - kind 12 (PlayerManager.prepare off the main thread): attaches the player listener on the
 *   main thread it was posted to;
 * - kind 14 (AIListenerRegistry.postStreamResult): tells the AI listeners of the stream result on
 *   the dispatcher's thread.
 * Kinds 6 (FetchNationalCodes' country list JSON) and 11 (ScreenCaptureFragment's permission
 * step) are posted too; what they do is not shown, so they do nothing here.
 */
class PlayerInitTask(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            12 -> (target as PlayerManager).let { it.player?.addListener(it.playerListener) }
            14 -> AIListenerRegistry.notifyStreamListeners(target as NIMAIModelStreamCallResult)
        }
    }
}
