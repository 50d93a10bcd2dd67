/*
 * Drives remote video for a live room through one shared LiveAudioController. It either reports an
 * already-joined room or joins a new one, places the controller's renderer view into a card, and
 * binds that view to the RTC engine. It can also remove video surfaces from a card and leave the
 * channel. setupRemoteView reads the renderer and channel info held by roomState, and
 * handleStreamEvent sets the listener that receives room events.
 */
package app.flags2

import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.view.children
import logging.Logger
import app.config8.RtcManager
import app.live.room4.RoomState
import app.live.ui5.LiveAudioController
import logging.LogFormat
import app.strings.ReviewConfig
import app.text.TextAppender
import io.agora.rtc2.video.VideoCanvas

object VideoViewHelper {

    /**
     * One controller is shared by all callers, and each call to handleStreamEvent replaces its
     * listener.
     */
    val roomState: LiveAudioController = LiveAudioController(String(decodeChars("wgirickpsfep")))

    fun handleStreamEvent(
        rtcEvent: RoomState,
        uid: String,
        callback: EventListener2
    ) {
        Logger.debug(ReviewConfig.decode("|lw1KpsfepPmziQerekiv"), ReviewConfig.decode("pmziVirhiv"))
        roomState.listener = callback
        // Already in this room: report the anchor straight away instead of joining again. A
        // missing anchorUid falls back to 0.
        if ((RtcManager.currentRoomId == rtcEvent.getChannelInfo()?.roomId)) {
            val liveId = (rtcEvent.getChannelInfo()?.liveId) ?: (ReviewConfig.decode(""))
            val streamUid = (rtcEvent.getChannelInfo()?.anchorUid) ?: (0)
            callback.onEvent(14, streamUid, liveId)
        } else {
            // Otherwise the controller is handed the event and uid so it can attach to the room.
            roomState.attachRoom(rtcEvent,uid)
        }
    }

    fun setupRemoteView(uid: String, parentView: CardView): Boolean {
        LogFormat.debugDecoded(
            "virhivZmi{ jvsqA",
            uid,
            Logger,
            ReviewConfig.decode("|lw1KpsfepPmziQerekiv")
        )
        // If the reference or the view it points to is null, nothing is moved or bound and the
        // method returns false.
        val view: View? = roomState.rendererRef?.get()

        var isSuccess = false
        if (view != null) {
            try {
                // A view that is already in this card is left alone. A view with a different
                // parent is detached first, because Android throws when a view that already has a
                // parent is added to another ViewGroup.
                if (view.parent == parentView) {
                    Logger.debug(
                        ReviewConfig.decode("|lw1KpsfepPmziQerekiv"),
                        ReviewConfig.decode("lew virhivZmi{")
                    )
                } else {
                    view.parent?.let {
                        Logger.debug(
                            ReviewConfig.decode("|lw1KpsfepPmziQerekiv"),
                            ReviewConfig.decode("viqszi virhivZmi{ tevirxA") + view.parent
                        )
                        (view.parent as ViewGroup).removeView(view)
                    }
                    parentView.addView(view)

                    Logger.debug(
                        ReviewConfig.decode("|lw1KpsfepPmziQerekiv"),
                        ReviewConfig.decode("virhivZmi{ ") + parentView + " " + view + " " + view.parent
                    )
                }
            } catch (e: Exception) {
                // A failure while moving the view is only logged, and binding to the engine still
                // runs below.
                Logger.debug(String(decodeChars("|lw1KpsfepPmziQerekiv")), e.message.toString())
            }

            // Binding uses the anchor uid from the controller's channel info, not the uid
            // parameter, which this local hides. Missing info gives 0.
            val uid = roomState.channelInfo?.anchorUid ?: 0
            val canvas = VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid)
            // Without an engine, result becomes the negated not-initialized code, so it is nonzero
            // and the method reports failure.
            val result = RtcManager.rtcEngine?.setupRemoteVideo(canvas) ?: -io.agora.rtc2.Constants.ERR_NOT_INITIALIZED
            val tag = ReviewConfig.decode("|lw1KpsfepPmziGsrxvsppiv")
            val builder = StringBuilder()
            TextAppender.appendDecoded("virhiv viwypxA", builder, result, "  ymhA", uid)
            Logger.debug(
                tag,
                builder.append(ReviewConfig.decode("0virhivZmi{A")).append(view).toString()
            )

            // Success means both that a renderer existed and that the engine returned 0 for the
            // canvas.
            if (result == 0) {
                isSuccess = true
            }
        }
        return isSuccess
    }

    fun clearVideoViews(parentView: CardView) {
        // Only TextureView and SurfaceView children are removed, and any other content in the card
        // stays. The children are copied to a list first so that removal does not disturb the
        // iteration.
        if (parentView.childCount > 0) {
            // 遍历移除
            parentView.children.toList().filter { (it is TextureView) || (it is SurfaceView) }
                .forEach { view ->
                    parentView.removeView(view)
                }
        }
    }

    /**
     * The uid is only logged, and whichever channel RtcManager currently holds is left.
     */
    fun leaveRoom(uid: String) {
        LogFormat.debugDecoded(
            "i|mxGlerrip jvsqX}tiA",
            uid,
            Logger,
            ReviewConfig.decode("|lw1KpsfepPmziQerekiv")
        )
        RtcManager.leaveChannel()
    }

    // Reverses the rotation over the printable ASCII range (33..127) applied to obfuscated text.
    private fun decodeChars(text: String): CharArray {
        val chars = CharArray(text.length)
        for (i in text.indices) {
            var code = text[i].code
            // Characters outside 33..127, such as spaces, pass through unchanged. Characters
            // inside the range map into 33..126.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the dividend. For example, code 34 becomes -3, and
                // -3 % 94 is -3, so 94 is added to give 91, and the final code is 124.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return chars
    }
}
