/*
 * Passes an open-checkout request from the JS bridge to the shared command handler and converts
 * the CommandResult it yields into a JS response. sendRequest is a two-state suspend machine:
 * state 0 calls the handler with this command's name and the parameters, returning the suspension
 * marker if the handler suspends, and the local continuation re-enters in state 1 with the result.
 * Success forwards the body; failure forwards body, code and message.
 */
package app.bridge.commands;

import app.game.LayoutUtils;

import androidx.appcompat.widget.DB;

import app.archive.Log2;

import app.bridge.command2.BridgeCommandHandler;
import app.bridge.command2.CommandHandler;

import app.db.CommandResult;

import app.jsbridge.api.JsHandler;

import bridge.json.ResponseFactory;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import com.syradex.lib.js_bridge.biz.model.BaseCommandResponse;
import com.syradex.lib.js_bridge.model.JsResponseBody;

import java.util.Map;

public final class OpenCheckoutCommand implements JsHandler {

    public static final String NAME = "openCheckout";
    public static final Companion Companion = new Companion();
    /**
     * All checkout work is delegated to this handler; the class adds no logic of its own.
     */
    private final BridgeCommandHandler invoke;

    public OpenCheckoutCommand(CommandHandler invoke) {
        this.invoke = invoke;
    }

    public static final class Companion {
    }

    @Override
    public final String name() {
        char[] chars = new char[12];
        for (int i = 0; i < 12; i++) {
            int charAt = "stirGligosyx".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                // Codes outside 33..127 are kept; a negative hW result is raised by 94 before
                // adding 33.
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        return new String(chars);
    }

    @Override
    public final Object sendRequest(Map<String, ? extends Object> params, Continuation<? super JsResponseBody> completion) {
        final class OpenCheckoutCommand_sendRequest_Continuation extends ContinuationImpl {
            /**
             * State 0 or 1; the sign bit marks a resume coming through invokeSuspend.
             */
            public int label;
            public Object result;

            public OpenCheckoutCommand_sendRequest_Continuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                // Params are null on re-entry, which is fine since state 1 never uses them.
                return OpenCheckoutCommand.this.sendRequest(null, this);
            }
        }
        OpenCheckoutCommand_sendRequest_Continuation continuation;
        // Reuse the continuation when resuming, otherwise start a new one
        reuse_continuation: {
            // Only a flagged continuation of this type is reused; a new one wraps every other
            // completion.
            if ((Object) completion instanceof OpenCheckoutCommand_sendRequest_Continuation) {
                continuation = (OpenCheckoutCommand_sendRequest_Continuation) (Object) completion;
                int flags = continuation.label;
                if ((flags & 0x80000000) != 0) {
                    // Clears the flag, turning 0x80000001 into 1.
                    continuation.label = flags - Integer.MIN_VALUE;
                    break reuse_continuation;
                }
            }
            continuation = new OpenCheckoutCommand_sendRequest_Continuation(completion);
        }

        Object result2 = continuation.result;
        CoroutineSingletons secret = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i2 = continuation.label;
        if (i2 != 0) {
            // States other than 0 or 1 cannot arise here and are rejected.
            if (i2 != 1) {
                char[] messageChars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    messageChars[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(messageChars));
            }
            // A failure delivered on resume is rethrown to the caller.
            ResultKt.throwOnFailure(result2);
        } else {
            ResultKt.throwOnFailure(result2);
            LayoutUtils.putMapString("c859615", params, Log2.INSTANCE, "aa6b286c");
            BridgeCommandHandler id = this.invoke;
            String commandName = this.name();
            // Must precede the call, because the handler may resume this continuation once it has
            // it.
            continuation.label = 1;
            result2 = id.invoke(commandName, params, continuation);
            if (result2 == secret) {
                // The marker tells the caller the result comes later via completion.
                return secret;
            }
        }
        CommandResult result = (CommandResult) result2;
        boolean isSuccess = result.isSuccess();
        BaseCommandResponse body = result.body;
        // Body is forwarded unchanged either way; only failure adds code and message.
        return isSuccess ? ResponseFactory.success(body, null) : ResponseFactory.respond(body, result.code, result.message);
    }
}
