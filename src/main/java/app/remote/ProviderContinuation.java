/*
 * Suspended-call frame for RemoteProcessService.invokeProvider. When resumed, it saves the
 * provider's result and flags the label with the sign bit. It then re-enters invokeProvider, which
 * reads back the callback saved here.
 */
package app.remote;

import app.bridge2.MapCallback;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Set before the provider may suspend, so the resumed call can deliver the map to the same
     * callback.
     */
    public MapCallback callback;
    public final RemoteProcessService owner;

    public ProviderContinuation(RemoteProcessService owner2, Continuation<? super ProviderContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        RemoteProcessService instance = RemoteProcessService.INSTANCE;
        return owner.invokeProvider(null, null, null, this);
    }
}
