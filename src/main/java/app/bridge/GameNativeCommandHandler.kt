package app.bridge

import androidx.appcompat.widget.DB
import app.game3.Logger
import app.jsbridge.api.JsHandler
import bridge.json.ResponseFactory
import com.syradex.lib.js_bridge.model.JsResponseBody
import strings.StringDecoder

/**
 * 接收原生命令请求，交给命令管理器执行
 */
class GameNativeCommandHandler(private val commandsManager: ScriptRunner) : JsHandler {
    companion object {
        const val NAME = "gameNativeCommand"
    }

    override suspend fun sendRequest(data: Map<String, Any?>?): JsResponseBody {
        if (data == null) {
            // Null data is answered with code 20001 before any command lookup.
            return ResponseFactory.respond(null, 20001, null)
        }
        //命令名称
        val command = data[StringDecoder.decode("gsqqerh")] as String?
        val param = kotlin.runCatching {
            // A non-map value fails this cast. The error is logged and the command runs with a
            // null param.
            data[StringDecoder.decode("teveq")] as MutableMap<String, Any?>?
        }.onFailure {
            Logger.e("1edc95210", "f3bab23b0e8${it.message}", it)
        }.getOrNull()
        // A null result from the runner is reported as code 10000 rather than as success.
        val result = commandsManager.loadMapSuspend(command, param) ?: return ResponseFactory.respond(null, 10000, null)
        return ResponseFactory.success(result, null)
    }

    override fun name(): String {
        // 逐字符移位还原名称
        val chars = CharArray(17)
        for (i in 0 until 17) {
            var c = "keqiRexmziGsqqerh"[i].code
            if (c <= 127 && c >= 33) {
                // Only codes 33..127 are shifted, and a negative result gets 94 added before the
                // offset of 33.
                var shifted = DB.hW(c, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        return String(chars)
    }
}
