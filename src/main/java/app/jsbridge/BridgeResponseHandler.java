/*
 * Coroutine body that dispatches one bridge message: a response is routed to the callback waiting
 * under its id, and anything else goes to JsBridge.handleRequest, which may suspend. label drives
 * a two-state resume, 0 on the first run and 1 after a suspended request resumes. create makes a
 * fresh instance per launch and invoke starts it with Unit. Errors raised while handling the
 * message are swallowed.
 */
package app.jsbridge;

import androidx.appcompat.widget.DB;

import com.syradex.lib.js_bridge.model.JsBridgeResponseModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BridgeResponseHandler extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final JsBridgeResponseModel $responseModel;
    public int label;
    public final JsBridge this$0;

    public BridgeResponseHandler(JsBridge jsBridge, JsBridgeResponseModel jsBridgeResponseModel, Continuation continuation) {
        super(2, continuation);
        this.$responseModel = jsBridgeResponseModel;
        this.this$0 = jsBridge;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // A new instance per launch means label starts at 0 and is never shared between runs.
        return (Continuation<Unit>) (Continuation) new BridgeResponseHandler(this.this$0, this.$responseModel, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        return ((BridgeResponseHandler) (Object) create((Object) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                // A failed $result on the first run is rethrown here, outside the try, so it is
                // not swallowed.
                ResultKt.throwOnFailure($result);
                // failures while handling the message are caught and ignored
                try {
                    if (this.$responseModel.isResponse()) {
                        // A response with no registered callback is dropped, but its id is still
                        // removed below; if the callback throws, the catch skips that removal.
                        Function1 function1 = this.this$0.pendingCallbacks.get(this.$responseModel.getId());
                        if (function1 != null) {
                            function1.invoke(this.$responseModel.getData());
                        }
                        this.this$0.pendingCallbacks.remove(this.$responseModel.getId());
                    } else {
                        JsBridge jsBridge = this.this$0;
                        JsBridgeResponseModel jsBridgeResponseModel = this.$responseModel;
                        // label is set before the call so that, if handleRequest suspends,
                        // resumption enters case 1 instead of handling the message again.
                        this.label = 1;
                        if (JsBridge.handleRequest(jsBridge, jsBridgeResponseModel, this) == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                    }
                } catch (Throwable e) {
                }
                break;
            case 1:
                try {
                    // After resumption, a failure carried in $result is discarded.
                    ResultKt.throwOnFailure($result);
                } catch (Throwable e) {
                }
                break;
            // Any other label is an invalid state and throws IllegalStateException; its message is
            // built from the string by passing printable characters through DB.hW, lifting a
            // negative result by 94 and adding 33.
            default:
                char[] c = new char[47];

                for (int i = 0; i < 47; i++) {
                    int originalChar = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);

                    if (originalChar <= 127 && originalChar >= 33) {
                        int shifted = DB.hW(originalChar, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        originalChar = shifted + 33;
                    }
                    c[i] = (char) originalChar;
                }

                String decrypted = new String(c);
                throw new IllegalStateException(decrypted);
        }
        return Unit.INSTANCE;
    }
}
