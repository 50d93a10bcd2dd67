package app.home4;

import app.binding2.RandomMatchBaseBinding;
import app.ui6.ViewUtils;

import qp5.nN;

/**
 * Single-step job with no suspension point: it hides the pager list, then calls loadData with
 * true.
 */
public final class InitTabsJob extends quN.g2 implements qFu.pw_2 {
  public final PhotoWallFragment fragment;

  public InitTabsJob(final PhotoWallFragment photoWallFragment, final qxy.al_2<? super InitTabsJob> continuation) {
    super(2, (qxy.al_2) continuation);
    this.fragment = photoWallFragment;
  }

  @Override
  public final qxy.al_2<nN> create(final Object o, final qxy.al_2<?> continuation) {
    return (qxy.al_2<nN>) (qxy.al_2) new InitTabsJob(this.fragment, (qxy.al_2) continuation);
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    return ((InitTabsJob) (Object) this.create((app.utils.Cs) o, (qxy.al_2) o2)).invokeSuspend(nN.u);
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    final qAu.g coroutine_SUSPENDED = qAu.g.COROUTINE_SUSPENDED;
    qp5.mi.u(o);

    final PhotoWallFragment fragment = this.fragment;
    final RandomMatchBaseBinding binding = fragment.binding;
    // Hidden before loadData runs. A missing binding passes null to setGone.
    ViewUtils.setGone(binding != null ? binding.pagerRecyclerView : null);
    fragment.loadData(true);
    return nN.u;
  }
}
