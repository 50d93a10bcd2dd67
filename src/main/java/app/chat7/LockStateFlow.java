/*
 * Maps a flow of ToggleState values to a flow of booleans that are true exactly when the state's
 * callback is LockState.ShowLock. collect wraps the downstream collector in LockStateCollector and
 * passes it to the source's collect, so each upstream value goes through LockStateCollector.emit.
 * emit computes the boolean and forwards it downstream. emit is a resumable state machine:
 * EmitContinuation stores label and result, and when the downstream emit suspends, the resumption
 * calls emit again with that same continuation.
 */
package app.chat7;

import app.chat6.LockState;
import app.chat6.ToggleState;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class LockStateFlow implements Flow<Boolean> {
    /**
     * Upstream flow; every value it emits must be a ToggleState, or the cast in emit fails.
     */
    public final Flow source;

    public LockStateFlow(StateFlow stateFlow) {
        this.source = stateFlow;
    }

    public static final class LockStateCollector<T> implements FlowCollector {
        public final FlowCollector downstream;

        public LockStateCollector(FlowCollector flowCollector) {
            this.downstream = flowCollector;
        }

        @Override
        public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
            EmitContinuation coroutineVar;
            resume: {
                // Reuse the continuation when this call is a resumption.
                if (EmitContinuation.class.isInstance(continuation)) {
                    coroutineVar = (EmitContinuation) (Object) continuation;
                    int label = coroutineVar.label;
                    if ((label & 0x80000000) != 0) {
                        // Clearing the marker bit restores the real label: a marked label 1 is
                        // stored as 0x80000001, and subtracting Integer.MIN_VALUE brings it back
                        // to 1.
                        coroutineVar.label = label - Integer.MIN_VALUE;
                        break resume;
                    }
                }
                coroutineVar = new EmitContinuation(continuation);
            }
            Object result = coroutineVar.result;
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            switch (coroutineVar.label) {
                case 0:
                    qp5.mi.u(result);
                    // On resumption obj is null; only case 0 casts it, and case 1 never reads it.
                    Boolean valueOf = Boolean.valueOf(((ToggleState) obj).callback == LockState.ShowLock);
                    // Label 1 is stored before calling downstream, so a suspended emit resumes in
                    // case 1 and does not emit again.
                    coroutineVar.label = 1;
                    if (this.downstream.emit(valueOf, coroutineVar) == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    qp5.mi.u(result);
                    break;
                default:
                    // Rotates printable ASCII characters to restore the text.
                    char[] decoded = new char[47];
                    for (int index = 0; index < 47; index++) {
                        int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                        if (code <= 127 && code >= 33) {
                            int shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                            // A negative remainder is lifted into 0..93 before 33 is added,
                            // keeping the result in the printable range.
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        decoded[index] = (char) code;
                    }
                    throw new IllegalStateException(new String(decoded));
            }
            return kotlin.Unit.INSTANCE;
        }

        public final class EmitContinuation extends quN.bD {
            public int label;
            public Object result;

            public EmitContinuation(kotlin.coroutines.Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                this.result = obj;
                // Setting the top bit tells emit that this call is a resumption rather than a
                // fresh call with an unrelated continuation.
                this.label |= Integer.MIN_VALUE;
                return LockStateCollector.this.emit(null, this);
            }
        }
    }

    @Override
    public final Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        Object collect = this.source.collect(new LockStateCollector<>(flowCollector), continuation);
        // Passes COROUTINE_SUSPENDED through unchanged and otherwise reports Unit, discarding
        // whatever else the source's collect returned.
        return collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : kotlin.Unit.INSTANCE;
    }
}
