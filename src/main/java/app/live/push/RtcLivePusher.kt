/*
 * Wraps one Agora RtcEngine, obtained from RtcManager, as an ILivePusher for a live-broadcast
 * host. init stores the push config and sets the engine's role, audio, video, beauty and speaker
 * options. After that, join, preview, render, mixing, effect and relay calls go to the engine, and
 * each returns -1 when no engine exists. Engine events arrive on the private RtcCallback listener,
 * which mostly notifies only the most recently added ILiveCallback and posts its log lines to the
 * main looper. init(context, config) must run first, because commonConfig and pushConfig are
 * lateinit and later calls read them.
 */
package app.live.push

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.DB

import app.core3.AppApplication

import builders.Appends

import app.core2.ChannelScene
import app.core2.ConfigHolder
import app.core2.GazeReporter

import logformat.LogFormats

import logging.Logger

import app.stats3.MetricBuffer

import app.config8.AppConfig
import app.config8.RtcCallback
import app.config8.RtcManager

import strings.TextDecoder

import text.FlagLog
import text.Messages

import unnamed.ResultLog

import app.user.UserRepository

import video.AgoraVideoConfig

import com.syradex.lite.vibe.app.pusher.cmm_interface.ILiveCallback
import com.syradex.lite.vibe.app.pusher.cmm_interface.ILivePusher
import com.syradex.lite.vibe.app.pusher.cmm_interface.IPushLog
import com.syradex.lite.vibe.app.pusher.cmm_interface.LiveCommonConfig
import com.syradex.lite.vibe.app.pusher.cmm_interface.LivePushConfig
import com.syradex.lite.vibe.app.pusher.cmm_interface.PushLog

import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.BeautyOptions
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.ChannelMediaInfo
import io.agora.rtc2.video.ChannelMediaRelayConfiguration
import io.agora.rtc2.video.VideoCanvas

/**
 * 基于 Agora RtcEngine 的 RTC 推流器
 */
class RtcLivePusher : ILivePusher {

  /**
   * Set by init(context, config), and updateConfig rewrites some of its fields. Reading it earlier
   * throws UninitializedPropertyAccessException, so init(context, container) and several event
   * handlers depend on that init having run.
   */
  private lateinit var commonConfig: LiveCommonConfig
  /**
   * Replaced from the config in init and updateConfig, and by joinChannel(token).
   * joinChannel(autoSubscribe) passes it to the engine as it stands.
   */
  private var token: String? = TextDecoder.decode("")
  private var channelName: String? = TextDecoder.decode("")
  /**
   * Zero means no uid was configured, and joinChannel(autoSubscribe) then returns -1 without
   * joining.
   */
  private var uid = 0
  /**
   * The latest callback accepted by addCallBack. Most event handlers notify only this one and do
   * nothing when it is null.
   */
  private var callback: ILiveCallback? = null
  /**
   * Every distinct callback added. Only onUserMuteVideo iterates it; removeCallBack removes one
   * entry and release leaves the list untouched.
   */
  private val callbacks: ArrayList<ILiveCallback> = ArrayList()
  /**
   * Null until initRtcEngine gets an engine, and set back to null when init catches an exception.
   * Every forwarding method returns -1 while it is null.
   */
  private var rtcEngine: RtcEngine? = null
  /**
   * Bound to the main looper, so postLogMessage hands log tasks to the UI thread whatever thread
   * the events arrive on.
   */
  private val mainHandler = Handler(Looper.getMainLooper())

  // view for local video render and Remote Video Render
  private var localContainer: ViewGroup? = null
  /**
   * Last view built by setupLocalVideoRender; release clears it.
   */
  private var renderView: View? = null

  // push config
  private lateinit var pushConfig: LivePushConfig

  /**
   * 配置
   */
  override fun init(context: Context, config: LivePushConfig): Int {
    // Stores the config and identifiers before delegating, because the overload reads commonConfig
    // and pushConfig. The lock is reentrant, so the overload's own synchronized block does not
    // block here.
    synchronized(this) {
      commonConfig = config.commonConfig
      pushConfig = config
      token = commonConfig.token
      channelName = commonConfig.channelName
      uid = commonConfig.uid
      // With the flag reset, the first face event with a non-empty rectangle array counts as a
      // change and is reported.
      faceDetected = false
      return init(context, config.videoConfig?.localContainer)
    }
  }

  override fun addCallBack(callback: ILiveCallback?) {
    synchronized(this) {
      // Null and already-registered callbacks are ignored. Adding a duplicate therefore does not
      // make it the current callback again.
      if (callback != null && !callbacks.contains(callback)) {
        this.callback = callback
        callbacks.add(callback)
      }
    }
  }

