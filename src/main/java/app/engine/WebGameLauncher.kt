/*
 * Reacts to a GL surface view's engine status by updating the shared bridge state and reporting to
 * a result listener. Status 0 installs the JavaScript-to-native interface, registers a
 * background-recolor handler and reports success. Any other status may release the GL sync thread
 * or start a project sync, then reports failure. Release unregisters the interface and runs a
 * queued action once.
 */
package app.engine

import Builders.CharArrayAppender
import android.view.View
import androidx.appcompat.widget.N1_2
import app.bridge.command.ColorHandler
import app.bridge.command.StatusReporter
import app.chat.message.MessageSender
import app.game.callback.ResultListener
import app.game3.GameCallback
import app.game3.Logger
import app.garvefen.sync.ProjectDownloader
import app.garvefen.sync.ProjectSyncLauncher
import app.platform.PlatformRouteNotifier
import app.resource.OfflineResources
import app.strings.StringTable
import app.text.TextJoiner
import com.syradex.lib.game.engine.Cocos2dxGLSurfaceView
import java.util.Collections
import kotlin.jvm.internal.Ref
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.cocos2dx.lib.Cocos2dxLib
import unnamed.ImageProxyHelper

// Rotates each printable character back by four positions within the printable range.
private fun shiftChars(encoded: String): CharArray {
    // Characters outside 33..127 are copied unchanged, so the output length always equals the
    // input length.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            // Kotlin's % keeps the sign of the dividend: code 33 gives -4, which is lifted to 90,
            // so the result wraps to 123.
            var rem = code % 94
            if (rem < 0) {
                rem += 94
            }
            code = rem + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}

/**
 * mode goes to every recolor runnable, and gameId is reported as text.
 */
class WebGameLauncher(
    private val done: Ref.BooleanRef,
    private val state: EngineBridge,
    private val gameId: Long,
    private val view: Cocos2dxGLSurfaceView,
    private val mode: Int,
    callback: GameCallback?
) : Cocos2dxGLSurfaceView.StatusListener {

    private val callback: ResultListener? = callback

    override fun onEngineStatus(status: Int) {
        // Set for every status, success or failure, before any other handling.
        done.element = true
        val msg = Cocos2dxLib.getStatusMsg(status)
        val state = state
        when (status) {
            0 -> {
                state.engineReady = true
                Logger.i("8ebeee0e6f6", "d1bbdd511")
                // onReleased clears this same name with null, so the two strings must match.
                Cocos2dxJavascriptJavaBridge.setCallNativeInterface(
                    String(shiftChars("ErhvsmhNWFvmhki")), JsBridgeCallback(state)
                )
                val bridge = state.eventSink
                if (bridge != null) {
                    bridge.registerHandler(
                        StatusReporter(
                            object : ColorHandler {
                                override fun onResult(envelope: Int) {
                                    // A null superclass name, as for local or anonymous classes,
                                    // falls back to the container view.
                                    val type = view.javaClass.superclass.canonicalName
                                    val target: View? =
                                        if (type != null) {
                                            if (N1_2.fg(shiftChars("erhvsmh2stirkp2KPWyvjegiZmi{"), type)) {
                                                state.glSurfaceView
                                            } else {
                                                state.containerView
                                            }
                                        } else {
                                            state.containerView
                                        }
                                    // Nothing is posted when the chosen view is null.
                                    target?.post(BackgroundColorRunnable(target, envelope, mode))
                                }

                            })
                    )
                }
                val callback = callback
                // Success is delivered through the scheduler, not inline, and a null listener
                // makes it a no-op.
                PlatformRouteNotifier.schedule {
                    callback?.onSuccess()
                }
                OfflineResources.updateListener(state.sessionTag, gameId.toString(), true, true)
            }
            else -> {
                Logger.w("8ebeee0e6f6", ImageProxyHelper.join("8e7706a18ff", status, "e893db5d2", msg))
                // Only -3, -6, -7 and -10 skip the GL sync release; for example, -4 releases it
                // and also starts the project sync below.
                if (status != -3 &&
                    status != -6 &&
                    status != -7 &&
                    status != -10
                ) {
                    Cocos2dxLib.nativeReleaseSyncGLThread()
                }
                if (status == -12 || status == -11 || status == -8 || status == -5 || status == -4) {
                    // The single list entry is the decoded prefix followed by the session tag.
                    val builder = StringBuilder()
                    CharArrayAppender.appendTo(shiftChars("rc"), builder)
                    ProjectSyncLauncher.launch(
                        ProjectDownloader(
                            Collections.singletonList(builder.append(state.sessionTag).toString()),
                            null,
                            String(shiftChars("4"))
                        )
                    )
                }
                val callback = callback
                // Failure is reported after any release or sync start, with the raw status and its
                // engine message.
                PlatformRouteNotifier.schedule {
                    callback?.onFailure(status, msg)
                }
            }
        }
    }

    override fun onReleased() {
        Logger.i("8ebeee0e6f6", "d9637")
        Cocos2dxJavascriptJavaBridge.setCallNativeInterface(
            String(shiftChars("ErhvsmhNWFvmhki")),
            null
        )
        val state = state
        // Invoking and then nulling in one scheduled block runs the queued action at most once per
        // assignment.
        PlatformRouteNotifier.schedule {
            state.pendingAction?.invoke()
            state.pendingAction = null
        }
        // Uses the same key and id as on status 0, but the last flag is false.
        OfflineResources.updateListener(state.sessionTag, gameId.toString(), true, false)
    }

    /**
     * p0 is only logged, while p1 and p2 are sent as text, so null arguments arrive as "null".
     */
    override fun onGameEngineException2(p0: String?, p1: String?, p2: String?) {
        Logger.i("8ebeee0e6f6", TextJoiner.builderOf("5c8f7e80f7", p0, "88929266402", p1, "fa35218149e").append(p2).toString())
        MessageSender.sendWithExtras(
            StringTable.decode("jpckeqici|gitxmsr"),
            StringTable.decode("gsgsw"),
            state.sessionTag, StringTable.decode("tpe}xmqi")
                to gameId.toString(),
            StringTable.decode("ivvsvcqiwweki") to p1.toString(),
            StringTable.decode("wxego") to p2.toString()
        )
    }
}
