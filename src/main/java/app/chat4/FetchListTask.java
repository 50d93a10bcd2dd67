/*
 * Runs a coroutine that fetches the stored session list through FetchSessionsTask but gives up
 * after 2000 ms and returns a non-null List. withTimeoutOrNull cancels the inner task and returns
 * null when time runs out, and any null result is replaced by a new empty ArrayList.
 */
package app.chat4;

import androidx.appcompat.widget.DB;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.TimeoutKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FetchListTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the timed fetch, 1 after withTimeoutOrNull has suspended.
     */
    public int label;

    public FetchListTask() {
        super(0);
        throw null;
    }

    public FetchListTask(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new FetchListTask(2, $completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchListTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // The label is set first, so a resume after suspension enters case 1 and does not
                // start a second fetch.
                this.label = 1;
                // Example: a query that would take 3 s is cancelled at 2 s, obj becomes null after
                // resumption, and the caller gets an empty list.
                Object obj = TimeoutKt.withTimeoutOrNull(2000L, new FetchSessionsTask(2, (Continuation) null), this);
                if (obj != coroutine_suspended) {
                    // The fetch finished without suspending, so its value goes straight to the
                    // null check below.
                    $result = obj;
                    break;
                } else {
                    return coroutine_suspended;
                }
            case 1:
                // Resumed after the timed fetch; $result holds its list, or null on timeout.
                ResultKt.throwOnFailure($result);
                break;
            default:
                // Rotate the printable ASCII characters of the encoded message.
                char[] cs = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                String s = new String(cs);
                // A label other than 0 or 1 is an IllegalStateException.
                throw new IllegalStateException(s);
        }
        List list = (List) $result;
        return list == null ? new ArrayList() : list;
    }
}
