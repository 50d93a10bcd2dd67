package pay.callback2;

import androidx.activity.ComponentActivity;

import com.base.paysdk.pay.model.PayOrder;

/** Pays an order from a screen (the pay SDK's entry; PayHandler is the route RalraTia registers). */
public interface PayCallback {
    void onPayOrder(ComponentActivity caller, PayOrder order);
}
