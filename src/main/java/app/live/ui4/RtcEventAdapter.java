/*
 * Implements RtcCallback for a MusicPanel. Only three callbacks have bodies, and all the others
 * are empty. onTokenWarning fetches the pusher again and logs it. onAudioMixingStateChanged posts
 * a PresenterDispatchRunnable to the owner's mainHandler. onStreamPaused logs a line and posts an
 * androidx.appcompat.widget.Le_2 built from the owner and 11. Both posts go through the handler
 * instead of calling the panel directly, so that work runs later on the handler's looper.
 */
package app.live.ui4;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;

import app.live.room.LiveRoomBase;
import app.config8.RtcCallback;
import strings.StringTable;
import logging.Logger;

public final class RtcEventAdapter implements RtcCallback {
  /**
   * onStreamPaused assigns this MusicPanel to a LiveRoomBase variable, so mainHandler comes from
   * that base type.
   */
  public final MusicPanel owner;

  public RtcEventAdapter(MusicPanel owner) {
    this.owner = owner;
  }

  /**
   * Empty callbacks like this one drop the event; only the three callbacks with bodies affect the
   * owner.
   */
  @Override
  public final void onFacePositionChanged(int faceCount, int videoWidth, IRtcEngineEventHandler.AgoraFacePositionInfo[] faceInfo) {
  }

  @Override
  public final void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
  }

  @Override
  public final void onRejoinResult(String channel, int userId, int status) {
  }

  @Override
  public final void onLocalStreamStats(int duration, int txBitrate, int rxBitrate) {
  }

  @Override
  public final void onRoleChanged(int newRole) {
  }

  @Override
  public final void onTokenWarning(String token, int timeout, int status) {
    MusicPanel owner = this.owner;
    // Each call fetches the pusher again and overwrites livePusher, replacing any earlier value,
    // before logging it. String concatenation prints a null pusher as null.
    owner.livePusher = owner.getPusher();
    Logger.INSTANCE.d(StringTable.decodeString("|lw1VssqQywmgTpe}ivGsrxvsppiv"), StringTable.decodeString("srNsmrGlerripWyggiww qEksveTywlA") + owner.livePusher);
  }

  @Override
  public final void onSubscribeUpdated(int activeStreams, int minFps, int maxFps) {
  }

  @Override
  public final void onVideoSizeChanged(int videoWidth, int videoHeight) {
  }

  @Override
  public final void onErrorOccurred(int errorCode) {
  }

  @Override
  public final void onLastMileProgress(int progressPercent, int totalPercent) {
  }

  @Override
  public final void onAudioPublishStateChanged(String channel, int oldState, int newState, int reason) {
  }

  @Override
  public final void onNetworkTypeChanged(int networkType) {
  }

  @Override
  public final void onLocalVideoStateChanged(int stateType, int reasonType) {
  }

  @Override
  public final void onUserMuteVideo(int uid, boolean muted) {
  }

  @Override
  public final void onEngineStopped() {
  }

  @Override
  public final void onCameraReady() {
  }

  @Override
  public final void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
  }

  @Override
  public final void onPlayoutDelay(int delayMs, int drift) {
  }

  @Override
  public final void onAudioMixingStateChanged(int newIndex, int reason) {
    MusicPanel owner = this.owner;
    // Arguments go to the runnable in the order reason, owner, newIndex. The runnable runs only
    // when mainHandler's looper reaches it.
    owner.mainHandler.post(new PresenterDispatchRunnable(reason, owner, newIndex));
  }

  @Override
  public final void onAudioRouteChanged(int routing, int newRouting, int oldRouting, int reason) {
  }

  @Override
  public final void onVideoPublishStateChanged(Constants.VideoSourceType source, String channel, int oldState, int newState, int reason) {
  }

  @Override
  public final void onChannelMediaRelayStateChanged(int state, int code) {
  }

  @Override
  public final void onUserMuteAudio(int uid, boolean muted) {
  }

  @Override
  public final void onLeaveChannel() {
  }

  @Override
  public final void onRemoteStreamStatus(int state, int uid) {
  }

  @Override
  public final void onConnectionStateChanged(int state, int reason) {
  }

  @Override
  public final void onStreamRenewal(int oldIndex, int reason) {
  }

  @Override
  public final void onStreamResumed() {
  }

  @Override
  public final void onEngineReset() {
  }

  @Override
  public final void onWarningCode(int warning) {
  }

  @Override
  public final void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
  }

  @Override
  public final void onJoinStarted() {
  }

  @Override
  public final void onMediaSettingsChanged(int watermarkEnabled, int visibility, int hardwareEncoder, int cameraMode) {
  }

  @Override
  public final void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
  }

  @Override
  public final void onPublishStopped() {
  }

  @Override
  public final void onStreamPaused() {
    // The log line is written before the post, so it appears even if the posted task runs much
    // later.
    Logger.INSTANCE.d(StringTable.decodeString("|lw1VssqQywmgTpe}ivGsrxvsppiv"), StringTable.decodeString("srPieziGlerrip"));
    LiveRoomBase room = this.owner;
    // The constant 11 is passed to Le_2 together with the room; its effect depends on Le_2.
    room.mainHandler.post(new androidx.appcompat.widget.Le_2(room, 11));
  }

  @Override
  public final void onConnectionLost() {
  }

  @Override
  public final void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
  }
}
