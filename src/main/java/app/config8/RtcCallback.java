/*
 * Listener for real-time communication engine events: joining and leaving a channel, connection
 * and network changes, errors and warnings, publish and subscribe states, and media statistics. No
 * method has a default body, so an implementer must define every one, even as an empty method.
 * Most parameters are plain ints, while the statistics, volume and face callbacks receive
 * IRtcEngineEventHandler types from io.agora.rtc2 unchanged.
 */
package app.config8;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;

public interface RtcCallback {
   public abstract void onJoinStarted();

   public abstract void onCameraReady();

   public abstract void onStreamRenewal(int uid, int elapsed);

   public abstract void onConnectionLost();

   public abstract void onEngineStopped();

   public abstract void onPublishStopped();

   public abstract void onLeaveChannel();

   public abstract void onErrorOccurred(int code);

   public abstract void onWarningCode(int code);

   /**
    * State and reason arrive together, and this interface defines no constants for their values.
    */
   public abstract void onConnectionStateChanged(int state, int reason);

   public abstract void onNetworkTypeChanged(int type);

   public abstract void onTokenWarning(String channel, int uid, int elapsed);

   public abstract void onRejoinResult(String channel, int uid, int elapsed);

   public abstract void onLocalVideoStateChanged(int state, int error);

   public abstract void onLocalStreamStats(int uid, int state, int reason);

   public abstract void onLastMileProgress(int quality, int elapsed);

   /**
    * Receives the engine's RtcStats object as is, not copied into fields of this interface.
    */
   public abstract void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

   public abstract void onEngineReset();

   public abstract void onStreamPaused();

   public abstract void onStreamResumed();

   public abstract void onRoleChanged(int role);

   public abstract void onVideoSizeChanged(int width, int height);

   /**
    * Carries the old and new publish states plus the time elapsed since the previous state.
    */
   public abstract void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState);

   /**
    * Same shape as the audio callback, with a Constants.VideoSourceType first to say which video
    * source changed.
    */
   public abstract void onVideoPublishStateChanged(Constants.VideoSourceType source, String channel, int oldState, int newState, int elapseSinceLastState);

   /**
    * Receives one AudioVolumeInfo per speaker alongside the combined totalVolume.
    */
   public abstract void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);

   public abstract void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats);

   public abstract void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats);

   public abstract void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats);

   public abstract void onAudioMixingStateChanged(int state, int reason);

   public abstract void onChannelMediaRelayStateChanged(int state, int code);

   /**
    * Face positions are given relative to the passed image width and height.
    */
   public abstract void onFacePositionChanged(int imageWidth, int imageHeight, IRtcEngineEventHandler.AgoraFacePositionInfo[] faces);

   public abstract void onRemoteStreamStatus(int uid, int state);

   public abstract void onSubscribeUpdated(int uid, int oldState, int newState);

   public abstract void onPlayoutDelay(int uid, int delay);

   public abstract void onAudioRouteChanged(int uid, int state, int reason, int elapsed);

   public abstract void onUserMuteVideo(int uid, boolean muted);

   public abstract void onUserMuteAudio(int uid, boolean muted);

   public abstract void onMediaSettingsChanged(int width, int height, int frameRate, int bitrate);
}
