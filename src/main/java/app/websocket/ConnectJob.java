/*
 * Coroutine body that runs WsConnection.disconnectInternal for its client once and then finishes
 * with Unit. create makes a fresh copy bound to the same client, and invoke starts that copy from
 * label 0. invokeSuspend is a two-state machine: label 0 starts the disconnect and returns the
 * suspension marker if the call suspends, and label 1 completes after the disconnect resumes it.
 */
package app.websocket;

import androidx.appcompat.widget.DB;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ConnectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WsConnection client;
    public int label;

    public ConnectJob(WsConnection WsConnection, Continuation<? super ConnectJob> continuation) {
        super(2, (Continuation) continuation);
        this.client = WsConnection;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ConnectJob(this.client, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke never reuses this instance; it builds a copy through create and runs it with Unit
        // as the initial value.
        return ((ConnectJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            // throwOnFailure rethrows when the resumed value is a failure result, so an error
            // surfaces before any work starts.
            ResultKt.throwOnFailure(obj);
            // The label is advanced before the call so that a resumption after suspension takes
            // the label-1 branch instead of disconnecting a second time.
            this.label = 1;
            if (WsConnection.disconnectInternal(this.client, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            // Any label other than 0 or 1 is a state this machine never sets, so it throws
            // IllegalStateException with the message built by this loop.
            char[] chars = new char[47];
            for (int index = 0; index < 47; index++) {
                int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[index] = (char) c;
            }
            throw new IllegalStateException(new String(chars));
        } else {
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
