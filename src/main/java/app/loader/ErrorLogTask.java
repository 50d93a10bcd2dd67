/*
 * Coroutine body that logs the result of a PageLoader update and then emits an ErrorEvent. It
 * never suspends: one call to invokeSuspend writes the log line, hands the event to
 * SyncRunner.runSync and returns Unit. create copies the captured values and ignores the scope
 * argument.
 */
package app.loader;

import app.strings.ReviewConfig;

import app.game.AppUtils;

import app.sync.Log2;
import app.sync.SyncRunner;

import app.config3.Logger;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ErrorLogTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;
    /**
     * Read only for its cache field, which goes into the success log line.
     */
    public final PageLoader dispatcher;
    public final long elapsed;
    public final Throwable error;
    public final String tag;

    public ErrorLogTask(PageLoader dispatcher, String tag, long elapsed, Throwable error, String message, Continuation<? super ErrorLogTask> completion) {
        super(2, (Continuation) completion);
        this.dispatcher = dispatcher;
        this.tag = tag;
        this.elapsed = elapsed;
        this.error = error;
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ErrorLogTask(dispatcher, tag, elapsed, error, message, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ErrorLogTask) (Object) this.create(((CoroutineScope)p1), ((Continuation)p2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String tag = this.tag;
        long elapsed = this.elapsed;
        Throwable error = this.error;
        String message = this.message;
        PageLoader dispatcher = this.dispatcher;
        // A null error counts as success, so an info line carrying dispatcher.cache is written;
        // otherwise an error line carries the tag and the full stack trace.
        if(error == null) {
            Lazy loggerHolder = Log2.loggerHolder;
            Log2.info(ReviewConfig.decodeString("ViqsxiGsrjmkQerekiv"), ReviewConfig.decodeString("ythexi wyggiww ") + dispatcher.cache);
        }
        else {
            Lazy loggerHolder = Log2.loggerHolder;
            Log2.error(ReviewConfig.decodeString("ViqsxiGsrjmkQerekiv"), ReviewConfig.decodeString("ythexi ") + tag + " " + AppUtils.stackTraceOf(error));
        }

        Logger logger = SyncRunner.logger;
        // The ErrorEvent is sent in both branches, so success and failure both produce a record
        // with the same name.
        SyncRunner.runSync(new ErrorEvent(tag, elapsed, error, message));
        return Unit.INSTANCE;
    }
}
