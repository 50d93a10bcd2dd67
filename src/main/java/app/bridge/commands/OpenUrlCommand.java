/*
 * Bridges one JavaScript command to a BridgeCommandHandler and maps its CommandResult to a success
 * or error JsResponseBody. sendRequest suspends at most once, at the call to invoke. Its local
 * continuation saves the resume label and incoming result so that invokeSuspend can re-enter
 * sendRequest and skip straight to the conversion. Before forwarding, the map is passed with
 * Log2.instance to LayoutUtils.putMapString.
 */
package app.bridge.commands;

import app.archive.Log2;
import app.bridge.command2.BridgeCommandHandler;
import app.bridge.command2.CommandHandler;
import app.db.CommandResult;
import app.game.LayoutUtils;
import app.jsbridge.api.JsHandler;
import androidx.appcompat.widget.DB;
import bridge.json.ResponseFactory;
import com.syradex.lib.js_bridge.biz.model.BaseCommandResponse;
import com.syradex.lib.js_bridge.model.JsResponseBody;
import java.util.Map;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class OpenUrlCommand implements JsHandler {
    public static final OpenUrlCommand.Companion Companion = new OpenUrlCommand.Companion();
    public static final String NAME = "openUrl";
    /**
     * Set once from the constructor argument; each call of sendRequest forwards through it.
     */
    private final BridgeCommandHandler invoke;

    public OpenUrlCommand(CommandHandler handler) {
        this.invoke = handler;
    }

    // The command name is stored encoded and shifted back at runtime.
    @Override
    public final String name() {
        char[] chars = new char[7];
        for (int i = 0; i < 7; i++) {
            int c = "stirYvp".charAt(i);
            // Only codes 33 through 127 are shifted; other characters pass through unchanged.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    // A negative result is wrapped by adding 94 once, then 33 is added back to
                    // reach the printable range.
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

    @Override
    public final Object sendRequest(Map<String, ?> map, Continuation<? super JsResponseBody> cont) {
        // Keeps the coroutine state across the suspension in invoke.
        class OpenUrlContinuation extends ContinuationImpl {
            /**
             * Value supplied at resume time; it becomes $result when sendRequest is re-entered.
             */
            public Object result;
            public int label;

            public OpenUrlContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                this.result = $result;
                // Flags a pending resume so the check below reuses this object.
                this.label |= Integer.MIN_VALUE;
                return OpenUrlCommand.this.sendRequest(null, this);
            }
        }

        OpenUrlContinuation continuation;
        // A continuation of this class without the flag belongs to an outer caller, so it is
        // wrapped rather than reused.
        if (cont instanceof OpenUrlContinuation) {
            continuation = (OpenUrlContinuation) cont;
            if ((continuation.label & Integer.MIN_VALUE) != 0) {
                continuation.label -= Integer.MIN_VALUE;
            } else {
                continuation = new OpenUrlContinuation(cont);
            }
        } else {
            continuation = new OpenUrlContinuation(cont);
        }

        Object $result = continuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                LayoutUtils.putMapString("67e2b5fd", map, Log2.instance, "3b62699");
                BridgeCommandHandler handler = this.invoke;
                String commandName = this.name();
                // Must be set before invoke, because a suspension captures this continuation and
                // resumes at this label.
                continuation.label = 1;
                $result = handler.invoke(commandName, map, continuation);
                if ($result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A resumed failure is rethrown here, so the cast below only sees a successful
                // value.
                ResultKt.throwOnFailure($result);
                break;
            default: {
                // Unreachable with labels 0 and 1; each message character in 33..127 is lowered by
                // 37 and wrapped modulo 94, so 35 gives 92 + 33 = 125.
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                throw new IllegalStateException(new String(chars));
            }
        }

        // Both the direct and the resumed path arrive here with the value returned by invoke.
        CommandResult it = (CommandResult) $result;
        BaseCommandResponse body;
        if (it.isSuccess()) {
            body = it.body;
            return ResponseFactory.success(body, null);
        } else {
            body = it.body;
            return ResponseFactory.respond(body, it.code, it.message);
        }
    }

    public static final class Companion {
    }
}
