/*
 * Payment request holding an order, a quantity and a label, with a constructor mask that fills in
 * defaults.
 */
package payment;

public final class PayRequest {

    public final PayOrder2 info;
    public int quantity;
    public String label;

    /**
     * Bit 1 substitutes a PayOrder2 with all four fields empty, bit 2 sets quantity to zero, and
     * bit 4 empties label.
     */
    public PayRequest(PayOrder2 info, int quantity, String label, int mask) {
        if ((mask & 1) != 0) {
            info = new PayOrder2(null, null, null, 0b1111);
        }
        if ((mask & 2) != 0) {
            quantity = 0;
        }
        if ((mask & 4) != 0) {
            label = new String(new char[0]);
        }
        this.info = info;
        this.quantity = quantity;
        this.label = label;
    }

}
