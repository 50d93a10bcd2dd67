/*
 * Reports a finished pay dispatch for a quick-pay screen: onFinished sends a payment-result event
 * for the screen's payOrder, logs the same decoded message to the screen's logger, then calls
 * checkPaymentStatus with the config response given at construction.
 */
package app.game2;

import app.pay.PaySdk;
import app.store.Logger;
import app.strings.ReviewConfig;

import com.base.paysdk.pay.util.PayDispatcher;
import com.base.paysdk.pay.util.PayEvents;

import pay.config.PayConfigResponse;
import pay.ui.quick.QuickPayActivity;

public final class PayInitCallback implements PayDispatcher.Callback2 {

    // Screen that holds payOrder and checkPaymentStatus()
    public final QuickPayActivity session;

    public final PayConfigResponse callback;

    public PayInitCallback(QuickPayActivity session, PayConfigResponse callback) {
        this.session = session;
        this.callback = callback;
    }

    // Reports the result, logs it and then re-checks the payment status
    @Override
    public final void onFinished() {
        PayEvents.trackPaymentResult(
                PaySdk.getApplication(),
                session.payOrder,
                ReviewConfig.decodeString("KsskpiTe} mw rsx vieh}")
        );

        Logger.error(session.logger3, ReviewConfig.decodeString("KsskpiTe} mw rsx vieh}"));
        // Called last, so the tracking event and log entry for this order exist before the status
        // check begins.
        session.checkPaymentStatus(callback);
    }
}
