/*
 * Base for objects that receive a TransactionFlow after its presenter checks pass; subclasses
 * decide, per flow type, whether to proceed or fail. reportError is the shared failure path: it
 * builds a TranError, shows it through PaymentLauncher, sets the presenter state to -1, and then
 * notifies the presenter's result listener and request. The listener is fixed at construction,
 * while the activity can be dropped through detachActivity.
 */
package app.tran;

import android.app.Activity;

import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.model.TranOdr;

import payment2.PaymentLauncher;

import app.payment3.PaymentCallback;
import app.payment3.PaymentPresenter;

public abstract class FlowListener {

    /**
     * Not final, so detachActivity can clear it; reportError never reads it and uses the
     * presenter's activity instead.
     */
    public Activity activity;

    /**
     * Must be a PaymentPresenter.TranResultListener for reportError to do anything beyond the null
     * check.
     */
    public final PaymentCallback listener;

    public final void reportError(int errorCode, String errorMsg) {
        if (null != this.listener) {
            TranError error = new TranError(errorCode, errorMsg);

            // Any other PaymentCallback implementation throws ClassCastException at this cast.
            PaymentPresenter objPresenter = ((PaymentPresenter.TranResultListener) this.listener).presenter;

            PaymentLauncher.showTranError(objPresenter.activity, objPresenter.order, error,
                    PaymentLauncher.PayRoute.routeFor(objPresenter.request), objPresenter.request);
            // The state is set before listeners are called, so they see the presenter already
            // marked -1.
            objPresenter.state = -1;

            // Both objects are required because the failure callback takes the order id alongside
            // the error.
            if (objPresenter.resultListener != null && objPresenter.order != null) {
                objPresenter.resultListener.onFailure(error, objPresenter.order.getmOdrId());
            }
            // The request receives only the message text, not the numeric code.
            if (objPresenter.request != null) {
                objPresenter.request.onError(error.getMsg());
            }
        }

    }

    public abstract void onCardFlow(TransactionFlow.CardFlow paramCardFlow);

    public abstract void onSimpleFlow(TransactionFlow.SimpleFlow paramSimpleFlow);

    public abstract void onDalviRia(TransactionFlow.DalviRia paramDalviRia);

    public abstract void onOtherFlow(TransactionFlow.OtherFlow paramOtherFlow);

    public abstract void onOrderStatus(TranOdr paramTranOdr, TransactionFlow paramTransactionFlow);

    public abstract void onDone();

    public void detachActivity() {
        this.activity = null;
    }


    /**
     * A null listener is allowed; reportError then returns without showing or reporting anything.
     */
    public FlowListener(Activity activity, PaymentCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
