/*
 * Pauses the uploader's current media task, if one exists, without suspending. Unlike
 * SessionCloser, it neither checks nor changes the active flag, so it acts on every call.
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

public final class SessionStopper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaUploader this$0;

    public SessionStopper(MediaUploader $receiver, Continuation<? super SessionStopper> completion) {
        super(2, (Continuation) completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new SessionStopper(this.this$0, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SessionStopper) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        try {
            // A null task means there is nothing to pause and is not treated as an error.
            MediaTask existingTask = this.this$0.sessionHelper.task;
            if (existingTask != null) {
                existingTask.pause();
            }
        } catch (Exception e) {
            // Only Exception subclasses are caught. A pause failure is logged under the same tag
            // as the session closer and then dropped, so the coroutine still completes with Unit.
            Logger logger = Logger.INSTANCE;
            String tag = StringObfuscationHelper.decodeString("ZmhisGsqtviwwLiptiv");
            ErrorLogs.logError("srVipiewi ivvsvA", new StringBuilder(), e, tag);
        }
        return Unit.INSTANCE;
    }
}
