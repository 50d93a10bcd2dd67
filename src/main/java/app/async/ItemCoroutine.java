package app.async;

import app.utils.CoroutineScope;

import qFu.Function1;
import qFu.Function2;

import qAu.CoroutineSingletons;

import qp5.ResultUtils;
import qp5.Unit;

import quN.SuspendLambda;

import qxy.Continuation2;

/**
 * Runs action once on item with no suspension point, so invokeSuspend always completes on its
 * first call.
 */
public final class ItemCoroutine extends SuspendLambda implements Function2 {
    public final Function1<Object, Unit> action;
    public final Object item;

    public ItemCoroutine(Function1<Object, Unit> function1, Object obj, Continuation2<? super ItemCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.action = function1;
        this.item = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        this.action.invoke(this.item);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        // Each create gives a fresh instance with the same action and item; the scope argument is
        // not used.
        return (Continuation2<Unit>) (Continuation2) new ItemCoroutine(this.action, this.item, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemCoroutine) (Object) create((CoroutineScope) obj, (Continuation2<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
