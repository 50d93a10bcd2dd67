/*
 * Continuation that re-enters WebBridge.fetchC after a suspension, carrying the resumed value in
 * result.
 */
package app.viewmodel2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchContinuationC extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public final WebBridge bridge;

    public FetchContinuationC(WebBridge bridge, Continuation<? super FetchContinuationC> completion) {
        super((Continuation) completion);
        this.bridge = bridge;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saved before re-entering, so fetchC can read the value its suspension produced.
        this.result = result;
        // flag a resumption for the suspend function's state machine
        this.labelBits |= Integer.MIN_VALUE;
        return WebBridge.fetchC(this.bridge, this);
    }
}
