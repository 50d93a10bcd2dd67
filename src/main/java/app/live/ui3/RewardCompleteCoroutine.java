package app.live.ui3;

/**
 * Runs without suspending. It marks tab 2 on the fragment and refreshes its tab state.
 */
public final class RewardCompleteCoroutine extends quN.g2 implements qFu.pw_2 {

    public final RewardDialogFragment viewModel;

    public RewardCompleteCoroutine(RewardDialogFragment viewModel, qxy.al_2<? super RewardCompleteCoroutine> continuation) {
        super(2, (qxy.al_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object object, qxy.al_2<?> continuation) {
        return (qxy.al_2<qp5.nN>) (qxy.al_2) new RewardCompleteCoroutine(viewModel, (qxy.al_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RewardCompleteCoroutine) (Object) create((app.utils.Cs) scope, (qxy.al_2) continuation)).invokeSuspend(qp5.nN.u);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        qAu.g suspended = qAu.g.COROUTINE_SUSPENDED;
        qp5.mi.u(result);
        RewardDialogFragment fragment = viewModel;
        // The field and updateTabState both receive 2, so change them together.
        fragment.selectedTab = 2;
        RewardDialogFragment.updateTabState(fragment, 2);
        return qp5.nN.u;
    }
}
