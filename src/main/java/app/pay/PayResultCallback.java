/*
 * Receives payment failure, progress, warning and completion events, each carrying string details.
 */
package app.pay;

import com.base.paysdk.pay.model.TypedValue2;

public interface PayResultCallback {
    void onFailure(String message);

    void onProgress(String msg, String from);

    void onWarning(String message);

    void onComplete(TypedValue2 event, String method);
}
