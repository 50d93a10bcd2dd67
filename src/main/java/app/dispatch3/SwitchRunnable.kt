/*
 * Runs one deferred action picked by kind on a single payload cast to the type that branch
 * expects, and every kind above 11 goes to the call timer branch. Most branches forward to one
 * method of the payload. A few do real work here: collapsing queued text input commands into one
 * input method update, normalising a progress view's value and text, hanging up a private room
 * call, and counting a call room's seconds. The call timer branch re-posts the view model's task
 * runnable one second later on every run.
 */
package app.dispatch3

import android.content.Context
import android.webkit.WebView
import com.google.common.base.Preconditions
import app.call7.CallRoomViewModel
import app.callbacks4.DeferredAction
import app.live.gift.PrivateRoomCallFragment
import app.live.room3.GameRoomFragment
import app.live.ui4.LivePreviewViewHolder
import app.publish.CallAction
import app.publish.CallEndReason
import logging.Logger
import app.activity.ToastUtils
import app.strings.StringTable
import app.bootstrap2.CallEndReason as HangupReason
import camera.CameraController
import camera.CameraState
import checks.NullChecks
import com.syradex.lib.gartatia.largeimagemonitor.IdleDrawableWatcher
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.widget.CustomProgressView
import app.io.file.StorageUtils as Logger2
import textinput.TextInputService
import java.io.InputStream
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

// Undoes the character shift applied to stored printable ASCII text.
private fun shiftChars(encoded: String): CharArray {
    // Codes 33 to 127 are lowered by 37 and wrapped modulo 94 back into 33 to 126. For 35: 35 - 37
    // = -2, which wraps to 92, giving 125.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var wrapped = code % 94
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}

