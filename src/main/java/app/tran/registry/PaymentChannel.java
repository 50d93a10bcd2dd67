/*
 * Contract for a pluggable payment method. An implementation identifies itself by tag and says
 * which TranOption types it handles, whether it is enabled and ready, and which permissions it
 * needs. It creates the FlowListener that receives flows for a presenter's result listener, and
 * release frees what it holds.
 */
package app.tran.registry;

import android.app.Activity;
import android.content.ContextWrapper;

import com.renvero.yapsdk.yap.model.TranOption;

import payment2.ActionCallback;

import app.payment3.PaymentPresenter;

import app.tran.FlowListener;

/**
 * 支付方式定义
 */
public interface PaymentChannel {
    String getTag();

    FlowListener createFlowListener(Activity activity, PaymentPresenter.TranResultListener resultListener);

    boolean canHandle(TranOption tranType);

    boolean isReady();

    void setListener(ActionCallback callback);

	boolean checkOption(TranOption tranType, String tag);

    boolean isEnabled();

    String [] getPermissions(ContextWrapper context);

    String getDescription();

    void release();
}
