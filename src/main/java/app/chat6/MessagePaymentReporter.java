package app.chat6;

import com.netease.nim.base.common.util.MessageSenderSourceReporter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import continuation.Continuation;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import Functions.Function2;

import Optionals.ResultUtils;
import Optionals.Unit;

/**
 * Coroutine body that calls reportMessageBeforePay for the message. It never suspends, so it
 * finishes on its first run.
 */
public final class MessagePaymentReporter extends SuspendLambda implements Function2 {
    public final IMMessage message;

    public MessagePaymentReporter(IMMessage message, Continuation $completion) {
        super(2, $completion);
        this.message = message;
    }

    /**
     * The incoming value is ignored; each call gets a new instance that refers to the same
     * message.
     */
    public final Continuation create(Object value, Continuation completion) {
        MessagePaymentReporter reporter = new MessagePaymentReporter(this.message, completion);
        return (Continuation) reporter;
    }

    public final Object invoke(Object p1, Object p2) {
        return ((MessagePaymentReporter) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.VALUE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.rethrowIfFailed(result);
        MessageSenderSourceReporter.INSTANCE.reportMessageBeforePay(this.message);
        return Unit.VALUE;
    }
}
