package app.ui.invoke;

import app.net3.Interceptor2;
import app.rpc2.InterceptorChain;

import kotlin.coroutines.Continuation;

public final class ProxyInvoker implements Interceptor2 {
    @Override
    public final Object invoke(InterceptorChain interceptorChain, Continuation continuation) throws Exception {
        // Passes the chain's own request on unchanged, adding no handling of its own.
        return interceptorChain.proceed(interceptorChain.request, continuation);
    }
}
