package app.net3;

import app.rpc2.InterceptorChain;

import coroutines.Continuation2;

public interface Interceptor2 {
    Object invoke(InterceptorChain chain, Continuation2 continuation) throws Exception;

    /**
     * proceed passes the request on down the chain and may suspend through the continuation.
     */
    public interface Chain {
        long id();
        Object proceed(RpcRequest rpcRequest, Continuation2<? super RpcResponse> continuation) throws Exception;
    }
}
