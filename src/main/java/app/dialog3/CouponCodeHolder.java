/*
 * Immutable holder for a single coupon code string set at construction.
 */
package app.dialog3;

public final class CouponCodeHolder {
    public final String code;

    public CouponCodeHolder(String code) {
        this.code = code;
    }
}
