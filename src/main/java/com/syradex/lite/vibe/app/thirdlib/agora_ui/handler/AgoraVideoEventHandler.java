/*
 * Receives video-call engine callbacks as a subclass of AgoraCallCallbacks and turns each one into
 * a log line, an optional callback invocation, an analytics event, or a stream-state post. Most
 * connection-level handlers follow one pattern. They log under logTag, invoke an inherited
 * callback field if it is non-null, then fill an AnalyticsTracker with the user id and call tag
 * and pass it to EventReporter. The local and remote stream-state handlers go through
 * reportLocalVideoError or reportRemoteVideoError instead. Those log and then call
 * reportChannelState, which decides local versus remote from the uid and writes into the shared
 * CounterStore.
 */
package com.syradex.lite.vibe.app.thirdlib.agora_ui.handler;

import strutil.ConcatHelper;

import strutil.ParamChain;

import tracking.CallTagParams;

import app.common.UserChecks;

import textformat.IntTextFormatter;

import builderutil.IntPairAppender;

import intformat.IntSuffixFormatter;

import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo;

import analytics.AnalyticsTracker;

import app.call.agora.AgoraCallCallbacks;

import app.ringer.CounterStore;

import app.annotation.Timeout;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import logging.Logger;

import logmessage.IntParam;

import text.IntPairFormatter;

import strings.StringTable;

import app.user.UserRepository;

import app.di.EventReporter;

public final class AgoraVideoEventHandler extends AgoraCallCallbacks {
    /**
     * Every Logger call in the class uses this tag. It is assigned once in the static initializer
     * below, so it is set before any handler can run.
     */
    public static final String logTag;

    /**
     * Both arguments go unchanged to AgoraCallCallbacks. This class declares no instance state, so
     * callExtraInfo, stateStore and the callback fields used below all come from the superclass.
     */
    public AgoraVideoEventHandler(String callExtrainfo_uid, CallExtraInfo callExtrainfo) {
        super(callExtrainfo_uid, callExtrainfo);
    }

