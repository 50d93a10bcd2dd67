/*
 * Holds the state of one pay request: the activity, the chosen PayTask, the order, the handler
 * payResult and a status field. negotiatePayType first checks the order through checkOrder. It
 * then replaces an order pay type that has no provider with a configured default or a fallback,
 * and calls fail when nothing usable remains. The inner callback and fail each submit the outcome
 * through PayLauncher, reset status to -1 and notify resultSink and payResult. The order must be
 * assigned before negotiatePayType runs, or the flow stops.
 */
package app.pay.flow;

import app.strings.ReviewConfig;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import app.pay.PayCallbackHolder;
import app.pay.PayResultCallback;
import app.pay.channel.BasePayHandler;
import app.pay.channel.PayTask;
import app.pay.core.PayManager;

import pay.config.PayConfigResponse;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.TypedValue2;
import com.base.paysdk.pay.util.PayLauncher;

/**
 * Drives the pay request lifecycle.
 */
public final class PayFlow {
    public Activity activity;

    public PayTask channel;
    /**
     * Only -1 is ever assigned in this class: at start, by both callback paths and by fail.
     */
    public int status = -1;

    public BasePayHandler payResult;
    public PayOrder order;

    /**
     * Routes channel outcomes back into this flow. It reads activity, order and payResult when it
     * fires, so later reassignments are picked up.
     */
    public final PayFlowCallback callback = new PayFlowCallback() {
        @Override
        public void onPayResult(TypedValue2 result, String code) {
            // Submits with kind 2 and the result object, while the success path below uses kind 3
            // and no result.
            PayLauncher.submitPayment(
                activity,
                order,
                code,
                2,
                result,
                PayLauncher.PayMethod2.of(payResult),
                payResult
            );
            status = -1;

            // resultSink comes from the holder and may be null, and order may be unset, so both
            // are checked before the order id is read.
            if (null != resultSink && null != order) {
                resultSink.onComplete(result, order.getOrderId());
            }

            if (payResult != null) {
                payResult.onMessage(result.value);
            }
        }

        @Override
        public void onPaySuccess(String message) {
            PayLauncher.submitPayment(
                activity,
                order,
                message,
                3,
                null,
                PayLauncher.PayMethod2.of(payResult),
                payResult
            );

            // Success resets status the same way a result does, but it reports onWarning instead
            // of onComplete.
            status = -1;
            if (null != resultSink && null != order) {
                resultSink.onWarning(order.getOrderId());
            }
        }
    };
    /**
     * Copied once from the PayCallbackHolder's callback field in the constructor, so later changes
     * to the holder are not seen.
     */
    public final PayResultCallback resultSink;

