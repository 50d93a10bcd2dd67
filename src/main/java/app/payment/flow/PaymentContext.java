/*
 * Immutable holder for one pending payment: the flow listener, a weak reference to the activity,
 * the order, a token, the SDK config and a request code, each set once by the constructor.
 */
package app.payment.flow;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.ConfigResponse;

import java.lang.ref.WeakReference;

import app.bootstrap3.PayFlow;

public final class PaymentContext {
    public PaymentContext(PayFlow listener, WeakReference activityRef, TranOdr order, String token, ConfigResponse config, int requestCode) {
        this.listener = listener;
        // Held weakly, so the activity can still be collected; readers must allow get() to return
        // null.
        this.activityRef = activityRef;
        this.order = order;
        this.token = token;
        this.config = config;
        this.requestCode = requestCode;
    }

    public final PayFlow listener;
    public final WeakReference activityRef;
    public final TranOdr order;
    public final String token;
    public final ConfigResponse config;
    /**
     * Stored exactly as passed, with no check against any fixed code.
     */
    public final int requestCode;
}
