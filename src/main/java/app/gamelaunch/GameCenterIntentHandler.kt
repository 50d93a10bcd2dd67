/*
 * Turns two kinds of game intents into actions. A "game_center" action extra with three further
 * string extras is queued on the GuideDialogController as a GameJson outcome. A "reco_game" marker
 * starts the game directly through GameLauncher. routeGameIntent does the routing, and handle logs
 * its boolean and wraps it in a KeyFlag.
 */
package app.gamelaunch

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity as fR_2
import logging.Logger
import app.bridge5.IntentHandler
import app.bridge5.KeyFlag
import app.result3.Outcome
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.internal.dialog.GuideDialogController

class GameCenterIntentHandler(private val dialog: GuideDialogController) : IntentHandler {
    suspend fun routeGameIntent(activity: fR_2, intent: Intent): Boolean {

        // The action extra is removed as soon as it matches, before the three required extras are
        // checked. An intent missing any of them is therefore consumed and still returns false.
        if (intent.getStringExtra(ReviewConfig.decodeString("tywlchexecegxmsr")) == "game_center") {
            intent.removeExtra(ReviewConfig.decodeString("tywlchexecegxmsr"))
            // Each ?: run { return false } leaves routeGameIntent itself, because run is inline.
            // GameJson takes gameName, gameDef, gameType in that order, not the order they are
            // read.
            val gameType = intent.getStringExtra(ReviewConfig.decodeString("keqicmh")) ?: run {
                return false
            };
            val gameName = intent.getStringExtra(ReviewConfig.decodeString("keqicgszivcyvp"))
                ?: run {
                    return false
                };
            val gameDef = intent.getStringExtra(ReviewConfig.decodeString("keqichmepskcgsrxirx"))
                ?: run {
                    return false
                }
            dialog.enqueueEvent(Outcome.GameJson(gameName, gameDef, gameType))
            return true
        } else if (intent.getStringExtra(ReviewConfig.decodeString("i|xvecrsxmjmgexmsrcx}ti")) == "reco_game") {
            val gameId = intent.getStringExtra(ReviewConfig.decodeString("keqicmh"))
                ?: return false
            GameLauncher.launchGame(activity, gameId)
            return true
        }
        return false
    }

    override suspend fun handle(activity: fR_2, intent: Intent, fromBackground: Boolean): KeyFlag {
        val success = routeGameIntent(activity, intent)
        Logger.debug(ReviewConfig.decodeString("VigsqqirhKeqiRsxmjmgexmsrMrxirx"), ReviewConfig.decodeString("mrxivgitx ") + success)
        return KeyFlag(ReviewConfig.decodeString("qemrcvigsqqirhckeqi"), success)
    }


}
