/*
 * Loads a game under a time limit and reports the outcome to a callback. The first step wraps a
 * FetchGame lambda, which itself runs StartEngine, in withTimeout with timeoutMillis and suspends
 * if needed. When the value arrives, a non-null result is cast to CallBackEntity and passed to the
 * callback. A null result produces a failure entity with code -1, and its id is taken from the
 * params map.
 */
package app.engine;

import com.syradex.lib.game.model.bridge.CallBackEntity;

import java.util.HashMap;

import app.strings.StringTable;
import kotlinx.coroutines.CoroutineScope;
import app.utils.FooterBaseBinding;

public final class GameLoadContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    /**
     * This limit is passed to withTimeout and covers the whole FetchGame run, including the
     * engine-start job and its join.
     */
    public final long timeoutMillis;
    public final kotlin.jvm.functions.Function1<CallBackEntity, kotlin.Unit> callback;
    public final HashMap<String, Object> params;
    public final EngineBridge host;
    public final String gameId;
    public GameLoadContinuation(long timeoutMillis, kotlin.jvm.functions.Function1<? super CallBackEntity, kotlin.Unit> callback, HashMap<String, Object> params, EngineBridge host, String gameId, kotlin.coroutines.Continuation<? super GameLoadContinuation> completion) {
        // Arity 2 matches invoke(scope, completion).
        super(2, (kotlin.coroutines.Continuation) completion);
        this.timeoutMillis = timeoutMillis;
        this.callback = (kotlin.jvm.functions.Function1<CallBackEntity, kotlin.Unit>) callback;
        this.params = params;
        this.host = host;
        this.gameId = gameId;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Copies all five captured values into a fresh instance at label 0, so each launch starts
        // its own state machine.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new GameLoadContinuation(timeoutMillis,  callback,  params,  host,  gameId,  (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument must be a CoroutineScope, or the cast throws.
        return ((GameLoadContinuation) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendResult = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                final HashMap<String, Object> localParams = this.params;
                // The FetchGame lambda is built with a null completion, because withTimeout
                // supplies the real one when it runs it.
                FetchGame gameInitTask = new FetchGame(this.host,this.gameId,localParams,null);
                // The label must change before the suspending call, so that the runtime's re-entry
                // takes case 1.
                this.label = 1;
                result = FooterBaseBinding.withTimeout(this.timeoutMillis, gameInitTask, this);
                if (result == suspendResult) {
                    return suspendResult;
                }
                break;
            case 1:
                // A failure from the timed block, delivered on resume, is rethrown here, and the
                // callback is not invoked.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default: {
                // decodes the message by shifting printable ASCII characters
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                String message = new String(chars);
                throw new IllegalStateException(message);
            }
        }

        // On either path, result is now the timed block's value, and null is handled as a failure.
        CallBackEntity timedValue = (CallBackEntity) result;
        final kotlin.jvm.functions.Function1<CallBackEntity, kotlin.Unit> callback = this.callback;
        if (timedValue != null) {
            if (callback != null) {
                callback.invoke(timedValue);
            }
        } else {
            // The id in the failure entity is read from params, not from the gameId field. A
            // missing key gives String.valueOf(null), which is the text "null".
            if (callback != null) {
                String message = StringTable.decodeString("gepp Keqi lerhpi xmqisyx2");
                Object gameId = this.params.get(StringTable.decodeString("keqiMh"));
                callback.invoke(new CallBackEntity(
                        -1,
                        message,
                        String.valueOf(gameId),
                        System.currentTimeMillis(),
                        null
                ));
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}
