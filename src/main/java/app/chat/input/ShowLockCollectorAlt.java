/*
 * Maps each upstream ToggleState to a Boolean that is true only when its callback is
 * LockState.ShowLock, and emits that Boolean downstream. emit works as a hand-written suspend
 * state machine with the same states as ShowLockCollector. Label 0 forwards a fresh value, label 1
 * resumes after the downstream collector suspended, and any other label throws.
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
public final class ShowLockCollectorAlt implements FlowCollector {
    public final FlowCollector collector;

    public ShowLockCollectorAlt(FlowCollector collector) {
        this.collector = collector;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Resumes this method after the downstream emit has suspended.
        final class EmitContinuation extends ContinuationImpl {
            /**
             * Starts at 0 and becomes 1 once the downstream emit has started; the sign bit flags a
             * continuation that is coming back through invokeSuspend.
             */
            public int label;
            public Object result;

            public EmitContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // The sign bit lets emit recognise this continuation and reuse it. null is a safe
                // value argument because the resume branch ignores it.
                label |= Integer.MIN_VALUE;
                return ShowLockCollectorAlt.this.emit(null, this);
            }
        }
        EmitContinuation emitContinuation;
        reuse: {
            // A continuation of this local class is reused only while its sign bit is set, and the
            // bit is cleared here. Otherwise the caller's continuation is wrapped so that it
            // completes when this emit does.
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
            // Labels other than 0 and 1 are never set here and lead to an IllegalStateException.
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
            // After resuming, a downstream failure is rethrown; a success returns Unit.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // Any upstream value that is not a ToggleState fails this cast with
            // ClassCastException.
            Boolean showLock = ((ToggleState) value).callback == LockState.ShowLock;
            // The label is set before calling downstream, so a suspended call resumes at label 1
            // and does not map a value again.
            emitContinuation.label = 1;
            // When downstream suspends, COROUTINE_SUSPENDED is returned so the caller suspends
            // too; otherwise the method returns Unit.
            if (this.collector.emit(showLock, emitContinuation) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
