/*
 * Coroutine body that runs ConnectionManager.reconnect once for a given error and then completes.
 * The error is passed as the throwable and appears in the report made when retryCount equals 2. z
 * is true, so the call is not refused merely because another reconnect is waiting out its backoff.
 * create copies manager and error into a fresh instance, invoke runs that copy from label 0, and
 * label 1 finishes after reconnect suspends and resumes.
 */
package app.websocket;

import androidx.appcompat.widget.DB;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReconnectOnErrorJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable error;
    public final ConnectionManager manager;
    public int label;

    public ReconnectOnErrorJob(ConnectionManager ConnectionManager,
                               Throwable th, Continuation<? super ReconnectOnErrorJob> continuation) {
        super(2, (Continuation) continuation);
        this.manager = ConnectionManager;
        this.error = th;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReconnectOnErrorJob(this.manager, this.error, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReconnectOnErrorJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // Set before the call so that a resumption after suspension goes straight to
            // completion instead of reconnecting again.
            this.label = 1;
            if (this.manager.reconnect(this.error, this, true) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            // Any label other than 0 or 1 makes the job throw IllegalStateException with the
            // message built by this loop.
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
        } else {
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
