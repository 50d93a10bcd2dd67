/*
 * Callback contract for a service-order choice: selection receives the chosen order, and cancel
 * receives nothing.
 */
package app.pay4;

import com.syradex.lite.vibe.app.lib_commons.services.pay.model.ServiceOrderInfo;

/**
 * 订单回调接口
 */
public interface OrderCallback {

    void onCancel();

    void onOrderSelected(ServiceOrderInfo serviceOrderInfo);

}
