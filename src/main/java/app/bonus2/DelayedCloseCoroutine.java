/*
 * A coroutine body that waits for the session's delayMillis and then calls closeCamera on the same
 * CameraController. create builds a fresh instance bound to the same session, and invoke runs that
 * instance from state 0. invokeSuspend is a two-state machine: state 0 starts the delay and, if it
 * suspends, returns the suspension marker so the runtime can resume it later in state 1. Both
 * paths then end in closeCamera.
 */
package app.bonus2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class DelayedCloseCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resume point of the state machine: 0 before the delay and 1 after it. Any other value is
     * rejected with an IllegalStateException.
     */
    public int state;
    public final CameraController session;

    public DelayedCloseCoroutine(CameraController session, Continuation<? super DelayedCloseCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.session = session;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedCloseCoroutine(this.session, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DelayedCloseCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(obj);
                long delayMillis = this.session.delayMillis;
                // Set before calling delay so that a resumed continuation enters case 1 instead of
                // starting the delay again.
                this.state = 1;
                // If delay completes without suspending, for example with a non-positive
                // delayMillis, control falls through to closeCamera in this same call.
                if (DelayKt.delay(delayMillis, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                // On resume, obj carries the delay's outcome. A failure such as cancellation is
                // rethrown here, so closeCamera is skipped.
                ResultKt.throwOnFailure(obj);
                break;
            default: {
                // Decode the obfuscated error message
                String encoded = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = encoded.charAt(i);
                    if (c <= 127 && c >= 33) {
                        int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                throw new IllegalStateException(new String(chars));
            }
        }
        this.session.closeCamera();
        return Unit.INSTANCE;
    }
}
