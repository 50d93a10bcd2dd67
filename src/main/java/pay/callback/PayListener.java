/*
 * Callback contract for a payment flow: it tests a pay type and whether it is available, creates
 * an order task for an activity, and receives loading, result, cancel, error, dismiss and
 * completion events.
 */
package pay.callback;

import android.app.Activity;

import app.pay.flow.PayFlowCallback;
import app.pay.channel.PayTask;

import com.base.paysdk.pay.model.PayType;
import com.base.paysdk.pay.util.PayDispatcher;

public interface PayListener {
   boolean checkPayMethod(PayType method);

   PayTask createOrder(Activity activity, PayFlowCallback callback);

   void onCancel();

   void onComplete();

   void onDismiss();

   void onError();

   void onLoading();

   void onPayResult(PayDispatcher.Callback2 entry);

   boolean isAvailable();
}
