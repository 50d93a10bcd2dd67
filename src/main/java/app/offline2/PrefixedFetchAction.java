/*
 * Suspend lambda that resolves a project under a prefixed key. invokeSuspend rebuilds a
 * two-character prefix by shifting the characters of a literal, then appends the captured id. It
 * passes the key, forced flag, TTL and progress callback to the shared resource manager's
 * resolveProject. create copies the captured values into a new instance for each call and invoke
 * runs it at once; nothing suspends.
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

public final class PrefixedFetchAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressCallback callback;
    public final boolean forced;
    public final String projectId;
    public final long ttl;

    public PrefixedFetchAction(String str, boolean z, long j, ProgressCallback progressCallback, Continuation continuation2) {
        super(2, continuation2);
        this.projectId = str;
        this.forced = z;
        this.ttl = j;
        this.callback = progressCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new PrefixedFetchAction(this.projectId, this.forced, this.ttl, this.callback, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrefixedFetchAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StringBuilder sb = new StringBuilder();
        // decode the key prefix character by character
        char[] cArr = new char[2];
        for (int i = 0; i < 2; i++) {
            // Only characters from 33 to 127 go through DB.hW; any other character is copied
            // unchanged.
            int charAt = "rc".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                // A negative result from DB.hW is raised by 94 and then moved up by 33, so the
                // prefix is built only from this arithmetic and never from input.
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cArr[i] = (char) charAt;
        }
        CharArrayAppender.append(cArr, sb);
        // The id is appended after the prefix with no separator and no normalization, unlike
        // HashedFetchAction.
        String key = sb.append(this.projectId).toString();
        GarveFenManager garveFenManager = OfflineHolder.resourceManager;
        garveFenManager.resolveProject(key, this.forced, this.ttl, this.callback);
        return Unit.INSTANCE;
    }
}
