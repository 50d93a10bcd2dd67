/*
 * Finds the sound file for an id and plays it on the RTC engine as a sound effect. It first tries
 * the offline cache, and if that fails it loads through TaskQueue. If neither gives a file that
 * exists, it logs and returns without playing. Playback switches to the main dispatcher, and any
 * exception there is logged rather than thrown.
 */
package app.bridge4

import FormatUtil.CharLoopHelper
import android.text.TextUtils
import logging.Logger
import app.config8.RtcManager
import app.download6.TaskQueue
import app.resource.OfflineResources
import app.strings.ReviewConfig
import logging.LogHelper as AppendLogHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun playEffectCoroutine(id: String, soundEffectId: Int) {
    var f: File? = OfflineResources.getCacheFile(id)
    if (f == null || !f.exists()) {
        val fs = TaskQueue.loadResource(id)
        f = fs.file
        // A downloaded result is used only when it reports fromCache; otherwise nothing plays.
        if (f == null || !f.exists() || !fs.fromCache) {
            Logger.error(ReviewConfig.decode("WsgmepKeqiLiptiv"), ReviewConfig.decode("wsyrh hs{rpseh jemp"))
            return
        }
    }
    val soundFile: File = f

    withContext(Dispatchers.Main) {
        val tag = ReviewConfig.decode("WsgmepKeqiLiptiv")
        AppendLogHelper.logAppended(StringBuilder().append(ReviewConfig.decode("tpe} wsyrhYvpA")), id, tag)
        val path = soundFile.absolutePath
        try {
            if (!TextUtils.isEmpty(path)) {
                // WebBridge.setBridgeListener stops an effect with this same first argument,
                // 6668889.
                RtcManager.engine.playEffect(6668889, path, soundEffectId, 1.0, 0.0, 50.0, false, 0)
            }
        } catch (e: Exception) {
            CharLoopHelper.logError("tpe}KeqiWsyrhEyhms ivvsvA", StringBuilder(), e, ReviewConfig.decode("WsgmepKeqiLiptiv"))
        }
    }
}
