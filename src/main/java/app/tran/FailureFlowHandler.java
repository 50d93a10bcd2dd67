/*
 * Rejects the transaction flows it receives. Each of onCardFlow, onSimpleFlow, onDalviRia,
 * onOtherFlow and onDone decodes a fixed message and passes it with error code 6 to the inherited
 * reportError. reportError routes the error through the presenter behind the payment callback.
 * onOrderStatus does nothing, so only status updates pass without an error.
 */
package app.tran;

import android.app.Activity;

import com.renvero.yapsdk.yap.model.TranOdr;

import app.payment3.PaymentCallback;

import app.strings.ReviewConfig;

public final class FailureFlowHandler extends FlowListener {

    @Override
    public final void onCardFlow(TransactionFlow.CardFlow flow) {
        String errStr;
        // Every reporting method in this class uses the same code, 6; reportError widens the byte
        // to int.
        byte type = 6;
        {
            errStr = ReviewConfig.decodeString("XverShvMqtp xli hijeypx rsx wyttsvx gevh");
            ReviewConfig.decodeString("");
            reportError(type, errStr);
        }
    }

    @Override
    public final void onSimpleFlow(TransactionFlow.SimpleFlow flow) {
        String errStr;
        byte type = 6;
        {
            errStr = ReviewConfig.decodeString("XverShvMqtp xli hijeypx rsx wyttsvx wmqtpi");
            ReviewConfig.decodeString("");
            reportError(type, errStr);
        }
    }

    @Override
    public final void onDalviRia(TransactionFlow.DalviRia flow) {
        String errStr;
        byte type = 6;
        {
            errStr = ReviewConfig.decodeString("XverShvMqtp xli hijeypx rsx wyttsvx mty");
            ReviewConfig.decodeString("");
            reportError(type, errStr);
        }

    }

    @Override
    public final void onOtherFlow(TransactionFlow.OtherFlow flow) {
        String val;
        byte error = 6;
        {
            val = ReviewConfig.decodeString("XverShvMqtp xli hijeypx rsx wyttsvx stxmsr");
            ReviewConfig.decodeString("");
            reportError(error, val);
        }
    }

    /**
     * Order status updates are ignored, so no error is raised on this path.
     */
    @Override
    public final void onOrderStatus(TranOdr chargeDetail, TransactionFlow flow) {

    }

    @Override
    public final void onDone() {
        String errStr;
        byte type = 6;
        {
            errStr = ReviewConfig.decodeString("XverShvMqtp srEgxmzmx}Viwypx xli hijeypx rsx wyttsvx");
            ReviewConfig.decodeString("");
            reportError(type, errStr);
        }

    }

    /**
     * reportError casts the listener to PaymentPresenter.TranResultListener, so only a callback of
     * that type works here.
     */
    public FailureFlowHandler(Activity activity, PaymentCallback listener) {
        super(activity, listener);
    }
}
