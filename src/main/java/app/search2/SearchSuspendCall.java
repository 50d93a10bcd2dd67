/*
 * Coroutine body that sends one query to LiveApi.recallRecoLive and returns its result, written as
 * a resumable state machine. invoke makes a new instance through create and runs it with Unit.
 * invokeSuspend issues the request and returns the suspension marker if the call has not
 * completed; it is later entered again with the value.
 */
package app.search2;

import androidx.appcompat.widget.DB;

import app.live.api.LiveApi;

import app.net5.GsonFactory;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import qFu.pw_2;

import app.utils.Cs;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

import kotlin.coroutines.Continuation;

public final class SearchSuspendCall extends g2 implements pw_2 {

    /**
     * Tracks progress: 0 means the request has not been sent, and 1 means it has and the incoming
     * value is its result.
     */
    public int label;
    public final String query;

    public SearchSuspendCall(String query, Continuation<? super SearchSuspendCall> continuation) {
        this.query = query;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh copy for each start keeps label progress separate between runs that reuse the
        // same query.
        return (Continuation<Unit>) (Continuation) new SearchSuspendCall(query, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchSuspendCall) (Object) create((Cs) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            mi.u(result);
            LiveApi api = GsonFactory.getInstance(LiveApi.class, true, true);
            this.label = 1;
            result = api.recallRecoLive(query, this);
            if (result == coroutineSuspended) {
                return coroutineSuspended;
            }
        } else if (i != 1) {
            char[] chars = new char[47];
            for (int i2 = 0; i2 < 47; i2++) {
                int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i2);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i2] = (char) code;
            }
            throw new IllegalStateException(new String(chars));
        } else {
            mi.u(result);
        }
        return result;
    }
}
