/*
 * Coroutine body that moves the ring-and-notify work onto the Q5.fg dispatcher. On its first run
 * it builds a PrivateRoomRingNotifier with the same room info and notify flag and passes it to
 * qOz.gK.eI, with this coroutine as the continuation. When that completes, immediately or on
 * resume, it returns Unit.
 */
package app.msg.signal;

import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;

import qFu.pw_2;

import app.utils.Cs;
import app.utils.Q5;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

import kotlin.coroutines.Continuation;

public final class PrivateRoomRingStarter extends g2 implements pw_2 {
    public final boolean notify;
    public final PrivateRoomCallInfo roomInfo;
    /**
     * Resume label: 0 before handing off and 1 after the notifier finishes.
     */
    public int state;

    public PrivateRoomRingStarter(PrivateRoomCallInfo privateRoomCallInfo, boolean notify, Continuation<? super PrivateRoomRingStarter> continuation) {
        super(2, (Continuation) continuation);
        this.roomInfo = privateRoomCallInfo;
        this.notify = notify;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PrivateRoomRingStarter(this.roomInfo, this.notify, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PrivateRoomRingStarter) (Object) create((Cs) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.state;
        if (label == 0) {
            mi.u(result);
            kotlinx.coroutines.CoroutineDispatcher dispatcher = Q5.fg;
            // The notifier is built without a continuation of its own; eI receives this coroutine
            // as the one to resume.
            PrivateRoomRingNotifier notifier = new PrivateRoomRingNotifier(this.roomInfo, this.notify, null);
            // Set before the hand-off, so the resume goes to the label-1 branch and does not ring
            // a second time.
            this.state = 1;
            if (qOz.gK.eI(dispatcher, notifier, this) == coroutineSingletons) {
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
            // Resumed after the notifier finished; its result is not used.
            mi.u(result);
        }
        return Unit.INSTANCE;
    }
}
