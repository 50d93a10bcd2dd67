/*
 * Holds one payment request as final fields: order, channel string, config, request code, the
 * owning PayManager and a SoftReference to an activity. It is a different class from
 * app.pay.channel.PayTask, which PaySession uses. The reference is soft, so get() may return null.
 */
package app.pay;

import com.base.paysdk.pay.model.PayOrder;

import java.lang.ref.SoftReference;

import pay.config.PayConfigResponse;

public final class PayTask implements PayMarker {
    public final PayOrder order;
    public final String channel;
    public final int requestCode;
    public final PayConfigResponse payType;
    public final PayManager manager;
    public final SoftReference activityRef;

    public PayTask(PayManager manager, SoftReference activityRef, PayOrder payOrder, String str, PayConfigResponse payConfig, int i) {
        this.manager = manager;
        this.activityRef = activityRef;
        this.order = payOrder;
        this.channel = str;
        this.payType = payConfig;
        this.requestCode = i;
    }
}
