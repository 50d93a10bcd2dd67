/*
 * Hides the pager list of a PhotoWallFragment and then asks the fragment to load data, inside a
 * suspend lambda that has no suspension point. It therefore needs no state field and finishes on
 * its first invokeSuspend call. create copies the fragment into each new job.
 */
package app.home4;

import app.binding2.RandomMatchBaseBinding;
import app.ui6.ViewUtils;

import kotlin.Unit;

public final class InitTabsJob extends quN.g2 implements qFu.pw_2 {
  public final PhotoWallFragment fragment;

  public InitTabsJob(final PhotoWallFragment photoWallFragment, final kotlin.coroutines.Continuation<? super InitTabsJob> continuation) {
    super(2, (kotlin.coroutines.Continuation) continuation);
    this.fragment = photoWallFragment;
  }

  @Override
  public final kotlin.coroutines.Continuation<Unit> create(final Object o, final kotlin.coroutines.Continuation<?> continuation) {
    return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new InitTabsJob(this.fragment, (kotlin.coroutines.Continuation) continuation);
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    return ((InitTabsJob) (Object) this.create((app.utils.Cs) o, (kotlin.coroutines.Continuation) o2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    qp5.mi.u(o);

    final PhotoWallFragment fragment = this.fragment;
    final RandomMatchBaseBinding binding = fragment.binding;
    // The binding may be null, and in that case null is handed to ViewUtils.setGone rather than
    // the call being skipped.
    ViewUtils.setGone(binding != null ? binding.pagerRecyclerView : null);
    // loadData runs with true whether or not a binding existed, and always after the hide step.
    fragment.loadData(true);
    return Unit.INSTANCE;
  }
}
