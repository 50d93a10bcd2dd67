/*
 * Suspension state for CompressionInterceptor.intercept. invokeSuspend stores the result, sets the
 * top bit of label to mark a resume, and calls intercept again with a null chain and this object.
 */
package app.fetch;

import app.net3.RpcRequest;

public final class ConfigContinuation extends quN.bD {
   public int label;
   public RpcRequest rpcResponse;
   public Object result;
   public CompressionInterceptor stats;
   public final CompressionInterceptor owner;

   public ConfigContinuation(CompressionInterceptor owner, kotlin.coroutines.Continuation<? super ConfigContinuation> completion) {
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
