package app.fetch;

import app.net3.RpcRequest;

public final class ConfigContinuation extends quN.bD {
   public int label;
   public RpcRequest rpcResponse;
   public Object result;
   public CompressionInterceptor stats;
   public final CompressionInterceptor owner;

   public ConfigContinuation(CompressionInterceptor owner, qxy.al_2<? super ConfigContinuation> completion) {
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
