/*
 * Runs a coroutine that listens to the shared message event flow from MessageRepository and puts
 * each event on the message queue through QueueMessageAction. After 500 ms with no new event, it
 * has MessageQueueCollector drain and store the queue. flowOn runs the onEach step on the context
 * held in Q5.fg, and debounce lets only the last event of a burst reach the collector. A shared
 * flow never completes, so collect suspends until the coroutine is cancelled or a step throws.
 */
package app.chat4;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.utils.Q5;

public final class DebouncedFlushTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point of the state machine: 0 before collecting starts, 1 once collect has suspended.
     */
    public int label;

    public DebouncedFlushTask() {
        super(0);
        throw null;
    }

    public DebouncedFlushTask(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new DebouncedFlushTask(2, $completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so concurrent runs share no label, and starts it with
        // Unit as the first result.
        return ((DebouncedFlushTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Flow queryFlow;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                queryFlow = FlowKt.flowOn(FlowKt.onEach((MutableSharedFlow) MessageRepository.eventFlowLazy.getValue(), new QueueMessageAction(2, (Continuation) null)), Q5.fg);
                // Example: events at 0, 200 and 400 ms reach the collector once, at about 900 ms,
                // with only the 400 ms event.
                Flow debounce = FlowKt.debounce(queryFlow, 500L);
                FlowCollector flushQueue = MessageQueueCollector.INSTANCE;
                // The label is set before collect, so a resume after suspension enters case 1
                // instead of building the flow again.
                this.label = 1;
                if (debounce.collect(flushQueue, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // Resumed after collect ends; a failure from the flow or the collector is rethrown
                // here.
                ResultKt.throwOnFailure($result);
                break;
            default:
                // Rotate the printable ASCII characters of the encoded message.
                char[] cs = new char[47];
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
                    cs[i] = (char) charAt;
                }
                String s = new String(cs);
                // Any label other than 0 or 1 ends the coroutine with an IllegalStateException.
                throw new IllegalStateException(s);
        }
        return Unit.INSTANCE;
    }
}
