/*
 * Suspension state for LatencyTracker.intercept. startTime survives the suspension, and
 * invokeSuspend stores the result, marks a resume with the top bit of label, and re-enters
 * intercept.
 */
package app.fetch;

public final class TimingContinuation extends quN.bD {
   public Object result;
   public int label;
   public long startTime;
   public final LatencyTracker owner;

   public TimingContinuation(LatencyTracker owner, kotlin.coroutines.Continuation<? super TimingContinuation> completion) {
      super((kotlin.coroutines.Continuation) completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return this.owner.intercept(null, this);
   }
}
