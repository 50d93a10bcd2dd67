/*
 * Cancels UploadCheckScheduler's timer inside a coroutine. invokeSuspend calls cancelTimer once
 * and finishes without suspending, so the class keeps no label or captured state.
 */
package app.live.net;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.live.room4.UploadCheckScheduler;

public final class ResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Builds a new instance with arity 2 and the given continuation. value is ignored because
        // the task captures nothing.
        return (Continuation<Unit>) (Continuation) new ResetCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResetCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed start result is rethrown before the timer is touched.
        ResultKt.throwOnFailure(result);
        UploadCheckScheduler.cancelTimer();
        return Unit.INSTANCE;
    }

    /**
     * arity goes straight to SuspendLambda; RoomConfigLoader constructs this class with 2 and a
     * null completion.
     */
    public ResetCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }
}
