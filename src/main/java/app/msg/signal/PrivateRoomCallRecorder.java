/*
 * Coroutine body that reports one private-room call action to the private room repository, stamped
 * with the current time. The first run passes the room's call id, the action and the timestamp to
 * startCallWithDefaults, suspending if that call does. On resume it returns Unit and does not use
 * the repository's reply. PrivateRoomCallStarter runs it on a chosen dispatcher.
 */
package app.msg.signal;

import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;

import app.publish.CallAction;

import qFu.pw_2;

import app.utils.Cs;

import app.lazy.pk.PkResultLazy;
import app.lazy.pk.PrivateRoomRepository;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

import kotlin.coroutines.Continuation;

public final class PrivateRoomCallRecorder extends g2 implements pw_2 {
    public final CallAction actionType;
    public final PrivateRoomCallInfo roomInfo;
    /**
     * Resume label: 0 before the repository call and 1 after it.
     */
    public int state;

    public PrivateRoomCallRecorder(PrivateRoomCallInfo roomInfo, CallAction callAction, Continuation<? super PrivateRoomCallRecorder> continuation) {
        super(2, (Continuation) continuation);
        this.roomInfo = roomInfo;
        this.actionType = callAction;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PrivateRoomCallRecorder(this.roomInfo, this.actionType, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PrivateRoomCallRecorder) (Object) create((Cs) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.state;
        if (label == 0) {
            mi.u(result);
            PrivateRoomRepository repository = PkResultLazy.get();
            String roomCallId = this.roomInfo.getRoomCallId();
            CallAction callAction = this.actionType;
            // The timestamp is taken when this step runs, not when the recorder was constructed,
            // so time spent switching dispatchers is included.
            long currentTimeMillis = System.currentTimeMillis();
            // Set before the call, so a resumed invocation goes straight to the label-1 branch and
            // does not repeat the request.
            this.state = 1;
            if (PrivateRoomRepository.Defaults.startCallWithDefaults(repository, roomCallId, callAction, 0L, currentTimeMillis, null, this, 48) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (label != 1) {
            char[] cs = new char[47];
            for (int i = 0; i < 47; i++) {
                int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[i] = (char) charAt;
            }
            String message = new String(cs);
            throw new IllegalStateException(message);
        } else {
            // Resumed after the repository call. The reply goes to mi.u and is then ignored; Unit
            // is returned.
            mi.u(result);
        }
        return Unit.INSTANCE;
    }
}
