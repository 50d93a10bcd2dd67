/*
 * Implements the ChatApi call hooks. Accepting an incoming call marks tracking state, opens
 * CallActivity and sends an analytics event. Ending a call and updating its record pass fixed
 * video-call values to CallInfoBuilder and to a RandomCallBlock. User data is saved and read
 * through the UserInfoRepository singleton, and the class keeps no fields of its own. Its
 * suspending methods return COROUTINE_SUSPENDED to pause; getUserInfo keeps its progress in a
 * UserInfoContinuation, which re-enters the method on resume.
 */
package app.call3;

import analytics.AnalyticsTracker;

import app.activity.ActivityTracker2;
import logging.Logger;

import app.block.UserInfoRepository;

import app.bootstrap2.CallEndReason;
import app.bootstrap2.CallScene;
import app.bootstrap2.CallType;

import app.call.controller.CallActivity;

import app.call.report.CallInfoBuilder;

import app.camera.layout.CameraHelper;

import app.chat.service.ChatApi;

import app.core2.CallRecordApi;
import app.core2.RandomCallBlock;
import app.core2.TrackingState;

import app.live.room.activity.LiveRoomActivity;

import app.strings.ReviewConfig;

import call.CallInfo;

import com.syradex.lite.vibe.app.DatingApplication;
import com.syradex.lite.vibe.app.lib_commons.model.CallData;
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.CallUser;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

import java.util.LinkedHashMap;

import params.TrackerParams;

import qp5.mi;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.di.EventReporter;

import tags.TagRegistry;

public final class CallActions implements ChatApi {
    @Override
    public final int getRingTimeout() {
        return 40;
    }

    @Override
    public final void reportCallEnd(String sessionId, String userId, int callFrom, CallEndReason action, String useMixStream, Integer enablePk, CallExtraInfo extraInfo) {
        LinkedHashMap reports = CallInfoBuilder.reportMap;
        // Forwards the caller's values, with the call type fixed to VIDEO and the other flags and
        // the count set to constants.
        CallInfoBuilder.reportCall(sessionId, userId, callFrom, 0, CallType.VIDEO, action, false, true, useMixStream, enablePk, true, extraInfo);
    }

