/*
 * Hosts a Cocos2dx game surface behind GameHost and turns host-side listeners into command
 * handlers on eventSink. The set* methods register handlers, dispatchEvent forwards keyed maps to
 * eventSink.callNative, and setBridgeListener tears the engine down. Teardown goes through
 * releaseResources: it stores a completion in pendingAction, gives up audio focus and clears the
 * views and sink on the main thread. The caller then runs pendingAction, either at once or after
 * GameLoadContinuation reports. eventSink must be set before any set* call, because every
 * registration uses ?. and does nothing while it is null.
 */
package app.engine

import android.content.Context
import android.media.AudioManager
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.zM
import app.audio.AudioFocusReset
import app.bridge.GameBridge
import app.bridge.command.ApiRequestCommand
import app.bridge.command.BridgeCallHandler
import app.bridge.command.BridgeRequestHandler
import app.bridge.command.FetchCommandHandler
import app.bridge.command.GameStatusHandler
import app.bridge.command.PlaySoundCommand
import app.bridge.command.PostMessageCommand
import app.bridge.command.ReceiveResponseHandler
import app.bridge.command.ReportSender
import app.bridge.command.RequestCommand
import app.bridge.command.RequestCommand3
import app.bridge.command.RequestCommandHandler
import app.bridge.command.RequestHandler
import app.bridge.command.RetryRequestHandler
import app.bridge.command.SendRequestHandler
import app.bridge.command.TokenCommand
import app.bridge4.DialogHost
import app.bridge4.GameCallHandler
import app.chat.message.MessageSender
import app.game.callback.EventListener2
import app.game.callback.GameSoundListener
import app.game3.GameEvent
import app.game3.GameHost
import app.game3.Logger
import app.offline.GarveFenHelper
import app.strings.StringTable
import app.util5.FileUtils
import com.syradex.lib.game.engine.Cocos2dxGLSurfaceView
import com.syradex.lib.game.model.NetworkCallback
import com.syradex.lib.game.model.bridge.CallBackEntity
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.cocos2dx.lib.Cocos2dxAccelerometer
import org.cocos2dx.lib.Cocos2dxAudioFocusManager
import org.cocos2dx.lib.Cocos2dxLib
import org.cocos2dx.lib.Cocos2dxOrientationHelper
import app.utils.Q5

class EngineBridge : GameHost {

    var context: Context? = null
    val coroutineScope = CoroutineScope(Q5.u)
    var glSurfaceView: Cocos2dxGLSurfaceView? = null
    var containerView: FrameLayout? = null
    var accelerometer: Cocos2dxAccelerometer? = null
    var orientationHelper: Cocos2dxOrientationHelper? = null
    var eventSink: GameBridge? = null
    /**
     * Assigned only by releaseResources; setBridgeListener invokes it on the main thread and then
     * nulls it, so each stored completion fires at most once.
     */
    var pendingAction: (() -> Unit)? = null
    /**
     * Chooses the teardown path in setBridgeListener: false releases at once with code -2, and
     * true may wait on GameLoadContinuation. The stored completion resets it to false.
     */
    var engineReady: Boolean = false
    /**
     * Added to dispatched maps when the key is absent, and copied into every result entity and
     * report.
     */
    var sessionTag: String = ""
    /**
     * Reported as is by the setBridgeListener wrapper, which is separate from that method's local
     * start time.
     */
    var startTime: Long = 0
    var networkCallback: NetworkCallback? = null
    var paused: Boolean = false

    /**
     * Prefers the container over the bare surface; both are null after releaseResources has run on
     * main.
     */
    override val view: View?
        get() = containerView ?: glSurfaceView

    override fun setCallback(callback: EventListener2) {
        eventSink?.registerHandler(PostMessageCommand(callback))
    }

    /**
     * Wraps one DialogHost in twelve command handlers.
     */
    override fun setEventHandler(handler: DialogHost) {
        eventSink?.registerHandler(RequestCommand3(handler))
        eventSink?.registerHandler(ApiRequestCommand(handler))
        eventSink?.registerHandler(BridgeRequestHandler(handler))
        eventSink?.registerHandler(FetchCommandHandler(handler))
        eventSink?.registerHandler(RetryRequestHandler(handler))
        eventSink?.registerHandler(RequestCommand(handler))
        eventSink?.registerHandler(ReceiveResponseHandler(handler))
        eventSink?.registerHandler(ReportSender(handler))
        eventSink?.registerHandler(RequestHandler(handler))
        eventSink?.registerHandler(TokenCommand(handler))
        eventSink?.registerHandler(RequestCommandHandler(handler))
        eventSink?.registerHandler(SendRequestHandler(handler))
    }

