/*
 * Holds the saved state for one suspended call of CoinRepository.requestPayment: the call's locals
 * in the L$ fields, its result and its label. On resume it stores the incoming result, sets the
 * sign bit of label and calls requestPayment again with null arguments, passing itself so the
 * saved state can be picked up.
 */
package app.guide;

import payment.PayRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HelperContinuation extends ContinuationImpl {
    public PayRequest L$2;
    public String L$1;
    public Object result;
    public int label;
    public String L$0;
    public final CoinRepository this$0;

    public HelperContinuation(CoinRepository repository, Continuation<? super HelperContinuation> completion) {
        super((Continuation) completion);
        this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on top of the stored label rather than replacing it, so the lower
        // bits still hold the resume point.
        label |= 0x80000000;
        return this$0.requestPayment(null, null, this);
    }
}
