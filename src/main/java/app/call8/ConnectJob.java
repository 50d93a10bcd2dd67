/*
 * Coroutine body, a two-argument SuspendLambda, that runs ImKitInitializer.connect once with the
 * account, token and CallScene captured at construction. Case 0 rethrows any failure passed in,
 * sets label to 1 and starts the connection. If connect suspends, the job returns
 * COROUTINE_SUSPENDED and is resumed in case 1, which only rethrows a failure. A value that
 * connect returns without suspending is discarded, and every completed run ends with Unit.
 */
package app.call8;

import androidx.appcompat.widget.DB;

import app.bootstrap2.CallScene;

public final class ConnectJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CallScene $callback;
    public final String $token;
    public final String account;
    /**
     * 0 before connecting and 1 after; any other value throws from the default branch.
     */
    public int label;

    public ConnectJob(String account, String token, CallScene callback, kotlin.coroutines.Continuation<? super ConnectJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.account = account;
        this.$token = token;
        this.$callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object scope, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ConnectJob(account, this.$token, this.$callback, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance for the given continuation and starts it with Unit; scope must
        // be a CoroutineScope, or the cast throws.
        return ((ConnectJob) (Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                                String currentAccount = account;
                String token = $token;
                CallScene callback = $callback;
                // Set before the call, so a resumption goes straight to case 1 instead of
                // connecting again.
                label = 1;
                Object outcome = ImKitInitializer.connect(currentAccount, token, callback, this);
                if (outcome == suspended) {
                    return suspended;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                // Restore the message by rotating printable ASCII characters
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        // The result is wrapped non-negative and shifted back by 33; codes outside
                        // 33..127 are copied as they are.
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[i] = (char) charAt;
                }
                String message = new String(chars);
                throw new IllegalStateException(message);
        }

        return kotlin.Unit.INSTANCE;
    }
}
