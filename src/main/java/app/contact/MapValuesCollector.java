/*
 * Turns each emitted map into a list of its values and forwards that list to a downstream
 * collector, using a hand-written suspend state machine. A fresh call to emit (label 0) builds the
 * list and calls the downstream emit. A call resumed after that suspended (label 1) only finishes.
 * The nested continuation stores the label and the resume result, and its invokeSuspend re-enters
 * emit with itself.
 */
package app.contact;

import androidx.appcompat.widget.DB;

import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;

import qp5.mi;
import kotlin.Unit;

import qs9.ue;

import quN.bD;

public final class MapValuesCollector<T> implements FlowCollector {
    /**
     * Downstream collector that receives the list built from each map.
     */
    public final FlowCollector $collector;


    public MapValuesCollector(FlowCollector collector) {
        this.$collector = collector;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation completion) {
        final class EmitContinuation extends bD {
            public Object result;
            public int label;

            public EmitContinuation(kotlin.coroutines.Continuation parent) {
                super(parent);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Marks the continuation as being resumed
                this.label |= Integer.MIN_VALUE;
                return MapValuesCollector.this.emit(null, this);
            }
        }

        EmitContinuation continuation;
        resolve: {
            // Only a continuation of this nested type that has the resume bit set is reused.
            if (EmitContinuation.class.isInstance(completion)) {
                continuation = (EmitContinuation) completion;
                if ((continuation.label & Integer.MIN_VALUE) != 0) {
                    // Adding MIN_VALUE clears the sign bit by overflow. For example 0x80000001 +
                    // 0x80000000 wraps to 1, so the switch sees the stored state.
                    continuation.label += Integer.MIN_VALUE;
                    break resolve;
                }
            }

            // Otherwise a new continuation wraps the caller's and starts at label 0.
            continuation = new EmitContinuation(completion);
        }

        Object result = continuation.result;
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (continuation.label) {
            case 0:
                mi.u(result);
                // The value must be a LinkedHashMap, or the cast throws ClassCastException. Its
                // values go through ue.apq to form the list.
                List values = ue.apq((Iterable) ((LinkedHashMap) value).values());
                // The label is set before the downstream call, so a later resumption lands in case
                // 1 and does not emit twice.
                continuation.label = 1;
                // If downstream suspends, COROUTINE_SUSPENDED is passed up to the caller, and the
                // work continues later through invokeSuspend.
                if (this.$collector.emit(values, continuation) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                mi.u(result);
                break;
            // Any other label is an invalid state and ends in an IllegalStateException.
            default:
                // Character-shift decoding of the exception message
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    chars[i] = (char) code;
                }
                String message = new String(chars);
                throw new IllegalStateException(message);
        }

        return Unit.INSTANCE;
    }
}
