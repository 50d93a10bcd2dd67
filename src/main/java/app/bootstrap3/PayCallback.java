package app.bootstrap3;

import com.renvero.yapsdk.yap.model.TranError;

/**
 * Told how a transaction for an order ends: still processing, paid, or failed with an error.
 */
public interface PayCallback {
    void onProcessing(String orderId);

    void onSuccess(String orderId);

    void onFailure(TranError error, String orderId);
}
