package app.remote;

import Continuations.Continuation2;

import CoroutineFrames.ContinuationFrame;

/**
 * Frame for RemoteProcessService.shouldInvoke. On resume it stores the result and sets the sign
 * bit of label, which tells shouldInvoke to reuse this frame. The null arguments are not read on
 * the resume path.
 */
public final class OwnerContinuation extends ContinuationFrame {
    public int label;
    public Object result;
    public final RemoteProcessService owner;

    public OwnerContinuation(RemoteProcessService owner2, Continuation2<? super OwnerContinuation> continuation) {
        super((Continuation2) continuation);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.shouldInvoke(null, null, null, null, this);
    }
}