    override fun setMessageHandler(handler: GameCallHandler) {
        eventSink?.registerHandler(BridgeCallHandler(handler))
    }

    override fun setOverlay(listener: GameSoundListener) {
        // PlaySoundCommand gets the tag as it is at registration time.
        val sessionTag = sessionTag
        eventSink?.registerHandler(GameStatusHandler(listener))
        eventSink?.registerHandler(PlaySoundCommand(sessionTag, listener))
    }

    override fun setBridgeListener(callback: ((CallBackEntity) -> Unit)?) {
        Logger.instance.info("8ebeee0e6f6", "0615a91${engineReady}")
        // This local shadows the field: the wrapper reports the field unchanged and computes
        // elapsed milliseconds from this local.
        val startTime = System.currentTimeMillis()
        // Sends a report with the entity's code and msg plus both times, then passes the entity to
        // the caller's callback, which may be null.
        val wrappedCallback: (CallBackEntity) -> Unit = { entity ->
            MessageSender.sendWithExtras(
                StringTable.decodeString("jpckeqichiwxvs}"),
                StringTable.decodeString("gsgsw"),
                sessionTag,
                Pair(StringTable.decodeString("viwypx"), entity.code.toString()),
                Pair(StringTable.decodeString("ivvsvcqiwweki"), entity.msg),
                Pair(StringTable.decodeString("tpe}xmqi"), this@EngineBridge.startTime.toString()),
                Pair(StringTable.decodeString("xq"), (System.currentTimeMillis() - startTime).toString())
            )
            callback?.invoke(entity)
        }
        // Marks the surface as destroying and sets the engine state to DESTROYING, so
        // dispatchEvent drops all events from here on.
        glSurfaceView?.let { view ->
            if (view.isInited && (Cocos2dxLib.getEngineState() == Cocos2dxLib.g.PREPARE || Cocos2dxLib.getEngineState() == Cocos2dxLib.g.LAUNCH)) {
                view.isDestroying = true
                Cocos2dxLib.setEngineState(Cocos2dxLib.g.DESTROYING)
            }
        }
        // Not ready: release with code -2 and run the completion on main straight away, without
        // waiting.
        if (!engineReady) {
            releaseResources(-2, null, wrappedCallback)
            GarveFenHelper.launchOnMain {
                pendingAction?.invoke()
                pendingAction = null
            }
        } else {
            // Waits on the engine only when a caller callback exists and the engine is not IDLE;
            // the continuation's result picks the release code.
            if (callback != null && Cocos2dxLib.getEngineState() != Cocos2dxLib.g.IDLE) {
                val coroutine = GameLoadContinuation(
                    1000,
                    { result ->
                        val code = result.code
                        // -1 lets releaseResources build its own entity; any other code passes the
                        // result itself, so its code and msg reach the caller.
                        if (code == -1) {
                            releaseResources(-1, null, wrappedCallback)
                            // ClearCallbackCoroutine is scheduled only if engineReady is already
                            // false at that point.
                            if (!engineReady) {
                                GarveFenHelper.launchOnMain(
                                    ClearCallbackCoroutine(this@EngineBridge)
                                )
                            }
                        } else {
                            releaseResources(result.code, result, wrappedCallback)
                        }
                    },
                    HashMap<String, Any?>().apply {
                        // The map is new, so the session tag is always put under the same key that
                        // dispatchEvent uses.
                        if (!containsKey(StringTable.decodeString("keqiMh"))) {
                            put(StringTable.decodeString("keqiMh"), sessionTag)
                        }
                    },
                    this,
                    StringTable.decodeString("hiwxvs}Keqi")
                )
                // return keeps the code-2 release below from also running; completion is left to
                // the continuation.
                GlobalScope.launch(block = coroutine)
                return
            }
            // Ready, but with no callback or an IDLE engine: release with code 2 and complete
            // immediately.
            releaseResources(2, null, wrappedCallback)
            GarveFenHelper.launchOnMain {
                pendingAction?.invoke()
                pendingAction = null
            }
        }
    }