    @Override
    public final Object updateUserInfo(UserInfo user, Continuation<? super Unit> $completion) {
        Object saveUser = UserInfoRepository.INSTANCE.saveUser(user, $completion);
        // When the save suspends, the marker is passed up so the caller suspends too; otherwise
        // the repository's result is dropped and Unit is returned.
        if (saveUser == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return saveUser;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void acceptCall(CallInfo mCallInfo) {
        Logger.INSTANCE.info(ReviewConfig.decode("ZmhisGeppWivzmgiMqt"), ReviewConfig.decode("wxevx peyrgl egxmzmx}"));
        TrackingState current = TrackingState.instance;
        // Records the callee's uid on the shared TrackingState. mCallInfo, its user, extraInfo and
        // callData must all be non-null, because each is dereferenced without a check.
        TrackingState.getInstance().activeDetail = String.valueOf(mCallInfo.user.getUid());
        TrackingState instance = TrackingState.getInstance();
        String key = ReviewConfig.decode("GeppYwivEgxmzmx}cwxevxGepp7");
        CallExtraInfo extraInfo = mCallInfo.extraInfo;
        String callTagId = extraInfo.getCallTagId();
        // A missing call tag id is replaced with a decoded fallback before it is recorded; the
        // analytics event below still gets the raw, possibly null, value.
        if (callTagId == null) {
            callTagId = ReviewConfig.decode("");
        }
        instance.setStarted(key, callTagId, true);
        CallData data = mCallInfo.callData;
        String tag = CallActivity.TAG;
        // Opens the call screen from the application instance, using the live-room incoming-call
        // scene code.
        CallActivity.Companion.launchCall(DatingApplication.instance, true, mCallInfo.user, EventScene.LiveRoomIncomingCall.getSceneCode(), data, mCallInfo.extraInfo, false, 192);
        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decode("tywlcvssq"));
        // The nested TrackerParams.put calls run innermost first, each given the tracker, and the
        // value the outermost one returns is paired with the channel id.
        tracker.putParam(TrackerParams.put("peyrgl", tracker, TrackerParams.put("pmzicgepp", tracker, ReviewConfig.decode("x}ti"), "wxeki"), "glexcmh"), data.getChannelId());
        CallUser user = mCallInfo.user;
        tracker.putParam(ReviewConfig.decode("xevkixcymh"), user.getUid());
        tracker.putParam(ReviewConfig.decode("geppcxekcmh"), extraInfo.getCallTagId());
        EventReporter.Companion.report(tracker, false, 3);
    }

    @Override
    public final void updateCallRecord(CallRecordApi.Status mode, int timeout, String channelId, CallEndReason action, String loadingChannelId, CallScene callScene) {
        // inLiveRoom stays true only when the camera is supported and the current activity is a
        // LiveRoomActivity. For example, a supported camera on any other screen gives false.
        boolean inLiveRoom = true;
        CallRecordApi callRecordApi = CallRecordApi.INSTANCE;
        CallType callType = CallType.VIDEO;
        if (CameraHelper.isCameraSupported()) {
            boolean isLiveRoomActivity;
            if (ActivityTracker2.currentActivity instanceof LiveRoomActivity) {
                isLiveRoomActivity = true;
            } else {
                isLiveRoomActivity = false;
            }
            if (!isLiveRoomActivity) {
                inLiveRoom = false;
            }
        } else {
            inLiveRoom = false;
        }
        // The record change is packed into a RandomCallBlock, with the call type fixed to VIDEO,
        // and handed to qOz.gK.fg together with GlobalScope.
        qOz.gK.fg(kotlinx.coroutines.GlobalScope.INSTANCE, null, null, new RandomCallBlock(mode, action, null, timeout, channelId, false, loadingChannelId, callType, callScene, inLiveRoom, null), 3);
    }

    @Override
    public final String getRingtonePath() {
        return TagRegistry.nameOf(TagRegistry.DEFAULT);
    }

    // Looks the user up first and falls back to the default lookup when nothing is found
    @Override
    public final Object getUserInfo(String userId, Continuation $completion) {
        UserInfoContinuation continuation;
        resumed: {
            if ($completion instanceof UserInfoContinuation) {
                continuation = (UserInfoContinuation) $completion;
                int label = continuation.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resumed;
                }
            }
            // Any other continuation, including the caller's own, means a fresh call, so a new
            // UserInfoContinuation is made that wraps it.
            continuation = new UserInfoContinuation(this, $completion);
        }
        Object userInfo$default = continuation.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Label 0 starts the lookup, 1 resumes after the repository lookup, and 2 resumes after
        // the defaults lookup, whose result is the final answer.
        switch (continuation.label) {
            case 0:
                mi.u(userInfo$default);
                // userId is saved before suspending because a resumed call receives null in its
                // place.
                continuation.userId = userId;
                continuation.label = 1;
                userInfo$default = UserInfoRepository.INSTANCE.getUserInfo(userId, continuation);
                if (userInfo$default == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                userId = continuation.userId;
                mi.u(userInfo$default);
                break;
            case 2:
                mi.u(userInfo$default);
                return (UserInfo) userInfo$default;
            default: {
                // No other label is ever set, so reaching here throws. Its message is built by
                // moving each character from 33 to 127 back four places in a 94-wide cycle, so 40
                // becomes 36 and 35 wraps to 125.
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c = ((c - 37) % 94 + 94) % 94 + 33;
                    }
                    chars[i] = (char) c;
                }
                throw new IllegalStateException(new String(chars));
            }
        }
        UserInfo userInfo = (UserInfo) userInfo$default;
        if (userInfo != null) {
            return userInfo;
        }
        // The saved userId is cleared before the second suspension because case 2 never reads it;
        // the local userId still holds the value for this lookup.
        continuation.userId = null;
        continuation.label = 2;
        userInfo$default = UserInfoRepository.getUserInfoDefaults$default(UserInfoRepository.INSTANCE, userId, null, continuation, 6);
        if (userInfo$default == coroutineSuspended) {
            return coroutineSuspended;
        }
        return (UserInfo) userInfo$default;
    }
}
