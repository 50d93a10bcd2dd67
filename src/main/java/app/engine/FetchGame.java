/*
 * Starts StartEngine as a child job on the host's coroutine scope and suspends until that job
 * finishes. GameLoadContinuation runs this lambda under its timeout, so the timeout limits the
 * whole engine start. The label field records whether the join has already resumed.
 */
package app.engine;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;
import app.utils.CoroutineLauncher;
import app.utils.Job2;

public final class FetchGame extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 means launch and join. 1 means the join has resumed, and any other value throws.
     */
    public int label;
    public final EngineBridge host;
    public final String gameId;
    public final HashMap<String, Object> params;
    public FetchGame(EngineBridge host, String gameId, HashMap<String, Object> params, kotlin.coroutines.Continuation<? super FetchGame> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.host = host;
        this.gameId = gameId;
        this.params = params;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchGame(host,gameId,params,(kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchGame) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendResult = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // The job is launched on host.coroutineScope, not on this lambda's scope, and is
                // awaited only by the join below.
                Job2 job = CoroutineLauncher.launch(this.host.coroutineScope, null, new StartEngine(this.host,this.gameId,this.params,null), 3);
                // The label is set before join, so a resume skips the launch and no second
                // StartEngine job is started.
                this.label = 1;
                result = job.join(this);
                // When the job is still running, join suspends, and this call returns the marker
                // to the runtime until the job completes.
                if (result == suspendResult) return suspendResult;
                break;
            case 1:
                // A failure passed in on resume is rethrown here, so it reaches the timeout
                // wrapper.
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
        // This returns whatever join produced, either directly or on resume, as the value of the
        // timed block.
        return result;
    }

}
