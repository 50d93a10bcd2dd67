/*
 * Forwards each DeviceRoomConfig from upstream, replacing a null value with a new config built
 * from the stored room id and 0, so downstream code can read it without a null check. emit is a
 * suspend state machine. Label 0 does the mapping and the downstream call. Label 1 is reached only
 * when the inner continuation resumes this method after that call suspended.
 */
package app.live.flowmap;

import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.lib_commons.model.DeviceRoomConfig;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class DeviceConfigFlowCollector<T> implements FlowCollector {
    public final FlowCollector downstream;
    public final String roomId;

    public DeviceConfigFlowCollector(FlowCollector collector, String roomId) {
        this.downstream = collector;
        this.roomId = roomId;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        DeviceConfigFlowCollector.DeviceConfigEmitContinuation emitContinuation;
        // The sign bit in the label tells a resumption of this method apart from a continuation
        // that belongs to another call. The flag is cleared on resume; without it a new
        // continuation is made.
        if (continuation instanceof DeviceConfigFlowCollector.DeviceConfigEmitContinuation) {
            emitContinuation = (DeviceConfigFlowCollector.DeviceConfigEmitContinuation) continuation;
            int i = emitContinuation.label;
            if ((i & Integer.MIN_VALUE) != 0) {
                emitContinuation.label = i - Integer.MIN_VALUE;
            } else {
                emitContinuation = new DeviceConfigEmitContinuation(continuation);
            }
        } else {
            emitContinuation = new DeviceConfigEmitContinuation(continuation);
        }
        Object result = emitContinuation.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = emitContinuation.label;
        // Only labels 0 and 1 are ever set here; any other value throws an IllegalStateException
        // with a message built from the fixed string below.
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
            DeviceRoomConfig deviceRoomConfig = (DeviceRoomConfig) value;
            // A null config becomes a new one for this room, so PartOpenChatFlowCollector further
            // down can cast and read the value without a null check.
            if (deviceRoomConfig == null) {
                deviceRoomConfig = new DeviceRoomConfig(this.roomId, 0);
            }
            // Label 1 is set before the downstream call so a later resume skips the mapping and
            // returns Unit.
            emitContinuation.label = 1;
            if (this.downstream.emit(deviceRoomConfig, emitContinuation) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }

    final class DeviceConfigEmitContinuation extends quN.bD {
        public int label;
        public Object result;

        DeviceConfigEmitContinuation(kotlin.coroutines.Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            // The sign bit flags this continuation as resumed; the null value is ignored because
            // the label 1 branch does not read it.
            this.label |= Integer.MIN_VALUE;
            return DeviceConfigFlowCollector.this.emit(null, this);
        }
    }
}
