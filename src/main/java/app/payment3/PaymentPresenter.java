/*
 * Drives one payment run for an activity: the caller sets order and request, the check methods
 * validate them, and failPayment reports problems. callback is a TranResultListener whose
 * processing, failure and success methods each show the result through PaymentLauncher with codes
 * 1, 2 and 3, reset state to -1 and pass the order id to the PayCallback taken from the
 * ContextHolder. The failure paths also report the error to the TransactionFlow. Each check
 * returns true once it has already failed the payment, so a caller should stop on true.
 */
package app.payment3;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.model.TranOdr;

import java.util.Iterator;

import holder.ContextHolder;

import app.bootstrap3.PayCallback;
import app.bootstrap3.SdkBootstrap;
import payment2.PaymentLauncher;
import app.sdk.payment.PaymentRouter;
import app.tran.FlowListener;
import app.tran.TransactionFlow;
import app.tran.registry.PaymentSession;

/**
 * 支付中心处理类
 */
public final class PaymentPresenter {

    /**
     * 当前 activity
     */
    public Activity activity;

    public FlowListener dialog;

    /**
     * 自定义请求回调
     */
    public final PayCallback resultListener;

    /**
     * 初始化后传入订单信息，用于处理交易
     */
    public TranOdr order;

    /**
     * 保存当前的支付请求
     */
    public TransactionFlow request;

    /**
     * 支付状态
     */
    public int state = -1;

    /**
     * 保存监听器
     */
    public final PaymentCallback callback = new TranResultListener() {

        // Code 1 marks processing for the result screen; the route is derived from the current
        // request.
        public void onProcessing(String name) {
            PaymentLauncher.launchPayment(activity, order, name,
                    1, null, PaymentLauncher.PayRoute.routeFor(request), request);
            // Every outcome puts state back to -1.
            state = -1;

            // The outside listener hears about an outcome only when both the listener and an order
            // exist.
            if (resultListener != null && order != null) {
                resultListener.onProcessing(order.getmOdrId());
            }
        }

        // Code 2 marks failure and carries the error to the result screen.
        public void onFailure(TranError error, String name) {
            PaymentLauncher.launchPayment(activity, order, name,
                    2, error, PaymentLauncher.PayRoute.routeFor(request), request);
            state = -1;

            if (resultListener != null && order != null) {
                resultListener.onFailure(error, order.getmOdrId());
            }

            // The flow also receives the error text after the listener.
            if (request != null) {
                request.onError(error.getMsg());
            }
        }

        // Code 3 marks success.
        public void onSuccess(String name) {
            PaymentLauncher.launchPayment(activity, order, name,
                    3, null, PaymentLauncher.PayRoute.routeFor(request), request);
            state = -1;

            if (resultListener != null && order != null) {
                resultListener.onSuccess(order.getmOdrId());
            }
        }
    };

    /** The presenter's transaction listener; the pay channels reach the presenter through it. */
    public abstract class TranResultListener implements TranCallbacks.Listener {
        /**
         * Lets holders of the listener reach the outer presenter.
         */
        public final PaymentPresenter presenter = PaymentPresenter.this;
    }

    public PaymentPresenter(Activity activity, ContextHolder holder) {
        this.activity = activity;
        // The holder's listener must be a PayCallback; any other type throws ClassCastException
        // here.
        this.resultListener = (PayCallback) holder.listener;
    }

    /**
     * 检查电话号码
     */
    public final boolean checkPhoneNumber(){
        // An order check comes first; true means the payment has already been failed.
        if (checkOrder()){
            return true;
        }

        final String city = order.getCountry();
        if (!TextUtils.isEmpty(city)){
            Iterator iterator = SdkBootstrap.getTasks().iterator();
            while (iterator.hasNext()) {
                PaymentSession task = (PaymentSession) iterator.next();
                if (TextUtils.equals(task.getStatus(), city)){

                    break;
                }
            }
        }

        // An empty phone number fails the payment; false is returned only when the order and a
        // phone number are both present.
        final String phone = order.getPhoneNumber();
        if (TextUtils.isEmpty(phone)){
            // 解码字符串
            char[] cs = new char[44];
            // Same 37-step shift within the 94-code ring as elsewhere, producing the failure text.
            for (int i = 0; i < 44; i++) {
                int c = "XverShvMqtp> qShvTlsriMqtp ger rsx fi iqtx}2".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            String error = new String(cs);
            failPayment(error);
            return true;
        }

        return false;
    }

    /**
     * 检查订单
     */
    public final boolean checkOrder(){
        if (order == null){
            // 解码字符串
            char[] cs = new char[37];
            for (int i = 0; i < 37; i++) {
                int c = "XverShvMqtp> xli XverShv sfn mw rypp2".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            String error = new String(cs);
            failPayment(error);
            return true;
        }
        return false;
    }

    /**
     * 检查交易类型
     */
    public final boolean checkTranType(TransactionFlow request){
        // request must be non-null here whenever an order is set, since its option and orderId are
        // read.
        if (checkOrder()){
            return true;
        }

        String tranType = null;
        if (order != null){
            tranType = order.getTranType(request.option, request.orderId);
        }

        boolean verified = false;
        // The type counts as valid only when it is non-empty and PaymentRouter finds a handler for
        // it.
        if (!TextUtils.isEmpty(tranType)){
            verified = PaymentRouter.findHandler(tranType) != null;
        }

        if (!verified){
            // 解码字符串
            char[] cs = new char[41];
            for (int i = 0; i < 41; i++) {
                int c = "XverShvMqtp> xli xverX}ti sfn mw ivvsv2 >".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            // The type is appended to the message, showing as "null" when the order gave none.
            String error = new String(cs) + tranType;
            failPayment(error);
            return true;
        }
        return false;
    }

    /**
     * 检查到订单有异常，关闭支付
     */
    public final void failPayment(String error){
        // State is reset even when nothing can be reported.
        state = -1;
        // Reporting needs both the listener and an order, so a failure from checkOrder, where
        // order is null, only resets state.
        if (resultListener != null && order != null){
            // Failures raised by these checks use error code 6.
            TranError response = new TranError(6, error);
            PaymentLauncher.showTranError(activity, order, response, PaymentLauncher.PayRoute.routeFor(request), request);

            resultListener.onFailure(response, order.getmOdrId());

            // The flow is told after the listener, with the same text.
            if (request != null){
                request.onError(error);
            }
        }
    }

}
