/*
 * Runs one deferred callback chosen by kind, casting first and second to the types that branch
 * expects, so each kind must be paired with matching arguments or the cast throws
 * ClassCastException. The branches cover network error delivery, batched request callbacks, audio
 * and video decoder counters, a background room-leave check, a report extension, and setting up an
 * SVGA image view. Every kind above 6 falls through to the SVGA branch. Nothing is kept beyond the
 * three constructor values.
 */
package app.dispatch3

import android.util.Pair
import app.binding2.BaseHomeBinding
import app.config8.RtcManager
import app.dialog3.updateGuideButtons
import app.download7.SvgaDrawable
import app.flags2.VideoViewHelper
import app.live.ui5.PipHelper
import app.network.ApiRequest
import app.activity.ActivityTracker2
import app.tasks2.CameraEventRelay
import com.facebook.GraphRequest
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.syradex.lite.vibe.app.lib_commons.model.GuideData
import com.netease.nimlib.report.extension.i
import com.netease.nimlib.report.n
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import app.store.Logger as NetLog
import session.RoomSession
import java.io.IOException
import java.util.ArrayList

// Undoes the character shift applied to stored printable ASCII text.
private fun shiftChars(encoded: String): CharArray {
    // Each character code from 33 to 127 is lowered by 37 and wrapped into the 94 codes starting
    // at 33, and any other code is copied unchanged. For code 70: 70 - 37 = 33, 33 % 94 = 33, and
    // 33 + 33 gives 66.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var wrapped = code % 94
            // Kotlin's % keeps the sign of the dividend, so a code below 37 leaves a negative
            // remainder that needs 94 added. For 33: 33 - 37 = -4, which becomes 90, giving 123.
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}

class CallbackRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val recognitionModel = first as CameraEventRelay
                recognitionModel.onEvent(second as androidx.camera.core.impl.g)
            }
            1 -> {
                val request = first as ApiRequest<*>
                val e = second as IOException
                // An exception thrown by the listener's own error handler is caught so it does not
                // escape the runnable, and it is logged with its message appended.
                try {
                    request.listener.onError(e)
                } catch (e2: Exception) {
                    NetLog.error(
                        ApiRequest.logger,
                        String(shiftChars("rix{svo srJempyvi i|gitxmsrA")) + e2.message
                    )
                    e.printStackTrace()
                }
            }
            2 -> {
                val list = first as ArrayList<Pair<GraphRequest.aK, com.facebook.gK?>>
                val batch = second as com.facebook.eI
                // The per-request callbacks run first, each with its paired value (which may be
                // null), and the batch-level callbacks run only after all of them.
                for (pair in list) {
                    pair.first.u(pair.second)
                }
                for (callback in batch.kg) {
                    callback.u()
                }
            }
            3 -> {
                val dispatcher = first as AudioRendererEventListener.EventDispatcher
                AudioRendererEventListener.EventDispatcher.aK(dispatcher, second as DecoderCounters)
            }
            4 -> {
                val dispatcher = first as VideoRendererEventListener.EventDispatcher
                VideoRendererEventListener.EventDispatcher.al(dispatcher, second as DecoderCounters)
            }
            5 -> {
                val scene   = first as GuideData
                val fragment = second as BaseHomeBinding

                val isFg = ActivityTracker2.isForeground
                // The room is left only when all of these hold: the app is not in the foreground,
                // no room session or picture-in-picture session is active, the scene is not a
                // party room, and the RTC room id equals the scene's room id. A null channel info
                // matches only a null current room id.
                if (!isFg
                    && !RoomSession.provider.get().isActive()
                    && !PipHelper.hasActiveSession()
                    && !scene.isPartyRoom
                    && RtcManager.currentRoomId == scene.liveChannelInfo?.roomId
                ) {
                    updateGuideButtons(scene, fragment, isError = true)

                    VideoViewHelper.leaveRoom(String(shiftChars("hmepsk")))
                }
            }
            6 -> {
                val reportManager = first as n
                val extension = second as i
                n.u(reportManager, extension)
            }
            else -> {
                val videoEntity = first as SVGAVideoEntity
                val imageView = second as SVGAImageView
                videoEntity.pw(imageView.mAntiAlias)
                imageView.setVideoItem(videoEntity)
                (imageView.getDrawable() as? SvgaDrawable)?.scaleType = imageView.getScaleType()
                if (imageView.mAutoPlay) {
                    imageView.cN()
                }
            }
        }
    }
}
