/*
 * Turns each upstream kotlin.Pair into the Boolean read from its LiveFeatures and forwards it
 * downstream, written as a suspend state machine. emit either starts fresh at label 0 or, when
 * re-entered through its own continuation after the downstream emit suspended, picks up at label 1
 * and just finishes. The inner continuation carries the label and the resume result across that
 * suspension.
 */
package app.live.flowmap;

import androidx.appcompat.widget.DB;

import kotlinx.coroutines.flow.FlowCollector;

import app.live.features.LiveFeatures;

import kotlin.Unit;

/**
 * Maps each kotlin.Pair built by RoomStateCombiner to the isBannerShown() of its getSecond() LiveFeatures.
 */
public final class ChatVisibleFlowCollector<T> implements FlowCollector {
    public final FlowCollector downstream;

    public ChatVisibleFlowCollector(FlowCollector collector) {
        this.downstream = collector;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        ChatVisibleFlowCollector.ChatVisibleEmitContinuation emitContinuation;
        // A continuation of this class with the sign bit set in its label is a resumption of this
        // method, so the flag is cleared and its label reads 1 again. Without the flag it belongs
        // to some other call, so a new continuation wraps it instead of reusing its state.
        if (continuation instanceof ChatVisibleFlowCollector.ChatVisibleEmitContinuation) {
            emitContinuation = (ChatVisibleFlowCollector.ChatVisibleEmitContinuation) continuation;
            int i = emitContinuation.label;
            if ((i & Integer.MIN_VALUE) != 0) {
                emitContinuation.label = i - Integer.MIN_VALUE;
            } else {
                emitContinuation = new ChatVisibleEmitContinuation(continuation);
            }
        } else {
            emitContinuation = new ChatVisibleEmitContinuation(continuation);
        }
        Object result = emitContinuation.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = emitContinuation.label;
        // Label 1 means the downstream emit already finished after a suspension, so only the
        // result is checked. Any other nonzero label is never set by this method and ends in an
        // IllegalStateException whose message is built from the fixed string below.
        if (label != 0) {
            if (label == 1) {
                qp5.mi.u(result);
            } else {
                // Shift printable ASCII characters back to undo the string obfuscation.
                char[] chars = new char[47];
                for (int index = 0; index < 47; index++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[index] = (char) c;
                }
                throw new IllegalStateException(new String(chars));
            }
        } else {
            qp5.mi.u(result);
            // The value must be a kotlin.Pair whose getSecond() is a LiveFeatures, or the cast throws. Its first
            // part is not used.
            Boolean visible = ((LiveFeatures) ((kotlin.Pair) value).getSecond()).isBannerShown();
            // The label is set before calling downstream so that, if downstream suspends and later
            // resumes this continuation, emit goes to the label 1 branch rather than reading the
            // pair again.
            emitContinuation.label = 1;
            if (this.downstream.emit(visible, emitContinuation) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }

    final class ChatVisibleEmitContinuation extends quN.bD {
        public int label;
        public Object result;

        ChatVisibleEmitContinuation(kotlin.coroutines.Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            // The sign bit marks this continuation as resumed for emit to detect and clear; null
            // is passed as the value because the label 1 branch never reads it.
            this.label |= Integer.MIN_VALUE;
            return ChatVisibleFlowCollector.this.emit(null, this);
        }
    }
}
