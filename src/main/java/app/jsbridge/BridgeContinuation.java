/*
 * Holds state for a suspended JsBridge.handleRequest call: resuming stores the result, sets the
 * top bit of label and re-enters handleRequest with this continuation and a null model.
 */
package app.jsbridge;

import com.syradex.lib.js_bridge.model.JsBridgeResponseModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BridgeContinuation extends ContinuationImpl {
    public int label;
    public JsBridgeResponseModel savedModel;
    public Object result;
    public JsBridge savedBridge;
    public final JsBridge this$0;

    public BridgeContinuation(JsBridge jsBridge, Continuation continuation2) {
        super((Continuation) continuation2);
        this.this$0 = jsBridge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets the sign bit while leaving the lower label bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return JsBridge.handleRequest(this.this$0, null, this);
    }
}
