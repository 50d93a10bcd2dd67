/*
 * Lets RebateRepository.fetchRebate resume after suspending. It stores the awaited result, sets
 * the sign bit on label so that fetchRebate reuses this object instead of wrapping it again, and
 * calls fetchRebate once more.
 */
package app.bonus2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RebateFetchContinuation extends ContinuationImpl {
   public final RebateRepository owner;
   public Object result;
   public int label;

   public RebateFetchContinuation(RebateRepository owner, Continuation<? super RebateFetchContinuation> $completion) {
      super((Continuation) $completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return RebateRepository.fetchRebate(this.owner, this);
   }
}
