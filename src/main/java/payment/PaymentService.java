/*
 * Suspending payment operations (coin products, a payment request and the VIP card), each taking a
 * Continuation from Kotlin callers.
 */
package payment;

import com.syradex.lite.vibe.app.lib_commons.model.VipCardModel;
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData;

import java.io.Serializable;

import app.response.ApiResponse;

import kotlin.coroutines.Continuation;

public interface PaymentService {
    Object fetchCoinProducts(String path, PayRequest request, Continuation<? super ApiResponse<CoinProductsData>> continuation);

    Serializable requestPayment(String productId, PayRequest request, Continuation callback);

    Object fetchVipCard(Continuation<? super VipCardModel> continuation);

    final class PaymentServiceDefaults {
        public static Object requestPayment(PaymentService $this, String productId, Continuation callback) {
            // Mask 7 makes PayRequest supply an empty PayOrder2, zero quantity and an empty label,
            // so callers can omit the request.
            return $this.requestPayment(productId, new PayRequest(null, 0, null, 7), callback);
        }
    }
}