    // Decodes the tag by rotating each printable ASCII character.
    static {
        char[] cs = new char[22];
        for (int i = 0; i < 22; i++) {
            int charAt = "EksveZmhisIzirxLerhpiv".charAt(i);
            // Only codes 33 to 127 are transformed; spaces and any other character are copied into
            // the array unchanged.
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                // A negative result from DB.hW is lifted by 94 so the offset falls back into the
                // 94-wide range before 33 is added.
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        logTag = new String(cs);
    }

    @Timeout(16)
    public final void onLocalVideoStreamEncodeFailure(int error, int channel_type, String log_info) {
        // Like every local stream-state handler here, this passes its three arguments straight to
        // reportLocalVideoError, which logs them and posts channel_type as the new state.
        reportLocalVideoError(error, channel_type, log_info);
    }

    @Timeout(10)
    public final void onVideoBannedByServer(int restriction, int time) {
        // IntPairFormatter joins the fixed text and both ints into one string on a fresh builder,
        // with restriction first and time second.
        String message = IntPairFormatter.format("srZmhisFerrihF}Wivziv wyggiww wxexi > ", new StringBuilder(), restriction, " viewsr> ", time);
        Logger.info(logTag, message);
        // Each callback field is read once into a local, so the null check and the invoke see the
        // same reference even if the field is reassigned in between; when it is null, the
        // notification is simply skipped.
        Function0<Unit> onError = this.onError;
        if (onError != null) {
            onError.invoke();
        }
        AnalyticsTracker clientErrorTracker = new AnalyticsTracker(StringTable.decodeString("geppcferrihcf}cwivziv"));
        clientErrorTracker.putParam(StringTable.decodeString("glexcmh"), getUserId());
        String tagKey = StringTable.decodeString("geppcxekcmh");
        // The nested helpers run innermost first, so putCallTag receives the tracker before
        // ParamChain does. The key returned by the outer call becomes the key under which time is
        // stored as a decimal string.
        clientErrorTracker.putParam(ParamChain.putAndNextKey("zmhis", clientErrorTracker, CallTagParams.putCallTag(this.callExtraInfo, clientErrorTracker, tagKey, "x}ti"), "viewsr"), String.valueOf(time));
        // Every analytics event in this class is sent with the same false and 3 arguments.
        EventReporter.report(clientErrorTracker, false, 3);
    }

    @Timeout(13)
    public final void onLocalVideoStreamDeviceNoPermission(int error, int channel_type, String log_info) {
        reportLocalVideoError(error, channel_type, log_info);
    }

    @Timeout(14)
    public final void onLocalVideoStreamDeviceBusy(int error, int channel_type, String log_info) {
        reportLocalVideoError(error, channel_type, log_info);
    }

    @Timeout(6)
    public final void onVideoUserOffline(int uid, int time) {
        String message = IntPairFormatter.format("srZmhisYwivSjjpmri wyggiww ymh > ", new StringBuilder(), uid, " viewsr> ", time);
        Logger.info(logTag, message);
        Function1<? super Integer, Unit> onCallStarted = this.onCallStarted;
        if (onCallStarted != null) {
            // The uid is autoboxed to Integer to match the Function1 signature.
            onCallStarted.invoke(uid);
        }
        AnalyticsTracker clientUidTracker = new AnalyticsTracker(StringTable.decodeString("geppcviqsxicywivcsjjpmri"));
        clientUidTracker.putParam(StringTable.decodeString("glexcmh"), getUserId());
        String tagKey = StringTable.decodeString("geppcxekcmh");
        clientUidTracker.putParam(ParamChain.putAndNextKey("zmhis", clientUidTracker, CallTagParams.putCallTag(this.callExtraInfo, clientUidTracker, tagKey, "x}ti"), "viewsr"), String.valueOf(time));
        EventReporter.report(clientUidTracker, false, 3);
    }

    @Timeout(15)
    public final void onLocalVideoStreamCaptureFailure(int error, int channel_type, String log_info) {
        reportLocalVideoError(error, channel_type, log_info);
    }

    @Timeout(25)
    public final void onRemoteVideoStateDecoding(int error, int channel_type, String log_info) {
        // Remote stream-state handlers share reportRemoteVideoError, so the first int is treated
        // as a uid and the second as the state to post.
        reportRemoteVideoError(error, channel_type, log_info);
    }

    @Timeout(12)
    public final void onLocalVideoStreamFailure(int error, int channel_type, String log_info) {
        reportLocalVideoError(error, channel_type, log_info);
    }

    @Timeout(39)
    public final void onConnectionLost() {
        // The log text is built inline, not by StringTable. Each printable code has 37 subtracted,
        // is reduced modulo 94 with negatives wrapped, and is then offset by 33. For code 33 that
        // gives -4, wrapped to 90, giving 123.
        char[] cs = new char[16];
        for (int i = 0; i < 16; i++) {
            int charAt = "srGsrrigxmsrPswx".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        String message = new String(cs);
        Logger.info(logTag, message);
        // No analytics event is sent for this callback; only the log and onMuteChanged happen.
        Function0<Unit> onMuteChanged = this.onMuteChanged;
        if (onMuteChanged != null) {
            onMuteChanged.invoke();
        }
    }

    @Timeout(38)
    public final void onVideoJoinChannelResult(int error) {
        AnalyticsTracker clientErrorTracker = new AnalyticsTracker(StringTable.decodeString("geppcpsgepcnsmrcglerripcviwypx"));
        clientErrorTracker.putParam(StringTable.decodeString("glexcmh"), getUserId());
        String tagKey = StringTable.decodeString("geppcxekcmh");
        // This handler neither logs nor calls a callback. The error code goes in as an int through
        // IntParam, between the call-tag step and the final putParam.
        clientErrorTracker.putParam(IntParam.putAndNextKey(error, clientErrorTracker, CallTagParams.putCallTag(callExtraInfo, clientErrorTracker, tagKey, "viwypx"), "x}ti"), StringTable.decodeString("zmhis"));
        EventReporter.report(clientErrorTracker, false, 3);
    }

    @Timeout(2)
    public final void onVideoJoinChannelSuccess(String Log_info, int RTC_uid_User, int Islocal) {
        // The message holds the RTC uid, then Log_info, and IntSuffixFormatter appends Islocal
        // last and returns the finished string.
        String logInfo = IntSuffixFormatter.format(" xmqi > ",
                new StringBuilder().append(StringTable.decodeString("srZmhisNsmrGlerripWyggiww wyggiww ymh > ")).append(RTC_uid_User)
                .append(StringTable.decodeString(" glerrip> ")).append(Log_info), Islocal);
        Logger.info(logTag, logInfo);
        Function0<Unit> onCallEnded = this.onCallEnded;
        if (onCallEnded != null) {
            onCallEnded.invoke();
        }
        AnalyticsTracker clientErrorTracker = new AnalyticsTracker(StringTable.decodeString("geppcpsgepcnsmrcglerripcwyggiww"));
        clientErrorTracker.putParam(StringTable.decodeString("glexcmh"), getUserId());
        String tagKey = StringTable.decodeString("geppcxekcmh");
        // Islocal is recorded as its decimal string under the key returned by the ParamChain step.
        clientErrorTracker.putParam(ParamChain.putAndNextKey("zmhis", clientErrorTracker, CallTagParams.putCallTag(this.callExtraInfo, clientErrorTracker, tagKey, "x}ti"), "ipetwih"), String.valueOf(Islocal));
        EventReporter.report(clientErrorTracker, false, 3);
    }

    @Timeout(4)
    public final void onVideoLeaveChannel() {
        String message = StringTable.decodeString("srZmhisPieziGlerrip wyggiww");
        Logger.info(logTag, message);
        Function0<Unit> onReconnecting = this.onReconnecting;
        if (onReconnecting != null) {
            onReconnecting.invoke();
        }
        AnalyticsTracker clientErrorTracker = new AnalyticsTracker(StringTable.decodeString("geppcpsgepcpiezicglerrip"));
        clientErrorTracker.putParam(StringTable.decodeString("glexcmh"), getUserId());
        String tagKey = StringTable.decodeString("geppcxekcmh");
        // Unlike the other events, nothing is chained after the call tag, so the key returned by
        // putCallTag directly receives the decoded value.
        clientErrorTracker.putParam(CallTagParams.putCallTag(this.callExtraInfo, clientErrorTracker, tagKey, "x}ti"), StringTable.decodeString("zmhis"));
        EventReporter.report(clientErrorTracker, false, 3);
    }

    @Timeout(35)
    public final void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        StringBuilder builder = new StringBuilder();
        // One builder is shared. IntPairAppender adds uid and width, and IntPairFormatter then
        // adds height and elapsed and returns the whole text, so all four values land in that
        // order in one line.
        IntPairAppender.append("srJmvwxViqsxiZmhisJveqi wyggiww ymh > ", builder, uid, " {mhxl > ", width);
        String message = IntPairFormatter.format(" limklx > ", builder, height, " xmqi> ", elapsed);
        Logger.info(logTag, message);
        Function0<Unit> onUserJoined = this.onUserJoined;
        if (onUserJoined != null) {
            onUserJoined.invoke();
        }
        AnalyticsTracker clientErrorTracker = new AnalyticsTracker(StringTable.decodeString("geppcjmvwxcviqsxiczmhiscjveqi"));
        clientErrorTracker.putParam(StringTable.decodeString("glexcmh"), getUserId());
        String tagKey = StringTable.decodeString("geppcxekcmh");
        clientErrorTracker.putParam(CallTagParams.putCallTag(this.callExtraInfo, clientErrorTracker, tagKey, "x}ti"), StringTable.decodeString("zmhis"));
        EventReporter.report(clientErrorTracker, false, 3);
    }

    @Timeout(23)
    public final void onRemoteVideoStateStopped(int error, int channel_type, String log_info) {
        reportRemoteVideoError(error, channel_type, log_info);
    }

    @Timeout(33)
    public final void onVideoChannelUsers(int error, String log_info) {
        // This handler only logs; it sends no analytics event and invokes no callback.
        String message = IntTextFormatter.format("srZmhisGlerripYwivw wyggiww ywivw > ", new StringBuilder(), error, "  qwk > ", log_info);
        Logger.info(logTag, message);
    }

    @Timeout(26)
    public final void onRemoteVideoStateFrozen(int error, int channel_type, String log_info) {
        reportRemoteVideoError(error, channel_type, log_info);
    }

    @Timeout(11)
    public final void onLocalVideoStreamOk(int error, int channel_type, String log_info) {
        // Routed through the same local-error path as the failure handlers, so it also posts
        // channel_type as the local or remote state.
        reportLocalVideoError(error, channel_type, log_info);
    }

    @Timeout(24)
    public final void onRemoteVideoStateStarting(int error, int channel_type, String log_info) {
        reportRemoteVideoError(error, channel_type, log_info);
    }

    @Timeout(999)
    public final void onAudioMixingStateChanged(int mixingState, int errorCode) {
        String state_err_code = IntPairFormatter.format("srEyhmsQm|mrkWxexiGlerkih wxexi>", new StringBuilder(), mixingState, "0 viewsr>", errorCode);
        Logger.info(logTag, state_err_code);
        Function1 onVolumeIndicated = this.onVolumeIndicated;
        if (onVolumeIndicated != null) {
            // The field is a raw Function1, so mixingState is autoboxed and passed without a type
            // check at compile time.
            onVolumeIndicated.invoke(mixingState);
        }
    }

    @Timeout(37)
    public final void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        StringBuilder builder = new StringBuilder();
        IntPairAppender.append("srJmvwxViqsxiZmhisHigshih wyggiww ymh > ", builder, uid, " {mhxl > ", width);
        String message = IntPairFormatter.format(" limklx > ", builder, height, " xmqi> ", elapsed);
        Logger.info(logTag, message);
        Function0<Unit> onFirstFrame = this.onFirstFrame;
        if (onFirstFrame != null) {
            onFirstFrame.invoke();
        }
        AnalyticsTracker clientErrorTracker = new AnalyticsTracker(StringTable.decodeString("geppcjmvwxcviqsxiczmhiscjveqichigshih"));
        clientErrorTracker.putParam(StringTable.decodeString("glexcmh"), getUserId());
        String tagKey = StringTable.decodeString("geppcxekcmh");
        clientErrorTracker.putParam(CallTagParams.putCallTag(this.callExtraInfo, clientErrorTracker, tagKey, "x}ti"), StringTable.decodeString("zmhis"));
        EventReporter.report(clientErrorTracker, false, 3);
    }

