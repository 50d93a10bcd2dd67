/*
 * Suspension state for StatsInterceptor.intercept, keeping the chain, request, response and
 * interceptor across a suspension. invokeSuspend stores the result, sets the top bit of label to
 * mark a resume, and calls intercept again with a null chain and this object.
 */
package app.fetch;

import app.net3.HttpResponse;
import app.net3.Interceptor2;
import app.net3.RpcRequest;

public final class ResultContinuation extends quN.bD {
   public Object result;
   public Interceptor2.Chain chain;
   public RpcRequest request;
   public HttpResponse response;
   public int label;
   public StatsInterceptor reporter;
   public final StatsInterceptor owner;

   public ResultContinuation(StatsInterceptor owner, kotlin.coroutines.Continuation<? super ResultContinuation> completion) {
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
