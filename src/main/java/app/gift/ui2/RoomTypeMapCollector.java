/*
 * Collector that turns each PkRoomState into its room mode and forwards that mode to a downstream
 * collector; a null state maps to null. emit is a suspend state machine. The local
 * EmitContinuation keeps label and result. If downstream suspends, resuming calls emit again with
 * that continuation, and the sign bit of label tells emit to resume rather than start a new
 * emission.
 */
package app.gift.ui2;

import androidx.appcompat.widget.DB;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.live.model2.PkRoomState;

import app.live.model2.RoomMode;

public final class RoomTypeMapCollector<T> implements FlowCollector<PkRoomState> {
    /**
     * Receives the mapped room modes, one per upstream state.
     */
    public final FlowCollector downstream;

    public RoomTypeMapCollector(FlowCollector<? super RoomMode> flowCollector) {
        this.downstream = flowCollector;
    }

    @Override
    public final Object emit(PkRoomState pkRoomState, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // State of a suspended emit; resuming re-enters emit with the saved result
        final class EmitContinuation extends ContinuationImpl {
            public int label;
            public Object result;

            public EmitContinuation(kotlin.coroutines.Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                this.result = $result;
                // The sign bit marks this continuation as a resume, so emit reuses it instead of
                // wrapping it again.
                this.label |= Integer.MIN_VALUE;
                // A null state is passed on purpose: case 1 only checks the saved result and does
                // not need the value.
                return RoomTypeMapCollector.this.emit((PkRoomState) null, this);
            }
        }
        EmitContinuation $continuation;
        PkRoomState pkRoomState2 = pkRoomState;
        // Only an EmitContinuation that carries the marker bit counts as a resume. Any other
        // continuation, including the caller's, is wrapped in a new EmitContinuation.
        if (EmitContinuation.class.isInstance(continuation)
                && (((EmitContinuation) (Object) continuation).label & Integer.MIN_VALUE) != 0) {
            $continuation = (EmitContinuation) (Object) continuation;
            // Clearing the bit restores the plain label; for example MIN_VALUE plus 1 becomes 1,
            // so the switch takes case 1.
            $continuation.label -= Integer.MIN_VALUE;
        } else {
            $continuation = new EmitContinuation(continuation);
        }
        Object $result = $continuation.result;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch ($continuation.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                FlowCollector flowCollector = this.downstream;
                RoomMode mode = pkRoomState2 != null ? pkRoomState2.getRoomMode() : null;
                // Set before forwarding so that a resumed emit skips straight to case 1.
                $continuation.label = 1;
                if (flowCollector.emit(mode, $continuation) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                break;
            // Only reached with a label other than 0 or 1, which this class never assigns; emit
            // ends with an IllegalStateException.
            default:
				// Shift-decode the error message
				char[] crashchars = new char[47];
				for (int i = 0; i < 47; i++) {
					int val = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
					if (val <= 127 && val >= 33) {
						int shifted = DB.hW(val, 33, 4, 94);
						if (shifted < 0) {
							shifted += 94;
						}
						val = shifted + 33;
					}
					crashchars[i] = (char) val;
				}
				String crashmsg = new String(crashchars);
				throw new IllegalStateException(crashmsg);
        }
        return Unit.INSTANCE;
    }
}
