package app.live.flowmap;

import androidx.appcompat.widget.DB;

import app.utils.Cs;

import qp5.nN;

/**
 * Coroutine that runs RoomFlowMap.resolve once, passing itself as the continuation.
 */
public final class RoomInfoRefreshCoroutine extends quN.g2 implements qFu.pw_2 {
    public final RoomFlowMap roomFlowMap;
    public int label;

    public RoomInfoRefreshCoroutine(RoomFlowMap roomKey, qxy.al_2<? super RoomInfoRefreshCoroutine> continuation) {
        super(2, (qxy.al_2) continuation);
        this.roomFlowMap = roomKey;
    }

    @Override
    public final qxy.al_2<nN> create(Object obj, qxy.al_2<?> continuation) {
        return (qxy.al_2<nN>) (qxy.al_2) new RoomInfoRefreshCoroutine(this.roomFlowMap, (qxy.al_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomInfoRefreshCoroutine) (Object) create((Cs) obj, (qxy.al_2) obj2)).invokeSuspend(nN.u);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qAu.g coroutineSingletons = qAu.g.COROUTINE_SUSPENDED;
        // Only labels 0 and 1 are valid. Any other value throws IllegalStateException.
        int i = this.label;
        if (i == 0) {
            qp5.mi.u(obj);
            // label is set before the call, so a suspended resolve resumes into the label 1 branch
            // and is not started twice.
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
        return nN.u;
    }
}
