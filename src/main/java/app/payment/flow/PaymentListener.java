/*
 * Implements PaymentRouter.Listener by holding the flow listener, both a weak and a direct
 * activity reference, and the order, with the request code fixed by the constructor.
 */
package app.payment.flow;

import android.app.Activity;

import com.renvero.yapsdk.yap.model.TranOdr;

import java.lang.ref.WeakReference;

import app.bootstrap3.PayFlow;
import app.sdk.payment.PaymentRouter;

public final class PaymentListener implements PaymentRouter.Listener {
    public PaymentListener(PayFlow listener, WeakReference activityRef, Activity activity, TranOdr order) {
        this.listener = listener;
        this.activityRef = activityRef;
        this.activity = activity;
        this.order = order;
        // Always 153, whatever arguments are passed.
        this.requestCode = 153;
    }

    public final PayFlow listener;
    public final WeakReference activityRef;
    /**
     * Held as a plain reference next to activityRef, so this object keeps the activity reachable.
     */
    public final Activity activity;
    public final TranOdr order;
    public final int requestCode;
}
