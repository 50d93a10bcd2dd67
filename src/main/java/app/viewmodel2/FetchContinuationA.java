/*
 * Continuation that re-enters WebBridge.fetchA after a suspension, carrying the resumed value in
 * result.
 */
package app.viewmodel2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchContinuationA extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public final WebBridge bridge;

    public FetchContinuationA(WebBridge bridge, Continuation<? super FetchContinuationA> completion) {
        super((Continuation) completion);
        this.bridge = bridge;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saved before re-entering, so fetchA can read the value its suspension produced.
        this.result = result;
        // flag a resumption for the suspend function's state machine
        this.labelBits |= Integer.MIN_VALUE;
        return WebBridge.fetchA(this.bridge, this);
    }
}
