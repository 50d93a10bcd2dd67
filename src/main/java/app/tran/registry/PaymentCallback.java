package app.tran.registry;

import android.app.Activity;
import android.content.ContextWrapper;

import com.renvero.yapsdk.yap.model.TranOption;

import app.payment3.TranCallbacks;
import app.tran.FlowListener;
import payment2.ActionCallback;

/**
 * A pay channel as PaymentRouter keeps it under its transaction type: which options it handles,
 * its readiness and permissions, and the handler that runs one transaction.
 */
public interface PaymentCallback {
    String getTag();

    FlowListener createHandler(Activity activity, TranCallbacks.Listener listener);

    boolean canHandle(TranOption option);

    boolean isReady();

    void setListener(ActionCallback callback);

    boolean checkOption(TranOption option, String code);

    boolean isEnabled();

    String[] getPermissions(ContextWrapper context);

    String getDescription();

    void release();
}
