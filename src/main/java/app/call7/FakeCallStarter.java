/*
 * Runs the payment flow for a fake call and then ends the call on the owning CallRoomViewModel.
 * Before paying it sets SyncFlags.enabled and configures the log tags, then awaits PaymentLauncher
 * with the FakeCall scene, the view model's session id and the payment amount. On resume it clears
 * SyncFlags.enabled only while tracking is active, logs a fixed message and finishes the call with
 * HangUp when the payment succeeded or NoMoneyFinish when it did not.
 */
package app.call7;

import android.content.Context;

import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

import app.bootstrap2.CallEndReason;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import app.core2.LogSettings;
import app.core2.TrackingState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.charlog.CharLogger;

import app.diag.PaymentLauncher;
import app.diag.SyncFlags;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Runs the payment for a fake call and then ends the call.
 */
public final class FakeCallStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 starts the payment, 1 resumes with its Boolean result.
     */
    public int label;
    public final Context context;
    /**
     * Amount passed into PayExtraInfo for this payment.
     */
    public final int payAmount;
    public final CallRoomViewModel owner2;

    public FakeCallStarter(Context context, CallRoomViewModel viewModel, int amount, Continuation<? super FakeCallStarter> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.owner2 = viewModel;
        this.payAmount = amount;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FakeCallStarter(this.context, this.owner2, this.payAmount, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FakeCallStarter) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        final CallRoomViewModel vm = this.owner2;
        // One counter is shared by the character loops; the starting path uses its own index, so i
        // is still 0 when the success or failure loop runs.
        int i = 0;
        Object result1;
        if (state != 0) {
            // Any label other than 0 or 1 is not a valid resume point and throws
            // IllegalStateException.
            if (state != 1) {
                // Shift-decodes the stored message characters
                char[] cs = new char[47];
                for (; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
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
                String s = new String(cs);
                throw new IllegalStateException(s);
            }
            // Resumed after the payment: the resume value is the Boolean result from payAndAwait.
            ResultKt.throwOnFailure(result);
            result1 = result;
        } else {
            ResultKt.throwOnFailure(result);
            // Set before the payment starts; it is cleared below only when tracking is active.
            SyncFlags.enabled = true;
            char[] cs = new char[8];
            for (int index = 0; index < 8; index++) {
                int charAt = "jeoigepp".charAt(index);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[index] = (char) charAt;
            }
            // Log tags are set from a fixed string decoded by the same shift loop.
            LogSettings.setTags(null, new String(cs), 1);
            EventScene scene = EventScene.FakeCall;
            String sessionId = vm.sessionId;
            int amount = this.payAmount;
            // Only the amount, the third argument, depends on this call; the remaining arguments
            // are fixed.
            PayExtraInfo info = new PayExtraInfo(false, null, amount, 0, false, false, null, false, false, false, false,
                    null, null, false, null, null, false, null, 262139, null);
            // Label is set before the call so that a suspended payment resumes into the branch
            // above.
            this.label = 1;
            result1 = PaymentLauncher.payAndAwait(context, scene, sessionId, info, this);
            if (result1 == suspended) {
                return suspended;
            }
        }
        boolean success = (Boolean) result1;
        // When tracking is off, SyncFlags.enabled stays true after the payment.
        if (TrackingState.getInstance().tracking.get() && SyncFlags.enabled) {
            SyncFlags.enabled = false;
        }
        // The payment result alone selects how the call ends: HangUp when paid, NoMoneyFinish when
        // not.
        if (success) {
            char[] cs = new char[14];
            for (; i < 14; i++) {
                int charAt = "te} wyg jmrmwl".charAt(i);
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
            // The message characters are logged under the tag "pw" before the call is finished.
            CharLogger.logChars(cs, "pw");
            vm.finishCall(CallEndReason.HangUp, null);
        } else {
            char[] cs = new char[15];
            for (; i < 15; i++) {
                int charAt = "te} jemp jmrmwl".charAt(i);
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
            CharLogger.logChars(cs, "pw");
            vm.finishCall(CallEndReason.NoMoneyFinish, null);
        }

        return Unit.INSTANCE;
    }
}
