/*
 * Turns a flow of ToggleState values into Booleans by comparing each state's callback with
 * LockState.ShowLock. emit is a suspend state machine written out by hand. Label 0 maps the value
 * and forwards it downstream, label 1 resumes after the downstream emit has suspended, and any
 * other label is an illegal state.
 */
package app.chat.input;

import androidx.appcompat.widget.DB;

import app.chat6.LockState;
import app.chat6.ToggleState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

// Forwards to the downstream collector whether each toggle state is ShowLock.
public final class ShowLockCollector implements FlowCollector {
    public final FlowCollector collector;

    public ShowLockCollector(FlowCollector collector) {
        this.collector = collector;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Resumes this method after the downstream emit has suspended.
        final class EmitContinuation extends ContinuationImpl {
            /**
             * 0 on first entry and 1 once the downstream emit has started; the sign bit marks a
             * continuation that is being resumed.
             */
            public int label;
            public Object result;

            public EmitContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit tells emit to reuse this continuation instead of wrapping
                // it again. value is passed as null because the label 1 branch never reads it.
                label |= Integer.MIN_VALUE;
                return ShowLockCollector.this.emit(null, this);
            }
        }
        EmitContinuation emitContinuation;
        reuse: {
            // Only a continuation of this local class with its sign bit set is reused, and the bit
            // is cleared. Any other continuation is wrapped in a fresh one that resumes it on
            // completion.
            if (continuation instanceof EmitContinuation) {
                emitContinuation = (EmitContinuation) continuation;
                int currentLabel = emitContinuation.label;
                if ((currentLabel & Integer.MIN_VALUE) != 0) {
                    emitContinuation.label = currentLabel - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            emitContinuation = new EmitContinuation(continuation);
        }
        Object result = emitContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = emitContinuation.label;
        if (label != 0) {
            // Any label other than 0 or 1 cannot be produced by this method and ends in an
            // IllegalStateException.
            if (label != 1) {
                // Shifts each printable character back to rebuild the message.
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
            // On resume this rethrows any failure from the downstream emit; otherwise the emission
            // is complete.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // The cast assumes every upstream value is a ToggleState; anything else throws
            // ClassCastException.
            Boolean showLock = ((ToggleState) value).callback == LockState.ShowLock;
            // The label is stored before the downstream call, so a suspension resumes in the label
            // 1 branch.
            emitContinuation.label = 1;
            // COROUTINE_SUSPENDED is passed up to the caller unchanged; a direct return falls
            // through to Unit.
            if (this.collector.emit(showLock, emitContinuation) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
