/*
 * Keeps prefetchUsers' local state across a suspension: the scan index and end, the batch size,
 * the profile list and repository, plus the resume state and delivered result.
 */
package app.contact;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import java.util.List;

// prefetchUsers 的挂起状态
public final class PrefetchContinuation extends ContinuationImpl {
    public int index;
    public int endIndex;
    public int batchSize;
    public List items;
    public final RecentContactRepository repository;
    public Object result;
    public int state;
    public RecentContactRepository savedRepository;

    public PrefetchContinuation(RecentContactRepository repository, Continuation<? super PrefetchContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells prefetchUsers to reuse this object rather than wrap it; passing
        // startIndex 0 is harmless because resumed states never read it.
        this.state |= Integer.MIN_VALUE;
        return RecentContactRepository.prefetchUsers(this.repository, 0, (Continuation) this);
    }
}
