/*
 * Suspendable block that emits one stored event into the events MutableSharedFlow of an EventFlow.
 * create builds a fresh instance bound to the same flow and event, and invoke runs that copy from
 * its start with Unit. invokeSuspend is a two-step state machine keyed on label. It returns
 * COROUTINE_SUSPENDED while emit is pending and Unit when done.
 */
package app.flow;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.appcompat.widget.DB;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

// emits an event into the event flow
public final class EmitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object event;
    public final EventFlow<Object> eventFlow;
    public int label;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EmitContinuation(this.eventFlow, this.event, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((EmitContinuation) (Object) create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object object = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: 
                ResultKt.throwOnFailure(result);
                MutableSharedFlow<Object> mutableSharedFlow = this.eventFlow.events;
                // label moves to 1 before emit, so if emit suspends, the later resume lands in
                // case 1 instead of emitting the event a second time.
                this.label = 1;
                if (mutableSharedFlow.emit(this.event, this) == object) {
                    return object;
                }
                
                break;
            // Resumption after a suspended emit: a failure result is rethrown, otherwise the block
            // ends with Unit.
            case 1: 
                ResultKt.throwOnFailure(result);
                break;
            // Any label other than 0 or 1 ends in an IllegalStateException whose message is
            // rebuilt from the shifted string.
            default: {
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                throw new IllegalStateException(new String(chars));
            }
        }
        return Unit.INSTANCE;
    }

    public EmitContinuation(EventFlow<Object> eventFlow, Object object, Continuation<? super EmitContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.eventFlow = eventFlow;
        this.event = object;
    }
}
