/*
 * Contract for a payment flow tied to a ComponentActivity. attachView and showOrderDialog take the
 * activity, and startPayment begins a purchase from order and product data. onActivityResult
 * receives activity results, and outcomes reach onPaymentResult and the Callback2 given to
 * setCallback.
 */
package payment;

import android.content.Intent;

import com.syradex.lite.vibe.app.lib_commons.services.pay.model.ServiceOrderInfo;

import androidx.activity.ComponentActivity;

import callbacks.Callback2;

public interface PayCallback {

    void onPaymentResult(String orderId, String message, boolean success);

    void setCallback(Callback2 cb);

    void startPayment(ServiceOrderInfo orderInfo, String productId, String productName, String productPrice, int payType, PayOrder2 order);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void showOrderDialog(ComponentActivity activityRef);

    void attachView(ComponentActivity activityRef);
}
