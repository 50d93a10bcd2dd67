/*
 * Keeps loadUserInfo's state across its two suspensions: the resume state, the repository and ids
 * saved before each fetch, and the delivered result.
 */
package app.contact;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import java.util.List;

// loadUserInfo 的挂起状态
public final class UserInfoSyncContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final RecentContactRepository repository;
    public RecentContactRepository sourceRepository;
    public List users;

    public UserInfoSyncContinuation(RecentContactRepository repository, Continuation<? super UserInfoSyncContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume so loadUserInfo reuses this object; on that path the null id
        // list is replaced by the saved users.
        this.state |= Integer.MIN_VALUE;
        return RecentContactRepository.loadUserInfo(this.repository, null, (Continuation) this);
    }
}
