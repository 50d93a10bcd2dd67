package app.avatar2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that carries fetchUsers' state across a suspension. The saved fields are read back
 * by fetchUsers itself.
 */
public final class RequestContinuation extends ContinuationImpl {
    public final UserListViewModel service;
    public Object result;
    public Object saved;
    public boolean refresh;
    public long requestId;
    public int label;
    public UserListViewModel viewModel;

    public RequestContinuation(final UserListViewModel service, final Continuation<? super RequestContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks the re-entry below as a resume rather than a new
        // call. The zero and null arguments are passed only to re-enter fetchUsers.
        this.label |= Integer.MIN_VALUE;
        return UserListViewModel.fetchUsers(this.service, 0, 0, null, false, 0, null, null, this);
    }
}
