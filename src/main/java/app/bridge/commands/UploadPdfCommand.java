/*
 * Exposes one JS bridge command: sendRequest passes the caller's argument map to a
 * BridgeCommandHandler under the name returned by name(), then turns the CommandResult it gets
 * back into a JsResponseBody. sendRequest is a hand-built suspend state machine that runs in two
 * passes. On the first pass it hands the map to LayoutUtils.putMapString, sets label 1 and calls
 * the handler. If the handler suspends, the local continuation later re-enters sendRequest through
 * invokeSuspend with the handler's value and takes the case-1 branch. A code of 200 becomes a
 * success response, and any other code becomes a response carrying the body, code and message.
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

import com.syradex.lib.js_bridge.model.JsResponseBody;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class UploadPdfCommand implements JsHandler {
    /**
     * Empty holder instance, created once in the static initializer.
     */
    public static final Companion Companion;
    public static final String NAME = "\u0075\u0070\u006c\u006f\u0061\u0064\u0050\u0044\u0046";

    public static final class Companion {
    }

    @Override
    public final Object sendRequest(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        // Resumes this call once the handler has finished; the high bit of label marks a resumed call.
        final class ExecuteContinuation extends ContinuationImpl {

            /**
             * Value delivered to invokeSuspend, read by the case-1 branch.
             */
            public Object result;
            /**
             * State index: 0 on the first pass, 1 after the handler call, with bit 31 set while a
             * resume is pending.
             */
            public int label;

            public ExecuteContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // The high bit tells sendRequest this frame is a resumption to reuse, not a
                // caller's continuation to wrap.
                label |= 0x80000000;
                // The map is not needed here because the case-1 branch never reads it.
                return sendRequest(null, this);
            }
        }

        Object result;
        ExecuteContinuation executeContinuation;
        CoroutineSingletons coroutineSuspended;
        // A continuation is reused only when it is this local type and its resume bit is set; any
        // other continuation is wrapped in a fresh frame whose label starts at 0.
        if (continuation instanceof ExecuteContinuation
                && (((ExecuteContinuation) continuation).label & 0x80000000) != 0) {
            executeContinuation = (ExecuteContinuation) continuation;
            // Subtracting Integer.MIN_VALUE clears bit 31 through int wrap-around, for example
            // 0x80000001 becomes 1.
            executeContinuation.label -= Integer.MIN_VALUE;
        } else {
            executeContinuation = new ExecuteContinuation(continuation);
        }
        coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (executeContinuation.label) {
            case 0:
                // On a first pass result is still null, so this passes; it throws only if a failed
                // Result was stored.
                ResultKt.throwOnFailure(executeContinuation.result);
                LayoutUtils.putMapString("c859615", map, Log2.instance, "75987c1dc");
                BridgeCommandHandler invoke = this.invoke;
                String name = this.name();
                // The label is stored before the call so that a later resume lands in case 1.
                executeContinuation.label = 1;
                result = invoke.invoke(name, map, executeContinuation);
                // The handler suspended, so the marker is returned up the chain and the rest runs
                // on resume.
                if(result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                // Resumed path: the handler's value arrives through invokeSuspend and is checked
                // for failure before use.
                result = executeContinuation.result;
                ResultKt.throwOnFailure(result);
                break;
            // Any label other than 0 or 1 throws IllegalStateException with a message built by the
            // loop below.
            default: {
                // Decode the error message.
                String encoded = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
                char[] chars = new char[47];
                for (int index = 0; index < 47; index++) {
                    int ch = encoded.charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        // Each character in 33..127 moves down 4 within a 94-wide ring starting at
                        // 33, for example 33 becomes 123; other characters pass through unchanged.
                        ch -= 37;
                        int shifted = ch % 94;
                        // Java's % keeps the sign of the dividend, so a negative remainder is
                        // moved into 0..93.
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[index] = (char) ch;
                }
                throw new IllegalStateException(new String(chars));
            }
        }

        // The handler's value is assumed to be a CommandResult, and a value of any other type
        // fails this cast.
        CommandResult commandResult = (CommandResult) result;
        // Success passes only the body, with null as the second argument; a failure also forwards
        // the code and message.
        return commandResult.isSuccess() ? ResponseFactory.success(commandResult.body, null) : 
                ResponseFactory.respond(commandResult.body, commandResult.code, commandResult.message);

    }

    static {
        Companion = new Companion();
    }

    /**
     * Set once by the constructor and used for every request.
     */
    private final BridgeCommandHandler invoke;

    public UploadPdfCommand(CommandHandler commandHandler) {
        this.invoke = commandHandler;
    }

    @Override
    public final String name() {
        // Decode the command name.
        String encoded = "ytpsehTHJ";
        char[] chars = new char[9];
        for (int index = 0; index < 9; index++) {
            int ch = encoded.charAt(index);
            if (ch <= 127 && ch >= 33) {
                // DB.hW computes the shifted offset from the character and the constants 33, 4 and
                // 94; a negative offset is wrapped into 0..93 before 33 is added back.
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        // A new string is built on every call, and sendRequest passes it as the command name.
        return new String(chars);
    }
}
