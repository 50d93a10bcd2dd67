package app.bridge

import android.content.Context
import android.text.TextUtils
import app.bridge.command.ClipboardCommand
import app.bridge.command.ConfigCommand
import app.bridge.command.ConfigFetcher
import app.bridge.command.CopyToClipboardCommand
import app.bridge.command.Command
import app.bridge.command.DeviceInfoCommand
import app.bridge.command.DownloadCommand
import app.bridge.command.DownloadHandler
import app.bridge.command.GameConfigCommand
import app.bridge.command.LogCommand
import app.bridge.command.NetworkTypeCommand
import app.bridge.command.RequestCommand2
import app.bridge.command.ServiceTimeCommand
import app.bridge.command.UserInfoCommand
import app.game3.GameSession
import com.syradex.lib.game.engine.Cocos2dxGLSurfaceView
import com.syradex.lib.game.model.bridge.CallBackEntity
import com.syradex.lib.game.model.bridge.JsParam
import com.syradex.lib.js_bridge.model.NativeRequestModel
import strings.StringDecoder

//游戏桥
class GameBridge(context: Context, dependency: GameSession, surface: Cocos2dxGLSurfaceView)  {
    val manager = ScriptRunner()
    val dispatcher = JsEngine(context, JsBridge(surface))

    init {
        val gameNativeCommandHandler = GameNativeCommandHandler(manager)
        // Registered under the handler's own name(), so the key always matches what the handler
        // reports.
        dispatcher.nativeHandlers[gameNativeCommandHandler.name()] = gameNativeCommandHandler
        manager.register(DeviceInfoCommand(dependency))
        manager.register(UserInfoCommand(dependency))
        manager.register(GameConfigCommand(dependency))
        manager.register(ConfigFetcher())
        manager.register(ConfigCommand())
        manager.register(LogCommand())
        // The session builder's name is shared by the request and download commands.
        val callPayload = dependency.builder
        manager.register(RequestCommand2(true, callPayload.name))
        // Progress updates are pushed to the native side using the same keys CallbackInvoker
        // reads.
        manager.register(DownloadCommand(callPayload.name, { progress, text ->
            val progressData = mutableMapOf<String, Any>(StringDecoder.decode("tvskviww") to progress)
            val message = hashMapOf<String, Any>(
                StringDecoder.decode("gshi") to StringDecoder.decode("5"),
                StringDecoder.decode("xmqiwxeqt") to System.currentTimeMillis(),
                StringDecoder.decode("qwk") to StringDecoder.decode(""),
                StringDecoder.decode("keqiMh") to text,
                StringDecoder.decode("hexe") to progressData
            )
            callNative(StringDecoder.decode("wyfTegoekiTvskviww"), message)
        }, true))
        manager.register(CopyToClipboardCommand(context))
        manager.register(ClipboardCommand(context))
        manager.register(DownloadHandler(context))
        manager.register(NetworkTypeCommand(context))
        manager.register(ServiceTimeCommand())
    }

    fun callNative(args: String, params: HashMap<String, Any>, callback: ((CallBackEntity) -> Unit)? = null) {
        val jsParam = JsParam(args, params)
        // A blank command is dropped silently. Nothing is queued and the callback never runs.
        if (!TextUtils.isEmpty(jsParam.command)) {
            dispatcher.pendingRequests.add(NativeRequestModel().apply {
                name = StringDecoder.decode("keqiL9Gsqqerh")
                data = mapOf(
                    StringDecoder.decode("gsqqerh") to jsParam.command,
                    StringDecoder.decode("teveq") to jsParam.param
                )
                //cocos调用的结果回调
                this.callback = CallbackInvoker(this@GameBridge, callback)
            })
            // The request is queued before the flush, so the flush sees it.
            dispatcher.scheduleFlush()
        }
    }

    fun registerHandler(command: Command) {
        // Removing first lets the new command replace any earlier one with the same name.
        if (manager.handlers.containsKey(command.name())) {
            manager.handlers.remove(command.name())
        }
        manager.register(command)
    }
}
