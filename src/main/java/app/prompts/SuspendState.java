package app.prompts;

import app.home.HomeActivity;

import continuation.Continuation2;

import suspending.ContinuationImpl;

/**
 * Continuation state for HomeActivity.checkMonthlyCardStatus. Resuming stores the result and
 * re-enters that method with this state.
 */
public final class SuspendState extends ContinuationImpl {
    public Object result;
    public int label;
    public final HomeActivity host;

    public SuspendState(final HomeActivity homeActivity, final Continuation2<? super SuspendState> continuation) {
        super((Continuation2) continuation);
        this.host = homeActivity;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit lets the re-entered method tell a resumed call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return HomeActivity.checkMonthlyCardStatus(this.host, this);
    }
}
