package app.payment3;

/**
 * 支付结果回调
 */
public interface PaymentCallback {
}
