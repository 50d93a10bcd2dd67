/*
 * Fetches a token through the shared command handler for a JS bridge request and reshapes the
 * result for the page. sendRequest is a two-state suspend machine: state 0 calls the handler and
 * may return the suspension marker, and the local continuation re-enters in state 1 with the
 * CommandResult. On success only the token and ext map of a GetTokenResponse are copied into a new
 * map, each only when non-empty; on failure the raw body, code and message are passed back.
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
import com.syradex.lib.js_bridge.biz.model.GetTokenResponse;
import com.syradex.lib.js_bridge.model.JsResponseBody;

import java.util.LinkedHashMap;
import java.util.Map;

import text.StringUtils;

public final class GetTokenCommand implements JsHandler {

    public static final String NAME = "getToken";
    private static final String PARAM_EXT = "ext";
    private static final String PARAM_TOKEN = "token";
    public static final Companion Companion = new Companion();
    /**
     * Performs the actual token lookup; this class only adapts its result.
     */
    private final BridgeCommandHandler invoke;

    public GetTokenCommand(CommandHandler invoke) {
        this.invoke = invoke;
    }

    public static final class Companion {
    }

    @Override
    public final String name() {
        char[] chars = new char[8];
        for (int i = 0; i < 8; i++) {
            int charAt = "kixXsoir".charAt(i);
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
        final class GetTokenCommand_sendRequest_Continuation extends ContinuationImpl {
            /**
             * Holds state 0 or 1; the sign bit flags a resume triggered by invokeSuspend.
             */
            public int label;
            public Object result;

            public GetTokenCommand_sendRequest_Continuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                // Re-entry passes null params, which state 1 never reads.
                return GetTokenCommand.this.sendRequest(null, this);
            }
        }
        GetTokenCommand_sendRequest_Continuation continuation;
        // Reuse the continuation when resuming, otherwise start a new one
        reuse_continuation: {
            // Reuse happens only for this continuation type with the resume flag set; otherwise a
            // new state object wraps the completion.
            if ((Object) completion instanceof GetTokenCommand_sendRequest_Continuation) {
                continuation = (GetTokenCommand_sendRequest_Continuation) (Object) completion;
                int flags = continuation.label;
                if ((flags & 0x80000000) != 0) {
                    // Clears the flag bit, e.g. 0x80000001 becomes 1.
                    continuation.label = flags - Integer.MIN_VALUE;
                    break reuse_continuation;
                }
            }
            continuation = new GetTokenCommand_sendRequest_Continuation(completion);
        }

        Object result2 = continuation.result;
        CoroutineSingletons secret = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i2 = continuation.label;
        // Shared by the error-message loop and the ext-key loop; both never run in one call
        // because the first ends by throwing, so the ext loop always starts at 0.
        int i = 0;
        if (i2 != 0) {
            // An unknown state is impossible for this machine and is rejected.
            if (i2 != 1) {
                char[] messageChars = new char[47];
                for (; i < 47; i++) {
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
            ResultKt.throwOnFailure(result2);
        } else {
            ResultKt.throwOnFailure(result2);
            LayoutUtils.putMapString("a2c4e1d1", params, Log2.INSTANCE, "e0e1d96");
            BridgeCommandHandler id = this.invoke;
            String commandName = this.name();
            // Set before the call because the handler may resume this continuation as soon as it
            // holds it.
            continuation.label = 1;
            result2 = id.invoke(commandName, params, continuation);
            // The suspension marker goes straight back so the caller waits for completion.
            if (result2 == secret) {
                return secret;
            }
        }
        CommandResult result = (CommandResult) result2;
        boolean isSuccess = result.isSuccess();
        BaseCommandResponse body = result.body;
        JsResponseBody success;
        if (isSuccess) {
            // LinkedHashMap keeps insertion order, so the token entry precedes ext when both are
            // present.
            Map resultMap = new LinkedHashMap<>();
            // A success body of any other type, or null, yields a success with an empty map.
            GetTokenResponse resp = body instanceof GetTokenResponse ?
                    (GetTokenResponse) body : null;
            if (resp != null) {
                // A null or empty token is left out rather than sent as an empty value.
                if (!StringUtils.isEmpty(resp.getToken())) {
                    char[] keyChars = new char[5];
                    for (int i1 = 0; i1 < 5; i1++) {
                        int charAt = "xsoir".charAt(i1);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        keyChars[i1] = (char) charAt;
                    }
                    resultMap.put(new String(keyChars), resp.getToken());
                }
                Map<String, Object> ext = resp.getExt();
                // A null or empty ext map is omitted, so the caller sees that key only when it has
                // entries.
                if (!(ext == null) && !ext.isEmpty()) {
                    char[] keyChars = new char[3];
                    for (; i < 3; i++) {
                        int charAt = "i|x".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        keyChars[i] = (char) charAt;
                    }
                    // The whole ext map is stored as one nested value, not merged into the top
                    // level.
                    resultMap.put(new String(keyChars), resp.getExt());
                }
            }
            success = ResponseFactory.success(resultMap, null);
        } else {
            // Failure returns the original body, not the reshaped map.
            success = ResponseFactory.respond(
                    body,
                    result.code, result.message);
        }
        return success;
    }
}
