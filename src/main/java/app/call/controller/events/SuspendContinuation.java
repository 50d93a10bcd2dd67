/*
 * Continuation object for the suspending loadUserInfo of a UserInfoRefresher: when resumed it
 * stores the result, flags label and calls loadUserInfo again with itself.
 */
package app.call.controller.events;

import quN.bD;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends bD {
    public LiveRoomActivity owner;
    public int label;
    public Object result;
    public final UserInfoRefresher<Object> refresher;
    public UserInfoRefresher stateMachine;

    public SuspendContinuation(UserInfoRefresher<Object> refresher, Continuation<? super SuspendContinuation> continuation) {
        super(continuation);
        this.refresher = refresher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit leaves the low bits of label intact.
        this.label |= Integer.MIN_VALUE;
        return this.refresher.loadUserInfo(this);
    }
}
