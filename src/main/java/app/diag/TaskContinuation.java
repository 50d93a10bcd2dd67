package app.diag;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for PayAppDetector.uploadReport. The sign bit of state tells uploadReport to reuse
 * this object; the other fields keep the detector, status, uid, package list and attempt number
 * across the suspended upload call.
 */
public final class TaskContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public int label;
    public PayAppDetector source;
    public String name;
    public String key;
    public String value;
    public final PayAppDetector owner;

    public TaskContinuation(PayAppDetector owner, Continuation<?> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return PayAppDetector.uploadReport(owner, this);
    }
}
