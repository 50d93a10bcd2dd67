package app.cache4;

import androidx.appcompat.widget.DB;

import Functions.Function2;

import app.utils.CoroutineScope;

import Optionals.ResultUtils;
import Optionals.Unit;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

/**
 * Calls obtainSession only for its side effect: creating the shared session, and scheduling its
 * expiry, when none exists. The returned session is discarded.
 */
public final class KeepAliveJob extends SuspendLambda implements Function2 {
    public int label;

    public KeepAliveJob(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new KeepAliveJob(2, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((KeepAliveJob) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultUtils.throwOnFailure(obj);
            KeyManager keyManager = KeyManager.INSTANCE;
            // label 1 is set before the call, so a suspended obtainSession resumes into the else
            // branch.
            this.label = 1;
            if (KeyManager.obtainSession(keyManager, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            char[] message = new char[47];
            for (int j = 0; j < 47; j++) {
                int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                message[j] = (char) ch;
            }
            throw new IllegalStateException(new String(message));
        } else {
            // Rethrows a failure from obtainSession. A successful result needs no further work.
            ResultUtils.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
