/*
 * Suspend lambda with two parameters whose body runs an optional no-argument action once and
 * returns Unit. Flows passes it to onStart with a null action, so there it does nothing.
 */
package app.activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class ActionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> $onEachAction;

    public ActionContinuation(Function0<Unit> action, Continuation<? super ActionContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$onEachAction = action;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance that shares the same action, so each invocation gets its own
        // continuation state. The first argument is ignored.
        return (Continuation<Unit>) (Continuation) new ActionContinuation(this.$onEachAction, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ActionContinuation) (Object) create((FlowCollector) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before the action can run.
        // A null action is skipped.
        ResultKt.throwOnFailure(obj);
        Function0<Unit> action = this.$onEachAction;
        if (action != null) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