    /**
     * Select a pay type for this order, falling back to a configured or
     * default type when the order's own type has no provider.
     *
     * @return {@code true} if the caller should abort the pay flow (error
     *         already dispatched via {@link #fail(String)}); {@code false}
     *         when a pay type was picked and the flow may proceed.
     */
    public final boolean negotiatePayType(BasePayHandler payHandler) {
        // A null order stops the flow here, with fail already called from checkOrder.
        if (checkOrder()) {
            return true;
        }

        String selectedType = null;
        String mid = null;
        String country = null;
        String channelId = null;
        String payType = null;

        if (null != order) {
            mid = order.getMid();
            country = order.getCountry();
            channelId = order.getChannelId();
            payType = order.resolvePayType(
                payHandler.payType,
                payHandler.payToken
            );
        }

        // Fallback runs only when the type resolved from the handler's payType and payToken has no
        // provider. Otherwise the method returns false and leaves the order's type untouched.
        boolean needPayTypeUpdate = !PayManager.hasProvider(payType);
        if (needPayTypeUpdate) {
            PayConfigResponse prr = PayManager.queryPayResult(
                mid,
                country,
                channelId
            );

            String tt = ReviewConfig.decodeString("");
            // The default from the pay config replaces the initial value only when both the
            // response and its default type are non-null.
            if (prr != null && prr.getDefaultSdkPayType() != null) {
                tt = prr.getDefaultSdkPayType();
            }

            // Prefer the configured default type when it has a provider
            if (PayManager.hasProvider(tt)) {
                selectedType = tt;
            } else {
                String countryCodeUpper = country;
                // An empty or null order country falls back to PayManager.getCode().
                if (TextUtils.isEmpty(countryCodeUpper)) {
                    countryCodeUpper = PayManager.getCode();
                }
                boolean isHarcoded =
                    countryCodeUpper.equals(ReviewConfig.decodeString("mh")) ||
                    countryCodeUpper.equals(ReviewConfig.decodeString("epp"));
                // For the two decoded country codes, one decoded type is chosen only if
                // findProvider returns a provider. Otherwise selectedType stays null and the check
                // below rejects it.
                if (isHarcoded) {
                    String checkType = ReviewConfig.decodeString(
                        "te}ivqe|"
                    );
                    if (PayManager.findProvider(checkType) != null) {
                        selectedType = checkType;
                    }
                } else if (null != payHandler) {
                    // A WebPayHandler gets one decoded type. Every other handler class, and a null
                    // handler, gets a second one.
                    if (
                        payHandler instanceof BasePayHandler.UpiPayHandler ||
                        payHandler instanceof BasePayHandler.DefaultPayHandler ||
                        payHandler instanceof BasePayHandler.GenericPayHandler
                    ) {
                        selectedType = ReviewConfig.decodeString("gewljvii");
                    } else if (payHandler instanceof BasePayHandler.WebPayHandler) {
                        selectedType = ReviewConfig.decodeString("{ifte}");
                    } else {
                        selectedType = ReviewConfig.decodeString("gewljvii");
                    }
                } else {
                    selectedType = ReviewConfig.decodeString("gewljvii");
                }
            }

            // Halt if no usable pay type was found
            if (!PayManager.hasProvider(selectedType)) {
                fail(
                    ReviewConfig.decodeString(
                        "Te}SvhivMqtp> xli te}X}ti sfn mw ivvsv2 >"
                    ) + selectedType
                );
                return true;
            }

            if (null != order) {
                // Writes the fallback into the order so that later steps use the negotiated type
                // rather than the original one.
                order.setPayType(selectedType);
            }
        }
        return false;
    }

    public PayFlow(final Activity activity, final PayCallbackHolder resultSink) {
        this.activity = activity;
        this.resultSink = resultSink.callback;
        // Links the anonymous callback back to this flow through a field declared in
        // PayFlowCallback.
        callback.payFlow = this;
    }

    public final void fail(final String msg) {
        // The status is reset even when nothing can be reported.
        status = -1;
        if (null != resultSink && null != order) {
            // Code 6 is wrapped with the message, and the same object goes to both PayLauncher and
            // resultSink.
            final TypedValue2 r = new TypedValue2(
                6,
                msg
            );
            PayLauncher.submitWalletPayment(
                activity,
                order,
                r,
                PayLauncher.PayMethod2.of(payResult),
                payResult
            );
            resultSink.onComplete(r, order.getOrderId());
            if (null != payResult) {
                payResult.onMessage(msg);
            }
        }
    }

    /**
     *
     * @return Fail the handling quickly.
     */
    public final boolean checkOrder() {
        if (null == order) {
            // The message is decoded inline, character by character
            final String encoded = "Te}SvhivMqtp> xli Te}Svhiv sfn mw rypp2";
            // The array size and the loop bound of 39 match the length of the encoded string.
            char[] chars = new char[39];
            for (int i = 0; i < 39; i++) {
                int c = encoded.charAt(i);
                // Characters outside 33 to 127 are copied unchanged. Others go through DB.hW, a
                // negative result is wrapped by adding 94, and 33 is added back.
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            fail(new String(chars));
            return true;
        } else {
            return false;
        }
    }
}
