/*
 * Obtains user information through the shared command handler for a JS bridge request and returns
 * only its data part. sendRequest is a two-state suspend machine: state 0 invokes the handler with
 * this command's name and parameters and may hand back the suspension marker, and the local
 * continuation re-enters in state 1 once the handler supplies a CommandResult. Success unwraps a
 * GetUserInfoResponse; failure returns body, code and message.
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
import com.syradex.lib.js_bridge.biz.model.GetUserInfoResponse;
import com.syradex.lib.js_bridge.model.JsResponseBody;

import java.util.Map;

public final class GetUserInfoCommand implements JsHandler {

    public static final String NAME = "getUserInfo";
    public static final Companion Companion = new Companion();
    /**
     * Executes the lookup; this class only unwraps what it returns.
     */
    private final BridgeCommandHandler invoke;

    public GetUserInfoCommand(CommandHandler invoke) {
        this.invoke = invoke;
    }

    public static final class Companion {
    }

    @Override
    public final String name() {
        char[] chars = new char[11];
        for (int i = 0; i < 11; i++) {
            int charAt = "kixYwivMrjs".charAt(i);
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
        final class GetUserInfoCommand_sendRequest_Continuation extends ContinuationImpl {
            /**
             * State 0 or 1, with the sign bit set while a resume is in progress.
             */
            public int label;
            public Object result;

            public GetUserInfoCommand_sendRequest_Continuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                // Re-enters with null params; state 1 only reads the stored result.
                return GetUserInfoCommand.this.sendRequest(null, this);
            }
        }
        GetUserInfoCommand_sendRequest_Continuation continuation;
        // Reuse the continuation when resuming, otherwise start a new one
        reuse_continuation: {
            // A flagged continuation of this type is reused; any other completion gets a new state
            // object wrapping it.
            if ((Object) completion instanceof GetUserInfoCommand_sendRequest_Continuation) {
                continuation = (GetUserInfoCommand_sendRequest_Continuation) (Object) completion;
                int flags = continuation.label;
                if ((flags & 0x80000000) != 0) {
                    // Removes the flag, e.g. 0x80000001 minus Integer.MIN_VALUE is 1.
                    continuation.label = flags - Integer.MIN_VALUE;
                    break reuse_continuation;
                }
            }
            continuation = new GetUserInfoCommand_sendRequest_Continuation(completion);
        }

        Object result2 = continuation.result;
        CoroutineSingletons secret = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i2 = continuation.label;
        if (i2 != 0) {
            // Reaching any other state means the machine was misused, so it fails fast.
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
            // A failure delivered on resume is rethrown here.
            ResultKt.throwOnFailure(result2);
        } else {
            ResultKt.throwOnFailure(result2);
            LayoutUtils.putMapString("fe08d8", params, Log2.INSTANCE, "9d9374");
            BridgeCommandHandler id = this.invoke;
            String commandName = this.name();
            // Set before the handler call so a resume lands in state 1.
            continuation.label = 1;
            result2 = id.invoke(commandName, params, continuation);
            // Propagates suspension; the response is delivered later via completion.
            if (result2 == secret) {
                return secret;
            }
        }
        CommandResult result = (CommandResult) result2;
        boolean isSuccess = result.isSuccess();
        BaseCommandResponse body = result.body;
        JsResponseBody success;
        if (isSuccess) {
            // A body of another type, or null, leads to a success carrying null data.
            GetUserInfoResponse resp = body instanceof GetUserInfoResponse ?
                    (GetUserInfoResponse) body : null;
            // Only getData is returned, so other fields of the response do not reach the caller.
            success = ResponseFactory.success(resp != null ?
                    resp.getData() : null, null);
        } else {
            // Failure keeps the raw body together with code and message.
            success = ResponseFactory.respond(
                    body,
                    result.code, result.message);
        }
        return success;
    }
}
