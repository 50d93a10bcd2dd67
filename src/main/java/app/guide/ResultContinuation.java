/*
 * Holds the saved state for one suspended call of KeyedDeferredCache.getOrLoad, including a mutex,
 * a Function1 and the cache itself. On resume it records the result, sets the sign bit of label
 * and calls getOrLoad again with null arguments, passing itself so the function can pick up its
 * saved state.
 */
package app.guide;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public Object L$1;
    public kotlin.jvm.functions.Function1 L$2;
    /**
     * Kept across the suspension together with the other L$ fields, so getOrLoad finds it again
     * when it resumes.
     */
    public qWc.al_2 mutex;
    public int label;
    public KeyedDeferredCache L$0;
    public final KeyedDeferredCache<Object, Object> this$0;

    public ResultContinuation(KeyedDeferredCache<Object, Object> cache, Continuation<? super ResultContinuation> completion) {
        super((Continuation) completion);
        this$0 = cache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return this$0.getOrLoad(null, null, this);
    }
}
