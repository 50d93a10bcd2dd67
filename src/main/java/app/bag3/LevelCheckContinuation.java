/*
 * Holds the resume state for LevelCheckCollector.emitSuccess: the value delivered on resume, the
 * step label and the collector saved before suspending.
 */
package app.bag3;

public final class LevelCheckContinuation extends quN.bD {
    public Object result;
    public int label;
    public LevelCheckCollector collector;
    public final LevelCheckCollector<Object> this$0;

    public LevelCheckContinuation(LevelCheckCollector<Object> levelCheckCollector, kotlin.coroutines.Continuation<? super LevelCheckContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = levelCheckCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells emitSuccess to reuse this object instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emitSuccess(this);
    }
}
