package app.core5;

import app.payment.flow.PaymentContext;

/**
 * The pay SDK's pending contact-details step: ConfigCallback stores the payment that waits for the
 * user's name and email before ContactInfoActivity starts; the form resumes it, and back or the
 * pay screen's teardown drops it.
 */
public final class StateHolder {
    public static final StateHolder instance = new StateHolder();

    public volatile PaymentContext paymentContext;

    private StateHolder() {
    }
}
