/*
 * Implements app.pay.core.PayManager.PayCallback as a value object holding an order, its activity
 * (both directly and through a SoftReference) and the PayManager.
 */
package app.pay;

import androidx.activity.ComponentActivity;

import android.app.Activity;

import com.base.paysdk.pay.model.PayOrder;

import java.lang.ref.SoftReference;

public final class PendingPay implements app.pay.core.PayManager.PayCallback {
    public final PayOrder order;
    public final Activity activity;
    /**
     * Every instance uses request code 152.
     */
    public final int requestCode = 152;
    public final PayManager manager;
    public final SoftReference activityRef;

    public PendingPay(PayManager manager, SoftReference activityRef, ComponentActivity activity, PayOrder payOrder) {
        this.manager = manager;
        this.activityRef = activityRef;
        this.activity = activity;
        this.order = payOrder;
    }
}
