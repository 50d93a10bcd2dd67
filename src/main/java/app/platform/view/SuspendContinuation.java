package app.platform.view;

import app.coroutines.Continuation2;
import app.coroutines.jvm.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final LiveRoomLoader owner;

    public SuspendContinuation(LiveRoomLoader liveRoomLoader, Continuation2<? super SuspendContinuation> continuation) {
        super((Continuation2) continuation);
        this.owner = liveRoomLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells load this is a resumed call, not a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
