/*
 * Click handler that reports its fixed ServiceOrderInfo to the OrderCallback, then dismisses the
 * FullBleedDialog it was built with.
 */
package app.pay4;

import android.app.Dialog;
import android.view.View;

import app.ui5.FullBleedDialog;

import com.syradex.lite.vibe.app.lib_commons.services.pay.model.ServiceOrderInfo;

/**
 * 订单确认监听器
 */
public final class OrderConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ServiceOrderInfo orderInfo;
    public final OrderCallback callback;

    public OrderConfirmListener(OrderCallback listener, ServiceOrderInfo orderInfo, FullBleedDialog dialog) {
        this.callback = listener;
        this.orderInfo = orderInfo;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The callback runs before dismissal, so the dialog is still showing while the callback
        // executes.
        callback.onOrderSelected(orderInfo);
        dialog.dismiss();
    }
}
