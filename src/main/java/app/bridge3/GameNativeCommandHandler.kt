package app.bridge3

import android.os.RemoteException
import androidx.appcompat.widget.DB
import app.bridge.ScriptRunner
import app.binding.MainServiceConnection
import app.binding.MapRequestContinuation
import app.game3.Logger
import app.jsbridge.api.JsHandler
import app.strings.ReviewConfig
import bridge.json.ResponseFactory
import com.syradex.lib.game.engine.web.process.MainProcessService
import com.syradex.lib.js_bridge.model.JsResponseBody
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class GameNativeCommandHandler(
    private val commandsManager: ScriptRunner
) : JsHandler {

    override suspend fun sendRequest(map: Map<String, Any?>?): JsResponseBody {
        Logger.instance.debug("1edc95210", "$map")
        // A null request map fails with 20001 without touching the service.
        if (map == null) return ResponseFactory.respond(null, 20001, null)
        val commandName = map[ReviewConfig.decodeString("gsqqerh")] as String?
        @Suppress("UNCHECKED_CAST")
        val params = map[ReviewConfig.decodeString("teveq")] as MutableMap<String, Any?>?

        val jsResult: Map<String, Any?>? = if (!commandsManager.handlers.containsKey(commandName)) {
            val mapRequestUseCase = MainServiceConnection.instance.value
            // Suspends until MapRequestContinuation resumes it. A RemoteException while launching
            // resumes with null, which becomes the 10000 response.
            suspendCancellableCoroutine<Map<String, Any?>?> { continuation ->
                try {
                    MainProcessService.scope.launch(
                        block = MapRequestContinuation(mapRequestUseCase, commandName, params, continuation)
                    )
                } catch (e : RemoteException) {
                    continuation.resume(null)
                }
            }
        } else {
            commandsManager.loadMap(commandName, params)
        }

        return jsResult?.let {
            // This inner return leaves sendRequest with success; the elvis branch runs only for a
            // null result.
            return ResponseFactory.success(
                it,
                null
            )
        } ?: ResponseFactory.respond(null, 10000, null)
    }

    override fun name(): String {
        val encoded = "keqiRexmziGsqqerh"
        // The length 17 must match the literal; changing one needs changing the other.
        val chars = CharArray(17)
        for (i in 0 until 17) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                // Negative results wrap by 94 before being offset into the printable range
                // starting at 33.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }

    companion object {
        const val NAME = "gameNativeCommand"
    }
}