  /**
   * 配置
   */
  override fun init(context: Context, localContainer: ViewGroup?): Int {
    // Requires init(context, config) to have set commonConfig and pushConfig. Returns 0 on
    // success, or -1 after reporting 5003 when no engine is available.
    synchronized(this) {
      this.localContainer = localContainer
      var result = 0
      try {
        //rtc引擎配置
        initRtcEngine()
        // Every call below is skipped when initRtcEngine left the engine null. An exception thrown
        // anywhere inside drops the engine reference and is logged.
        rtcEngine?.apply {
          //频道类型
          setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
          //主播
          setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
          setParameters(TextDecoder.decode("!&vxg2zmhis2irefpicjewxcjmvwxcviqsxichve{&> jepwi#"))
          //视频输出配置
          applyVideoEncoderConfig()
          setDefaultAudioRoutetoSpeakerphone(true)
          // enableVideo decides whether video and local capture run. Audio is enabled in both
          // cases, and local audio capture follows disableLocalAudio.
          if (commonConfig.enableVideo) {
            enableVideo()
            enableLocalVideo(true)
          } else {
            disableVideo()
            enableLocalVideo(false)
          }
          enableAudio()
          enableLocalAudio(!commonConfig.disableLocalAudio)
          // Both gains at 100 keep the original playback and recording level, and all local and
          // remote streams start unmuted.
          adjustPlaybackSignalVolume(100)
          adjustRecordingSignalVolume(100)
          muteLocalAudioStream(false)
          muteAllRemoteAudioStreams(false)
          muteLocalVideoStream(false)
          //设置扬声器音量提示间隔
          if (commonConfig.isSupportTakeMic) {
            // Only when take-mic is supported: speaker volumes are reported every 400 ms with
            // smoothing 3 and arrive in onAudioVolumeIndication.
            enableAudioVolumeIndication(400,3, false)
          }
          //美颜功能
          val status = commonConfig.enableFaceBeauty
          // The same enableFaceBeauty flag goes to RtcManager and to the engine; the engine gets
          // default BeautyOptions.
          RtcManager.setBeautyEffectOptions(status)
          val option = BeautyOptions()
          setBeautyEffectOptions(status, option)
          Logger.d(
              tag,
              TextDecoder.decode("eksve irefpiJegiFieyx}A") + status
          )
          // 默认扬声器外放
          this@RtcLivePusher.setEnableSpeakerphone(true)
          // Audio profile and scenario come from AppConfig's priority and thread-count values,
          // passed in that order.
          this@RtcLivePusher.setAudioProfile(AppConfig.getPriority(), AppConfig.getThreadCount())
          Logger.i(
              tag,
              TextDecoder.decode("eyhmsTvsjmpiA") + AppConfig.getPriority() + "," + AppConfig.getThreadCount()
          )
          //跨频道
          this@RtcLivePusher.stopChannelMediaRelay()
        }
      } catch (e: Exception) {
        // Dropping the engine makes the check below report failure, just as if no engine had been
        // created.
        rtcEngine = null
        PushLog.e(tag, TextDecoder.decode("mrmx srIvvsv ") + e)
      }
      if (rtcEngine == null) {
        // Runs after initRtcEngine's own 5003 report, so a null engine from RtcManager gives two
        // 5003 callbacks. Both go only to the current callback, which is null before any
        // addCallBack.
        callback?.onFailed(5003, shiftChars("mrmx ivvsv"))
        result = -1
      }
      return result
    }
  }


  /**
   * True when the last face event had at least one rectangle. Written by onFacePositionChanged and
   * reset by init.
   */
  private var faceDetected = false

  override fun hasFace(): Boolean {
    return faceDetected
  }

