/*
 * Extends RecoLiveHandler. A "reco_live" action extra is removed and, when an id extra is present,
 * queued as a Message2 outcome on the GuideDialogController. Any other intent is passed to the
 * inherited handleRecoLive, whose boolean becomes the KeyFlag value.
 */
package app.gamelaunch

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity as fR_2
import logging.Logger
import app.bridge5.KeyFlag
import app.result3.Outcome
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.internal.dialog.GuideDialogController

class LiveRecommendIntentHandler(private val dialog: GuideDialogController) : RecoLiveHandler() {
    override suspend fun handle(activity: fR_2, intent: Intent, fromBackground: Boolean): KeyFlag {
        val result = if (intent.getStringExtra(ReviewConfig.decodeString("tywlchexecegxmsr")) == "reco_live") {
            intent.removeExtra(ReviewConfig.decodeString("tywlchexecegxmsr"))
            // The comparison is true only when the id extra exists and the let block's value, the
            // return of enqueueEvent, is non-null. A missing id makes let return null, so the
            // result is false even though the action extra was already removed.
            intent.getStringExtra(ReviewConfig.decodeString("erglsvcmh"))
                ?.let { dialog.enqueueEvent(Outcome.Message2(it)) } != null
        } else {
            handleRecoLive(activity, intent)
        }
        Logger.debug(ReviewConfig.decodeString("VigsqqirhPmziRsxmjmgexmsrMrxirx"), ReviewConfig.decodeString("mrxivgitx ") + result)
        return KeyFlag(ReviewConfig.decodeString("qemrcvigsqqirhcpmzi"), result)
    }
}
