/*
 * Base for a payment channel that a PayFlow drives. The flow's handlers call the channel's check,
 * complete, resume or release methods, and notifyFailure sends an error back through the owning
 * PayFlow to its result sink and handler. The activity can be cleared while the callback is kept.
 */
package app.pay.channel;

import android.app.Activity;

import app.pay.PayResultCallback;

import app.pay.flow.PayCallback;
import app.pay.flow.PayFlow;
import app.pay.flow.PayFlowCallback;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.TypedValue2;
import com.base.paysdk.pay.util.PayLauncher;
import com.base.paysdk.pay.util.PayLauncher.PayMethod2;

public abstract class PayTask {

    public final PayCallback callback;
    public Activity activity;

    public PayTask(Activity activity, PayFlowCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Does nothing when callback is null. Otherwise it submits the failure through PayLauncher,
     * sets the flow status to -1, notifies the result sink when both sink and order exist, and
     * finally passes errMsg to the flow's handler.
     */
    public final void notifyFailure(int errcode, String errMsg) {
        if (callback == null) return;
        TypedValue2 typedValue = new TypedValue2(errcode, errMsg);
        // The constructor accepts only a PayFlowCallback, so this cast holds for any callback
        // stored here.
        PayFlowCallback flow = (PayFlowCallback) callback;
        PayFlow payFlow = flow.payFlow;
        PayLauncher.submitWalletPayment(payFlow.activity, payFlow.order, typedValue, PayMethod2.of(payFlow.payResult), payFlow.payResult);
        payFlow.status = -1;
        PayResultCallback resultSink =payFlow.resultSink;
        if (resultSink != null) {
            PayOrder order = payFlow.order;
            if (order != null) {
                resultSink.onComplete(typedValue, order.getOrderId());
            }
        }
        BasePayHandler payResult = payFlow.payResult;
        if (payResult != null) {
            payResult.onMessage(errMsg);
        }
    }

    public abstract void startPay(PayOrder order, BasePayHandler payRecord);

    public abstract void checkWebPay();

    public abstract void checkSimplePay(BasePayHandler.SimplePayHandler simplePayHandler);

    public abstract void checkUpiPay();

    public abstract void onResume();

    public abstract void onComplete();

    public abstract void prepare();

    public abstract void release();

    /**
     * Drops the activity reference only; the callback and flow stay attached.
     */
    public void clearActivity() {
        activity = null;
    }

}