  /**
   * 添加事件监听
   */
  @Suppress("SpellCheckingInspection")
  private val eventListener: RtcCallback = object : RtcCallback {

    // Runs only when a current callback exists. Maps engine errors to pusher codes: 109 and 110
    // give 5001, 17 gives 5006, 18 gives 5007, and any other code is offset by 10000, so error 2
    // becomes 10002.
    override fun onErrorOccurred(err: Int) {
      if (callback != null) {
        Logger.e(tag, LogFormats.appendInt("srIvvsv ", StringBuilder(), err))
        when (err) {
          109 -> {
            callback?.onFailed(5001)
          }
          110 -> {
            callback?.onFailed(5001)
          }
          17 -> {
            callback?.onFailed(5006)
          }
          18 -> {
            callback?.onFailed(5007)
          }
          else -> {
            callback?.onFailed(10000 + err)
          }
        }
      }
    }

    // Each time this event fires, it logs and reports failure 5002 with the same message.
    override fun onCameraReady() {
      val errString = TextDecoder.decode("srGsrrigxmsrPswx")
      postLogMessage(errString)
      callback?.onFailed(5002, TextDecoder.decode("srGsrrigxmsrPswx"))
    }


    // State and reason go to the callback unchanged; the formatted line is logged on the main
    // thread.
    override fun onConnectionStateChanged(state: Int, reason: Int) {
      if (callback != null) {
        val msg =
            Messages.twoInts("srGsrrigxmsrWxexiGlerkih0wxexiA", StringBuilder(), state, "0 viewsrA", reason)
        callback?.onConnectionStateChanged(state, reason)
        postLogMessage(msg)
      }
    }

    override fun onLocalStreamStats(bitrate: Int, frameRate: Int, quality: Int) {
    }

    // With no callback it returns before logging. Otherwise it logs, then forwards state and error
    // unchanged.
    override fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {
      val callback1 = callback ?: return
      postLogMessage(Messages.twoInts("psgepZmhisWxexiA", StringBuilder(), localVideoState, "0 ivvsvA", error))
      callback1.onLocalVideoStateChanged(localVideoState, error)
    }

    override fun onRemoteAudioStats(remoteAudioStats: IRtcEngineEventHandler.RemoteAudioStats) {
    }

    override fun onAudioPublishStateChanged(channel: String, oldState: Int, newState: Int, elapseSinceLastState: Int) {
    }

    // Only transitions are reported. A null or empty array means no face, and the callback fires
    // only when that differs from faceDetected. Example: faces, faces, empty gives two calls, true
    // then false. With no callback the flag is not updated either.
    override fun onFacePositionChanged(
        imageWidth: Int,
        imageHeight: Int,
        vecRectangle: Array<IRtcEngineEventHandler.AgoraFacePositionInfo>?
    ) {
      if (callback != null) {
        val faceChanged = !vecRectangle.isNullOrEmpty()
        if (faceDetected != faceChanged) {
          faceDetected = faceChanged
          callback!!.onFacePositionChanged(imageWidth, imageHeight, faceChanged)
        }
      }
    }

    override fun onEngineReset() {
    }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
      // Notifies every registered callback, not only the current one. An exception from one
      // callback is logged and ends the loop, so later callbacks miss that event.
      for (callback in callbacks) {
        try {
          callback.onUserMuteVideo(uid, muted)
        } catch (e: Exception) {
          LogFormats.logException("hu1wigyvmx}JsvIegl ivvsv ", StringBuilder(), e, TextDecoder.decode("|lw1psk"))
          break
        }
      }
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {

    }


    override fun onVideoPublishStateChanged(
        source: Constants.VideoSourceType, channel: String,
        oldState: Int, newState: Int, elapseSinceLastState: Int
    ) {
    }


    // Missing stats are sent as zeros. The fourth value is always 0 and the fifth carries
    // frozenRate, tagged with MetricBuffer.DOMAIN_PREFIX.
    override fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {
      val rxKBitRate = stats?.receivedBitrate?:0
      val rendererOutputFrameRate = stats?.rendererOutputFrameRate?:0
      val frozenRate = stats?.frozenRate?:0
      callback?.onRtcAudioVideoStats(MetricBuffer.DOMAIN_PREFIX, rxKBitRate, rendererOutputFrameRate, 0, frozenRate)
    }


    // Sends sent bitrate, sent frame rate, 0 and encoded bitrate under SERVICE_PREFIX. Any null
    // value becomes 0, and nothing is sent without a callback.
    override fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?) {
      if (callback != null) {
        val txKBitRate = stats?.sentBitrate?:0
        val encodeFrameRate = stats?.sentFrameRate?:0
        val encodeKBitRate = stats?.encodedBitrate
        callback?.onRtcAudioVideoStats(MetricBuffer.SERVICE_PREFIX, txKBitRate, encodeFrameRate, 0, encodeKBitRate?:0)
      }
    }

    // Null stats are ignored. Traffic bytes go to GazeReporter on every event, even with no
    // callback, tagged LIVE when video is enabled and VOICE_CHAT otherwise. A null channel name is
    // sent as empty.
    override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {
      stats ?: return
      GazeReporter.reportCallEvent(channelName.orEmpty(), stats.txBytes, stats.rxBytes,
        if (commonConfig.enableVideo) ChannelScene.LIVE else ChannelScene.VOICE_CHAT)
      if (callback != null && stats != null) {
        callback!!.onRtcStats(
            stats.cpuAppUsage,
            stats.memoryAppUsageRatio,
            stats.memoryTotalUsageRatio
        )
      }

    }

    override fun onNetworkTypeChanged(type: Int) {

    }

    // Logs and reports success code 12 with the uid. The handlers below that report codes 13 and
    // 14 follow the same pattern.
    override fun onLastMileProgress(uid: Int, elapsed: Int) {
      if (callback != null) {
        val msg = Messages.twoInts("srYwivNsmrih0ymhA", StringBuilder(), uid, "0ipetwihA", elapsed)
        postLogMessage(msg)
        callback?.onSuccess(12, uid)
      }
    }

