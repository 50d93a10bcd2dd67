/*
 * Coroutine body that sets the fragment's selectedTab to 2 and calls
 * RewardDialogFragment.updateTabState with the same index. RewardLoadCoroutine builds it after a
 * successful fetch and passes it to qOz.gK.eI together with a MainCoroutineDispatcher.
 */
package app.live.ui3;

public final class RewardCompleteCoroutine extends quN.g2 implements qFu.pw_2 {

    public final RewardDialogFragment viewModel;

    public RewardCompleteCoroutine(RewardDialogFragment viewModel, kotlin.coroutines.Continuation<? super RewardCompleteCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object object, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RewardCompleteCoroutine(viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call to invoke builds a fresh instance through create and runs it immediately with
        // Unit as the result.
        return ((RewardCompleteCoroutine) (Object) create((app.utils.Cs) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(result);
        RewardDialogFragment fragment = viewModel;
        // selectedTab is set before updateTabState, so the stored field and the tab state agree on
        // index 2.
        fragment.selectedTab = 2;
        RewardDialogFragment.updateTabState(fragment, 2);
        return kotlin.Unit.INSTANCE;
    }
}
