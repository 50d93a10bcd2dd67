/*
 * Receives the engine events this handler overrides, logs some of them, and relays them to the
 * callbacks kept in listeners. Every override except onAudioRouteChanged follows the same pattern:
 * it calls the base handler in most cases, sometimes builds and logs a message with the appender
 * helpers, and then walks listeners in insertion order, invoking one RtcCallback method per entry.
 * A failure inside that loop is caught and logged with a fixed tag, and it ends delivery of that
 * event only. The next event starts again at the first entry. The list is the only state, and this
 * class reads it but never changes it.
 */
package app.config8;

import logging.ErrorLogHelper;
import app.account.LongFieldAppender;
import format.StringFieldAppender;
import labels.MapFieldAppender;
import logging.Logger;
import app.strings.ReviewConfig;
import unnamed.IndexedLogHelper;
import unnamed.StringHelper;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Forwards engine events to every registered callback. Dispatching of an event stops
 * at the first callback that throws; the failure is logged.
 */
public final class RtcEventDispatcher extends IRtcEngineEventHandler {
    /**
     * A public raw list that registering code fills. Entries are cast to RtcCallback only at
     * dispatch time, so an element of another type shows up there as a ClassCastException, which
     * is handled like a callback failure. No locking surrounds iteration. If the list changes
     * while an event is being delivered and the loop goes on, the next call to next() throws
     * ConcurrentModificationException, which is also caught and ends the loop.
     */
    public final ArrayList listeners = new ArrayList<>();

