/*
 * Coroutine body that builds a ReportEvent from captured values and passes it to
 * SyncRunner.runSync in a single step without suspending. create ignores the scope value and
 * copies the four fields into a new instance, which invoke then starts with Unit.
 */
package app.loader;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.config3.Logger;
import app.sync.SyncRunner;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ErrorReportLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;
    public final Throwable error;
    public final String tag;
    /**
     * Boxed so it can be null; ReportEvent then records a fallback string in place of a count.
     */
    public final Long count;

    public ErrorReportLambda(String message, Throwable error, String tag, Long count, Continuation<? super ErrorReportLambda> continuation) {
        super(2, continuation);
        this.message = message;
        this.error = error;
        this.tag = tag;
        this.count = count;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ErrorReportLambda(message, error, tag, count, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ErrorReportLambda) (Object) create(((CoroutineScope)p1), ((Continuation)p2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Logger logger = SyncRunner.logger;
        String message = this.message;
        Throwable error = this.error;
        Long count = this.count;
        String tag = this.tag;
        // ReportEvent takes count first, then message, tag and error, unlike this class's
        // constructor order.
        SyncRunner.runSync(new ReportEvent(count, message, tag, error));
        return Unit.INSTANCE;
    }
}
