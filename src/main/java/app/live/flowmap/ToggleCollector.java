/*
 * Emits, for each upstream Pair, the isGiftBoxShown flag of the LiveFeatures held as its second
 * element, passing that Boolean to the wrapped collector. emit runs as two states. State 0 casts,
 * maps and emits downstream. State 1 is reached when a suspended downstream emit resumes through
 * EmitContinuation.invokeSuspend, and it just returns Unit. ToggleFlow places one of these around
 * each collector passed to its collect.
 */
package app.live.flowmap;

import androidx.appcompat.widget.DB;
import app.live.features.LiveFeatures;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Pair;
import qp5.mi;
import kotlin.Unit;
import quN.bD;
import kotlin.coroutines.Continuation;

public final class ToggleCollector<T> implements FlowCollector {
    /**
     * Receives the gift box flag, one Boolean per upstream value.
     */
    public final FlowCollector collector;

    public ToggleCollector(FlowCollector collector) {
        this.collector = collector;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Resumable state of this call: label 0 runs the body, 1 resumes after the downstream emit
        final class EmitContinuation extends bD {
            public int label;
            public Object result;

            public EmitContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Marking the sign bit lets emit recognise this continuation as a resume. The null
                // passed as the value is not read in state 1.
                label |= 0x80000000;
                return ToggleCollector.this.emit(null, this);
            }
        }
        EmitContinuation emitContinuation;
        resolve: {
            // Type alone is not enough for reuse: an EmitContinuation without the sign bit came
            // from an outer call and is wrapped in a fresh one.
            if (EmitContinuation.class.isInstance(continuation)) {
                emitContinuation = (EmitContinuation) continuation;
                int resumedLabel = emitContinuation.label;
                if ((resumedLabel & 0x80000000) != 0) {
                    // Subtracting Integer.MIN_VALUE drops the flag, turning 0x80000001 back into
                    // 1.
                    emitContinuation.label = resumedLabel - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            emitContinuation = new EmitContinuation(continuation);
        }
        Object result = emitContinuation.result;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = emitContinuation.label;
        if (label != 0) {
            // Only 0 and 1 are ever stored as labels, so anything else throws an
            // IllegalStateException with a message decoded at run time from the literal.
            if (label != 1) {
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
            mi.u(result);
        } else {
            mi.u(result);
            // A value that is not a Pair, or whose second element is not a LiveFeatures, throws
            // ClassCastException here.
            Boolean shown = ((LiveFeatures) ((Pair) value).getSecond()).isGiftBoxShown();
            // Moving to state 1 before the downstream call means a resume never repeats this cast
            // on a null value.
            emitContinuation.label = 1;
            // If downstream suspends, COROUTINE_SUSPENDED is returned so the caller waits;
            // invokeSuspend later re-enters emit and it returns Unit.
            if (collector.emit(shown, emitContinuation) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        return Unit.INSTANCE;
    }
}
