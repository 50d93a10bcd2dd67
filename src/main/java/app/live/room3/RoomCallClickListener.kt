/*
 * Handles a click in a private room call: it stops the call sound, then acts on the fragment's
 * call info according to the local role. A caller only emits one view-model event. The other side
 * first reports the time since privatePageTs and the network state, then either shows a toast when
 * offline or emits a different event. Nothing beyond stopping the sound happens when callInfo is
 * null.
 */
package app.live.room3

import android.view.View
import logging.Logger
import app.activity.ToastUtils
import app.analytics6.EventReporter
import app.call.model.StringPair
import app.strings.StringCodec
import app.timing2.PrivateRoomCallRole
import com.google.gson.JsonObject
import com.syradex.lite.vibe.app.R
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import com.netease.nim.base.common.util.NetworkUtil

class RoomCallClickListener(
    val fragment: PrivateRoomCallFragment,
): (View) -> Unit {

    override fun invoke(view: View) {
        // The sound is stopped first, even when callInfo turns out to be null.
        AVChatSoundPlayer.stop()

        with(fragment) {
            callInfo?.run {
                if (role == PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_CALLER) {
                    viewModel.emitEvent(
                        StringPair(decodeShifted("izirxcgeppivcgergip")),
                    )
                } else {
                    val isNetAvailable = NetworkUtil.isNetAvailable(hostActivity)
                    val now = System.currentTimeMillis()
                    val pageExt = StringCodec.decode("gswxcxw")
                    val jsonObject =
                        JsonObject().apply {
                            // Elapsed milliseconds since the fragment's privatePageTs.
                            addProperty(pageExt, now - privatePageTs)
                            addProperty(
                                StringCodec.decode("rix{svocirefpi"),
                                isNetAvailable,
                            )
                        }
                    val extra =
                        try {
                            jsonObject.toString()
                        } catch (e: Exception) {
                            Logger.e(StringCodec.decode("|lw1nwsr"), "i>$e")
                            ""
                        }
                    // The report is sent before the network check, so it goes out even when the
                    // device is offline.
                    EventReporter.sendEvent(
                        StringCodec.decode("geppiicerw{iv"),
                        extra = extra,
                    )
                    // When offline, the user sees a toast and no event is emitted.
                    if (!isNetAvailable) {
                        ToastUtils.showUrgent(R.string.ss2)
                        return
                    }
                    viewModel.emitEvent(
                        StringPair(decodeShifted("izirxcgeppiicerw{iv")),
                    )
                }
            }
        }
    }

    // Reverses the rotation applied to printable ASCII characters of the stored event literals.
    private fun decodeShifted(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                // Codes 33 to 127 move back four places within a 94-code ring, for example 37 to
                // 33 and 33 to 123; other characters are kept.
                var shifted = (code - 37) % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }
}
