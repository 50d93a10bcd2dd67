/*
 * Closes a web game session as a two-step coroutine state machine. In the first step it launches
 * GameCloseTask on a new scope and waits up to 500 ms for an EventCollectorCoroutine that watches
 * that task. Once a value is available, either at once or on resume, it unregisters the host's
 * network callback, tears down the game view, clears the host's context, updates OfflineResources
 * for this game and start time, and reports to the callback. If the awaited value is null, the
 * callback gets a synthetic failure entity with code -1.
 */
package app.engine;

import com.syradex.lib.game.model.NetworkCallback;
import com.syradex.lib.game.model.bridge.CallBackEntity;

import app.resource.OfflineResources;
import app.util5.FileUtils;
import app.utils.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.utils.CoroutineScopeKt;
import app.utils.Dispatchers;
import app.utils.FooterBaseBinding;
import app.utils.PlayerController;

public final class CloseGameContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Resume point: 0 runs the launch-and-wait step, and 1 means the timed wait has resumed with
     * its value. Any other value is rejected with an exception.
     */
    public int label;
    public final WebGameHost webGameHost;
    public final String gameId;
    public final kotlin.jvm.functions.Function1<CallBackEntity, kotlin.Unit> callback;
    public CloseGameContinuation(WebGameHost webGameHost, String gameId, kotlin.jvm.functions.Function1<? super CallBackEntity, kotlin.Unit> callback, kotlin.coroutines.Continuation<? super CloseGameContinuation> completion) {
        // Arity 2 matches the Function2 invoke(scope, completion) shape used by the coroutine
        // launcher.
        super(2, (kotlin.coroutines.Continuation) completion);
        this.webGameHost = webGameHost;
        this.gameId = gameId;
        this.callback = (kotlin.jvm.functions.Function1<CallBackEntity, kotlin.Unit>) callback;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Each invocation gets a fresh instance that shares the same host, id and callback and
        // starts at label 0, so reuse never resumes an old state.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CloseGameContinuation(webGameHost,gameId,callback,(kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Throws ClassCastException if the first argument is not a CoroutineScope. Unit is passed
        // as the initial result because nothing has been awaited yet.
        return ((CloseGameContinuation) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // The label must be set before the suspending call, so that a later resume enters
                // case 1 and does not launch a second close task.
                this.label = 1;
                // The close task runs on a scope built from Dispatchers.dispatcher, not on this
                // coroutine's own scope.
                PlayerController playerController = CoroutineLauncher.launch(CoroutineScopeKt.createScope(Dispatchers.dispatcher), null, new GameCloseTask(this.webGameHost, null), 3);
                result = FooterBaseBinding.withTimeout(500, new EventCollectorCoroutine(playerController,null), this);
                // If the wait suspends, the marker is passed up, and the runtime calls
                // invokeSuspend again later with the result.
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, result holds either the awaited value or a wrapped failure, which is
                // rethrown here.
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

        // The awaited value may be null. This is what selects the error report further down.
        CallBackEntity value = (CallBackEntity)result;
        NetworkCallback fileUtils = this.webGameHost.networkCallback;
        // The callback is unregistered only when one exists. This must happen before context is
        // cleared below, because unregistering takes the context.
        if (fileUtils != null) {
            FileUtils.unregisterNetworkCallback(this.webGameHost.context,fileUtils);
        }

        this.webGameHost.gameView.tearDown();
        // The host's context is cleared here, so any later use of it on this host sees null.
        this.webGameHost.context = null;
        // The start time is passed as its decimal string; for example, 1500 becomes "1500".
        OfflineResources.updateListener(this.gameId,String.valueOf(this.webGameHost.startTimeMillis),false,false);
        kotlin.jvm.functions.Function1<CallBackEntity, kotlin.Unit> callback = this.callback;
        // Teardown has already run, so a null callback only skips reporting. A non-null value is
        // passed on unchanged.
        if (value != null) {
            if (callback != null) {
                callback.invoke(value);
            }
        } else if (callback != null) {
            // decodes the message by shifting printable ASCII characters
            char[] chars = new char[21];
            for (int i = 0; i < 21; i++) {
                int ch = "hiwxvs} keqi xmqisyx2".charAt(i);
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
            String gameId = this.gameId;
            // The failure entity carries code -1, the decoded text, this game's id and the current
            // time.
            callback.invoke(new CallBackEntity(-1,message,gameId, System.currentTimeMillis(),null));
        }
        return kotlin.Unit.INSTANCE;
    }



}
