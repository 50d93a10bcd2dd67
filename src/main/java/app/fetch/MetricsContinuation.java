/*
 * Suspension state for TimedRequestExecutor.intercept. It keeps the start time in elapsed, along
 * with the chain, probe text, request and executor, across a suspension. invokeSuspend stores the
 * result, sets the top bit of label, and re-enters intercept with a null chain.
 */
package app.fetch;

import app.net3.Interceptor2;
import app.net3.RpcRequest;

public final class MetricsContinuation extends quN.bD {
   public long elapsed;
   public Interceptor2.Chain chain;
   public int label;
   public String body;
   public RpcRequest rpcResponse;
   public Object result;
   public TimedRequestExecutor reporter;
   public final TimedRequestExecutor owner;

   public MetricsContinuation(TimedRequestExecutor owner, kotlin.coroutines.Continuation<? super MetricsContinuation> completion) {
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
