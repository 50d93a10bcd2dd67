/*
 * A two-argument suspend block that collects roomFlowMap.flow with a RoomInfoCollector, so each
 * room info from that flow updates roomFlowMap.availability. create makes a fresh coroutine for
 * the same RoomFlowMap, and invoke runs it at once. invokeSuspend has two states: label 0 starts
 * the collection, and label 1 is reached when the collection resumes and finishes.
 */
package app.live.flowmap;

import androidx.appcompat.widget.DB;

import kotlinx.coroutines.flow.Flow;

import app.utils.Cs;

import kotlin.Unit;

public final class RoomInfoCollectCoroutine extends quN.g2 implements qFu.pw_2 {
    public final RoomFlowMap roomFlowMap;
    public int label;

    public RoomInfoCollectCoroutine(RoomFlowMap roomKey, kotlin.coroutines.Continuation<? super RoomInfoCollectCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.roomFlowMap = roomKey;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The first argument, a Cs, is not kept; only the RoomFlowMap and the continuation go into
        // the new coroutine.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new RoomInfoCollectCoroutine(this.roomFlowMap, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs a new instance, so a reused block starts again from label 0.
        return ((RoomInfoCollectCoroutine) (Object) create((Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            qp5.mi.u(obj);
            RoomFlowMap roomKey = this.roomFlowMap;

            Flow flow = roomKey.flow;
            RoomInfoCollector collector = new RoomInfoCollector(roomKey);
            // The label is set before collecting so that a resume after suspension falls into the
            // label 1 branch and returns Unit instead of starting a second collection.
            this.label = 1;
            Object collect = flow.collect(collector, this);
            // A suspension marker is returned as is so the caller waits; otherwise the collection
            // has already finished.
            if (collect == coroutineSingletons) {
                return collect;
            }
        } else if (i == 1) {
            qp5.mi.u(obj);
        } else {
            // Shift printable ASCII characters back to undo the string obfuscation.
            char[] chars = new char[47];
            for (int index = 0; index < 47; index++) {
                int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                if (c <= 127 && c >= 33) {
                    // Only labels 0 and 1 are set here; any other label throws an
                    // IllegalStateException with a message built from the fixed string below.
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
        return Unit.INSTANCE;
    }
}