    @Timeout(36)
    public final void onFacePositionChanged(int uid, int elapsed, int audioLevel) {
        Logger logger = Logger.INSTANCE;
        StringBuilder builder = new StringBuilder();
        IntPairAppender.append("srJegiTswmxmsrGlerkih wyggiww mqeki[mhxl > ", builder, uid, " 0 mqekiLimklx > ", elapsed);
        String message = IntSuffixFormatter.format("  gsyrx > ", builder, audioLevel);
        // This is the only handler that logs through Logger.INSTANCE.d rather than Logger.info.
        logger.d(logTag, message);
        Function1 onNetworkQualityChanged = this.onNetworkQualityChanged;
        if (onNetworkQualityChanged != null) {
            // Of the three ints, only audioLevel is passed to the callback; uid and elapsed appear
            // only in the log.
            onNetworkQualityChanged.invoke(audioLevel);
        }
    }

    @Timeout(27)
    public final void onRemoteVideoStateFailed(int error, int channel_type, String log_info) {
        reportRemoteVideoError(error, channel_type, log_info);
    }

    @Timeout(5)
    public final void onVideoUserJoined(int rtcNewUid, int elapsed) {
        String message = IntPairFormatter.format("srZmhisYwivNsmrih wyggiww ymh > ", new StringBuilder(), rtcNewUid, " xmqi> ", elapsed);
        Logger.info(logTag, message);
        Function1 onUidChanged = this.onUidChanged;
        if (onUidChanged != null) {
            // The new RTC uid is passed to onUidChanged before the analytics event is built.
            onUidChanged.invoke(rtcNewUid);
        }
        AnalyticsTracker clientErrorTracker = new AnalyticsTracker(StringTable.decodeString("geppcviqsxicywivcnsmrih"));
        clientErrorTracker.putParam(StringTable.decodeString("glexcmh"), getUserId());
        String tagKey = StringTable.decodeString("geppcxekcmh");
        clientErrorTracker.putParam(ParamChain.putAndNextKey("zmhis", clientErrorTracker, CallTagParams.putCallTag(this.callExtraInfo, clientErrorTracker, tagKey, "x}ti"), "ipetwih"), String.valueOf(elapsed));
        EventReporter.report(clientErrorTracker, false, 3);
    }

