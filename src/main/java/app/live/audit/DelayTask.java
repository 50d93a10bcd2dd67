/*
 * Suspends for a fixed time and then runs the shared pending-audit check, moving label from 0 to 1
 * to 2 as each suspension point is passed. create copies the delay into a fresh instance per run,
 * and invoke starts that copy. A resume with label 1 falls through from the delay to the check,
 * label 2 ends with Unit, and any other label throws IllegalStateException.
 */
package app.live.audit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Coroutine body that waits $delayMillis and then runs EvnoTorChecker.checkPendingAudits once.
 */
public final class DelayTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final long $delayMillis;
    public int label;

    public DelayTask(long j, Continuation<? super DelayTask> continuation2) {
        super(2, (Continuation) continuation2);
        this.$delayMillis = j;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new DelayTask(this.$delayMillis, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        return ((DelayTask) (Object) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // Unexpected label. The message characters come from the same modulo-94 shift
                    // of printable ASCII, and characters outside 33..127 are kept.
                    char[] cArr = new char[47];
                    for (int i2 = 0; i2 < 47; i2++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i2);
                        if (charAt <= 127 && charAt >= 33) {
                            int c = (charAt - 37) % 94;
                            if (c < 0) {
                                c += 94;
                            }
                            charAt = c + 33;
                        }
                        cArr[i2] = (char) charAt;
                    }
                    throw new IllegalStateException(new String(cArr).toString());
                }
                // Resumed after checkPendingAudits. It rethrows that call's failure or finishes.
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            // Resumed after the delay. After rethrowing any failure, control continues to the
            // check below.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // Set to 1 before delay so the resume lands in the post-delay branch. A delay of 0 or
            // less returns without suspending, and the check then runs at once.
            this.label = 1;
            if (DelayKt.delay(this.$delayMillis, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        boolean running = EvnoTorChecker.running;
        // Set to 2 before the check so its resume completes the task rather than running the check
        // again.
        this.label = 2;
        if (EvnoTorChecker.checkPendingAudits(this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }
}
