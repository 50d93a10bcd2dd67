/*
 * Suspend lambda that waits three seconds and then posts a StatusEvent with code 77850 on
 * AppEventBus. invokeSuspend is a two-state machine on label: state 0 starts the delay, state 1 is
 * the resume after it, and any other value is an error.
 */
package app.live.gift;

import eventbus.AppEventBus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import app.live.model.StatusEvent;

public final class DelayedReportTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public DelayedReportTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedReportTask(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedReportTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state == 0) {
            ResultKt.throwOnFailure(obj);
            // label is set before the delay so that, when the delay resumes this continuation,
            // invokeSuspend takes the state 1 path and goes on to post.
            this.label = 1;
            // A COROUTINE_SUSPENDED return is passed up so the caller suspends; if the delay
            // finishes without suspending, execution falls straight through to the post.
            if (DelayKt.delay(3000L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (state != 1) {
                // A label other than 0 or 1 means invokeSuspend was entered in a state it never
                // sets, so it shifts the literal's printable characters into a message and throws.
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(chars));
            }
            ResultKt.throwOnFailure(obj);
        }
        AppEventBus eventHub = AppEventBus.instance;
        AppEventBus.postEvent(new StatusEvent(77850, null));
        return Unit.INSTANCE;
    }
}
