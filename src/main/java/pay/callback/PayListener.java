package pay.callback;

import android.app.Activity;

import app.pay.flow.PayFlowCallback;
import app.pay5.PayFlow;

import com.base.paysdk.pay.model.PayMethod;
import com.base.paysdk.pay.util.PayDispatcher;

/**
 * Callbacks for one payment method: availability checks, order creation, result and lifecycle
 * notifications.
 */
public interface PayListener {
   boolean checkPayMethod(PayMethod method);

   PayFlow createOrder(Activity activity, PayFlowCallback callback);

   void onCancel();

   void onComplete();

   void onDismiss();

   void onError();

   void onLoading();

   void onPayResult(PayDispatcher.CallbackEntry entry);

   boolean isAvailable();
}
