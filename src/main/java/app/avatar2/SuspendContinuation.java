/*
 * Holds the state of UserListViewModel.fetchUsersBatch while it is suspended: the fields keep its
 * values between resumptions, and resuming calls fetchUsersBatch again with this object so that it
 * can continue from label.
 */
package app.avatar2;

import quN.bD;

public final class SuspendContinuation extends bD {
    public boolean flag;
    public int label;
    public final UserListViewModel owner;
    public Object result;
    public String tag;
    public long timestamp;
    public Object value;

    public SuspendContinuation(UserListViewModel owner, kotlin.coroutines.Continuation<? super SuspendContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumption, the same flag MapValuesCollector checks
        // and clears on its own continuation.
        this.label |= Integer.MIN_VALUE;
        Object next = UserListViewModel.fetchUsersBatch(
            this.owner, 0, 0, null, false, this
        );
        return next;
    }
}
