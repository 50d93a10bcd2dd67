/*
 * Sits between an upstream flow of maps and a downstream collector, emitting for each incoming map
 * whether it contains the configured key. emit works as a resumable state machine. Label 0 starts
 * handling a value, and label 1 resumes after the downstream emit has suspended. EmitContinuation
 * carries the label and the result across the suspension.
 */
package app.activity;

import java.util.Map;

import kotlinx.coroutines.flow.FlowCollector;

public final class KeyFilterCollector<T> implements FlowCollector {
    public final String key;
    public final FlowCollector dispatcher;

    public KeyFilterCollector(FlowCollector dispatcher, String key) {
        this.dispatcher = dispatcher;
        this.key = key;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        final class EmitContinuation extends quN.bD {
            public int label;
            public Object result;

            public EmitContinuation(kotlin.coroutines.Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit marks the continuation as a resume, so emit reuses it
                // instead of wrapping it again.
                label |= Integer.MIN_VALUE;
                return KeyFilterCollector.this.emit(null, this);
            }
        }
        EmitContinuation continuation2;
        if (EmitContinuation.class.isInstance(continuation)) {
            continuation2 = (EmitContinuation) (Object) continuation;
            if ((continuation2.label & Integer.MIN_VALUE) != 0) {
                // Clears the resume flag, leaving the stored label for the switch.
                continuation2.label -= Integer.MIN_VALUE;
            } else {
                continuation2 = new EmitContinuation(continuation);
            }
        } else {
            continuation2 = new EmitContinuation(continuation);
        }

        Object obj = continuation2.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (continuation2.label) {
            case 0:
                qp5.mi.u(obj);
                // The value is cast to Map, so a non-Map value fails with ClassCastException.
                Boolean containsKey = ((Map) value).containsKey(this.key);
                // The label moves to 1 before the downstream call, so a resume skips straight to
                // completion.
                continuation2.label = 1;
                if (this.dispatcher.emit(containsKey, continuation2) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                qp5.mi.u(obj);
                break;
            default:
                // Any other label is an invalid resume and ends in IllegalStateException with a
                // fixed message.
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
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
        return kotlin.Unit.INSTANCE;
    }
}
