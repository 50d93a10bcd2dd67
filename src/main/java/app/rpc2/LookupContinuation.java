/*
 * Saves RpcClient.intercept's state across suspension. On resume it stores the result, flags
 * labelBits with the sign bit and calls intercept again with a null request, so params, client and
 * chain come from these fields.
 */
package app.rpc2;

import app.net3.Interceptor2;
import app.net3.RpcRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LookupContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public RpcRequest params;
    public RpcClient client;
    public Interceptor2.Chain chain;
    public final RpcClient owner;

    public LookupContinuation(RpcClient owner, Continuation<? super LookupContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.intercept(null, this);
    }
}
