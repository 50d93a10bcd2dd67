package app.pay.flow;

import com.base.paysdk.pay.model.TypedValue2;

/**
 * The pay channel's way back into its {@link PayFlow}: the flow creates one, the channel and the
 * billing client call it with the outcome of a payment.
 */
public abstract class PayFlowCallback implements PayCallback {
    /** The flow this callback belongs to; the flow sets it when it is built. */
    public PayFlow payFlow;

    /** The payment ended with result (its type and message) for the order orderId. */
    public abstract void onPayResult(TypedValue2 result, String orderId);

    /** The payment of the order went through. */
    public abstract void onPaySuccess(String orderId);
}
