/*
 * Each emitted value gets its own instance: invoke calls create, which stores the value in L$0,
 * then runs invokeSuspend at once. The body never suspends, so it returns Unit right after the
 * action.
 */
package app.activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The onEach step of Flows.launchFlow$default: hands each remaining count to the tick action. A
 * null action makes the step do nothing.
 */
public final class CatchSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $onEachAction;
    /**
     * The value this step was created for; read once by invokeSuspend.
     */
    private Object L$0;

    public CatchSuspend(Function1 action, Continuation<? super CatchSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.$onEachAction = action;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        CatchSuspend step = new CatchSuspend(this.$onEachAction, (Continuation) continuation);
        step.L$0 = value;
        return (Continuation<Unit>) (Continuation) step;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((CatchSuspend) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure handed in as the result is rethrown before the action can see it.
        ResultKt.throwOnFailure(result);
        Function1 action = this.$onEachAction;
        if (action != null) {
            action.invoke(L$0);
        }
        return Unit.INSTANCE;
    }
}
