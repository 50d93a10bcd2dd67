/*
 * Payment contract that adds UI-facing entry points to the PaymentService fetches. It starts flows
 * from a Context or FragmentActivity, attaches an activity, loads products into a callback,
 * exposes payment parameters, and checks payability as a suspending call. Products are loaded
 * asynchronously and delivered through Function1.
 */
package payment;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.PaymentParamModel;
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.syradex.lite.vibe.app.lib_commons.services.pay.model.Product;

import androidx.activity.ComponentActivity;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface PaymentController extends PaymentService {
    void startPaymentFlow(Context context, PaymentParamModel model);
    void openPayment(FragmentActivity manager, EventScene eventScene, String source, PayExtraInfo extraInfo);

    void attachView(ComponentActivity context);

    /**
     * callback receives the resulting product list; sourceList supplies the products to start
     * from.
     */
    void loadProducts(ComponentActivity context, List<? extends Product> sourceList, PayOrder2 orderInfo, boolean bool, Function1<? super List<? extends Product>, Unit> callback);
    Map<String, String> getPaymentParams();

    /**
     * Called from Kotlin as a suspending function: the Boolean is either returned directly or
     * delivered through $completion.
     */
    Object checkPayable(Context context, EventScene eventScene, String source, PayExtraInfo extraInfo, Continuation<? super Boolean> $completion);

    boolean isPurchasable(CoinProductsData data);

}
