/*
 * Runs the payment for a call and then continues or ends that call on the owning CallViewModel.
 * Before paying it sets SyncFlags.enabled and picks the CallVideo or CallAudio scene from the view
 * model's call kind, then awaits PaymentLauncher with the peer uid and the payment amount. On
 * resume it clears SyncFlags.enabled only while tracking is active and logs the payment result. A
 * paid system call is accepted; a paid call that is not a system call turns the speaker on if it
 * has a call view. An unpaid call with a call view is ended with NoMoneyFinish.
 */
package app.call7;

import android.content.Context;

import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

import app.bootstrap2.CallEndReason;
import app.bootstrap2.CallType;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import app.core2.TrackingState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import logging.Logger;

import app.diag.PaymentLauncher;
import app.diag.SyncFlags;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Runs the payment for a call scene and continues or ends the call depending on the result.
 */
public final class PayCallSceneStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 starts the payment, 1 resumes with its Boolean result.
     */
    public int label;
    public final Context context;
    public final int payAmount;
    public final CallViewModel owner2;

    public PayCallSceneStarter(CallViewModel viewModel, Context context, int amount, Continuation<? super PayCallSceneStarter> completion) {
        super(2, (Continuation) completion);
        this.owner2 = viewModel;
        this.context = context;
        this.payAmount = amount;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PayCallSceneStarter(this.owner2, this.context, this.payAmount, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PayCallSceneStarter) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        // Shared loop counter; it is still 0 when the log-message loop runs after a normal resume
        // or completion.
        int i = 0;
        final CallViewModel vm = this.owner2;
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
            ResultKt.throwOnFailure(result);
            result1 = result;
        } else {
            ResultKt.throwOnFailure(result);
            SyncFlags.enabled = true;
            EventScene scene;
            // Only VIDEO selects the video scene; every other call kind is billed under CallAudio.
            if (vm.callKind == CallType.VIDEO) {
                scene = EventScene.CallVideo;
            } else {
                scene = EventScene.CallAudio;
            }
            String peerUid = vm.peerUid;
            int amount = this.payAmount;
            PayExtraInfo info = new PayExtraInfo(false, null, amount, 0, false, false, null, false, false, false, false,
                    null, null, false, null, null, false, null, 262139, null);
            this.label = 1;
            // Unlike the fake-call payment, this one is keyed by the peer uid rather than the
            // session id.
            result1 = PaymentLauncher.payAndAwait(context, scene, peerUid, info, this);
            if (result1 == suspended) {
                return suspended;
            }
        }
        boolean paid = (Boolean) result1;
        // When tracking is off, SyncFlags.enabled stays true after the payment.
        if (TrackingState.getInstance().tracking.get() && SyncFlags.enabled) {
            SyncFlags.enabled = false;
        }
        StringBuilder builder = new StringBuilder();
        char[] cs = new char[26];
        for (; i < 26; i++) {
            int charAt = "srErw{ivGpmgo ,mwTe}Wyg A ".charAt(i);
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
        // The log line is a fixed prefix followed by the Boolean result and a closing parenthesis.
        Logger.info("g", builder.append(new String(cs)).append(paid).append(')').toString());
        // With no call view, an unpaid call is left as it is, and a paid non-system call gets no
        // speaker change.
        if (paid) {
            if (vm.isSystemCall()) {
                vm.accept();
            } else if (vm.callView != null) {
                vm.setSpeakerOn(true);
            }
        } else if (vm.callView != null) {
            vm.endCall(CallEndReason.NoMoneyFinish, null);
        }

        return Unit.INSTANCE;
    }
}
