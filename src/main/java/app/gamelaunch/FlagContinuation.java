package app.gamelaunch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final ContextHolder holder;

   public FlagContinuation(ContextHolder holder, Continuation<? super FlagContinuation> continuation) {
      super((Continuation) continuation);
      this.holder = holder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as resuming, so process can tell a resumption from a
      // fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.holder.process(null, null, false, this);
   }
}
