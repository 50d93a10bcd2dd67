package app.config8

import com.syradex.lite.vibe.app.pusher.cmm_interface.ILivePusher
import io.agora.rtc2.video.VideoCanvas

/**
 * Puts a video of the room into the container a LayoutConfig carries: the local camera preview,
 * or the remote video of the user whose uid the config holds (its priority). A config without a
 * container takes that video down. With no pusher given, the room's RtcManager engine is used.
 */
object VideoBinder {
    private const val CAMERA_PREVIEW = "camera_preview"
    private const val REMOTE_VIDEO = "remote_video"

    /** Whether [name] is one of the two video operations. */
    @JvmStatic
    fun isVideoView(name: String) = isLocal(name) || name == REMOTE_VIDEO ||
        PushEngineController.isOperation(name, "viqsxiczmhis")

    private fun isLocal(name: String) = name == CAMERA_PREVIEW || PushEngineController.isOperation(name, "geqivectvizmi{")

    /** The engine's result code (0 for success). */
    @JvmStatic
    @JvmOverloads
    fun bindVideo(view: LayoutConfig, pusher: ILivePusher? = null): Int {
        val container = view.container
        val local = isLocal(view.url)
        if (pusher != null) {
            container ?: return -1
            return if (local) pusher.setupLocalVideoRender(container) else pusher.setRemoteVideoRender(view.priority, container)
        }
        if (container == null) {
            return if (local) RtcManager.setupLocalVideo(VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, 0)) else RtcManager.setupRemoteVideo(VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, view.priority))
        }
        if (!local) {
            return RtcManager.setRemoteVideoRender(view.priority, container, view.enabled)
        }
        val renderView = RtcManager.createRendererView()
        container.removeAllViews()
        container.addView(renderView)
        return RtcManager.setupLocalVideo(VideoCanvas(renderView, VideoCanvas.RENDER_MODE_HIDDEN, 0))
    }
}
