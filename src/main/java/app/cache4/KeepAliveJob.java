/*
 * Coroutine that calls KeyManager.obtainSession once and drops the result, so a cached session
 * exists, or is created and given its expiry job, after it runs. Label 0 starts the call; label 1
 * is the resume after obtainSession suspended.
 */
package app.cache4;

import androidx.appcompat.widget.DB;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class KeepAliveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    /**
     * arity is passed through to SuspendLambda; create always uses 2.
     */
    public KeepAliveJob(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new KeepAliveJob(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((KeepAliveJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            KeyManager keyManager = KeyManager.INSTANCE;
            // Set before the call so a suspended obtainSession resumes this job at label 1.
            this.label = 1;
            if (KeyManager.obtainSession(keyManager, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            // Invalid label: the error text is built character by character and an
            // IllegalStateException is thrown.
            char[] message = new char[47];
            for (int j = 0; j < 47; j++) {
                int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    // Negative results are lifted by 94 to land in 0 to 93 before 33 is added
                    // back.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                message[j] = (char) ch;
            }
            throw new IllegalStateException(new String(message));
        } else {
            ResultKt.throwOnFailure(obj);
        }
        // Both paths end here; the session value itself is not returned.
        return Unit.INSTANCE;
    }
}
