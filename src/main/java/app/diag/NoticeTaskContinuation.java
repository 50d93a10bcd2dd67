/*
 * Resume state for PayAppDetector.uploadReport. invokeSuspend stores the delivered result, sets
 * the sign bit of state, and re-enters the static uploadReport with the owner and this object.
 */
package app.diag;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NoticeTaskContinuation extends ContinuationImpl {
    public int label;
    public String name;
    public final PayAppDetector owner;
    public PayAppDetector source;
    public int state;
    public String key;
    public String value;
    public Object result;

    public NoticeTaskContinuation(PayAppDetector owner, Continuation<? super NoticeTaskContinuation> continuation2) {
        super((Continuation)continuation2);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on state, not on label, marks the resumption that uploadReport checks.
        this.state |= Integer.MIN_VALUE;
        return PayAppDetector.uploadReport(this.owner, this);
    }
}
