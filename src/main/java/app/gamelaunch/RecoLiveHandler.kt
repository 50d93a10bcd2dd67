/*
 * Resolves a "reco_live" notification into a live-stream launch, for subclasses to call from their
 * handle. With both a live id and an owner uid it launches directly. With no owner uid it only
 * logs an error. With only an owner uid it fetches recommendation data on the IO dispatcher and
 * launches from the returned GuideData. Every path after the type check returns true, so the
 * intent counts as consumed even when nothing opened.
 */
package app.gamelaunch

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import logging.Logger
import app.bridge5.CallLauncher
import app.bridge5.IntentHandler
import app.net5.Result2
import app.net5.reportError
import app.search2.SearchSuspendCall
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.lib_commons.model.GuideData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class AudienceSceneHandler : IntentHandler {
    suspend fun handleAudienceSceneAction(activity: AppCompatActivity, intent: Intent): Boolean {
        if (intent.getStringExtra(ReviewConfig.decodeString("i|xvecrsxmjmgexmsrcx}ti")) != "reco_live") {
            return false
        }
        val liveId = intent.getStringExtra(ReviewConfig.decodeString("i|xvecpmzicmh"))
        val ownerUid = intent.getStringExtra(ReviewConfig.decodeString("i|xvecpmzics{rivcymh"))
        if (!liveId.isNullOrBlank() && !ownerUid.isNullOrBlank()) {
            CallLauncher.handleLiveStreamLaunch(activity, ownerUid, liveId, false)
            return true
        }
        // Reached when at least one id is blank; a blank owner uid leaves nothing to fetch, so the
        // intent is only logged yet still reported as handled.
        if (ownerUid.isNullOrBlank()) {
            Logger.error(
                ReviewConfig.decodeString("VigsqqirhPmziRsxmjmgexmsrMrxirx"),
                ReviewConfig.decodeString("vigimzi vigsqqirh {mxl syx pmziMh erh s{rivMh")
            )
            return true
        }

        // only the owner uid is known here, so the live data is looked up first
        val result = withContext(Dispatchers.IO) { SearchSuspendCall.fetchRecoLive(ownerUid) }
        // reportError sees the result before the branches below, which launch on Success or log
        // the error message on Failure.
        reportError(result)
        if (result is Result2.Success) {
            // The success payload must be a GuideData, otherwise this cast throws
            // ClassCastException.
            val guide = result.data as GuideData
            Logger.debug(ReviewConfig.decodeString("VigsqqirhPmziRsxmjmgexmsrMrxirx"), ReviewConfig.decodeString("kixVigeppVigsPmzi wyggiww"))
            // The launch uses the ids from the fetched guide, not from the intent, and passes the
            // guide's report extension and the value 16.
            CallLauncher.launch(activity, guide.ownerUid, guide.liveID, false, null, guide.reportExt, 16)
        }
        if (result is Result2.Failure) {
            Logger.error(
                ReviewConfig.decodeString("VigsqqirhPmziRsxmjmgexmsrMrxirx"),
                ReviewConfig.decodeString("kixVigeppVigsPmzi jempyvi ") + result.error.message
            )
        }
        return true
    }
}
