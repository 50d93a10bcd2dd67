package app.fetch;

public final class TimingContinuation extends quN.bD {
   public Object result;
   public int label;
   public long startTime;
   public final LatencyTracker owner;

   public TimingContinuation(LatencyTracker owner, qxy.al_2<? super TimingContinuation> completion) {
      super((qxy.al_2) completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return this.owner.intercept(null, this);
   }
}
