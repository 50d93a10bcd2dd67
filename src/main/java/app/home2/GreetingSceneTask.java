/*
 * Coroutine body that, when run, opens the payment or VIP flow for the live room's target user
 * under the InfoGreeting event scene. create copies the task with the same activity for a new
 * continuation, invoke builds that copy and runs invokeSuspend on it directly, and invokeSuspend
 * finishes in one pass without suspending, returning Unit.
 */
package app.home2;

import androidx.appcompat.widget.DB;

import app.diag.PaymentLauncher;
import app.live.room.ui.LiveRoomActivity;

import kotlin.ResultKt;
import kotlin.Unit;

import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class GreetingSceneTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveRoomActivity activity;

    public GreetingSceneTask(LiveRoomActivity liveRoomActivity, Continuation<? super GreetingSceneTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = liveRoomActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GreetingSceneTask(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GreetingSceneTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result holds a failure, so the payment flow is not started
        // after an error.
        ResultKt.throwOnFailure(result);
        char[] chars = new char[1];
        // Rotates each printable ASCII character within the 94-character range.
        for (int index = 0; index < 1; index++) {
            int charAt = "6".charAt(index);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[index] = (char) charAt;
        }
        String decodeString = new String(chars);
        EventScene eventScene = EventScene.InfoGreeting;
        LiveRoomActivity liveRoomActivity = activity;
        // The activity serves both as the launching context and as the source of targetUid, which
        // is read when the body runs rather than when the task is created.
        PaymentLauncher.payOrOpenVip(liveRoomActivity, decodeString, eventScene, liveRoomActivity.targetUid);
        return Unit.INSTANCE;
    }
}
