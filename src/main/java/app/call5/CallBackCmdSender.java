/*
 * Passes a callback command, and the user info it concerns, to gK.eI as a SendRequest coroutine
 * with dispatcher Q5.fg, and waits for it to finish. Label 0 starts the hand-off and label 1
 * resumes after it suspended; any other label throws IllegalStateException. create builds a fresh
 * instance carrying the same command and user for each run.
 */
package app.call5;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CallBackCmd;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import qFu.pw_2;

import app.utils.Q5;
import app.utils.gK;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

import kotlin.coroutines.Continuation;

public final class CallBackCmdSender extends g2 implements pw_2 {
    public int label;
    public final CallBackCmd cmd;
    public final UserInfo info;

    public CallBackCmdSender(CallBackCmd command, UserInfo user, Continuation<? super CallBackCmdSender> continuation) {
        super(2, (Continuation) continuation);
        this.cmd = command;
        this.info = user;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CallBackCmdSender(this.cmd, this.info, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CallBackCmdSender) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                // Shift printable ASCII characters to recover the message text
                char[] chars = new char[47];
                // Characters in 33..127 are shifted back by 4 inside a 94-wide ring. Lowering to
                // 33 or below wraps round through the top of the range, and characters outside the
                // range pass through unchanged.
                for (int index = 0; index < 47; index++) {
                    int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                    if (code <= 127 && code >= 33) {
                        code -= 37;
                        int wrapped = code % 94;
                        if (wrapped < 0) {
                            wrapped += 94;
                        }
                        code = wrapped + 33;
                    }
                    chars[index] = (char) code;
                }
                String message = new String(chars);
                throw new IllegalStateException(message);
            }
            mi.u(obj);
        } else {
            mi.u(obj);
            kotlinx.coroutines.CoroutineDispatcher dispatcher = Q5.fg;
            CallBackCmd callBackCmd = this.cmd;
            UserInfo userInfo = this.info;
            SendRequest sendRequest = new SendRequest(callBackCmd, userInfo, null);
            // label is set before the hand-off so that, if it suspends, the resume only checks the
            // result and returns.
            this.label = 1;
            // The value SendRequest produces is not kept; on either path the coroutine ends with
            // Unit.
            if (gK.eI(dispatcher, sendRequest, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
