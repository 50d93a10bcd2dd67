/*
 * Mutable holder whose public callback field can be set after construction.
 */
package app.pay;

public final class PayCallbackHolder {
    public PayResultCallback callback;
}