class SwitchRunnable(
    val payload: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val x = payload as CacheLoader
                x.load()
            }
            1 -> {
                val x = payload as CameraController.ReopenTask
                // Nothing is done while the task still reports it is starting. Otherwise the
                // controller must be in REOPENING, since checkState throws IllegalStateException
                // if it is not, before openCamera runs.
                if (!x.isStarting) {
                    Preconditions.checkState(
                        x.getController().state === CameraState.REOPENING,
                        null
                    )
                    x.getController().openCamera()
                }
            }
            2 -> {
                val x = payload as DeferredAction
                x.execute()
            }
            3 -> {
                val x = payload as TextInputService
                x.frameCallback = null
                val view = x.view
                val nc = x.commandQueue
                // If another view holds focus and is a text editor, the queued commands are
                // discarded without any input method call.
                if (!view.isFocused) {
                    val focused = view.rootView.findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        nc.clear()
                        return
                    }
                }
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                var i = 0
                val size = nc.size
                val content = nc.content
                // The loop reduces the queue to two values: the last start or stop, and the final
                // keyboard visibility. A show or hide is ignored while the latest start or stop is
                // a stop. For StartInput then HideKeyboard the result is restart then hide; for
                // StopInput then ShowKeyboard it is hide then restart.
                while (i < size) {
                    val entry = content[i] as TextInputService.Command
                    when (entry) {
                        TextInputService.Command.StartInput -> {
                            showKeyboard = true
                            startInput = showKeyboard
                        }
                        TextInputService.Command.StopInput -> {
                            showKeyboard = false
                            startInput = showKeyboard
                        }
                        TextInputService.Command.ShowKeyboard, TextInputService.Command.HideKeyboard -> {
                            if (startInput != false) {
                                showKeyboard = entry == TextInputService.Command.ShowKeyboard
                            }
                        }
                        else -> {}
                    }
                    i++
                }
                nc.clear()
                // For a start, the restart comes before the keyboard change; for a stop, it comes
                // after.
                if (startInput == true) {
                    x.inputMethodController.restartInput()
                }
                showKeyboard?.let { show ->
                    if (show) x.inputMethodController.showSoftInput() else x.inputMethodController.hideSoftInput()
                }
                if (startInput == false) {
                    x.inputMethodController.restartInput()
                }
            }
            4 -> {
                val x = payload as Context
                // The pool has no core threads, at most one worker, zero keep-alive and an
                // unbounded queue, so the task runs on one background thread that ends once idle.
                val executor = ThreadPoolExecutor(
                    0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>()
                )
                executor.execute(AppEntry(x, 4))
            }
            5 -> throw NullPointerException()
            6 -> {
                val x = payload as InputStream
                Logger2.closeQuietly(x)
            }
            7 -> {
                (payload as IdleDrawableWatcher).scan()
            }
            8 -> {
                val x = payload as CustomProgressView
                // Negative progress becomes 0, and values above 1 are treated as percentages. 45
                // becomes 0.45, while 250 becomes 2.5 and is then capped to 1 in clampedProgress,
                // giving the text 100%.
                if (x.progress < 0.0f) {
                    x.progress = 0.0f
                }
                if (x.progress > 1.0f) {
                    x.progress = x.progress / 100
                }
                x.clampedProgress = x.progress
                if (x.clampedProgress > 1.0f) {
                    x.clampedProgress = 1.0f
                }
                x.progressText = (x.clampedProgress * 100).toInt().toString() + "%"
                x.textPaint!!.measureText(x.progressText)
                // The baseline is set half the font height below textCenterY only when font
                // metrics exist; otherwise the previous baseline is kept.
                x.fontMetrics?.let { metrics ->
                    x.textBaseline =
                        x.textCenterY + (metrics.descent - metrics.ascent) / 2.0f
                }
                x.invalidate()
            }
            9 -> {
                val x = payload as PrivateRoomCallFragment
                Logger.info(
                    PrivateRoomCallFragment.TAG,
                    StringTable.resolve("xmqisyx ") + x.viewModel!!.callInfo?.roomCallId
                )
                val vm = x.viewModel!!
                // The hangup reason depends on whether the device id belongs to the current user:
                // a client miss if it does, a wait timeout if not. Only in the second case is the
                // long toast shown after the call ends.
                vm.sendCallEvent(
                    CallAction.PRIVATE_ROOM_ACTION_HANGUP,
                    if (vm.isCurrentUser(vm.deviceId))
                        CallEndReason.PRIVATE_ROOM_END_REASON_CLIENT_MISS
                    else
                        CallEndReason.PRIVATE_ROOM_END_REASON_CLIENT_WAIT_TIMEOUT
                )
                PrivateRoomCallFragment.endCallWithReason(x, StringTable.resolve("xmqisyx"))
                val vm3 = x.viewModel!!
                if (!vm3.isCurrentUser(vm3.deviceId)) {
                    ToastUtils.showLongRes(R.string.n5b)
                }
            }
            10 -> {
                val webView: WebView? = (payload as GameRoomFragment).webView
                webView?.onResume()
            }
            11 -> {
                (payload as LivePreviewViewHolder).showNextPreview()
            }
            else -> {
                val x = payload as CallRoomViewModel
                // The next tick is posted before any counting, so it is scheduled even on the run
                // that ends the call.
                x.mainHandler.postDelayed(x.taskRunnable, 1000L)

                // Once the call has started, only callDuration advances and is emitted.
                // statusCode (the seconds waited) stays put.
                if (x.callStarted) {
                    x.callDuration += 1
                    x.counterState.jY(x.callDuration)
                    return
                }

                x.statusCode += 1

                val extra = x.callExtraInfo
                extra?.callScene

                // With one tick per second, an incoming call ends after about 40 s and an outgoing
                // one after about 50 s.
                val maxDuration = if (x.isIncoming) 40 else 50

                if (x.isIncoming) {
                    // The check uses >=, so it also holds on every later tick while the call has
                    // not started.
                    if (x.statusCode >= maxDuration) {
                        NullChecks.checkValue(shiftChars("mrgsqmrk xmqi syx"), "pw")
                        x.endCall(HangupReason.IncomingTimeout, null)
                    }
                } else {
                    if (x.statusCode >= maxDuration) {
                        NullChecks.checkValue(shiftChars("syxksmrk xmqi syx"), "pw")
                        x.endCall(HangupReason.OutGoingTimeout, null)
                    }
                }
            }
        }
    }
}
