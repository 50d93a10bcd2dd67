/*
 * Stops the uploader's media task once, guarded by the uploader's active flag. It never suspends,
 * so it has no label. It checks the flag, stops any existing task, logs, and then sets active to
 * true.
 */
package app.guide;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import messages.ErrorLogs;
import text.StringObfuscationHelper;
import app.transcode.MediaTask;
import logging.Logger;

public final class SessionCloser extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaUploader this$0;

    public SessionCloser(MediaUploader $receiver, Continuation<? super SessionCloser> completion) {
        super(2, (Continuation) completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new SessionCloser(this.this$0, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SessionCloser) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // While active is already true the call returns at once, so repeated calls stop the task
        // only the first time.
        if (this.this$0.active) {
            return Unit.INSTANCE;
        }
        try {
            MediaTask existingTask = this.this$0.sessionHelper.task;
            if (existingTask != null) {
                existingTask.stop();
            }
            Logger.INSTANCE.d(StringObfuscationHelper.decodeString("ZmhisGsqtviwwLiptiv"), StringObfuscationHelper.decodeString("srXverwgshiIrh wxst"));
        } catch (Exception e) {
            // A failure in stop or in the debug log is logged and swallowed, not rethrown.
            Logger logger = Logger.INSTANCE;
            String tag = StringObfuscationHelper.decodeString("ZmhisGsqtviwwLiptiv");
            ErrorLogs.logError("srXverwgshiIrh wxst ivvsvA", new StringBuilder(), e, tag);
        }
        // Set after the try, so active becomes true even when stopping threw.
        this.this$0.active = true;
        return Unit.INSTANCE;
    }
}
