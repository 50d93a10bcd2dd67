/*
 * Suspend lambda that hands back the Boolean it was created with: create copies the argument into
 * flag, invoke builds a fresh instance and runs it at once, and invokeSuspend returns flag boxed
 * without ever suspending.
 */
package app.live.gift;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BooleanResultSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;

    public BooleanResultSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        final BooleanResultSuspend suspend = new BooleanResultSuspend(2, continuation);
        // The cast and unboxing throw if the argument is null or not a Boolean.
        suspend.flag = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) suspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BooleanResultSuspend) (Object) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here instead of returning flag.
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(flag);
    }
}
