/*
 * Exposes one JS bridge command by forwarding the caller's map to a BridgeCommandHandler under the
 * name from name() and converting the returned CommandResult into a JsResponseBody. sendRequest is
 * a two-pass suspend state machine. The first pass hands the map to LayoutUtils.putMapString,
 * stores label 1 and calls the handler, returning the suspension marker if the handler suspends.
 * The resume comes back through the local continuation's invokeSuspend, which re-enters
 * sendRequest to unwrap the result. Code 200 maps to a success response, and any other code maps
 * to one carrying body, code and message.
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

public final class UploadVideoCommand implements JsHandler {
    /**
     * Singleton holder, assigned in the static initializer.
     */
    public static final Companion Companion;
    public static final String NAME = "\u0075\u0070\u006c\u006f\u0061\u0064\u0056\u0069\u0064\u0065\u006f";

    public static final class Companion {
    }

    @Override
    public final Object sendRequest(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        // Resumes this call once the handler has finished; the high bit of label marks a resumed call.
        final class ExecuteContinuation extends ContinuationImpl {

            /**
             * Holds the value handed to invokeSuspend until the case-1 branch reads it.
             */
            public Object result;
            /**
             * 0 before the handler call, 1 after it, with bit 31 flagging a pending resume.
             */
            public int label;

            public ExecuteContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting bit 31 lets sendRequest recognise its own frame and continue it rather
                // than wrap it again.
                label |= 0x80000000;
                // A null map is fine because only the first pass uses the map.
                return sendRequest(null, this);
            }
        }

        Object result;
        ExecuteContinuation executeContinuation;
        CoroutineSingletons coroutineSuspended;
        // A frame is reused only if it is this local type and flagged; otherwise the caller's
        // continuation becomes the completion of a new frame.
        if (continuation instanceof ExecuteContinuation
                && (((ExecuteContinuation) continuation).label & 0x80000000) != 0) {
            executeContinuation = (ExecuteContinuation) continuation;
            // Clears the flag by int wrap-around, for example 0x80000001 minus Integer.MIN_VALUE
            // is 1.
            executeContinuation.label -= Integer.MIN_VALUE;
        } else {
            executeContinuation = new ExecuteContinuation(continuation);
        }
        coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (executeContinuation.label) {
            case 0:
                // Rethrows a failure stored in result; on a first call result is null and nothing
                // is thrown.
                ResultKt.throwOnFailure(executeContinuation.result);
                LayoutUtils.putMapString("c859615", map, Log2.instance, "08033e281");
                BridgeCommandHandler invoke = this.invoke;
                String name = this.name();
                // The next state must be recorded before the call, because the handler may resume
                // this frame later.
                executeContinuation.label = 1;
                result = invoke.invoke(name, map, executeContinuation);
                // On suspension the marker propagates to the caller, and the work finishes when
                // invokeSuspend re-enters.
                if(result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                // The handler's value delivered on resume, rethrown if it is a failure.
                result = executeContinuation.result;
                ResultKt.throwOnFailure(result);
                break;
            // Labels other than 0 and 1 are invalid states and throw IllegalStateException.
            default: {
                // Decode the error message.
                String encoded = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
                char[] chars = new char[47];
                for (int index = 0; index < 47; index++) {
                    int ch = encoded.charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        // Printable characters 33..127 shift down by 4 on a ring of 94, for
                        // example 34 gives 124; the sign fix below handles Java's negative
                        // remainders.
                        ch -= 37;
                        int shifted = ch % 94;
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

        // The cast assumes the handler returns a CommandResult.
        CommandResult commandResult = (CommandResult) result;
        // isSuccess means code 200; only the failure branch forwards the code and message.
        return commandResult.isSuccess() ? ResponseFactory.success(commandResult.body, null) : 
                ResponseFactory.respond(commandResult.body, commandResult.code, commandResult.message);

    }

    static {
        Companion = new Companion();
    }

    /**
     * Receives the handler from the constructor; every request goes through it.
     */
    private final BridgeCommandHandler invoke;

    public UploadVideoCommand(CommandHandler commandHandler) {
        this.invoke = commandHandler;
    }

    @Override
    public final String name() {
        // Decode the command name.
        String encoded = "ytpsehZmhis";
        char[] chars = new char[11];
        for (int index = 0; index < 11; index++) {
            int ch = encoded.charAt(index);
            if (ch <= 127 && ch >= 33) {
                // DB.hW yields the offset for each character in 33..127, then it is wrapped and
                // rebased at 33; other characters are copied as they are.
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        // Rebuilt on each call and passed as the command name at the handler call.
        return new String(chars);
    }
}
