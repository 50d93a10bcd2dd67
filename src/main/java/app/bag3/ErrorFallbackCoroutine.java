/*
 * Acts as the error handler given to the flow catch step in ObserveRewardsCoroutine. When invoked
 * with three arguments, it builds a fresh instance bound to the same view model and runs it, which
 * sets the view model's state to the empty bag state.
 */
package app.bag3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ErrorFallbackCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final BagViewModel viewModel;

    public ErrorFallbackCoroutine(BagViewModel bagViewModel, Continuation<? super ErrorFallbackCoroutine> continuation) {
        super(3, (Continuation) continuation);
        viewModel = bagViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // Only the third argument, the continuation, is used; the first two are ignored.
        return (new ErrorFallbackCoroutine(viewModel, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        viewModel.state.setValue(BagState.Empty.INSTANCE);
        return Unit.INSTANCE;
    }
}
