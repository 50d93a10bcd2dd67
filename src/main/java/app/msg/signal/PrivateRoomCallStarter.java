/*
 * Coroutine body that moves the private-room call report onto the Q5.fg dispatcher. On its first
 * run it builds a PrivateRoomCallRecorder with the same room info and action and hands it to
 * qOz.gK.eI, with this coroutine as the continuation. When that call completes, immediately or on
 * resume, it returns Unit.
 */
package app.msg.signal;

import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;

import app.publish.CallAction;

import qFu.pw_2;

import app.utils.Cs;
import app.utils.Q5;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

import kotlin.coroutines.Continuation;

public final class PrivateRoomCallStarter extends g2 implements pw_2 {
    public final CallAction actionType;
    public final PrivateRoomCallInfo roomInfo;
    /**
     * Resume label: 0 before handing off and 1 after the recorder finishes.
     */
    public int state;

    public PrivateRoomCallStarter(PrivateRoomCallInfo privateRoomCallInfo, CallAction callAction, Continuation<? super PrivateRoomCallStarter> continuation) {
        super(2, (Continuation) continuation);
        this.roomInfo = privateRoomCallInfo;
        this.actionType = callAction;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PrivateRoomCallStarter(this.roomInfo, this.actionType, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PrivateRoomCallStarter) (Object) create((Cs) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.state;
        if (label == 0) {
            mi.u(result);
            kotlinx.coroutines.CoroutineDispatcher dispatcher = Q5.fg;
            // The recorder is built without a continuation of its own; eI receives this coroutine
            // as the one to resume.
            PrivateRoomCallRecorder recorder = new PrivateRoomCallRecorder(this.roomInfo, this.actionType, null);
            // Set before the hand-off, so the resume goes to the label-1 branch rather than
            // starting a second recorder.
            this.state = 1;
            if (qOz.gK.eI(dispatcher, recorder, this) == coroutineSingletons) {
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
            // Resumed after the recorder finished; nothing of its result is used.
            mi.u(result);
        }
        return Unit.INSTANCE;
    }
}
