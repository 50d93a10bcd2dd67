/*
 * Continuation state for LiveRoomLoader.load: when resumed it saves the result, marks label as
 * resumed by setting its sign bit, and calls load on its owner again with itself.
 */
package app.platform.view;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * The loader whose load call this continuation belongs to.
     */
    public final LiveRoomLoader owner;

    public SuspendContinuation(LiveRoomLoader liveRoomLoader, Continuation<? super SuspendContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = liveRoomLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
