/*
 * Turns live-engine callbacks for one LiveRoomComponent into logs, tasks or event-bus posts.
 * Success and failure callbacks do no room work themselves; they post GameStageTask or
 * ErrorCodeTask to room.mainHandler, so the room reacts on that handler's thread. Stats and volume
 * callbacks update shared state: room.isFullscreen limits the stats log to one entry, and
 * RtcManager.retryCount keeps the highest volume reported. Most other overrides only call the
 * interface's default.
 */
package app.live.ui5

import app.activity.ActivityTracker2
import app.account.BuilderUtil
import logging.Logger
import app.compose.modifier.ModifierLocalUtils
import app.config8.RtcManager
import app.core2.ConfigHolder
import app.core2.TrackingState
import app.engine.GameStageTask
import app.live.model.StatusEvent
import app.live.room4.LiveRoomManager
import app.strings.StringTable
import unnamed.GlideOptionsFactory
import com.syradex.lite.vibe.app.pusher.cmm_interface.ILiveCallback
import eventbus.EventBus
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler

class LiveCallbackAdapter(val room: LiveRoomComponent) : ILiveCallback {
    override fun onSuccess(channel: Int, uid: Int, msg: String) {
        // For float_live, success is dropped and logged as an error while a picture-in-picture
        // activity exists, LivePipController.pendingAutoPip is set or a live room is already entered, so
        // GameStageTask is not posted.
        if (room.getRoomType() == "float_live") {
            val inPip = ActivityTracker2.findPipActivity() != null
            if (inPip || LivePipController.pendingAutoPip || LiveRoomManager.inLiveRoom) {
                Logger.error(LiveRoomComponent.TAG, BuilderUtil.LongFieldAppender.append("srWyggiww mkrsvih>egxmsrA", StringBuilder(), channel, "0ymhA", uid))
                return
            }
        }
        Logger.info(LiveRoomComponent.TAG, BuilderUtil.LongFieldAppender.append("srWyggiww egxmsrA", StringBuilder(), channel, "0ymhA", uid))
        // GameStageTask receives the channel, uid and room, and runs later on the room's handler
        // instead of inside this callback.
        room.mainHandler.post(GameStageTask(channel, uid, room))
    }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        room.onRemoteVideoMuted(uid, muted)
        Logger.info(LiveRoomComponent.TAG, StringTable.ReviewConfig.decodeString("srYwivQyxiZmhis ymh>") + uid + StringTable.ReviewConfig.decodeString("0qyxih>") + muted)
    }

    override fun onRtcAudioVideoStats(token: String, fps: Int, bitrate: Int, timestamp: Int, elapsed: Int) {
        super.onRtcAudioVideoStats(token, fps, bitrate, timestamp, elapsed)
        // A sample counts only when both fps and bitrate are positive; fps 0 with bitrate 500
        // returns before anything is logged.
        val valid = fps > 0 && bitrate > 0
        if (room.isFullscreen || !valid) {
            return
        }
        val builder = StringBuilder()
        ModifierLocalUtils.appendEncoded("srVxgEyhmsZmhisWxexw x}tiA", builder, token, "0fmxA", fps)
        GlideOptionsFactory.appendAndSendIndexed("0jtwA", builder, bitrate, Logger, LiveRoomComponent.TAG)
        // Once a valid sample is logged, this flag makes the check above return early for every
        // later sample, so the stats are logged once until something else clears isFullscreen.
        room.isFullscreen = true
    }

    override fun onLocalVideoStateChanged(state: Int, otherState: Int) {
        super.onLocalVideoStateChanged(state, otherState)
    }

    override fun onVideoPublishStateChanged(source: Constants.VideoSourceType, channel: String?, state: Int, otherState: Int, reason: Int) {
        super.onVideoPublishStateChanged(source, channel, state, otherState, reason)
    }

    override fun onAudioPublishStateChanged(channel: String, oldState: Int, newState: Int, elapsed: Int) {
        super.onAudioPublishStateChanged(channel, oldState, newState, elapsed)
    }

    override fun onLocalAudioPublishStateChanged(state: Int, otherState: Int) {
        super.onLocalAudioPublishStateChanged(state, otherState)
    }

    override fun onRtcStats(cpu: Double, gpu: Double, mem: Double) {
        super.onRtcStats(cpu, gpu, mem)
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        super.onUserMuteAudio(uid, muted)
    }

    override fun onFailed(reason: Int, state: String) {
        // Failures that arrive while the room is not resumed are dropped, not queued for later.
        if (!room.resumed) {
            return
        }
        room.mainHandler.post(ErrorCodeTask(reason, room, state))
    }

    override fun onFailOperation(field: String, bitrate: Int) {
        super.onFailOperation(field, bitrate)
    }

    override fun onOperation(field: String, bitrate: Int) {
        super.onOperation(field, bitrate)
    }

    override fun onAudioMixingStateChanged(cpu: Int, gpu: Int) {
        super.onAudioMixingStateChanged(cpu, gpu)
    }

    override fun onAudioMixingPositionChanged(blat: Long) {
        super.onAudioMixingPositionChanged(blat)
    }

    override fun onAudioVolumeIndication(info: Array<IRtcEngineEventHandler.AudioVolumeInfo>, vol: Int) {
        super.onAudioVolumeIndication(info, vol)
        // Keeps a running maximum across callbacks: volumes 10, 30, 20 leave retryCount at 30.
        if (vol > RtcManager.retryCount) {
            RtcManager.retryCount = vol
        }
        // The threshold is strict, so a volume of 16 can post the event and 15 cannot; both
        // ConfigHolder and TrackingState must also report inactive.
        if (vol > 15 && !ConfigHolder.isActive() && !TrackingState.instance.isActive()) {
            EventBus.postEvent(StatusEvent(77836, info))
        }
    }

    override fun onChannelMediaRelayStateChanged(cpu: Int, gpu: Int) {
        super.onChannelMediaRelayStateChanged(cpu, gpu)
    }

    override fun localCameraPreview(enabled: Boolean) {
        super.localCameraPreview(enabled)
    }

    override fun onConnectionStateChanged(cpu: Int, gpu: Int) {
        super.onConnectionStateChanged(cpu, gpu)
    }

    override fun onFacePositionChanged(cpu: Int, gpu: Int, mem: Boolean) {
        super.onFacePositionChanged(cpu, gpu, mem)
    }
}
