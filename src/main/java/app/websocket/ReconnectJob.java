/*
 * Coroutine body started by ConnectionManager.startReconnect: it waits 2000 ms and then decides
 * whether to reconnect. It only logs if retryEnabled is set and the network is down, or if the
 * connection is already active or disabled. Otherwise it may reset the manager's retry state and
 * then awaits ConnectionManager.reconnect. Label 0 is before the delay, 1 after it, and 2 after
 * reconnect returns.
 */
package app.websocket;

import Builders.CharArrayAppender;

import logging.Logger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class ReconnectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * When true, retryCount and backoff are reset before reconnecting, and z true is passed to
     * reconnect so a pending reconnect does not block this one.
     */
    public final boolean forceReset;
    public final ConnectionManager manager;
    /**
     * When true, a missing network ends the job before the connection status is checked.
     */
    public final boolean retryEnabled;
    public int label;

    public ReconnectJob(boolean retryEnabled, ConnectionManager ConnectionManager,
                           boolean forceReset, Continuation<? super ReconnectJob> continuation) {
        super(2, (Continuation) continuation);
        this.retryEnabled = retryEnabled;
        this.manager = ConnectionManager;
        this.forceReset = forceReset;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReconnectJob(this.retryEnabled, this.manager, this.forceReset, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReconnectJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            // Every check below runs on the state after this 2000 ms wait, not on the state at
            // launch.
            if (DelayKt.delay(2000L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else if (i != 2) {
            throw new IllegalStateException(new String(decode("gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri")));
        } else {
            ResultKt.throwOnFailure(obj);
            return Unit.INSTANCE;
        }
        // With retryEnabled false this check is skipped, so the job goes on to the status check
        // even without a context.
        if (this.retryEnabled && this.manager.isNetworkUnavailable()) {
            Logger.logIfDebug(new String(decode("rix{svo rsx gsrrigxih")));
        } else if (this.manager.isActive() || this.manager.isDisabled()) {
            StringBuilder sb = new StringBuilder();
            CharArrayAppender.append(decode("eyxs vigsrrigx vinigx0 "), sb);
            sb.append(this.manager.connection.getStatus());
            Logger.logMessage(sb.toString());
        } else {
            Logger.logMessage(new String(decode("eyxs vigsrrigx xvmkkivih")));
            // The reset happens under the manager's lock, the same lock markAttempt holds, so the
            // two sets of updates cannot interleave. Example: after five attempts with the backoff
            // at 12000, this restores retryCount 0 and backoff 2000.
            if (this.forceReset) {
                ConnectionManager manager2 = this.manager;
                synchronized (manager2) {
                    manager2.retryCount = 0;
                    manager2.backoffMillis = 2000L;
                }
            }
            // With label 2 the job completes as soon as reconnect resumes it.
            this.label = 2;
            if (this.manager.reconnect(null, this, this.forceReset) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }

    // Shifts every printable ASCII character back by four places within the printable range.
    private static char[] decode(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
            // Codes outside 33..127 are copied unchanged; the branch below wraps values that go
            // below 33 back to the top of the range.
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
        return chars;
    }
}
