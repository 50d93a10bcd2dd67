/*
 * Suspendable step that asks RemoteProcessService to run a named request with parameters on the
 * bound MapService. It passes a MapCallback that resumes the caller's continuation with the reply.
 * invokeSuspend is a label-driven state machine: label 0 starts the call, label 1 resumes after it
 * suspended, and any other label is an error. When shouldInvoke yields false, the continuation is
 * resumed with null directly.
 */
package app.binding;

import app.bridge2.MapService;
import app.remote.RemoteProcessService;

import java.util.Map;

import qFu.pw_2;

import app.utils.Cs;
import app.utils.eh;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

import kotlin.coroutines.Continuation;

public final class MapRequestContinuation extends g2 implements pw_2 {
    /**
     * Resume point for invokeSuspend. It is 0 on first entry and set to 1 just before the call
     * that may suspend.
     */
    public int label;
    public final MainServiceConnection connection;
    public final eh<Map<?, ?>> continuation;
    public final String name;
    public final Map<?, ?> params;

    public MapRequestContinuation(MainServiceConnection mainServiceConnection, String str, Map<?, ?> map, eh<? super Map<?, ?>> continuation, Continuation<? super MapRequestContinuation> continuation2) {
        super(2, (Continuation) continuation2);
        this.connection = mainServiceConnection;
        this.continuation = (eh<Map<?, ?>>) (eh) continuation;
        this.name = str;
        this.params = map;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance for the given completion and runs it from label 0. p1 is cast
        // but not otherwise used.
        return ((MapRequestContinuation) (Object) create((Cs) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured connection, name, params and result continuation. The first argument
        // is ignored.
        return (Continuation<Unit>) (Continuation) new MapRequestContinuation(this.connection, this.name, this.params, this.continuation, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object result;
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        eh<Map<?, ?>> continuation = this.continuation;
        int i = this.label;
        if (i == 0) {
            mi.u($result);
            RemoteProcessService remoteProcessService = RemoteProcessService.INSTANCE;
            MapService mapService = this.connection.service;
            String str = this.name;
            Map<?, ?> map = this.params;
            MapCallback mapCallback = new MapCallback(continuation);
            // Set before the call so that, if it suspends, the resumed invokeSuspend takes the
            // label 1 branch and reads the outcome from $result.
            this.label = 1;
            result = remoteProcessService.shouldInvoke(mapService, str, map, mapCallback, this);
            if (result == suspended) {
                return suspended;
            }
        } else if (i == 1) {
            mi.u($result);
            result = $result;
        } else {
            // decode the exception message
            char[] chars = new char[47];
            for (int j = 0; j < 47; j++) {
                int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[j] = (char) charAt;
            }
            throw new IllegalStateException(new String(chars));
        }
        // On true, resuming the continuation is left to MapCallback. On false, it is resumed with
        // null here so the caller is not left waiting. A non-Boolean result would fail this cast.
        if (!((Boolean) result).booleanValue()) {
            continuation.resumeWith(null);
        }
        return Unit.INSTANCE;
    }
}
