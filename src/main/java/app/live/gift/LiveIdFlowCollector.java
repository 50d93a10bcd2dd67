/*
 * FlowCollector that turns each LiveRoomInfo into its live id and forwards that id downstream,
 * dropping null rooms and rooms without an id. emit is a hand-built suspend function:
 * EmitContinuation saves the resume value, sets the high bit of label and calls emit again, and
 * emit reuses such a continuation to pick up at the saved state.
 */
package app.live.gift;

import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class LiveIdFlowCollector implements FlowCollector {
    public final FlowCollector $downstream;

    public LiveIdFlowCollector(FlowCollector flowCollector) {
        this.$downstream = flowCollector;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        final class EmitContinuation extends ContinuationImpl {
            public int label;
            public Object result;

            public EmitContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                this.result = obj;
                this.label |= 0x80000000;
                return LiveIdFlowCollector.this.emit(null, this);
            }
        }
        EmitContinuation emitContinuation;
        // Only this local continuation class with the high bit set counts as a resume; subtracting
        // Integer.MIN_VALUE clears the bit through overflow, e.g. 0x80000001 becomes 1. Any other
        // continuation belongs to the caller and gets wrapped fresh.
        if (continuation instanceof EmitContinuation && (((EmitContinuation) continuation).label & 0x80000000) != 0) {
            emitContinuation = (EmitContinuation) continuation;
            emitContinuation.label = emitContinuation.label - Integer.MIN_VALUE;
        } else {
            emitContinuation = new EmitContinuation(continuation);
        }
        Object obj = emitContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = emitContinuation.label;
        if (state == 0) {
            ResultKt.throwOnFailure(obj);
            LiveRoomInfo liveRoomInfo = (LiveRoomInfo) value;
            String liveId = liveRoomInfo != null ? liveRoomInfo.getLiveId() : null;
            // A null room or a null id emits nothing and returns Unit at once.
            if (liveId != null) {
                // label 1 is stored before the downstream call so that a resume re-enters in the
                // else branch and only checks the result.
                emitContinuation.label = 1;
                if (this.$downstream.emit(liveId, emitContinuation) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        } else {
            // Labels other than 0 and 1 are never set here, so reaching one throws
            // IllegalStateException.
            if (state != 1) {
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(chars));
            }
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
