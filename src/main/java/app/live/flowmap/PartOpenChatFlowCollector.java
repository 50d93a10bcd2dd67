/*
 * Turns each DeviceRoomConfig into a Boolean that is true only when its part-open chat count is
 * below the chat count of the stored LiveFeatures, then forwards that Boolean downstream. emit is
 * a suspend state machine: label 0 computes and emits, and label 1 is reached when the inner
 * continuation resumes this method after the downstream emit suspended.
 */
package app.live.flowmap;

import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.lib_commons.model.DeviceRoomConfig;

import kotlinx.coroutines.flow.FlowCollector;

import app.live.features.LiveFeatures;

import kotlin.Unit;

public final class PartOpenChatFlowCollector<T> implements FlowCollector {
    public final FlowCollector downstream;
    public final LiveFeatures chatLimit;

    public PartOpenChatFlowCollector(FlowCollector collector, LiveFeatures liveFeatures) {
        this.downstream = collector;
        this.chatLimit = liveFeatures;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        PartOpenChatFlowCollector.PartOpenChatEmitContinuation emitContinuation;
        // A flagged continuation of this class is a resumption, so its sign bit is cleared. An
        // unflagged one belongs to another call and is wrapped in a new continuation instead.
        if (continuation instanceof PartOpenChatFlowCollector.PartOpenChatEmitContinuation) {
            emitContinuation = (PartOpenChatFlowCollector.PartOpenChatEmitContinuation) continuation;
            int i = emitContinuation.label;
            if ((i & Integer.MIN_VALUE) != 0) {
                emitContinuation.label = i - Integer.MIN_VALUE;
            } else {
                emitContinuation = new PartOpenChatEmitContinuation(continuation);
            }
        } else {
            emitContinuation = new PartOpenChatEmitContinuation(continuation);
        }
        Object result = emitContinuation.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = emitContinuation.label;
        // Labels other than 0 and 1 are never set here and throw an IllegalStateException with a
        // message built from the fixed string below.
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
            // The comparison is strict. A count of 2 with a limit of 3 gives true, while 3 with 3
            // gives false. A null value would fail here, but the DeviceConfigFlow upstream
            // replaces null first.
            Boolean belowLimit = ((DeviceRoomConfig) value).getPartOpenChatCount() < this.chatLimit.getChatCount();
            // Set before the downstream call so a resume lands in the label 1 branch.
            emitContinuation.label = 1;
            if (this.downstream.emit(belowLimit, emitContinuation) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }

    final class PartOpenChatEmitContinuation extends quN.bD {
        public int label;
        public Object result;

        PartOpenChatEmitContinuation(kotlin.coroutines.Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            // Flags the resumption for emit to detect; the null value is unused on that path.
            this.label |= Integer.MIN_VALUE;
            return PartOpenChatFlowCollector.this.emit(null, this);
        }
    }
}
