/*
 * Handles a tap on one payment channel row. After throttling and null checks, it reads the current
 * order from the presenter that the adapter's listener holds, then branches on the channel's
 * numeric type. Types 3, 5, 7 and 10 start a pay handler with a countdown task bound to the
 * presenter. Types 4 and 6 open an activity for result with the order id, and types 4, 6, 8 and 9
 * also call PayLauncher.startPayment with a channel name per type. Other types do nothing.
 */
package pay.ui;

import app.dispatch.ComposeUtils;

import app.strings.ReviewConfig;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.pay.channel.BasePayHandler;

import app.store.Logger;

import app.pay.payment.PaymentActivity;
import app.pay.presenter.PayPresenterActivity;
import app.ui.host.ViewHostActivity;
import app.ui.secondary.SecondaryHostActivity;

import androidx.activity.ComponentActivity;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PaymentMethod;
import com.base.paysdk.pay.model.PayType;
import com.base.paysdk.pay.util.PayLauncher;

import app.pay.checkout.CancelCountdownTask;
import app.pay.checkout.PayChannelPresenter;
import app.pay.checkout.PayOrderFragment;
import app.pay.checkout.RetryCountdownTask;
import app.pay.checkout.CountdownTaskA;

public final class PayClickListener implements View.OnClickListener {

    /**
     * Its listener is cast to PayOrderFragment on each click, so it must be that type once set.
     */
    public final PayChannelAdapter controller;
    public final PaymentMethod option;

    public PayClickListener(PayChannelAdapter controller, PaymentMethod option, int position) {
        this.controller = controller;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        PayChannelAdapter ctrl = controller;
        // Without a listener there is no fragment to reach the presenter through, so the click is
        // ignored.
        if (ctrl.listener == null) return;
        if (ComposeUtils.isThrottled()) return;

        // This cast throws ClassCastException if the listener is any other implementation.
        PayOrderFragment fragment = (PayOrderFragment) ctrl.listener;
        PayChannelPresenter presenter = fragment.presenter;
        if (presenter == null) return;

        PaymentMethod item = option;
        if (item == null) return;

        Logger.debug(PayChannelPresenter.lookupKey, ReviewConfig.decodeString("srMxiqGpmgo >") + item.type);

        // The branches below need the host activity and the order, so if either is missing, both
        // values are logged and the click ends.
        if (presenter.host == null || presenter.order == null) {
            Logger.debug(PayChannelPresenter.lookupKey,
                    ReviewConfig.decodeString("srMxiqGpmgo ivvsv>") + presenter.host
                            + ReviewConfig.decodeString("0 ") + presenter.order);
            return;
        }

        PayOrder order = presenter.order;
        String orderId = order.getOrderId();
        int type = item.type;
        // The UPI handler and the wallet/net-banking handler both receive this fixed primary
        // method type.
        PayLauncher.PayMethod2.PayMethodType methodType = PayLauncher.PayMethod2.PayMethodType.TYPE_PRIMARY;

        switch (type) {
            // Type 3 is UPI. It needs both an order id and the channel's code, which becomes the
            // pay token; if either is empty, nothing starts.
            case 3: {
                if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(item.code)) {
                    BasePayHandler.UpiPayHandler handler = new BasePayHandler.UpiPayHandler(0);
                    handler.payToken = item.code;
                    handler.payCallback = methodType;
                    handler.payType = PayType.UPI;
                    handler.start(orderId, new CountdownTaskA(presenter), presenter.host);
                }
                break;
            }
            case 4: {
                // The inner test repeats the order id check and adds a host check, while
                // startPayment below sits outside both and runs whatever the order id.
                if (!TextUtils.isEmpty(orderId)) {
                    ComponentActivity host = presenter.host;
                    if (!TextUtils.isEmpty(orderId) && host != null) {
                        Intent intent = new Intent(host, PayPresenterActivity.class);
                        // The extra's key is stored shifted and rebuilt character by character
                        char[] extraKey = new char[7];
                        // Each character with code 33 to 127 moves back by 37 and wraps modulo 94
                        // into the range from 33. For example, 40 gives 3 and then 36, and 34
                        // gives -3, which the fix-up turns into 91 and then 124.
                        for (int i = 0; i < 7; i++) {
                            int c = "svhivMh".charAt(i);
                            if (c <= 127 && c >= 33) {
                                c -= 37;
                                int shifted = c % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                c = shifted + 33;
                            }
                            extraKey[i] = (char) c;
                        }
                        intent.putExtra(new String(extraKey), orderId);
                        // The request code comes back in the host's onActivityResult and separates
                        // this flow from case 6's 10002.
                        host.startActivityForResult(intent, 10004);
                    }
                }
                PayLauncher.startPayment(presenter.host, orderId, PayLauncher.ChannelName.CHANNEL_D);
                break;
            }
            // Types 5 and 7 share one handler: 5 maps to WALLETS and 7 to NET_BANKING. The
            // channel's name, code and icon fill the merchantId, payToken and returnUrl fields.
            case 5:
            case 7: {
                if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(item.code)) {
                    String name = item.name;
                    String code = item.code;
                    String icon = item.icon;
                    PayType payType = item.type == 5 ? PayType.WALLETS : PayType.NET_BANKING;

                    BasePayHandler.GenericPayHandler handler = new BasePayHandler.GenericPayHandler(0);
                    handler.merchantId = name;
                    handler.payToken = code;
                    handler.payType = payType;
                    handler.resultCallback = methodType;
                    handler.returnUrl = icon;
                    // RetryCountdownTask is used here, whereas UPI uses CountdownTaskA and type 10
                    // uses CancelCountdownTask.
                    handler.start(orderId, new RetryCountdownTask(presenter), presenter.host);
                }
                break;
            }
            // Mirrors type 4 with another activity, request code and channel name, but has no
            // separate outer order id check.
            case 6: {
                ComponentActivity host = presenter.host;
                if (!TextUtils.isEmpty(orderId) && host != null) {
                    Intent intent = new Intent(host, SecondaryHostActivity.class);
                    // The extra's key is stored shifted and rebuilt character by character
                    char[] extraKey = new char[7];
                    for (int i = 0; i < 7; i++) {
                        int c = "svhivMh".charAt(i);
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = shifted + 33;
                        }
                        extraKey[i] = (char) c;
                    }
                    intent.putExtra(new String(extraKey), orderId);
                    host.startActivityForResult(intent, 10002);
                }
                PayLauncher.startPayment(presenter.host, orderId, PayLauncher.ChannelName.CHANNEL_E);
                break;
            }
            // Types 8 and 9 launch their screens with no order id or host check before
            // startPayment.
            case 8: {
                ViewHostActivity.launch(presenter.host, orderId);
                PayLauncher.startPayment(presenter.host, orderId, PayLauncher.ChannelName.CHANNEL_F);
                break;
            }
            case 9: {
                PaymentActivity.start(presenter.host, orderId);
                PayLauncher.startPayment(presenter.host, orderId, PayLauncher.ChannelName.CHANNEL_G);
                break;
            }
            case 10: {
                Logger.debug(PayChannelPresenter.lookupKey, ReviewConfig.decodeString("gpmgo sxliv te}qirx"));
                if (!TextUtils.isEmpty(orderId)) {
                    new BasePayHandler.SimplePayHandler().start(orderId, new CancelCountdownTask(presenter), presenter.host);
                }
                break;
            }
        }
    }
}
