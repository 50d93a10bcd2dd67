/*
 * Turns one game-view command, which carries the view's instance id, into a suspend call that
 * returns the reply entity.
 */
package app.engine

import app.strings.StringTable
import com.syradex.lib.game.model.bridge.CallBackEntity
import com.syradex.lib.game.model.bridge.JsParam
import java.util.LinkedHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun requestCoroutine(owner: WebGameHost): CallBackEntity = suspendCoroutine { cont ->
    val gameView = owner.gameView
    val map = LinkedHashMap<String, Any?>()
    map[StringTable.decode("keqiMh")] = gameView.instanceId
    // The caller stays suspended until this reply lambda runs, because a continuation resumes at
    // most once.
    gameView.sendCommand(
        JsParam(
            StringTable.decode("hiwxvs}Keqi"),
            map
        )
    ) { cont.resume(it) }
}
