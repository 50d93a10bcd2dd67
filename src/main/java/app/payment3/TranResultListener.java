package app.payment3;

import com.renvero.yapsdk.yap.model.TranError;

/**
 * The outcome of one transaction, by order id: processing, failed or paid. The pay channels
 * report a failure as onTranError or onResult.
 */
public interface TranResultListener extends PaymentCallback {
    void onProcessing(String orderId);

    void onFailure(TranError error, String orderId);

    void onSuccess(String orderId);

    default void onTranError(TranError error, String orderId) {
        onFailure(error, orderId);
    }

    default void onResult(TranError error, String orderId) {
        onFailure(error, orderId);
    }
}
