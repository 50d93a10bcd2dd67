/*
 * Suspend lambda with the same shape as PrefixedFetchAction. Its two-character prefix is shifted
 * from a different literal, and the captured id is appended to it. The only call it makes is
 * resolveProject on the shared resource manager, with the key, forced flag, TTL and progress
 * callback. create copies the captured values into a new instance for each call, and invoke runs
 * it at once without suspending.
 */
package app.offline2;

import Builders.CharArrayAppender;

import androidx.appcompat.widget.DB;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import offlinesync.callback.ProgressCallback;

public final class PrefixedRemoveAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressCallback callback;
    public final boolean forced;
    public final String projectId;
    public final long ttl;

    public PrefixedRemoveAction(String str, boolean z, long j, ProgressCallback progressCallback, Continuation continuation2) {
        super(2, continuation2);
        this.projectId = str;
        this.forced = z;
        this.ttl = j;
        this.callback = progressCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new PrefixedRemoveAction(this.projectId, this.forced, this.ttl, this.callback, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrefixedRemoveAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StringBuilder sb = new StringBuilder();
        // decode the key prefix character by character
        char[] cArr = new char[2];
        for (int i = 0; i < 2; i++) {
            int charAt = "{c".charAt(i);
            // Characters outside 33..127 keep their value; those inside are shifted by DB.hW and
            // lifted by 94 when the result is negative, then moved up by 33.
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cArr[i] = (char) charAt;
        }
        CharArrayAppender.append(cArr, sb);
        // The prefix comes first and the id is appended unchanged, with no separator.
        String key = sb.append(this.projectId).toString();
        GarveFenManager garveFenManager = OfflineHolder.resourceManager;
        garveFenManager.resolveProject(key, this.forced, this.ttl, this.callback);
        return Unit.INSTANCE;
    }
}
