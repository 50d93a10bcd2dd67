/*
 * Continuation frame for HomeActivity.checkMonthlyCardStatus: on resume it keeps the delivered
 * result, sets the sign bit of label while keeping its low bits (label 1 becomes Integer.MIN_VALUE
 * + 1), and calls checkMonthlyCardStatus again with itself.
 */
package app.prompts;

import app.home.HomeActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendState extends ContinuationImpl {
    public Object result;
    public int label;
    public final HomeActivity host;

    public SuspendState(final HomeActivity homeActivity, final Continuation<? super SuspendState> continuation) {
        super((Continuation) continuation);
        this.host = homeActivity;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return HomeActivity.checkMonthlyCardStatus(this.host, this);
    }
}
