package app.activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The onCompletion step of Flows.launchFlow$default: hands the cause (null when the count-down ran
 * to its end, the exception or cancellation otherwise) to the finish action. A null action makes
 * the step do nothing.
 */
public final class OnCompletionAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final Function1 $onCompletionAction;
    private Object L$0;

    public OnCompletionAction(Function1 action, Continuation<? super OnCompletionAction> continuation) {
        super(3, (Continuation) continuation);
        this.$onCompletionAction = action;
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object continuation) {
        OnCompletionAction step = new OnCompletionAction(this.$onCompletionAction, (Continuation) continuation);
        step.L$0 = cause;
        return step.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Function1 action = this.$onCompletionAction;
        if (action != null) {
            action.invoke((Throwable) L$0);
        }
        return Unit.INSTANCE;
    }
}
