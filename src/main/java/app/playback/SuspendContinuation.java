/*
 * Continuation used by ShareUtils.runRepeatedly: on resume it stores the result, sets the sign bit
 * of state and re-enters runRepeatedly with 0, 0L, null and itself.
 */
package app.playback;

import kotlin.jvm.functions.Function1;

import app.share.util2.ShareUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation<T> extends ContinuationImpl {
    public int index;
    public long timestamp;
    public int state;
    public int count;
    public Function1 source;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return ShareUtils.runRepeatedly(0, 0L, null, this);
    }

    // this constructor always fails
    public SuspendContinuation() {
        super(null);
        throw null;
    }

    /**
     * completion goes to ContinuationImpl as the continuation to resume once this one finishes.
     */
    public SuspendContinuation(Continuation completion) {
        super(completion);
    }
}
