/*
 * Marker interface with no members; PayOrderFragment implements it with Object.
 */
package app.pay.checkout;

public interface Presenter<K> {
}
