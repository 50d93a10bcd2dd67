/*
 * Runs a two-step suspending task for a CallStateTransferReason host: it posts a TaggedValue event
 * with code 4132 and true, waits 10 milliseconds, then finishes the host's activity. The label
 * field records which step to resume at, so invokeSuspend is entered a second time after the delay
 * suspends. create copies only the host into a fresh instance for each launch.
 */
package app.live.gift;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import app.live.features.TaggedValue;
import app.utils.CoroutineDelay;
import kotlinx.coroutines.CoroutineScope;
import eventbus.EventBus;

public final class ActivityFinisherCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the event is posted, 1 after the delay; any other value reaches the
     * IllegalStateException branch.
     */
    public int label;
    public final CallStateTransferReason host;

    public ActivityFinisherCoroutine(CallStateTransferReason callStateTransferReason, Continuation continuation2) {
        super(2, continuation2);
        this.host = callStateTransferReason;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ActivityFinisherCoroutine(this.host, continuation2);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityFinisherCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        CallStateTransferReason callStateTransferReason = this.host;
        if (i != 0) {
            if (i != 1) {
                // The message is produced at run time by shifting each character in the 33 to 127
                // range through floorMod(c - 37, 94) + 33; other characters, such as spaces, are
                // kept as they are.
                char[] charArray = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".toCharArray();
                int index = 0;
                while (true) {
                    if (!(index < 47)) {
                        break;
                    }
                    char c = charArray[index];
                    if (33 <= c && c <= 127) {
                        c = (char) (Math.floorMod(c - 37, 94) + 33);
                    }
                    charArray[index] = c;
                    index++;
                }
                throw new IllegalStateException(new String(charArray).toString());
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            EventBus.post(new TaggedValue(4132, Boolean.TRUE));
            // The label must be set before delay is called so that the resumed call skips the
            // event post and goes straight to finishing the activity.
            this.label = 1;
            // When delay does not suspend, control falls through to finish in this same call.
            if (CoroutineDelay.delay(10L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        Activity activity = callStateTransferReason.activity;
        if (activity == null) {
            activity = null;
        }
        activity.finish();
        return Unit.INSTANCE;
    }
}
