/*
 * A two-argument suspend block that runs RoomFlowMap.resolve for the stored map. create makes a
 * fresh coroutine for the same map and ignores its Cs argument, and invoke runs that coroutine at
 * once. invokeSuspend starts resolve at label 0 and simply finishes at label 1 when resolve
 * resumes it after suspending.
 */
package app.live.flowmap;

import androidx.appcompat.widget.DB;

import app.utils.Cs;

import kotlin.Unit;

public final class RoomInfoRefreshCoroutine extends quN.g2 implements qFu.pw_2 {
    public final RoomFlowMap roomFlowMap;
    public int label;

    public RoomInfoRefreshCoroutine(RoomFlowMap roomKey, kotlin.coroutines.Continuation<? super RoomInfoRefreshCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.roomFlowMap = roomKey;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new RoomInfoRefreshCoroutine(this.roomFlowMap, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs a new instance, so the label always starts at 0.
        return ((RoomInfoRefreshCoroutine) (Object) create((Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            qp5.mi.u(obj);
            // The label is set before the call so a resume after suspension goes to the label 1
            // branch and does not start resolve a second time.
            this.label = 1;
            if (RoomFlowMap.resolve(this.roomFlowMap, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            qp5.mi.u(obj);
        } else {
            // Shift printable ASCII characters back to undo the string obfuscation.
            char[] chars = new char[47];
            for (int index = 0; index < 47; index++) {
                int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                if (c <= 127 && c >= 33) {
                    // Labels other than 0 and 1 throw an IllegalStateException with a message
                    // built from the fixed string below.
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