    @Timeout(1)
    public final void onVideoConnectionStateChanged(int video_error, int video_new_state) {
        AnalyticsTracker clientErrorTracker = new AnalyticsTracker(StringTable.decodeString("geppcgsrrigxmsrcwxexywcglerkih"));
        clientErrorTracker.putParam(StringTable.decodeString("glexcmh"), getUserId());
        String tagKey = StringTable.decodeString("geppcxekcmh");
        // Two IntParam steps are nested. video_error is handled first, right after the call tag,
        // then video_new_state, and the last returned key receives the decoded value.
        clientErrorTracker.putParam(IntParam.putAndNextKey(video_new_state, clientErrorTracker, IntParam.putAndNextKey(video_error, clientErrorTracker, CallTagParams.putCallTag(callExtraInfo, clientErrorTracker, tagKey, "wxexyw"), "viewsr"), "x}ti"), StringTable.decodeString("zmhis"));
        EventReporter.report(clientErrorTracker, false, 3);
    }

    public final void reportRemoteVideoError(int error, int channel_type, String log_info) {
        StringBuilder builder = new StringBuilder();
        // error is logged as the stream's uid and later used as the state key, while channel_type
        // is logged as the code and later posted as the new state.
        IntPairAppender.append(" viqsxi zmhis wxexi ymh mw > ", builder, error, " 0 gshi mw > ", channel_type);
        String message = ConcatHelper.appendAndBuild(" 0 qwk mw > ", builder, log_info);
        Logger.info(logTag, message);
        // Logging always happens before the store is touched, so the log line is written even if
        // reportChannelState throws.
        reportChannelState(error, channel_type);
    }