    /**
     * Worked case of the shared loop: with listeners [a, b, c] where b throws, a runs, b's
     * exception is logged, c is skipped for this event, and the base handler has already run
     * because super is called first.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onAudioEffectFinished(int i) {
        super.onAudioEffectFinished(i);
        // A fresh iterator per event means delivery always restarts from the first registered
        // entry. ArrayList keeps duplicates, so a callback added twice is invoked twice per event.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            // Both it.next() and the cast sit inside the try, so a wrong element type or a
            // concurrent change is reported exactly like an exception thrown by the callback
            // itself.
            try {
                ((RtcCallback) it.next()).onRoleChanged(i);
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                // The error helper receives a constant prefix, an empty builder, the caught
                // exception and the tag fetched on the previous line.
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                // Leaving the loop instead of continuing means one failing callback hides this
                // event from every callback after it in the list.
                break;
            }
        }
    }

    /**
     * Both state values pass through in the order received. Nothing is logged for this event, so a
     * failing listener leaves only the error record.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onAudioMixingStateChanged(int i, int i2) {
        super.onAudioMixingStateChanged(i, i2);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            // Only Exception is caught. An Error thrown by a callback is not handled here and
            // propagates out of this method to whoever invoked the handler.
            try {
                ((RtcCallback) it.next()).onAudioMixingStateChanged(i, i2);
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * Logging comes before dispatch, so the event is recorded even when a listener throws.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onAudioPublishStateChanged(String str, int i, int i2, int i3) {
        super.onAudioPublishStateChanged(str, i, i2, i3);
        Logger logger = Logger.INSTANCE;
        String decodeString = ReviewConfig.decodeString("hu1VxgIrkmriIzirxLerhpivTvs|}");
        // Both appender helpers write into this one builder in call order. The string argument and
        // the first int go in first, then the second and third ints, so swapping the two helper
        // calls would reorder the message.
        StringBuilder sb = new StringBuilder();
        StringFieldAppender.appendEncoded("eyhms tyfpmwl glerki glerrip>", sb, str, "0sphWxexi>", i);
        MapFieldAppender.appendLabeled("0ri{Wxexi>", sb, i2, "0ipetwih>", i3);
        // A single space is appended before the text is taken and written at info level under the
        // tag fetched above.
        Logger.info(decodeString, sb.append(' ').toString());
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onAudioPublishStateChanged(str, i, i2, i3);
            } catch (Exception e) {
                Logger logger2 = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * Only logs the route value. There is no listener loop, so registered callbacks are not told
     * about route changes by this handler.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onAudioRouteChanged(int i) {
        super.onAudioRouteChanged(i);
        Logger logger = Logger.INSTANCE;
        String decodeString = ReviewConfig.decodeString("hu1VxgIrkmriIzirxLerhpivTvs|}");
        // The helper gets the label, a new builder, the route value and the tag, and no other log
        // call follows in this method.
        StringHelper.appendAndLog("eyhms vsyxmrk>", new StringBuilder(), i, decodeString);
    }

    /**
     * All five arguments go into the log message. The listener method that follows takes no
     * arguments, so listeners learn only that the event fired.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onAudioSubscribeStateChanged(String str, int i, int i2, int i3, int i4) {
        super.onAudioSubscribeStateChanged(str, i, i2, i3, i4);
        Logger logger = Logger.INSTANCE;
        String decodeString = ReviewConfig.decodeString("hu1VxgIrkmriIzirxLerhpivTvs|}");
        StringBuilder sb = new StringBuilder();
        StringFieldAppender.appendEncoded("eyhms wyfwgvmfi glerki glerrip>", sb, str, "0ymh>", i);
        MapFieldAppender.appendLabeled("0sphWxexi>", sb, i2, "0ri{Wxexi>", i3);
        // The fifth argument is appended after a label fetched from ReviewConfig, once the two
        // helpers have written the first four values.
        Logger.info(decodeString, sb.append(ReviewConfig.decodeString("0ipetwih>")).append(i4).append(' ').toString());
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onEngineReset();
            } catch (Exception e) {
                Logger logger2 = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * The engine's array is handed to every listener as the same reference with no copy made here,
     * so a listener that changes its elements changes what later listeners see.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfoArr, int i) {
        super.onAudioVolumeIndication(audioVolumeInfoArr, i);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onAudioVolumeIndication(audioVolumeInfoArr, i);
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onChannelMediaRelayStateChanged(int i, int i2) {
        super.onChannelMediaRelayStateChanged(i, i2);
        Logger logger = Logger.INSTANCE;
        // The result of LongFieldAppender.format is passed directly as the message, containing the
        // first argument and then the second.
        Logger.info(ReviewConfig.decodeString("hu1VxgIrkmriIzirxLerhpivTvs|}"), LongFieldAppender.format("srGlerripQihmeVipe}WxexiGlerkih wxexiA", new StringBuilder(), i, "0gshiA", i2));
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onChannelMediaRelayStateChanged(i, i2);
            } catch (Exception e) {
                Logger logger2 = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * The engine supplies no data for this event. Each listener is invoked with no arguments after
     * the base handler runs.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onConnectionLost() {
        super.onConnectionLost();
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onCameraReady();
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * The two codes are forwarded unchanged and nothing is logged. With an empty list the loop
     * body never runs and only the base call takes effect.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onConnectionStateChanged(int i, int i2) {
        super.onConnectionStateChanged(i, i2);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onConnectionStateChanged(i, i2);
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * The code is logged at error level before any listener runs, concatenated onto a label from
     * ReviewConfig, so it stays in the log even if dispatch stops early.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onError(int i) {
        super.onError(i);
        Logger logger = Logger.INSTANCE;
        Logger.error(ReviewConfig.decodeString("hu1VxgIrkmriIzirxLerhpivTvs|}"), ReviewConfig.decodeString("srIvvsv ivvA") + i);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onErrorOccurred(i);
            } catch (Exception e) {
                Logger logger2 = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * The two ints and the face array are relayed as given. Nothing here checks the array, so a
     * null from the engine reaches listeners as null.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onFacePositionChanged(int i, int i2, IRtcEngineEventHandler.AgoraFacePositionInfo[] agoraFacePositionInfoArr) {
        super.onFacePositionChanged(i, i2, agoraFacePositionInfoArr);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onFacePositionChanged(i, i2, agoraFacePositionInfoArr);
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * The source type and the three ints go only to the base handler. Each listener receives a
     * call with no arguments.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onFirstLocalVideoFrame(Constants.VideoSourceType videoSourceType, int i, int i2, int i3) {
        super.onFirstLocalVideoFrame(videoSourceType, i, i2, i3);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onLeaveChannel();
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * The source type and the int are consumed only by the base handler. Listeners get a
     * no-argument call.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onFirstLocalVideoFramePublished(Constants.VideoSourceType videoSourceType, int i) {
        super.onFirstLocalVideoFramePublished(videoSourceType, i);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onConnectionLost();
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * Only the first argument is written to the log. Both arguments reach listeners in their
     * original order.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onFirstRemoteAudioDecoded(int i, int i2) {
        super.onFirstRemoteAudioDecoded(i, i2);
        Logger logger = Logger.INSTANCE;
        String decodeString = ReviewConfig.decodeString("hu1VxgIrkmriIzirxLerhpivTvs|}");
        StringHelper.appendAndLog("srJmvwxViqsxiEyhmsHigshih ymh>", new StringBuilder(), i, decodeString);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onVideoSizeChanged(i, i2);
            } catch (Exception e) {
                Logger logger2 = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * Uses the same log-then-dispatch order as the decoded-audio event. The second argument
     * reaches listeners but not the log.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onFirstRemoteAudioFrame(int i, int i2) {
        super.onFirstRemoteAudioFrame(i, i2);
        Logger logger = Logger.INSTANCE;
        String decodeString = ReviewConfig.decodeString("hu1VxgIrkmriIzirxLerhpivTvs|}");
        StringHelper.appendAndLog("srJmvwxViqsxiEyhmsJveqi ymh>", new StringBuilder(), i, decodeString);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onStreamRenewal(i, i2);
            } catch (Exception e) {
                Logger logger2 = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onFirstRemoteVideoDecoded(int i, int i2, int i3, int i4) {
        super.onFirstRemoteVideoDecoded(i, i2, i3, i4);
        Logger logger = Logger.INSTANCE;
        String decodeString = ReviewConfig.decodeString("hu1VxgIrkmriIzirxLerhpivTvs|}");
        // Unlike the StringHelper calls, this helper is given the logger instance as well as the
        // tag. Only the first argument is logged, while all four are forwarded below.
        IndexedLogHelper.appendAndSendIndexed("srJmvwxViqsxiZmhisHigshih0ymhA", new StringBuilder(), i, logger, decodeString);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onAudioRouteChanged(i, i2, i3, i4);
            } catch (Exception e) {
                Logger logger2 = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * The log shows the first and fourth arguments. The middle two are forwarded to listeners but
     * never logged.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onFirstRemoteVideoFrame(int i, int i2, int i3, int i4) {
        super.onFirstRemoteVideoFrame(i, i2, i3, i4);
        Logger logger = Logger.INSTANCE;
        Logger.info(ReviewConfig.decodeString("hu1VxgIrkmriIzirxLerhpivTvs|}"), LongFieldAppender.format("srJmvwxViqsxiZmhisJveqi0ymhA", new StringBuilder(), i, "0ipetwihA", i4));
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onMediaSettingsChanged(i, i2, i3, i4);
            } catch (Exception e) {
                Logger logger2 = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * Reverses the usual order: listeners run first and the summary is logged afterwards. The size
     * appended at the end is read after the loop, so it counts the entries present then, including
     * any a listener added or removed. The summary is still written when a callback throws,
     * because the break only leaves the loop.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onJoinChannelSuccess(String str, int i, int i2) {
        // Held in a local so the log step reads the same list object that was just used for
        // dispatch.
        ArrayList arrayList = this.listeners;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onTokenWarning(str, i, i2);
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
        Logger logger2 = Logger.INSTANCE;
        String decodeString = ReviewConfig.decodeString("hu1VxgIrkmriIzirxLerhpivTvs|}");
        StringBuilder sb = new StringBuilder();
        StringFieldAppender.appendEncoded("srNsmrGlerripWyggiww glerripA", sb, str, "0ymhA", i);
        Logger.info(decodeString, sb.append(ReviewConfig.decodeString("0ipetwihA")).append(i2).append(ReviewConfig.decodeString(" qIzirxLerhpivw2wm~iA")).append(arrayList.size()).toString());
    }

    /**
     * A single quality value is relayed to listeners and no log entry is made.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onLastmileQuality(int i) {
        super.onLastmileQuality(i);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onWarningCode(i);
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * The stats object reaches only the base handler, and listeners are called without it. The
     * debug line is written after the loop, so it appears whether or not a listener failed.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onLeaveChannel(IRtcEngineEventHandler.RtcStats rtcStats) {
        super.onLeaveChannel(rtcStats);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onStreamPaused();
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
        Logger.INSTANCE.debug(ReviewConfig.decodeString("hu1VxgIrkmriIzirxLerhpivTvs|}"), ReviewConfig.decodeString("srPieziGlerrip"));
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onLocalAudioStateChanged(int i, int i2) {
        super.onLocalAudioStateChanged(i, i2);
        // The second argument is placed in the message before the first, while listeners receive
        // the two values in their original order. This record is written at debug level through
        // the instance.
        Logger.INSTANCE.debug(ReviewConfig.decodeString("hu1VxgIrkmriIzirxLerhpivTvs|}"), LongFieldAppender.format("srPsgepEyhmsWxexiGlerkih ivvsvA", new StringBuilder(), i2, "0wxexiA", i));
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onPlayoutDelay(i, i2);
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * The stats object is consumed only by the base handler. Each listener gets a no-argument
     * call.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onLocalAudioStats(IRtcEngineEventHandler.LocalAudioStats localAudioStats) {
        super.onLocalAudioStats(localAudioStats);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onEngineStopped();
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * After the base call the source type is dropped. Both the log line and the listener call
     * carry only the two ints, so listeners cannot tell sources apart from this event.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onLocalVideoStateChanged(Constants.VideoSourceType videoSourceType, int i, int i2) {
        super.onLocalVideoStateChanged(videoSourceType, i, i2);
        Logger logger = Logger.INSTANCE;
        Logger.info(ReviewConfig.decodeString("hu1VxgIrkmriIzirxLerhpivTvs|}"), LongFieldAppender.format("srPsgepZmhisWxexiGlerkih wxexiA", new StringBuilder(), i, "0viewsrA", i2));
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onLocalVideoStateChanged(i, i2);
            } catch (Exception e) {
                Logger logger2 = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * The source type stays with the base handler. Only the stats object is forwarded, and each
     * listener gets the same instance in turn.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onLocalVideoStats(Constants.VideoSourceType videoSourceType, IRtcEngineEventHandler.LocalVideoStats localVideoStats) {
        super.onLocalVideoStats(videoSourceType, localVideoStats);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onLocalVideoStats(localVideoStats);
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * The three ints are forwarded in the engine's order and are not logged.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onNetworkQuality(int i, int i2, int i3) {
        super.onNetworkQuality(i, i2, i3);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onLocalStreamStats(i, i2, i3);
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * The network type value passes straight through. Nothing is logged unless a listener fails.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onNetworkTypeChanged(int i) {
        super.onNetworkTypeChanged(i);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onNetworkTypeChanged(i);
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onRemoteAudioStateChanged(int i, int i2, int i3, int i4) {
        super.onRemoteAudioStateChanged(i, i2, i3, i4);
        // Only the first two arguments are logged, at debug level. None of the four reaches
        // listeners, whose method takes no arguments.
        Logger.INSTANCE.debug(ReviewConfig.decodeString("hu1VxgIrkmriIzirxLerhpivTvs|}"), LongFieldAppender.format("srViqsxiEyhmsWxexiGlerkih ymhA", new StringBuilder(), i, "0wxexiA", i2));
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onPublishStopped();
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * The same stats instance is passed to each listener in turn, and no log record is made.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats remoteAudioStats) {
        super.onRemoteAudioStats(remoteAudioStats);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onRemoteAudioStats(remoteAudioStats);
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onRemoteVideoStateChanged(int i, int i2, int i3, int i4) {
        super.onRemoteVideoStateChanged(i, i2, i3, i4);
        Logger logger = Logger.INSTANCE;
        String decodeString = ReviewConfig.decodeString("hu1VxgIrkmriIzirxLerhpivTvs|}");
        // The message is built in two steps on one builder: MapFieldAppender adds the first two
        // values, then StringHelper adds the third along with the tag. The first three values are
        // forwarded, and the fourth goes only to the base handler.
        StringBuilder sb = new StringBuilder();
        MapFieldAppender.appendLabeled("srViqsxiZmhisWxexiGlerkih0ymhA", sb, i, "0wxexiA", i2);
        StringHelper.appendAndLog("0viewsrA", sb, i3, decodeString);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onSubscribeUpdated(i, i2, i3);
            } catch (Exception e) {
                Logger logger2 = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * Each listener receives the engine's stats instance as is, and nothing is logged.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats remoteVideoStats) {
        super.onRemoteVideoStats(remoteVideoStats);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onRemoteVideoStats(remoteVideoStats);
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * There is no data to pass. Listeners get a no-argument call and nothing is logged.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onRequestToken() {
        super.onRequestToken();
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onJoinStarted();
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * The stats instance reaches the base handler first and then each listener unchanged.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onRtcStats(IRtcEngineEventHandler.RtcStats rtcStats) {
        super.onRtcStats(rtcStats);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onRtcStats(rtcStats);
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * The string and both ints are forwarded unchanged and in order, without logging.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onRtmpStreamingStateChanged(String str, int i, int i2) {
        super.onRtmpStreamingStateChanged(str, i, i2);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onRejoinResult(str, i, i2);
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * The string argument stays with the base handler. Each listener is invoked with no arguments.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onTokenPrivilegeWillExpire(String str) {
        super.onTokenPrivilegeWillExpire(str);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onStreamResumed();
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * Both values are logged at info level before dispatch. The base handler is not called from
     * this override.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onUserJoined(int i, int i2) {
        Logger logger = Logger.INSTANCE;
        Logger.info(ReviewConfig.decodeString("hu1VxgIrkmriIzirxLerhpivTvs|}"), LongFieldAppender.format("srYwivNsmrih ymhA", new StringBuilder(), i, "0ipetwihA", i2));
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onLastMileProgress(i, i2);
            } catch (Exception e) {
                Logger logger2 = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * The id and the boolean flag pass through as received, without logging.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onUserMuteAudio(int i, boolean z) {
        super.onUserMuteAudio(i, z);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onUserMuteAudio(i, z);
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * Mirrors the audio mute relay: both values are forwarded unchanged and nothing is logged.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onUserMuteVideo(int i, boolean z) {
        super.onUserMuteVideo(i, z);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onUserMuteVideo(i, z);
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * Goes straight to the listener loop, with no base call and no log record. Both ints are
     * forwarded in order.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onUserOffline(int i, int i2) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onRemoteStreamStatus(i, i2);
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }

    /**
     * This is the only override here that passes a VideoSourceType on to listeners. All five
     * arguments reach them unchanged, with no base call and no logging.
     */
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onVideoPublishStateChanged(Constants.VideoSourceType videoSourceType, String str, int i, int i2, int i3) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((RtcCallback) it.next()).onVideoPublishStateChanged(videoSourceType, str, i, i2, i3);
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String errorTag = ReviewConfig.decodeString("|lw1psk");
                ErrorLogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, errorTag);
                break;
            }
        }
    }
}
