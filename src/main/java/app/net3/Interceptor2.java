/*
 * Suspending interceptor contract; the nested Chain exposes an id and proceed, which continues
 * with an HttpResponse.
 */
package app.net3;

import app.rpc2.InterceptorChain;

import kotlin.coroutines.Continuation;

public interface Interceptor2 {
    Object intercept(InterceptorChain chain, Continuation continuation) throws Exception;

    public interface Chain {
        long id();
        Object proceed(RpcRequest rpcRequest, Continuation<? super HttpResponse> continuation) throws Exception;
    }
}
