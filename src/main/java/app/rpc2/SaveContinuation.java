/*
 * Suspension state for RpcClient.decodeResponse. On resume it stores the result, flags labelBits
 * with the sign bit and re-enters through the accessor with zero and null, so key and params come
 * from these fields.
 */
package app.rpc2;

import app.net3.RpcRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public long key;
    public RpcRequest params;
    public final RpcClient owner;

    public SaveContinuation(RpcClient owner, Continuation<? super SaveContinuation> uncached) {
        super((Continuation) uncached);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return RpcClient.access$decodeResponse(owner, 0L, null, this);
    }
}
