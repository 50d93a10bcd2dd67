/*
 * A coroutine body that passes a message to the message sender source reporter's before-pay report
 * and completes with Unit. It never suspends, so it keeps no step counter. invokeSuspend runs its
 * single step once, after rethrowing any failed incoming result.
 */
package app.chat6;

import com.netease.nim.base.common.util.MessageSenderSourceReporter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

public final class MessagePaymentReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IMMessage message;

    public MessagePaymentReporter(IMMessage message, Continuation $completion) {
        super(2, $completion);
        this.message = message;
    }

    /**
     * A new instance is built for the same message on each launch; the first argument is ignored.
     */
    public final Continuation create(Object value, Continuation completion) {
        MessagePaymentReporter reporter = new MessagePaymentReporter(this.message, completion);
        return (Continuation) reporter;
    }

    public final Object invoke(Object p1, Object p2) {
        return ((MessagePaymentReporter) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result stops the body before the report is made.
        ResultKt.throwOnFailure(result);
        MessageSenderSourceReporter.INSTANCE.reportMessageBeforePay(this.message);
        return Unit.INSTANCE;
    }
}
