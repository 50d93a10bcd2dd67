/*
 * Base for pay callbacks that hold an activity and a callback object; release clears both.
 */
package yap.callback;

import android.app.Activity;

import com.renvero.yapsdk.yap.model.TranError;

import app.payment3.PaymentCallback;
import app.payment3.TranResultListener;

public abstract class YapPayCallbackBase {
    public Activity activity;
    public Object callback;

    public void release() {
        activity = null;
        callback = null;
    }

    public final void notifyError(String errorCode, String errorMessage) {
        // The callback must implement both PaymentCallback and TranResultListener; after release
        // it is null and the error is dropped.
        PaymentCallback paymentCallback = (PaymentCallback) callback;
        if (paymentCallback != null) {
            TranError error = new TranError(6, errorCode);
            ((TranResultListener) paymentCallback).onTranError(error, errorMessage);
        }
    }
}
