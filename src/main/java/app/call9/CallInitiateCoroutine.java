/*
 * Opens the CallActivity2 call screen for a user without any network round trip. The body builds a
 * CallExtraInfo for a video-type, Normal-scene call with a fresh tracking id, then launches the
 * screen with the captured user id, extra id, call type and video flag. It never suspends. create
 * copies the captured values, and invoke runs the copy once from its first step.
 */
package app.call9;

import android.app.Activity;

import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo;

import app.bootstrap2.CallScene;
import app.bootstrap2.CallType;
import app.call.controller.CallActivity2;
import app.strings.ReviewConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CallInitiateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String userId;
    public final boolean isVideo;
    public final Activity activity;
    public final String extraId;
    public final int callType;

    public CallInitiateCoroutine(String userId, boolean isVideo, Activity activity, String extraId, int callType, Continuation<? super CallInitiateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.userId = userId;
        this.isVideo = isVideo;
        this.activity = activity;
        this.extraId = extraId;
        this.callType = callType;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CallInitiateCoroutine(userId, isVideo, activity, extraId, callType, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallInitiateCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The tracking id combines the launch time in milliseconds with userId. The video flag is
        // stored inside the extra info as well as being passed to the launcher.
        CallExtraInfo callExtraInfo = new CallExtraInfo(CallType.VIDEO, CallScene.Normal, null, null, 0, null,
                CallManager.buildTrackingId(System.currentTimeMillis(), userId), null, false, isVideo, null, 0, null, null);
        // The captured extraId and callType pass through unchanged. The remaining string arguments
        // come from ReviewConfig.decodeString, and the numeric argument is fixed.
        CallActivity2.Launcher.launch(activity, ReviewConfig.decodeString("jeoicglerripcmh"), userId, extraId, callType,
                ReviewConfig.decodeString(""), ReviewConfig.decodeString(""), callExtraInfo, 1800, false, isVideo);
        return Unit.INSTANCE;
    }
}
