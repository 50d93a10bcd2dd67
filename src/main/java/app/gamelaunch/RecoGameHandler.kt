/*
 * Launches a recommended game from a "reco_game" notification. handleRecoGame requires the
 * notification-type extra to match and a game id extra to be present, and returns false otherwise.
 * handle logs that Boolean next to the activity and returns it in a KeyFlag.
 */
package app.gamelaunch

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import logging.Logger
import app.bridge5.IntentHandler
import app.bridge5.KeyFlag
import app.strings.ReviewConfig

class InternalScanHandler : IntentHandler {
    suspend fun handleRecoGame(activity: AppCompatActivity, intent: Intent): Boolean {
        val reporter = intent.getStringExtra(ReviewConfig.decodeString("i|xvecrsxmjmgexmsrcx}ti"))
        if (reporter != "reco_game") {
            return false
        }
        val translationEndPageId = intent.getStringExtra(ReviewConfig.decodeString("keqicmh")) ?: return false
        // The current continuation is passed to GameLauncher.launchGame. If that call returns
        // COROUTINE_SUSPENDED, this coroutine waits until the launcher resumes it; otherwise
        // execution goes on at once. The value is discarded, and true is returned either way.
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { GameLauncher.launchGame(activity, translationEndPageId, it) }
        return true
    }

    override suspend fun handle(activity: AppCompatActivity, intent: Intent, affectHoroscope: Boolean): KeyFlag {
        val reportPageId = handleRecoGame(activity, intent)

        Logger.debug(ReviewConfig.decodeString("VigsqqirhKeqiRsxmjmgexmsrMrxirx"), "$activity${ReviewConfig.decodeString(" viwypx ")}$reportPageId")
        
        return KeyFlag(ReviewConfig.decodeString("hijeypxcvigsqqirhckeqi"), reportPageId)
    }
}
