/*
 * Suspension state for LoggingInterceptor.intercept, keeping the request, URL text and interceptor
 * across a suspension. invokeSuspend stores the result, sets the top bit of label to mark a
 * resume, re-enters intercept with a null chain, and lets a JSONException from it propagate.
 */
package app.fetch;

import app.net3.RpcRequest;

import org.json.JSONException;

public final class TrackingContinuation extends quN.bD {
   public RpcRequest config;
   public String urlText;
   public Object result;
   public int label;
   public LoggingInterceptor tracker;
   public final LoggingInterceptor owner;

   public TrackingContinuation(LoggingInterceptor owner, kotlin.coroutines.Continuation<? super TrackingContinuation> completion) {
      super((kotlin.coroutines.Continuation) completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) throws JSONException {
      this.result = result;
      this.label |= 0x80000000;
      return this.owner.intercept(null, this);
   }
}
