/*
 * Suspend lambda that resolves one project from a captured URL-like string. create copies the
 * string, forced flag, TTL and progress callback into a new instance for each call, and invoke
 * runs it at once. invokeSuspend normalizes the string with UrlNormalizer and then passes all four
 * values to the shared resource manager's resolveProject. It never suspends and always returns
 * Unit.
 */
package app.offline2;

import app.url.UrlNormalizer;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import offlinesync.callback.ProgressCallback;

public final class HashedFetchAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressCallback callback;
    public final boolean forced;
    public final String projectId;
    /**
     * Passed through unchanged; its unit and meaning are decided by resolveProject, not here.
     */
    public final long ttl;

    public HashedFetchAction(String str, boolean z, long j, ProgressCallback progressCallback, Continuation continuation2) {
        super(2, continuation2);
        this.projectId = str;
        this.forced = z;
        this.ttl = j;
        this.callback = progressCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // create ignores its first argument, so each invocation starts from the values captured at
        // construction.
        return (Continuation<Unit>) (Continuation) new HashedFetchAction(this.projectId, this.forced, this.ttl, this.callback, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HashedFetchAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before normalization or lookup start.
        ResultKt.throwOnFailure(obj);
        // The page URL is cut to the web key the projects are indexed under (query and fragment
        // dropped, as GarveFenManager.indexProjects does); the other captured values go to
        // resolveProject unchanged.
        String key = UrlNormalizer.normalize(this.projectId);
        GarveFenManager garveFenManager = OfflineHolder.resourceManager;
        garveFenManager.resolveProject(key, this.forced, this.ttl, this.callback);
        return Unit.INSTANCE;
    }
}
