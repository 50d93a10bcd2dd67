/*
 * Coroutine bridge that runs KeyManager.obtainSession and hands its session to resultCont, a
 * continuation supplied by the creator. On a direct return the value is in obj at once; if
 * obtainSession suspends, it resumes this job at label 1 with the session as obj, and the same
 * resumeWith at the end delivers it.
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

public final class SessionRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Caller waiting for the session; create copies it into each new instance.
     */
    public final Continuation resultCont;

    public SessionRefreshJob(Continuation<? super CachedResponse> continuation, Continuation<? super SessionRefreshJob> continuation2) {
        super(2, (Continuation) continuation2);
        this.resultCont = continuation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SessionRefreshJob(this.resultCont, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionRefreshJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            KeyManager keyManager = KeyManager.INSTANCE;
            this.label = 1;
            // obj is reused to carry the session so both paths reach the final resumeWith with it.
            obj = KeyManager.obtainSession(keyManager, this);
            if (obj == coroutineSingletons) {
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
            // Unknown label: the message is built the same way as in the other jobs before
            // throwing.
            throw new IllegalStateException(new String(message));
        } else {
            ResultKt.throwOnFailure(obj);
        }
        // resumeWith receives the bare session, which the Kotlin runtime treats as a successful
        // result.
        this.resultCont.resumeWith(obj);
        return Unit.INSTANCE;
    }
}