    // A null speakers array returns before the callback is reached, so no volume update is sent.
    override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
      callback?.onAudioVolumeIndication(speakers ?: return, totalVolume)
    }


    override fun onLeaveChannel() {
    }

    override fun onRemoteStreamStatus(uid: Int, state: Int) {
      if (callback != null) {
        val msg = Messages.twoInts("srYwivSjjpmri0ymhA", StringBuilder(), uid, "0viewsrA", state)
        postLogMessage(msg)
        callback?.onSuccess(13, uid)
      }
    }

    override fun onJoinStarted() {
    }

    override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
      callback?.onAudioMixingStateChanged(state, errorCode)
    }

    override fun onAudioRouteChanged(uid: Int, width: Int, height: Int, elapsed: Int) {
      if (callback != null) {
        val msg = Messages.twoInts("srJmvwxViqsxiZmhisHigshih0ymhA", StringBuilder(), uid, "0ipetwihA", elapsed)
        postLogMessage(msg)
        callback?.onSuccess(14, uid)
      }
    }

    override fun onMediaSettingsChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
    }

    override fun onConnectionLost() {
    }

    override fun onEngineStopped() {
    }

    override fun onPublishStopped() {
    }

    override fun onWarningCode(warn: Int) {
    }

    override fun onRoleChanged(quality: Int) {
    }

    // Appends the source string after the two formatted ints and posts the log; nothing is
    // forwarded to the callback.
    override fun onRejoinResult(source: String, state: Int, error: Int) {
      if (callback != null) {
        val builder = StringBuilder()
        Appends.appendTwoInts("srVxqtWxvieqmrkWxexiGlerkih0wxexiA", builder, state, "0 ivvGshiA", error)
        postLogMessage(builder.append(TextDecoder.decode("0yvpA")).append(source).toString())
      }
    }

    override fun onPlayoutDelay(state: Int, error: Int) {
      if (callback != null) {
        postLogMessage(Messages.twoInts("srPsgepEyhmsWxexiGlerkihA", StringBuilder(), state, "0 ivvsvA", error))
      }
    }

    // With a callback, it logs and reports success code 6 with elapseSinceLastState and the
    // warning text. With or without a callback, it then mutes all remote video and sets face
    // detection from commonConfig.enableFaceDetect, the value last written by init or
    // updateConfig.
    override fun onTokenWarning(warn: String?, elapseSinceLastState: Int, reason: Int) {
      if (callback != null) {
        val msg = Messages.twoInts("srNsmrGlerrip0ymhA", StringBuilder(), elapseSinceLastState, "0ipetwihA", reason)
        postLogMessage(msg)
        callback?.onSuccess(6, elapseSinceLastState, warn ?: TextDecoder.decode(""))
      }
      muteAllRemoteVideoStreams(true)
      enableFaceDetection(commonConfig.enableFaceDetect)
    }

    override fun onStreamResumed() {
    }

    // Logs and reports success code 9, only when a callback exists.
    override fun onStreamPaused() {
      if (callback != null) {
        val errString = shiftChars("srPieziGlerrip")
        postLogMessage(errString)
        callback?.onSuccess(9)
      }
    }

    override fun onStreamRenewal(uid: Int, state: Int) {

    }

    override fun onSubscribeUpdated(uid: Int, oldState: Int, newState: Int) {

    }

    // Logs and forwards relay state changes even when no callback is set; the safe call simply
    // skips forwarding.
    override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
      val msg = Messages.twoInts("srGlerripQihmeVipe}WxexiGlerkih wxexiA", StringBuilder(), state, "0gshiA", code)
      postLogMessage(msg)
      callback?.onChannelMediaRelayStateChanged(state, code)
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
    }

  }

  /**
   * Recomputed on every access by decoding the same literal.
   */
  private val tag: String
    get() = TextDecoder.decode("hu1EksveTywliv")

  @Synchronized
  override fun onLifecycleChanged(event: Int) {
  }

  /**
   * Clears the current callback first, so events stop being forwarded, then stops preview and
   * unregisters the listener. The engine reference and the callbacks list are kept.
   */
  override fun release() {
    callback = null
    stopPreview()
    RtcManager.rtcRemoveCallback(eventListener)
    renderView = null
    Logger.d(tag, TextDecoder.decode("vipiewi"))
  }

  /**
   * Clears the current callback even when a different callback is removed. The other list entries
   * still receive onUserMuteVideo.
   */
  override fun removeCallBack(callback: ILiveCallback) {
    callbacks.remove(callback)
    this.callback = null
  }

  /**
   * 加入频道
   */
  @Synchronized
  override fun joinChannel(token: String): Int {
    // Stores the token so the overload below uses it; the reentrant lock allows the nested
    // synchronized call.
    this.token = token
    return joinChannel(true)
  }

  // mute
  override fun leaveMic(): Int {
    // leaveMic and takeMic only switch local audio capture off and on, returning -1 without an
    // engine.
    return rtcEngine?.enableLocalAudio(false) ?: -1
  }

  override fun takeMic(): Int {
    return rtcEngine?.enableLocalAudio(true) ?: -1
  }

  @Synchronized
  private fun initRtcEngine() {
    // Asks RtcManager for an engine bound to eventListener, and reports 5003 to the current
    // callback when none comes back.
    rtcEngine = RtcManager.rtcInit(eventListener)
    if (rtcEngine == null) {
      callback?.onFailed(5003, shiftChars("qVxgIrkmri mw rypp"))
    }
  }

  @Synchronized
  override fun joinChannel(autoSubscribe: Boolean): Int {
    val option = ChannelMediaOptions()
    option.autoSubscribeVideo = true
    option.autoSubscribeAudio = true
    // The parameter string is applied before the uid check, so it takes effect even when the join
    // is refused.
    rtcEngine?.setParameters(shiftChars("!&gli2eyhms2igls2gsrxvsp2wsps&>xvyi#"))
    val uid = this.uid
    if (uid == 0) {
      return -1
    }
    // Joins with the stored token, channel name and uid. A missing engine gives a null result,
    // which is returned as -1.
    val result = rtcEngine?.joinChannel(
        token,
        channelName,
        null,
        uid
    )
    PushLog.d(
        tag,
        TextDecoder.decode("nsmrGlerrip qGlerripReqiA") + channelName + TextDecoder.decode("0ymhA") +
            this.uid + TextDecoder.decode("0viwypxA") + result
    )
    return result ?: -1
  }

  /**
   * 退出频道
   */
  @Synchronized
  override fun leaveChannel(): Int {
    return rtcEngine?.leaveChannel() ?: -1
  }

  /**
   * 切换前后摄像头
   */
  @Synchronized
  override fun switchCamera(): Int {
    return rtcEngine?.switchCamera() ?: -1
  }


  /**
   * 开关扬声器
   */
  @Synchronized
  override fun setEnableSpeakerphone(enabled: Boolean): Int {
    return rtcEngine?.setEnableSpeakerphone(enabled) ?: -1
  }

  /**
   * 停止视频预览
   */
  @Synchronized
  override fun stopPreview(): Int {
    return rtcEngine?.stopPreview() ?: -1
  }

  /**
   * 开启视频预览
   */
  override fun startPreview(sourceType: Constants.VideoSourceType?): Int {
    // A null source type starts the engine's default preview; otherwise that source is previewed.
    // The result is logged in both cases.
    val ret =  if (sourceType == null) {
      rtcEngine?.startPreview()
    } else {
      rtcEngine?.startPreview(sourceType)
    } ?: -1
    ResultLog.log("wxevxTvizmi{A", StringBuilder(), ret, tag)
    return ret
  }

  /**
   * 更新频道配置
   */
  @Synchronized
  override fun updateConfig(config: LiveCommonConfig) {
    // Only updates the stored values and the commonConfig fields; it does not rejoin. The new
    // token and channel take effect on the next joinChannel. Requires init to have set
    // commonConfig.
    this.token = config.token
    channelName = config.channelName
    uid = config.uid
    commonConfig.channelName = config.channelName
    commonConfig.token = config.token
    commonConfig.enableFaceDetect = config.enableFaceDetect
  }

  /**
   * 设置本地音视频开关
   */
  @Synchronized
  override fun enableAudioVideo(type: Int, enable: Boolean): Int {
    // Type 1 selects video and any other value selects audio. Example: type 2 with enable false
    // calls disableAudio.
    return if (type == 1) {
      if (enable) {
        rtcEngine?.enableVideo()
      } else {
        rtcEngine?.disableVideo()
      }
    } else {
      if (enable) {
        rtcEngine?.enableAudio()
      } else {
        rtcEngine?.disableAudio()
      }
    } ?: -1
  }

  private fun postLogMessage(logMsg: String) {
    // Posts a PushLogTask carrying this pusher and the message to the main thread instead of
    // logging inline.
    mainHandler.post(PushLogTask(this, logMsg))
  }

  companion object {
    /**
     * Empties the container so it holds only the new view, sized to match its parent (-1). Only
     * FrameLayout and RelativeLayout receive the view: other container types end up empty, and a
     * null container is left untouched.
     */
    private fun addViewToContainer(view: View, container: ViewGroup?) {
      if (container != null) {
        //先移除之前有的再添加
        if (container.childCount > 0) {
          container.removeAllViews()
        }
        if (container is FrameLayout) {
          container.addView(view, FrameLayout.LayoutParams(-1, -1))
        } else if (container is RelativeLayout) {
          container.addView(view, RelativeLayout.LayoutParams(-1, -1))
        }
      }
    }

    // 可打印字符（33..127）循环移位还原
    private fun shiftChars(encoded: String): String {
      // Rotates each character in 33..127 back by 37 within a 94-character cycle and copies others
      // unchanged. Example: code 40 gives 40 - 37 = 3, then 3 % 94 = 3, plus 33 = 36.
      val chars = CharArray(encoded.length)
      for (index in encoded.indices) {
        var code = encoded[index].code
        if (code <= 127 && code >= 33) {
          code -= 37
          var shifted = code % 94
          // Kotlin's % keeps the dividend's sign, so a negative remainder is lifted into 0..93.
          // Example: code 34 gives -3, then 91, plus 33 = 124.
          if (shifted < 0) {
            shifted += 94
          }
          code = shifted + 33
        }
        chars[index] = code.toChar()
      }
      return String(chars)
    }
  }

  override fun resetSingleLive(container: ViewGroup?): Int {
    // Reapplies the encoder and capture settings, then builds the local render in the given
    // container or, when it is null, the stored one. It uses setupLocalVideoRender's default flags
    // and always returns 0.
    applyVideoEncoderConfig()
    setupLocalVideoRender(container ?: localContainer)
    return 0
  }

  /**
   * 设置远端(其他主播音视频画面)
   */
  override fun setupRemoteVideo(canvas: VideoCanvas): Int {
    val ret = rtcEngine?.setupRemoteVideo(canvas) ?: -1
    ResultLog.log("wixytViqsxiZmhisA", StringBuilder(), ret, tag)
    return ret
  }

  /**
   * 准备远端资源
   */
  override fun setRemoteVideoRender(uid: Int, container: ViewGroup, disableEncode: Boolean): Int {
    val mTextureView: View
    // disableEncode picks a TextureView; otherwise an engine renderer view is placed on the media
    // overlay layer. The view replaces anything in the container, and the canvas binds it to uid
    // with render mode 1.
    if (disableEncode) {
      mTextureView = RtcEngine.CreateTextureView(container.context)
    } else {
      val rendererView = RtcEngine.CreateRendererView(container.context)
      mTextureView = rendererView
      rendererView?.setZOrderMediaOverlay(true)
    }
    addViewToContainer(mTextureView, container)
    val canvas = VideoCanvas(mTextureView, 1, uid)
    return rtcEngine?.setupRemoteVideo(canvas) ?: -1
  }

  /**
   * 初始化本地display控件
   */
  override fun setupLocalVideoRender(
      container: ViewGroup?, disableEncode: Boolean,
      forceInit: Boolean
  ): Int {
    // Rebuilds only when the container changed or forceInit is set; for the same container it
    // returns 0 without touching the engine. A null container clears localContainer and returns
    // -1.
    if (container != localContainer || forceInit) {
      localContainer = container

      var ret = -1
      if (container != null) {
        renderView = createRenderView(disableEncode)
        addViewToContainer(renderView!!, container)
        val canvas = VideoCanvas(renderView, 1, uid)
        ret = rtcEngine?.setupLocalVideo(canvas) ?: -1
      }
      return ret
    } else {
      Logger.d(tag, TextDecoder.decode("WixytPsgepZmhisVirhiv {mxl weqi zmhis gsrxemriv0 mkrsvi2"))
      return 0
    }
  }

  /**
   * 准备本地资源
   */
  override fun setupLocalVideo(canvas: VideoCanvas): Int {
    val ret = rtcEngine?.setupLocalVideo(canvas) ?: -1
    ResultLog.log("wixytPsgepZmhisA", StringBuilder(), ret, tag)
    return ret
  }

  override fun createRenderView(disableEncode: Boolean): View {
    // Views are created on the application context, not on the container's context.
    val renderView: View = if (disableEncode) {
      RtcEngine.CreateTextureView(AppApplication.instance)
    } else {
      RtcEngine.CreateRendererView(AppApplication.instance)
    }
    if (!disableEncode) {
      // Only a SurfaceView gets the overlay z-order; a TextureView is returned as created.
      if (renderView is SurfaceView) {
        renderView.setZOrderMediaOverlay(true)
      }
    }
    return renderView
  }

  /**
   * 按等级设置视频编码配置
   */
  @Suppress("UNUSED_VARIABLE")
  override fun setVideoEncoderLevel(encoderLevel: Int): Int {
    val frameSpeed = AgoraVideoConfig.frameRate
    // fpsLevel falls back to 3 when the push config has no video config. AgoraVideoConfig turns
    // the level and fps level into an encoder configuration, whose size is logged before it is
    // applied.
    val fpsLevel = pushConfig.videoConfig?.fpsLevel ?: 3
    val config = AgoraVideoConfig.buildEncoderConfig(encoderLevel, fpsLevel)
    val builder = StringBuilder()
    builder.append(TextDecoder.decode("irgshiv gsrjmk>{A"))
    Appends.appendValue(builder, config.dimensions?.width, "0{A")
    Logger.i(
        tag,
        builder.append(config.dimensions?.height).toString()
    )
    return rtcEngine?.setVideoEncoderConfiguration(config) ?: -1
  }

  override fun startChannelMediaRelay(
      srcChannelName: String,
      destChannelName: String,
      destToken: String,
      container: ViewGroup
  ): Int {
    Logger.i(tag, TextDecoder.decode("nsmrGlerrip qGlerripReqiA") + channelName)
    // Returns -1 when the source channel name or the destination token is empty; the destination
    // channel name is not checked.
    if (TextUtils.isEmpty(srcChannelName) || TextUtils.isEmpty(destToken)
    ) {
      Logger.e(tag, TextDecoder.decode("nsmrGlerrip mkrsvih0xsoir mw iqtx}"))
      return -1
    }
    val channelMedia = ChannelMediaInfo(channelName, srcChannelName, 0)
    val config = ChannelMediaRelayConfiguration()
    config.setSrcChannelInfo(channelMedia)
    // The destination uses the user uid from UserRepository, not the uid stored by init.
    val uid = UserRepository.getUidInt()
    config.setDestChannelInfo(
        destChannelName,
        ChannelMediaInfo(destChannelName, destToken, uid)
    )
    val ret = rtcEngine?.startOrUpdateChannelMediaRelay(config)
    Logger.d(tag, TextDecoder.decode("wxevxGlerripQihmeVipe}A") + ret)
    // Runs whatever the relay result: the encoder goes to level 3 and the local render moves to
    // the given container.
    setVideoEncoderLevel(3)
    setupLocalVideoRender(container)
    return ret ?: -1
  }

  /**
   * 关闭跨频道
   */
  override fun stopChannelMediaRelay(): Int {
    return rtcEngine?.stopChannelMediaRelay() ?: -1
  }

  /**
   * 开启/关闭 其他主播视频画面
   */
  override fun muteRemoteVideoStream(uid: Int, muted: Boolean): Int {
    return rtcEngine?.muteRemoteVideoStream(uid, muted) ?: -1
  }


  @Suppress("DEPRECATION")
  private fun applyVideoEncoderConfig() {
    // The encoder config comes from the push config. The camera capture format uses its size and
    // frame rate, falling back to 640x480 at 15 fps when the config or its dimensions are missing.
    val config = pushConfig.videoConfig?.config
    rtcEngine?.setVideoEncoderConfiguration(config)
    Logger.i(tag, TextDecoder.decode("wixWmrkpiErglsvZmhisIrgshiv {mhxlA") + config?.dimensions?.width)
    val videoWidth = config?.dimensions?.width ?: 640
    val videoHeight = config?.dimensions?.height ?: 480
    val videoFrameRate = config?.frameRate ?: 15
    val configuration =
      CameraCapturerConfiguration(
        CameraCapturerConfiguration.CaptureFormat(
          videoWidth,
          videoHeight,
          videoFrameRate,
        ),
      )
    rtcEngine?.setCameraCapturerConfiguration(configuration)
  }

  override fun setAudioProfile(profile: Int, scenario: Int): Int {
    return rtcEngine?.setAudioProfile(profile, scenario) ?: -1
  }

  @Synchronized
  override fun startPreview(mirror: Boolean): Int {
    // On Android 15 or later with mirroring, local video is switched off and then on before
    // preview. In every case local video is enabled before the preview starts.
    if (RtcManager.isAndroid15OrLater() && mirror) {
      rtcEngine?.enableLocalVideo(false)
    }
    rtcEngine?.enableLocalVideo(true)
    return rtcEngine?.startPreview() ?: -1
  }

  override fun muteRemoteAudioStream(uid: Int, mute: Boolean): Int {
    Logger.d(
        tag,
        TextDecoder.decode("qyxiViqsxiEyhmsWxvieq0ymhA") + uid + TextDecoder.decode("0qyxihA") + mute
    )
    return rtcEngine?.muteRemoteAudioStream(uid, mute) ?: -1
  }

  @Synchronized
  override fun muteLocalAudioStream(mute: Boolean): Int {
    return rtcEngine?.muteLocalAudioStream(mute) ?: -1
  }

  override fun muteAllRemoteAudioStreams(mute: Boolean): Int {
    return rtcEngine?.muteAllRemoteAudioStreams(mute) ?: -1
  }

  override fun enableLocalVideo(enable: Boolean): Int {
    return rtcEngine?.enableLocalVideo(enable) ?: -1
  }

  override fun muteLocalVideoStream(mute: Boolean): Int {
    // When ConfigHolder reports local video as disabled, it returns 0 without calling the engine,
    // so callers see success.
    if (ConfigHolder.isLocalVideoDisabled()) {
      Logger.d(tag, TextDecoder.decode("qyxiPsgepZmhisWxvieq ivvsv0mr geppmrk"))
      return 0
    }
    FlagLog.log("qyxiPsgepZmhisWxvieq0mwQyxiA", StringBuilder(), mute, tag)
    return rtcEngine?.muteLocalVideoStream(mute) ?: -1
  }

  @Synchronized
  override fun setLogger(logger: IPushLog) {
    // Routes PushLog output to the given logger, then logs through it.
    PushLog.setLog(logger)
    PushLog.d(tag, TextDecoder.decode("wixPskkiv"))
  }

  override fun setMediaVolumeInHeadSet(type: String): Int {
    // Builds a parameter prefix from the first 38 characters of the literal. Only characters in
    // 33..127 are transformed through DB.hW, with negatives wrapped by 94; then type and a closing
    // brace are appended.
    val engine = rtcEngine ?: return -1
    val encoded = "!&gli2eyhms2ywiQihmeZspyqiMrLiehWix&> "
    val chars = CharArray(38)
    for (index in 0 until 38) {
      var code = encoded[index].code
      if (code <= 127 && code >= 33) {
        var shifted = DB.hW(code, 33, 4, 94)
        if (shifted < 0) {
          shifted += 94
        }
        code = shifted + 33
      }
      chars[index] = code.toChar()
    }
    return engine.setParameters(String(chars) + type + "}")
  }

  @Synchronized
  override fun adjustRecordingSignalVolume(volume: Int): Int {
    return rtcEngine?.adjustRecordingSignalVolume(volume) ?: -1
  }

  override fun startAudioMixing(
      filePath: String?,
      loopback: Boolean,
      replace: Boolean,
      cycle: Int,
      startPos: Int
  ): Int {
    var ret = -1
    // A null or empty path returns -1 without touching the engine. The engine receives loopback,
    // cycle and a start position of 0.
    if (!filePath.isNullOrEmpty()) {
      ret = rtcEngine?.startAudioMixing(filePath, loopback, cycle, 0) ?: -1
      Logger.i(tag, TextDecoder.decode("wxevxEyhmsQm|mrk> ") + filePath + TextDecoder.decode("0 viwypx>") + ret)
    }

    return ret
  }

  override fun resumeAudioMixing(): Int {
    val ret = rtcEngine?.resumeAudioMixing() ?: -1
    ResultLog.log("viwyqiEyhmsQm|mrk> viwypx>", StringBuilder(), ret, tag)
    return ret
  }

  override fun pauseAudioMixing(): Int {
    val ret = rtcEngine?.pauseAudioMixing() ?: -1
    ResultLog.log("teywiEyhmsQm|mrk0 viwypx>", StringBuilder(), ret, tag)
    return ret
  }

  override fun setDropFirstFrameCount(count: Int): Int {
    // The drop count is spliced into the parameter string. The return value only tells whether an
    // engine exists, not whether the parameter was accepted.
    rtcEngine?.setParameters(shiftChars("!&gli2zmhis2irgshiv2hvstcjveqicgsyrx&> ") + count + "}")
    Logger.d(tag, TextDecoder.decode("wix hvstcjveqicgsyrx ") + count + " " + (rtcEngine?.let { 0 } ?: -1))

    return rtcEngine?.let {
      0
    } ?: -1
  }

  @Synchronized
  override fun playEffect(
      soundId: Int,
      filePath: String,
      loopCount: Int,
      pitch: Double,
      pan: Double,
      gain: Double,
      publish: Boolean,
      pitchType: Int
  ): Int {
    // Returns -1 when either the engine or its effect manager is missing.
    val ret = rtcEngine?.audioEffectManager?.playEffect(
        soundId, filePath, loopCount, pitch, pan, gain, publish, pitchType
    )
    Logger.d(tag, TextDecoder.decode("hu1vmrk tpe}IjjigxA") + ret)
    return ret ?: -1
  }

  @Synchronized
  override fun stopEffect(soundId: Int): Int {
    val ret = rtcEngine?.audioEffectManager?.stopEffect(soundId)
    Logger.d(
        tag,
        TextDecoder.decode("hu1vmrk wxstIjjigxA") + soundId + TextDecoder.decode("0viwypxA") + ret
    )
    return ret ?: -1
  }

  override fun stopAllEffects(): Int {
    val ret = rtcEngine?.audioEffectManager?.stopAllEffects()
    Logger.d(tag, TextDecoder.decode("hu1vmrk wxstEppIjjigxwA") + ret)
    return ret ?: -1
  }

  override fun adjustAudioMixingVolume(volume: Int): Int {
    val ret = rtcEngine?.adjustAudioMixingVolume(volume) ?: -1
    Logger.i(
        tag,
        Messages.twoInts("ehnywxEyhmsQm|mrkZspyqi> ", StringBuilder(), volume, "0 viwypx>", ret)
    )
    return ret
  }

  override fun adjustAudioMixingPublishVolume(volume: Int): Int {
    val ret = rtcEngine?.adjustAudioMixingPublishVolume(volume) ?: -1
    ResultLog.log("ehnywxEyhmsQm|mrkTyfpmwlZspyqi> viwypx>", StringBuilder(), ret, tag)
    return ret
  }

  override fun muteAllRemoteVideoStreams(mute: Boolean): Int {
    // Also called with true by onTokenWarning; the result is logged before it is returned.
    val ret = rtcEngine?.muteAllRemoteVideoStreams(mute) ?: -1
    ResultLog.log("qyxiEppViqsxiZmhisWxvieqwA", StringBuilder(), ret, tag)
    return ret
  }

  override fun enableFaceDetection(enabled: Boolean): Int {
    // Also driven by onTokenWarning with commonConfig.enableFaceDetect; face results come back
    // through onFacePositionChanged.
    val ret = rtcEngine?.enableFaceDetection(enabled)
    PushLog.i(tag, TextDecoder.decode("irefpiJegiHixigxmsrA") + ret)
    return ret ?: -1
  }
}