    public final void reportChannelState(int state_key, int new_state) {
        // The uid is compared as text because UserChecks.isSameUser and the store fields work with
        // strings.
        String uidText = String.valueOf(state_key);
        boolean isLocal;
        // Uid 0 or the current user's uid refers to the local stream.
        if (state_key != 0 && !UserChecks.isSameUser(UserRepository.INSTANCE, uidText)) {
            isLocal = false;
        } else {
            // For a local stream, the stored uid is replaced with UserRepository.getUid(), so uid
            // 0 is never written as a local uid. For example, with state_key 42 and a different
            // current user, the stream is remote and remoteUid becomes "42".
            uidText = UserRepository.getUid();
            isLocal = true;
        }
        // The store is taken from the inherited stateStore and mutated in place, so later calls
        // overwrite the uid, channelId and message left by earlier ones.
        CounterStore store = (CounterStore) stateStore.getValue();
        char[] cs = new char[0];
        String emptyMessage = new String(cs);
        if (isLocal) {
            // Only one of localUid and remoteUid changes per call; the other keeps its earlier
            // value.
            store.localUid = uidText;
        } else {
            store.remoteUid = uidText;
        }
        store.channelId = getUserId();
        // message is reset on every call to a zero-length string built from an empty char array.
        store.message = emptyMessage;
        if (isLocal) {
            // The state is posted only after the uid, channelId and message fields are written, so
            // readers of the store see the matching uid alongside the new state.
            CounterStore.postState(store.localState, new_state);
        } else {
            CounterStore.postState(store.remoteState, new_state);
        }
    }

    public final void reportLocalVideoError(int error, int channel_type, String log_info) {
        StringBuilder builder = new StringBuilder();
        // This mirrors reportRemoteVideoError apart from its fixed log text. Both end in
        // reportChannelState, so local handlers can still post to the remote state when the uid is
        // non-zero and not the current user's.
        IntPairAppender.append(" psgep zmhis wxexi ymh mw > ", builder, error, " 0 gshi mw > ", channel_type);
        String message = ConcatHelper.appendAndBuild(" 0 qwk mw > ", builder, log_info);
        Logger.info(logTag, message);
        reportChannelState(error, channel_type);
    }
}