    override fun dispatchEvent(key: String, map: HashMap<String, Any>) {
        // Events sent while the engine is IDLE or DESTROYING are dropped without logging.
        if (Cocos2dxLib.getEngineState() == Cocos2dxLib.g.IDLE || Cocos2dxLib.getEngineState() == Cocos2dxLib.g.DESTROYING) {
            return
        }
        Logger.instance.info("8ebeee0e6f6", "5f38e$key")
        // Mutates the caller's map; a tag already present is kept.
        if (!map.containsKey(StringTable.decodeString("keqiMh"))) {
            map[StringTable.decodeString("keqiMh")] =
                sessionTag
        }
        eventSink?.callNative(key, map, null)
    }

    /**
     * Stores the completion and releases audio focus at once; view and sink cleanup is posted to
     * main. Callers must run pendingAction themselves.
     */
    fun releaseResources(
        code: Int,
        entity: CallBackEntity?,
        callback: ((CallBackEntity) -> Unit)?
    ) {
        Logger.instance.info("8ebeee0e6f6", "df90f5f806")
        // Replaces any completion not yet run. A non-null entity is passed through and code is
        // ignored; otherwise the message is chosen for -1, for -2, or for anything else.
        pendingAction = {
            engineReady = false
            callback?.invoke(
                entity ?: CallBackEntity(
                    code,
                    when (code) {
                        -1 -> decodeMessage("hiwxvs} keqi xmqisyx2")
                        -2 -> decodeMessage("Hsr+x riih hiwxvs} keqi0 keqi irkmri sfnigx mw rsx mrmx2")
                        else -> decodeMessage("hiwxvs} keqi wyggiww2")
                    },
                    sessionTag,
                    System.currentTimeMillis(),
                    null
                )
            )
        }
        // Locks on the class, so audio-focus teardown cannot interleave with other code that holds
        // the same lock.
        synchronized(Cocos2dxAudioFocusManager::class.java) {
            if (Cocos2dxAudioFocusManager.u != null) {
                // The abandon result is only logged; either way the listener is reset and u is
                // nulled, so this block runs once for each u.
                if ((Cocos2dxAudioFocusManager.u.getContext()
                        .getSystemService(StringTable.decodeString("eyhms")) as AudioManager).abandonAudioFocus(
                        Cocos2dxAudioFocusManager.aK
                    ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
                ) {
                    Log.d(
                        StringTable.decodeString("EyhmsJsgywQerekiv"),
                        StringTable.decodeString("eferhsrEyhmsJsgyw wyggiih%")
                    )
                } else {
                    Log.e(
                        StringTable.decodeString("EyhmsJsgywQerekiv"),
                        StringTable.decodeString("eferhsrEyhmsJsgyw jempih%")
                    )
                }
                // The manager is reset before its reference is dropped, while it is still
                // reachable.
                Cocos2dxAudioFocusManager.u.aK(AudioFocusReset())
                Cocos2dxAudioFocusManager.u = null
            }
        }
        GarveFenHelper.launchOnMain {
            try {
                // The callback is unregistered before context is nulled, because the unregister
                // call takes that context.
                networkCallback?.let { callback ->
                    FileUtils.unregisterNetworkCallback(context, callback)
                }
                networkCallback = null
                context = null
                containerView?.removeAllViews()
                containerView = null
                // Clears the handler list, so the registered commands stop referencing the host
                // listeners before the sink is dropped.
                eventSink?.let { it.manager.handlers.clear() }
                eventSink = null
                accelerometer = null
                orientationHelper = null
                glSurfaceView = null
            } catch (e: Exception) {
                // If an exception is thrown, it is logged and the fields after the failing step
                // keep their values.
                Logger.instance.errorWithCause(
                    "8ebeee0e6f6",
                    "3d072${e.message}",
                    e
                )
            }
        }
    }

    /**
     * Each read builds a new instance.
     */
    override val gameEvent: GameEvent
        get() = zM(this)

    // Shifts each character in the range 33..127 down by 4, wrapping within 33..126.
    private fun decodeMessage(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var c = encoded[i].code
            if (c <= 127 && c >= 33) {
                // Example: 101 gives (101 - 37) % 94 = 64, and 64 + 33 = 97.
                var shifted = (c - 37) % 94
                // Codes 33 to 36 go negative, e.g. 33 gives -4, then 90 and finally 123, which
                // keeps the output inside the printable range.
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
