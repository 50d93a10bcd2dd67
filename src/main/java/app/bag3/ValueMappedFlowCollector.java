/*
 * Emits the second element of each upstream pair downstream, suspending when the downstream emit
 * suspends. A local continuation class records the step so the emit can resume at label 1. Any
 * label other than 0 or 1 throws IllegalStateException.
 */
package app.bag3;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Forwards al() of each upstream item downstream, one emit per item. An item that is not a kotlin.Pair
 * fails the cast.
 */
public final class ValueMappedFlowCollector<T> implements FlowCollector {
    public final FlowCollector $this_unsafeFlow;

    public ValueMappedFlowCollector(FlowCollector flowCollector) {
        this.$this_unsafeFlow = flowCollector;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        final class EmitContinuation extends quN.bD {
            public int label;
            public Object result;

            public EmitContinuation(kotlin.coroutines.Continuation continuation2) {
                super(continuation2);
            }

            @Override
            public final Object invokeSuspend(Object obj2) {
                this.result = obj2;
                this.label |= Integer.MIN_VALUE;
                // Re-entering with a null item is harmless because the label 1 path does not read
                // obj.
                return ValueMappedFlowCollector.this.emit(null, this);
            }
        }
        EmitContinuation emitContinuation;
        l1: {
            if (EmitContinuation.class.isInstance(continuation)) {
                emitContinuation = (EmitContinuation) continuation;
                int i = emitContinuation.label;
                // Only invokeSuspend sets the sign bit. Clearing it turns 1 | MIN_VALUE into 1,
                // while a fresh call without the bit gets a new EmitContinuation at label 0.
                if ((i & Integer.MIN_VALUE) != 0) {
                    emitContinuation.label = i - Integer.MIN_VALUE;
                    break l1;
                }
            }
            emitContinuation = new EmitContinuation(continuation);
        }
        Object result = emitContinuation.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons objCoroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i2 = emitContinuation.label;
        if (i2 == 0) {
            qp5.mi.u(result);
            // The second element is forwarded as is, null included. The first element of the pair
            // is discarded.
            Object value = ((kotlin.Pair) obj).getSecond();
            // Setting the label before emitting means a resumed call returns Unit instead of
            // emitting the value again.
            emitContinuation.label = 1;
            if (this.$this_unsafeFlow.emit(value, emitContinuation) == objCoroutine_suspended) {
                return objCoroutine_suspended;
            }
        } else if (i2 != 1) {
            // character-shift decoding of the literal
            char[] cArr = new char[47];
            for (int i3 = 0; i3 < 47; i3++) {
                int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i3);
                // Codes 33 to 127 are rotated through hW, with 94 added back to a negative result
                // before the 33 offset. Other characters are copied unchanged.
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cArr[i3] = (char) charAt;
            }
            // Thrown only for a label other than 0 or 1.
            throw new IllegalStateException(new String(cArr));
        } else {
            qp5.mi.u(result);
        }
        return kotlin.Unit.INSTANCE;
    }
}
