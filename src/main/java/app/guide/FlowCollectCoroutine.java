/*
 * Coroutine body that collects the host FloatVideoController's state flow with a
 * VisibilityCollector, so each emitted state drives the controller's fragment and update job.
 * State 0 starts the collection and state 1 only serves as the resume point. Collecting a
 * SharedFlow never completes normally, so the body never returns a value. It either stays
 * suspended, ends with the collection's exception or cancellation, or reaches the final
 * KotlinNothingValueException.
 */
package app.guide;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.flow.SharedFlow;

import androidx.appcompat.widget.DB;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowCollectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    /**
     * Controller whose flow is collected and which the collector updates; create passes it on to
     * each new instance.
     */
    public final FloatVideoController host;

    public FlowCollectCoroutine(FloatVideoController host,
                                      Continuation<? super FlowCollectCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.host = host;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FlowCollectCoroutine(this.host, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FlowCollectCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch(this.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                AtomicInteger sessionCounter = FloatVideoController.sessionCounter;
                FloatVideoController host = this.host;
                SharedFlow stateFlow = host.getStateFlow();
                VisibilityCollector collector = new VisibilityCollector<>(host);
                // The state is set before collect, so a resumption enters case 1.
                this.state = 1;
                if (stateFlow.collect(collector, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resumption, a failure result is rethrown here; any other result goes on to
                // the final throw.
                ResultKt.throwOnFailure(result);
                break;
            default: {
                // the message is stored shifted within the printable ASCII range
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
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

        // A SharedFlow collection cannot end by returning, so control only gets here if collect
        // comes back anyway.
        throw new KotlinNothingValueException();
    }
}
